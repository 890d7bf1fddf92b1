/*
 * An ArrayAdapter that draws AccountItem rows, each a name and an image, for the two lists of
 * FacebookListActivity. It keeps the caller's list object itself, so entries added to or removed
 * from that list change what the adapter shows once it is notified. Rows are recycled through
 * convertView, so getView sets both the name and the image on every call.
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

public final class FacebookAccountAdapter extends ArrayAdapter {
	private static final String TAG = "FacebookArrayAdapter";

	private Context context;
	TextView nameView;
	private ImageView imageView;	
	/**
	 * Selects the image source in getView: true decodes imagePath as a local file, and false hands
	 * it to ImageThreadLoader.
	 */
	private boolean useLocalImage = true; 
	
	private List<AccountItem> accounts = new ArrayList<AccountItem>();
			
	public FacebookAccountAdapter(Context context, int textViewResourceId,
			List objects) {
		super(context, textViewResourceId, objects);
		
		this.context = context;
		// The same list object goes to ArrayAdapter and to this field, so both see the same
		// entries.
		this.accounts =  objects;
	}

	public final int getCount() {
		// The size is taken from the shared list, so it follows every change made to that list.
		return accounts.size();
	}

	public final Object getItem(int index) {		
		return getAccount(index);		
	}
	
	private AccountItem getAccount(int position) 
	{
		// A position outside the list throws IndexOutOfBoundsException.
		return accounts.get(position);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View row = convertView;
		// A recycled row is reused as it is. Only a missing row is inflated from
		// profile_login_item, without attaching it to parent.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.profile_login_item, parent,
					false);
		}
		
		AccountItem face = getAccount(position);
		
		imageView = (ImageView) row.findViewById(R.id.account_img);
		
		nameView = (TextView) row.findViewById(R.id.account_name);
				
		nameView.setText(face.name);
									
		if(!useLocalImage)
		{
			try {											
				Log.i("Load name",face.name);
				ImageThreadLoader.getInstance().loadImage(face.imagePath,imageView);								
			} catch (MalformedURLException e) {
				Log.i("Load Image: ", "Cannot loading image from "
						+ face.imagePath + " because" + e.toString());
			}
		}
		else
		{											
			// decodeFile returns null for a missing or unreadable file, and setting null clears
			// the image, so a recycled row keeps no old picture.
			imageView.setImageBitmap(BitmapFactory.decodeFile(face.imagePath));				
		}
		
		return row;
	}
	
	private static void imageLoaded()
	{
	}
}
