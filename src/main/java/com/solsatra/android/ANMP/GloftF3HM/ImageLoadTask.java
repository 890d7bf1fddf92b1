/*
 * Does the background half of image loading. A null URL means the string argument is a local file
 * path. Otherwise the image is streamed from the URL and decoded.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * ImageThreadLoader's work: decodes the image in the background and sets it on the view on the UI
 * thread. A failed load leaves the view empty.
 */
final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    final ImageView view;
    final URL url;

    ImageLoadTask(ImageView view, URL url) {
        this.view = view;
        this.url = url;
    }

    @Override
    protected Bitmap doInBackground(String... path) {
        if (url == null) {
            // Only the first string argument is used. decodeFile returns null when the file cannot
            // be read or decoded.
            return BitmapFactory.decodeFile(path[0]);
        }
        try {
            InputStream in = url.openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // The finally block closes the stream even when decoding throws.
                in.close();
            }
        } catch (Exception e) {
            Log.i("ImageThreadLoader", "Cannot load " + url + ": " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
