/*
 * Shares key/value strings with other com.solsatra apps on the device through their content
 * providers. init must run first: it stores the context and collects the authorities of matching
 * providers whose app has a matching signature. Writes and deletes go to every collected provider.
 * Reads check this app's own KeyProvider first, then the others in list order, and copy the first
 * value found back into the own provider.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class DataSharing {
    private static Context appContext = null;
    // authorities of the com.solsatra content providers found on the device, signed as this app is
    private static ArrayList<String> providerAuthorities = new ArrayList<String>();

    public static native void nativeInit();
    
    // Selection for the given key, with quotes escaped
    private static String keySelection(String key)
    {
    	// Doubles single quotes so the key stays inside the SQL literal, e.g. o'k becomes
    	// key='o''k'; a null key becomes the text "null".
    	return "key='" + String.valueOf(key).replace("'", "''") + "'";
    }
    
    /**
     * Tries an update first and inserts only when no row changed, so a key that already exists is
     * not added twice; any failure, including a call before init, is swallowed.
     */
    public static void AddOrUpdate(Uri uri,String key,String value)
    {
    	ContentValues values = new ContentValues();	
    	values.put("value", value);
    	try{
    		
    		int rows = appContext.getContentResolver().update(uri,values,keySelection(key),null);
    		if(rows<=0){
    			values.put("key",key);
    			values.put("value", value);
    			appContext.getContentResolver().insert(uri, values);
    		}
    	}catch(Exception exception){}
    }
    
    public static void init(Context context) 
    {	
		appContext = context;
		
		PackageManager packageManager = context.getPackageManager();
		// Lists providers of every process and package; only authorities starting with
		// "com.solsatra" from apps signed with this app's certificate are kept.
		List<ProviderInfo> providerInfos = packageManager.queryContentProviders(null, 0, 0);
		
		for(int i = 0; i < providerInfos.size(); i++)
		{
			String provider = providerInfos.get(i).authority;
			if(provider.startsWith("com.solsatra") && packageManager.checkSignatures(context.getPackageName(),
					providerInfos.get(i).packageName) == PackageManager.SIGNATURE_MATCH)
				providerAuthorities.add(provider);
		}
		
		// Runs only after the list is filled, so code reached through nativeInit sees every
		// authority.
		nativeInit();
    }

    public static void setSharedValue(String key, String value) 
	{
        int length = providerAuthorities.size();
        for (int i = 0; i < length; i ++) {
            Uri uri = Uri.parse("content://" + providerAuthorities.get(i) + "/key/");
            AddOrUpdate(uri, key, value);                
        }
    }

    /**
     * Returns "" when neither the own provider nor any other holds the key; with several matching
     * rows the "value ASC" order makes the smallest value win.
     */
    public static String getSharedValue(String key) 
	{
		String[] tempProjection = new String[]{"key", "value"};		
        String packageName = appContext.getPackageName();
        Uri uri = Uri.parse("content://"+packageName + ".KeyProvider/key/");
        String value = "";
        try{
	    	Cursor cursor = appContext.getContentResolver().query(uri,tempProjection, keySelection(key),null,"value ASC ");

	    	if (cursor != null && cursor.moveToFirst())//exist
	    	{
	            int valueIndex = cursor.getColumnIndex("value");
	            
	            value = cursor.getString(valueIndex);    
	            cursor.close();  
	            return value;
	    	}else{
	    		value = "";
	    		if (cursor != null)
	    			cursor.close();
	    	}
        }catch(Exception e){
        
        }
        
        // look in the other providers and copy the value found to our own provider
        int length = providerAuthorities.size();
        // Stops at the first provider that has the key, so earlier authorities in the list take
        // priority.
        for (int i = 0; i < length; i ++) {
        	uri = Uri.parse("content://"+providerAuthorities.get(i) + "/key/");
        	try{
        		Cursor cursor = appContext.getContentResolver().query(uri,tempProjection, keySelection(key),null,"value ASC ");
    			if (cursor != null && cursor.moveToFirst())//exist
    	    	{
    	                int valueIndex = cursor.getColumnIndex("value");
    	                value = cursor.getString(valueIndex);
    	                cursor.close();
    	                    
    	                // Caching the found value in the own provider lets the next read finish at
    	                // the first query.
    	                uri = Uri.parse("content://"+packageName + ".KeyProvider/key/");                    
    	                AddOrUpdate(uri,key,value);
    	                break;
    	                                            	                  
    	    	}
    			if (cursor != null)
    				cursor.close();
            }catch(Exception e){
            }
        }
        
        return value;       
    }

	public static void deleteSharedValue(String key) 
	{
		int length = providerAuthorities.size();
		for (int i = 0; i < length; i ++) {	
			Uri uri = Uri.parse("content://" + providerAuthorities.get(i) + "/key/");
			try{
			appContext.getContentResolver().delete(uri,keySelection(key),null);
			}catch(Exception e){}
		}
	}
	
	public static Context getContext()
	{
		return appContext;	
	}
}
