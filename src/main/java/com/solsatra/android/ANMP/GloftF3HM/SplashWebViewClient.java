package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Link handling of the welcome-screen page shown by SplashScreenActivity, the counterpart of
 * SplashScreenWebViewClient: each action link is carried out and closes the activity; other
 * pages load in place. A page that fails to load closes it too.
 */
final class SplashWebViewClient extends WebViewClient {
    final SplashScreenActivity activity;
    boolean errorReceived = false;

    SplashWebViewClient(SplashScreenActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // onPageFinished follows even a failed load, so the flag set by onReceivedError closes the
        // activity here and is then reset for the next page.
        if (errorReceived)
            activity.dismiss();
        errorReceived = false;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        errorReceived = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("play:")) {
            // Example: "play:pkg.name?src=1" launches "pkg.name"; the query after the first '?' is
            // dropped.
            activity.launchPackage(url.replace("play:", "").split("[?]")[0]);
        } else if (url.startsWith("link:")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("link:", ""))));
        } else if (url.startsWith("goto:")) {
            Game.splashScreenFunc(url.replace("goto:", ""));
        } else if (url.startsWith("market://")) {
            SplashScreenActivity.launchMarket(activity, url);
        } else if (url.startsWith("amzn://")) {
            SplashScreenActivity.launchAmazon(activity, url);
        } else if (url.startsWith("vnd.youtube:")) {
            SplashScreenActivity.launchYoutube(activity, url);
        } else if (url.startsWith("http://ingameads.example/redir/?from") && url.indexOf("ctg=PLAY") == -1) {
            // Redirect links that carry ctg=PLAY skip this branch and, like unknown URLs, load in
            // place without closing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (!url.startsWith("exit:")) {
            // Unknown URLs return early so the activity stays open, while "exit:" matches no
            // action and goes straight to dismiss.
            view.loadUrl(url);
            return true;
        }
        activity.dismiss();
        return true;
    }
}
