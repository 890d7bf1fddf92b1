/*
 * Fits an ad web view into the banner container on the UI thread. It clears the container and
 * takes the banner size from the server's layout params. It gives the view that size and sets the
 * page's initial scale so that its original width fills the banner. It then adds the view on a
 * transparent background.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.graphics.Color;
import android.util.FloatMath;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

final class WebViewScaleTask implements Runnable {

    final View view;
    
    final TapjoyAdListener parent;
    
   
    
    WebViewScaleTask(TapjoyAdListener adListener,View adView){
    	parent = adListener;
    	view = adView;
    }

    public final void run()
    {
    	parent.adServer.adContainer.removeAllViews();
        int width = parent.adServer.bannerLayoutParams.width;
        int height = parent.adServer.bannerLayoutParams.height;
        // Read before the layout params are replaced; read afterwards it would equal the banner
        // width and the scale would always be 100.
        int viewWidth = view.getLayoutParams().width;
        view.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        // Scale the ad page so that it fills the banner width
        int scale = (int)FloatMath.floor((float)width / (float)viewWidth * 100F);
        ((WebView)view).setInitialScale(scale);
        parent.adServer.adContainer.setBackgroundColor(Color.TRANSPARENT);
        parent.adServer.adContainer.addView(view);
    }
}
