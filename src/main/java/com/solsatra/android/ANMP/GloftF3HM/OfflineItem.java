package com.solsatra.android.ANMP.GloftF3HM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * An item id plus string attributes. The id is kept apart from the attribute table.
 */
final class OfflineItem {
	
    private String itemId = "";

    /** Hash table containing */
    /** every key-value pair of */
    /** the item attributes */
    private Hashtable<String, String> attributes = new Hashtable<String, String>();


    /**
     * Returns the Item Id
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * Sets the Item Id
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Add another property to the item
     * (note: If the property key already exists,
     * it will be overwritten)
     */
    public void putAttribute(String key, String value) {
        // Null keys or values are skipped, since Hashtable throws NullPointerException on null.
        if (key == null || value == null) {
            return;
        }
        attributes.put(key, value);
    }

    /**
     * Get a particular item property
     */
    public String getAttribute(String key) {
        // "item_id" always returns itemId, so an attribute stored under that key is never
        // returned. A null key throws.
        if (key.equals("item_id")) {
            return itemId;
        }
        // Missing keys and an empty table both give null.
        if (!attributes.isEmpty()) {
            String value;
            if ((value = attributes.get(key)) != null) {
                return value;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Debug util
     */
    public String toString() {
        String dump = "cItem (mItemId='"+itemId+"'";
        if (!attributes.isEmpty()){
            // Hashtable enumeration order is not defined, so the attribute numbers in the dump may
            // not match insertion order.
            Enumeration<String> keys = attributes.keys();
            String key = "";
            int count = 0;
            while(keys.hasMoreElements())
            {
                key = keys.nextElement();
                dump += ", mAttributes" + (++count) + " ('"+key+"', '"+attributes.get(key)+"')";
            }
            dump += ")";
        }else{
            dump += ", mAttributes is empty)";
        }
        return dump;
    }
}
