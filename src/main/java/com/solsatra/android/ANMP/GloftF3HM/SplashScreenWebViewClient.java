package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SplashScreenWebViewClient extends WebViewClient {
	final SplashScreen splashScreen;
    /**
     * Set by onReceivedError and cleared at the end of onPageFinished, so an error affects only
     * the page being loaded.
     */
    boolean errorReceived = false;

    SplashScreenWebViewClient(SplashScreen splashscreen) {
        super();
        splashScreen = splashscreen;
    }

    /**
     * A null or blank URL is ignored; any failure to start a viewer, such as no app handling the
     * URL, is printed and swallowed.
     */
    private static void OpenBrowser(String url) {
        if (url != null && url.length() > 0) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                SplashScreen.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 506 : *************** onPageFinished()********************");
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 507 : *************** url: " + url + " ********************");
        // Android still calls onPageFinished after a failed load, and this is where the error flag
        // becomes a closed splash.
        if (errorReceived) {
            splashScreen.closeSplash();
        }
        // Readiness needs both a webView and a running splash; otherwise a finished page changes
        // no shared state.
        if (SplashScreen.webView != null) {
        	Log.i("jordan", "if mwebView !=null");
        	if (SplashScreen.isRunning) {
        		Log.i("jordan", "if gIsRunning");
        		SplashScreen.isReady = true;
			}
		}
        errorReceived = false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 499 : *************** onPageStarted()********************");
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 500 : *************** url: " + url + " ********************");
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the flag is set here; the close waits for onPageFinished, so one place reacts to
        // the error.
        errorReceived = true;
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 527 : ***************onReceivedError: ***************" + description);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 392 : *************** shouldOverrideUrlLoading()********************");
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 393 : *************** url: " + url + " ********************");
        
        // When the splash is not running, every URL is swallowed: true is returned and nothing
        // loads.
        if (SplashScreen.isRunning) {
            if (url.startsWith("play:")) {
                // Example: "play:com.example.app?ref=x" launches "com.example.app"; replace
                // removes every "play:", not only the prefix, and the part from the first '?' is
                // dropped.
                SplashScreen.LaunchPackage(url.replace("play:", "").split("[?]")[0]);
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            }
            //CALL BROWSER
            else if (url.startsWith("link:")) {
                OpenBrowser(url.replace("link:", ""));
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            }
            //CLOSE IT
            else if (url.startsWith("exit:")) {
                splashScreen.closeSplash();
            }
            //ACTION TO TAKE AFTER CLOSE IT
            else if (url.startsWith("goto:")) {
                try {
                	// Any exception from the engine call is printed and logged, and the splash
                	// still closes below.
                	Game.splashScreenFunc( url.replace("goto:", "") );
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 430 : *************************"
                            + " \n ****** FAILED TO CALL METHOD splashScreenFunc FROM CLASS_NAME. IS"
                            + " IT IMPLEMENTED? **********");
                }
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            }

            else if( url.startsWith("http://ingameads.example/redir/ads/splashscreen_click.php") )
            {
            	// This address loads inside the WebView rather than in a browser, and the splash
            	// stays open.
            	view.loadUrl(url);
            }
            else if (url.startsWith("http://ingameads.example/redir/?from")
                    && (url.indexOf("ctg=PLAY") == -1)) {
                // Reached only for redirect addresses without ctg=PLAY; those that carry it fall
                // to the last branch and load inside the WebView.
                OpenBrowser(url);
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            } else {
            	if (url.startsWith("vnd.youtube:"))
            	{
            		// vnd.youtube: links go to SplashScreen.startYoutube, and every other URL that
            		// reaches this branch loads in place.
            		SplashScreen.startYoutube(url);
            	}
            	else
            	{
            		view.loadUrl(url);
            	}
            	
                if (url.startsWith("market://")) {
                    SplashScreen.startMarketApplication(url);
                    splashScreen.closeSplash();
                }
            }
        }
        return true;
    }

}
