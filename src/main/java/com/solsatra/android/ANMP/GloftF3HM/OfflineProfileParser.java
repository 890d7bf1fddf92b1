/*
 * Builds an OfflineItemShopProfile from SAX callbacks. An offline_item_prices start creates the
 * profile that getProfile returns, so that element must open before any product, item or promo end
 * tag, or endElement dereferences a null profile. Inside promos or items, each promo or item start
 * creates a fresh object, child element text becomes its id or an attribute, and its end tag adds
 * it to the profile; outside both sections only product_id and product_name are read.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class OfflineProfileParser extends DefaultHandler {
    boolean             collectingText = false;
    boolean             parsing = false;
    
    String              text = null;
    String              lastText = null;
    public OfflineItem      currentItem = null;
    public OfflinePromo     currentPromo = null;
    
    private OfflineItemShopProfile   profile = null;
    private boolean     inItems = false;
    private boolean     inPromos = false;
    
    public final OfflineItemShopProfile getProfile() {
        return profile;
    }
    
    /**************************************************
     * Called at the start of each XML element
     **************************************************
     */
    public final void startElement(String uri, String localName, String qName, Attributes atts) {
        // A nested start while text is being collected drops the parent's text so far, so only
        // leaf elements keep their text.
        if(collectingText)
            text = "";
        collectingText = true;
        if(localName.equals("offline_item_prices")) {
            profile = new OfflineItemShopProfile();
        }else if(localName.equals("promos")) {
            inPromos = true;
        }else if(inPromos) {
            if(localName.equals("promo")) {
                currentPromo = new OfflinePromo();
            }
        }
        else if(localName.equals("items")) {
            inItems = true;
        }
        else if(inItems) {
            if(localName.equals("item")) {
                currentItem = new OfflineItem();
            }
        }
    }
    
    
    /**************************************************
     * Called when reach end of XML Node
     **************************************************
     */
    public final void endElement(String uri, String localName, String qName) {
        collectingText = false;
        // SAX may split one value across several characters calls, so the joined text is trimmed
        // once here; " 150 " under price_value becomes "150", which getPrice later parses.
        text = text.trim();
        if(inPromos) {
            if(localName.equals("promo_id")) {
                currentPromo.promoId = text;
            }else if(localName.equals("promo")) {
                profile.addPromo(currentPromo);
                currentPromo = null;
            }else if(localName.equals("promos")) {
                inPromos = false;
            }else {
                if(currentPromo != null)
                    currentPromo.putAttribute(localName, text);
            }
        }
        else if(inItems) {
            if(localName.equals("item_id")) {
                currentItem.setItemId(text);
            }else if(localName.equals("item")) {
                profile.addItem(currentItem);
                currentItem = null;
            }else if(localName.equals("items")) {
                inItems = false;
            }else {
                if(currentItem != null)
                    currentItem.putAttribute(localName, text);
            }
        }else {
            if(localName.equals("product_id")) {
                profile.setProductId(text);
            }else if(localName.equals("product_name")) {
                profile.setProductName(text);
            }
        }
        // Resetting here, with collectingText false until the next start, keeps whitespace between
        // a closing tag and the next tag out of the following element.
        text = "";
    }

    
    /**************************************************
     * Called when have Text element in XML file
     **************************************************
     */
    public final void characters(char[] ch, int start, int length) {
        if(collectingText) {
            String str = new String(ch, start, length);
            // A chunk made of exactly one newline is dropped; other whitespace stays until the
            // trim in endElement.
            if(str.equals("\n"))
                str = "";
            text += str;
        }
    }
}
