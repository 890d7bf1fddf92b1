package com.solsatra.glads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

/**
 * Interface between the ad creative and Java
 */
class GLAdFullScreen$JSInterface {

    Context context;
    private static String callbackName = null;
    ViewGroup container;

    // Instantiate the interface and set the context
    GLAdFullScreen$JSInterface(Context c, ViewGroup contentView) {
        context = c;
        container = contentView;
    }

    public static void handleBackKey() {
        if (GLAdFullScreen.videoPlaying) {
            GLAdFullScreen.videoPlaying = false;
            GLAdFullScreen.videoView.stopPlayback();
            GLAdFullScreen.videoView = null;
            GLAdFullScreen.videoContainer.removeAllViews();
            GLAdFullScreen.adContainer.removeView(GLAdFullScreen.videoContainer);
            GLAdFullScreen.videoContainer = null;
            GLAdFullScreen.webView.loadUrl("javascript:" + callbackName + "()");
        }
    }

    @JavascriptInterface
    public void checkBackPressed(String canHandle) {
        if (canHandle != null && canHandle.equals("true")) {
            GLAdFullScreen.backPressedHandledByPage = true;
        } else {
            GLAdFullScreen.backPressedHandledByPage = false;
        }
    }

    // Play video inside the ad
    @JavascriptInterface
    public void playVideo(String videoUrl, String videoFor, String callback, String imageUrl) {
        if (GLAdFullScreen.videoPlaying) {
            return;
        }
        callbackName = callback;

        final Bitmap imageBitmap = GLAdFullScreen.fetchImage(imageUrl);

        ((Activity) context).runOnUiThread(new FullScreenPlayVideoRunnable(this, videoUrl, callback, videoFor, imageBitmap));
    }
}
