/*
 * Fetches the large profile picture for GLFacebook.currentId over HTTP, crops it to a square and
 * scales it to currentPictureWidth by currentPictureHeight. It then PNG-encodes the result and
 * writes the bytes to a file under Game.sdFolderPath, keeping the path in
 * GLFacebook.currentSavedFilePath. Progress is reported only through facebook.fetchState: 4 on a
 * decode, folder or I/O failure, and 2 once the file is written. The id and target size come from
 * static fields, so they must be set before run starts.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

final class AvatarDownloadTask implements Runnable
{
	final GLFacebook facebook;
	
	AvatarDownloadTask(GLFacebook f)
	{
		facebook = f;
	}
	
	public final void run()
	{
		try
		{
			final URL url = new URL("http://graph.facebook.com/" + GLFacebook.currentId + "/picture?type=large");
			
			final URLConnection conn = url.openConnection();
			final InputStream in = conn.getInputStream();
			// decodeStream returns null rather than throwing when the bytes are not an image, and
			// that case is handled below.
			final Bitmap picture = BitmapFactory.decodeStream(in);
			in.close();
			
			
			Log.i("GLFacebook.java","2. currentID = "+ GLFacebook.currentId);
			
			if(picture == null)
			{
	            Log.e("GLFacebook.java", "Could not decode stream, check settings.");

	            facebook.fetchState = 4;
			}else{
				final int origWidth = picture.getWidth();
				final int origHeight = picture.getHeight();
				int x,y,w,h;				
				
				
				 // If it's too wide, crop the edges off to a centred square
	            if(origWidth > origHeight){
	                
	                // For a 300x200 picture, x = (300-200)/2 = 50, so a 200x200 square is cut from
	                // the middle.
	                x = (origWidth - origHeight) / 2;
	                y = 0;
	                w = origHeight;
	                h = origHeight;
	            }
	            else{
	                // Square or tall pictures keep their top rows: 200x300 gives x=y=0 and
	                // w=h=200, which drops the bottom 100 rows.
	                x = 0;
	                y = 0;
	                w = origWidth;
	                h = origWidth;
	            }
	            
	            final Bitmap croppedImage = Bitmap.createBitmap(picture, x, y, w, h);
	            final Bitmap resized = Bitmap.createScaledBitmap(croppedImage, GLFacebook.currentPictureWidth, GLFacebook.currentPictureHeight, true);
	            
	            
	            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
	            // PNG is lossless, so the quality argument 0 does not lower image quality.
	            resized.compress(Bitmap.CompressFormat.PNG, 0, bos);
	            final byte[] byteArray = bos.toByteArray();
	            
	            
	            
	            // The path is stored before the folder is checked and the file written, so it
	            // stays set even when those later steps fail.
	            GLFacebook.currentSavedFilePath = Game.sdFolderPath + "/" + GLFacebook.currentId + "_avatar_sns.jpg";
				
				
				Log.i("GLFacebook.java","currentSavedFilePath = "+ GLFacebook.currentSavedFilePath);
				
				
				final String folderPath = Game.sdFolderPath + "/";
				
				
				final File folder = new File(folderPath);

	            if (!folder.exists())
	            {
	                if (!folder.mkdirs())
	                {
	                    Log.e("GLFacebook.java", "Could not create save folder." + folderPath);

	                    facebook.fetchState = 4;
	                    return;
	                }
	            }
				
				
				final File f = new File(GLFacebook.currentSavedFilePath);
									
				if(f.exists())
					f.delete();
				
				f.createNewFile();
				final FileOutputStream fos = new FileOutputStream(f);
				try {
					fos.write(byteArray);
				} finally {
					fos.close();
				}
				
				Log.i("GLFacebook.java", "Saved image for " + GLFacebook.currentSavedFilePath + " successfully.");
	            
	            
	            try {
	                Thread.sleep(100);
	            } catch (final Exception e) {
	            }
	            // fetchState becomes 2 only after the stream is closed and a 100 ms pause; an
	            // interrupt during the pause is ignored.
	            facebook.fetchState = 2;
			}
				
		}
		
		catch (final MalformedURLException e1)
		{
			// MalformedURLException is a subclass of IOException, so it must be caught before the
			// IOException clause; both set fetchState to 4.
			Log.e("GLFacebook.java-Error", "getPicture-MIE");

			facebook.fetchState = 4;
		}
		catch (final IOException e)
		{
			Log.e("GLFacebook.java-Error", "getPicture-IOE");

			facebook.fetchState = 4;
		}
	}

}
