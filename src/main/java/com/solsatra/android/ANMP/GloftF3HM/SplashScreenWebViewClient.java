package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SplashScreenWebViewClient extends WebViewClient {
	final SplashScreen splashScreen;
    boolean errorReceived = false;

    SplashScreenWebViewClient(SplashScreen splashscreen) {
        super();
        splashScreen = splashscreen;
    }

    private static void OpenBrowser(String s) {
        if (s != null && s.length() > 0) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                SplashScreen.activity.startActivity(intent);
            } catch (Exception _ex) {
                _ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 506 : *************** onPageFinished()********************");
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 507 : *************** url: " + paramString + " ********************");
        if (errorReceived) {
            splashScreen.closeSplash();
        }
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
    public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 499 : *************** onPageStarted()********************");
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 500 : *************** url: " + paramString + " ********************");
    }

    @Override
    public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        errorReceived = true;
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 527 : ***************onReceivedError: ***************" + paramString1);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 392 : *************** shouldOverrideUrlLoading()********************");
        Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 393 : *************** url: " + paramString + " ********************");
        
        if (SplashScreen.isRunning) {
            if (paramString.startsWith("play:")) {
                SplashScreen.LaunchPackage(paramString.replace("play:", "").split("[?]")[0]);
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            }
            //CALL BROWSER
            else if (paramString.startsWith("link:")) {
                OpenBrowser(paramString.replace("link:", ""));
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            }
            //CLOSE IT
            else if (paramString.startsWith("exit:")) {
                splashScreen.closeSplash();
            }
            //ACTION TO TAKE AFTER CLOSE IT
            else if (paramString.startsWith("goto:")) {
                try {
                	Game.splashScreenFunc( paramString.replace("goto:", "") );
                } catch (Exception localException) {
                    localException.printStackTrace();
                    Log.d("SPLASH_SCREEN", "SplashScreenActivity.jpp: 430 : *************************"
                            + " \n ****** FAILED TO CALL METHOD splashScreenFunc FROM CLASS_NAME. IS"
                            + " IT IMPLEMENTED? **********");
                }
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            }

            else if( paramString.startsWith("http://ingameads.example/redir/ads/splashscreen_click.php") )
            {
            	paramWebView.loadUrl(paramString);
            }
            else if (paramString.startsWith("http://ingameads.example/redir/?from")
                    && (paramString.indexOf("ctg=PLAY") == -1)) {
                OpenBrowser(paramString);
                SplashScreenActivity.adShowing = false;
                splashScreen.closeSplash();
            } else {
            	if (paramString.startsWith("vnd.youtube:"))
            	{
            		SplashScreen.startYoutube(paramString);
            	}
            	else
            	{
            		paramWebView.loadUrl(paramString);
            	}
            	
                if (paramString.startsWith("market://")) {
                    SplashScreen.startMarketApplication(paramString);
                    splashScreen.closeSplash();
                }
            }
        }
        return true;
    }

}
