/*
 * Keeps one shared loader, created on the first getInstance call, which starts a fresh
 * ImageLoadTask for each request.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.widget.ImageView;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Loads list images off the UI thread: a path starting with '/' is read as a file, anything else
 * as a URL.
 */
final class ImageThreadLoader {
    private static ImageThreadLoader instance;

    static ImageThreadLoader getInstance() {
        if (instance == null) {
            instance = new ImageThreadLoader();
        }
        return instance;
    }

    void loadImage(String path, ImageView view) throws MalformedURLException {
        // A path that is neither absolute nor a valid URL throws MalformedURLException here,
        // before any task starts.
        URL url = path.startsWith("/") ? null : new URL(path);
        new ImageLoadTask(view, url).execute(path);
    }
}
