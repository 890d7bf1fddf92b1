/*
 * Loads a shop item profile from XML and answers price lookups from it. The constructor builds one
 * namespace-aware SAX reader and wires an OfflineProfileParser into it as content handler.
 * parseXml runs that reader, then copies the handler's profile into itemInfo and calls saveAmounts
 * on it. getItemAt reads prices from that stored profile. fetchItemList starts an UpdateThread
 * that is given this object.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class OfflineItemServerInfo {
	public String itemListUrl = "http://confirmation.example/partners/offline_ingame/item_list.php?product=1514"; // Item profile list URL
	public String logTag = "InAppBilling_OfflineItem";
	
	// Update interval in millisecond
	static final int UPDATE_INTERVAL_MS = 1000*60*60; // Ms * sec * min = 1 interval = 1 hour
	static int updateCount = 0;

	private SAXParserFactory parserFactory;
    private SAXParser saxParser;
    XMLReader xmlReader;
    OfflineProfileParser contentHandler;
    
    OfflineItemShopProfile itemInfo = null;
    
    private void setItemInfo(OfflineItemShopProfile item) {
    	itemInfo = item;
    }
    
    /**
     * itemInfo is assigned only after parse returns, so a failed parse keeps the previous profile.
     * Exceptions thrown by saveAmounts are caught and logged the same way.
     */
    void parseXml(InputSource in) {
    	try {
    		xmlReader.parse(in);
			itemInfo = contentHandler.getProfile();
			if (itemInfo !=null) {
				itemInfo.saveAmounts();
			}
    	}
    	catch (Exception e) {
    		Log.e(logTag, "Error parseXML...................");
    	}
    }
    
    private OfflineItemShopProfile getItemInfo() {
    	return itemInfo;
    }
       
    private int getItemCount() {
    	return itemInfo.getItemCount();
    }
    
    /**
     * Returns the price of entry n, not an item object. It needs a profile from an earlier
     * parseXml, since itemInfo starts as null.
     */
    public final int getItemAt(int n) {
    	itemInfo.toString();
    	int price = itemInfo.getPrice(n);
    	itemInfo.toString();
    	return price;
    }    

	/**
	 * Constructor
	 */
    
	public OfflineItemServerInfo() {
    	// Parse XML
    	try {
			// Any setup failure is swallowed and leaves xmlReader null. parseXml then fails inside
			// its own catch and only logs.
			parserFactory = SAXParserFactory.newInstance();
			parserFactory.setNamespaceAware(true);
			saxParser = parserFactory.newSAXParser();
			xmlReader = saxParser.getXMLReader();
			contentHandler = new OfflineProfileParser();
			xmlReader.setContentHandler(contentHandler);
    	}
    	catch (Exception e) {}
	}
	
	/**
	 *  Update item profile
	 */
	public final void fetchItemList() {
		Log.e("alex.sample", " OfflineItemServerInfo.java :getUpdateProfileInfo  ");
    	// Returns at once; the fetch runs on a new thread.
    	new UpdateThread(this).start();
    }
}
