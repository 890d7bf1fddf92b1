package com.solsatra.android.ANMP.GloftF3HM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A promo id plus string attributes. promoId is public, so it can also be set without setPromoId.
 */
final class OfflinePromo {

    public String promoId = "";

    /** Hash table containing every */
    /** possible promo property */
    private Hashtable<String, String> attributes = new Hashtable<String, String>();


    /**
     * Get a particular promo property
     */
    private String getAttribute(String key) {
        // "promo_id" always returns promoId, so an attribute stored under that key is never
        // returned. A null key throws.
        if (key.equals("promo_id")) {
            return promoId;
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
     * Returns the Promo Id
     */
    public String getPromoId() {
        return promoId;
    }

    /**
     * Sets the Promo Id
     */
    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }
    
    /**
     * Add another property to the
     * promo (note: If the property
     * key already exists, it will
     * be overwritten)
     */
    public void putAttribute(String key, String value) {
        // Null keys or values are skipped, since Hashtable throws NullPointerException on null.
        if (key == null || value == null) {
            return;
        }
        attributes.put(key, value);
    }

    /**
     * Debug util
     */
    public String toString() {
        String dump = "cPromo (mPromosId='"+promoId+"'";
        if (!attributes.isEmpty()){
            // Hashtable enumeration order is not defined, so the numbering in the dump may not
            // match insertion order.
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
