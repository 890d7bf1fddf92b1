/*
 * Keeps the shop's item and promo data in two hash tables filled through addItem and addPromo,
 * plus a product id and name. getPrice reads an item's price_value text back as an int,
 * saveAmounts writes every item's price to a file under Game.sdFolderPath, and toString renders
 * everything for logging.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

public final class OfflineItemShopProfile {
    
    /**
     * Keyed by item id; adding a second item with the same id replaces the first, and a null id
     * makes Hashtable.put throw NullPointerException.
     */
    private Hashtable<String, OfflineItem>    items = new Hashtable<String, OfflineItem>();
    /**
     * Keyed by promoId with the same replace-on-duplicate rule; addPromo skips null promos.
     */
    private Hashtable<String, OfflinePromo>   promos = new Hashtable<String, OfflinePromo>();
    private String    productId = "";
    private String    productName = "";
    
    public final void addItem(OfflineItem item) {
        if(item != null)
            items.put(item.getItemId(), item);
    }
     
    public final void addPromo(OfflinePromo promo) {
        if(promo != null)
            promos.put(promo.promoId, promo);
    }
    
    public final void setProductId(String productId) {
        this.productId = productId;
    }
    
    public final void setProductName(String productName) {
        this.productName = productName;
    }
    
    private String getProductId() {
        return productId;
    }
    
    private String getProductName() {
        return productName;
    }
    
    public final int getItemCount() {
        return items.size();
    }
    
    /**
     * Returns -1 when the id has no item or its price_value is not a plain integer; for example id
     * 42 looks up key "42", and a stored "150" yields 150 while "1.99" yields -1.
     */
    public final int getPrice(int id){
    	int price = -1;
		
    	Log.i("OfflineItemShopProfile.java:Jane.doe", "Get price for ID " + id);
		
		// Items are keyed by their id text
		OfflineItem retrievedItem = items.get(String.valueOf(id));
		
		if (retrievedItem != null){
			try{			
				// Integer.parseInt(null) also throws NumberFormatException, so an attribute that
				// comes back null lands in the same -1 path.
				price = Integer.parseInt(retrievedItem.getAttribute("price_value"));
				Log.i("OfflineItemShopProfile.java:Jane.doe", "Get price for ID " + id + " =  " + price);						} catch (NumberFormatException nfe){
				Log.i("OfflineItemShopProfile.java:Jane.doe", " Error when  try price= Integer.parseInt");
				price = -1;
			}
    	}
		else{
			Log.i("OfflineItemShopProfile.java:Jane.doe", "Can't find item by ID " + id);
			price = -1;
		}   	
    	return price;
    }
    
    
    public final void saveAmounts(){
    	Enumeration<String> iter;
        String key;
		
		// Nothing is written when the folder path is null or empty, or when there are no items.
		if(Game.sdFolderPath != null && Game.sdFolderPath.length() > 0) {
			String amountsFile = Game.sdFolderPath + "/amountn.bin";
			Log.i("jane", amountsFile + ", _SD_FOLDER /sdcard/acme/games/GloftF3HM");
			if (!items.isEmpty()){
				
				try {
					// FileWriter without an append flag replaces any existing file, so each call
					// rewrites the whole list.
					FileWriter fileWriter = new FileWriter(amountsFile);
					PrintWriter printer = new PrintWriter(fileWriter);
					iter = items.keys();
					while(iter.hasMoreElements()){
						key = iter.nextElement();
						// Each line is the key, two spaces, then the raw price_value text; lines
						// follow the Hashtable enumeration, which has no defined order.
						printer.println(key + "  " + items.get(key).getAttribute("price_value"));				
					}
					printer.close();		
				} catch (IOException e){
					e.printStackTrace();
				}
			}
			else
				Log.e("Jane.doe", "No item to write to file ");
		} else{
			Log.e("jane", "ERROR: Wrong SD_FOLDER, SD_FOLDER = /sdcard/acme/games/GloftF3HM");
		}
    }
    
	public final String toString()
	{
		String out = "****************Offline Items*****************\n";
		out += "---Product ID: " + getProductId() + "---\n";
		out += "---Product Name: " + getProductName() + "---\n";

		if(!items.isEmpty()) 
		{
            out += "---------------------Item List----------------\n";
            Enumeration<String> iter = items.keys();
            String key;
            while(iter.hasMoreElements()) 
            {
            	key = iter.nextElement();
            	out += items.get(key).toString() + "\n";
            }
		}
        else
        {
    		out += "----------Item List is empty---------\n";
        }
        
		if(!promos.isEmpty()) 
		{
            out += "---------------------Promos ----------------\n";
            Enumeration<String> iter = promos.keys();
            String key;
            while(iter.hasMoreElements()) 
            {
            	key = iter.nextElement();
            	out += promos.get(key).toString() + "\n";
            }
		}
        else
        {
    		out += "----------Promos is empty-------------\n";
        }
		return out;
	}
}
