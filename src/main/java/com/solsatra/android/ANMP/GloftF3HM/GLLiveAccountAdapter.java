/*
 * Fills list rows with LiveAccountEntry items. Each row comes from gllive_account_item and shows
 * the account name and an image. With useLocalImages, which starts true and is not changed here,
 * the image is decoded from the entry's path on the calling thread. Otherwise the path is handed
 * to ImageThreadLoader, with loading errors only logged.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows each account's name and image in a list row.
 */
public final class GLLiveAccountAdapter extends ArrayAdapter
{
    private Context context;
    /**
     * Overwritten on every getView call, so it refers only to the most recently bound row.
     */
    private ImageView imageView;
    private boolean useLocalImages = true;
    private static final String LOG_TAG = "GLLiveArrayAdapter";
    /**
     * The constructor replaces this with the same list passed to super, so getCount and getItem
     * read the caller's list directly.
     */
    private List<LiveAccountEntry> accounts = new ArrayList<LiveAccountEntry>();
    
    public GLLiveAccountAdapter(Context context, int textViewResourceId, List objects) 
    {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.accounts = objects;
    }
    
    @Override
    public final int getCount() 
	{
		return accounts.size();
	}

	@Override
	public final Object getItem(int position) 
	{
		return getAccountAt(position);
	}
    
    /**
     * Reuses convertView when given one. In the local branch a missing or unreadable file decodes
     * to null, and setImageBitmap(null) clears any image left from a recycled row.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) 
    {
        View row = convertView;
        if (row == null) 
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.gllive_account_item, parent, false);
        }

        LiveAccountEntry account = getAccountAt(position);
        imageView = (ImageView)row.findViewById(R.id.imgHandler);
        nameView = (TextView)row.findViewById(R.id.lblNameId);        
        nameView.setText(account.name);      
        
        if(!useLocalImages)
        {
	        try 
			{
	            Log.e("Load name", account.name);
				ImageThreadLoader.getInstance().loadImage(account.imagePath, imageView);
			} 
			catch (MalformedURLException ex) 
			{
				Log.e("Load Image: ","Cannot loading image from " + account.imagePath + " because" +  ex.toString());
			}
        }
        else
        {
        	Bitmap bitmap = BitmapFactory.decodeFile(account.imagePath);
        	imageView.setImageBitmap(bitmap);
        }
        
        return row;
    }

    
    /**
     * Positions outside the list throw IndexOutOfBoundsException from List.get.
     */
    private LiveAccountEntry getAccountAt(int position) 
    {
        return accounts.get(position);
    }
    
    private static void imageLoaded()
    {
        return;
    }

	/**
	 * Like imageView, reassigned on every getView call.
	 */
	TextView nameView;
}
