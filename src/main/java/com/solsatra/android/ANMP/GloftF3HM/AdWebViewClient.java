/*
 * Tracks whether an ad page loaded without error and decides where links tapped inside it go.
 * errorOccurred is set by onReceivedError or by a failed link launch, then read by onPageFinished.
 * While the provider is the loading state, onPageFinished copies the flag into server.adLoaded and
 * interrupts the banner thread, then resets the flag for the next page.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class AdWebViewClient extends WebViewClient
{
    boolean errorOccurred;
    final AdServer server;

    AdWebViewClient(AdServer adServer)
    {
        errorOccurred = false;
        server = adServer;
    }

    public final void onPageFinished(WebView webview, String url)
    {
        if(server.currentProvider == "SOLSATRA_LOADING")
        {
            if(errorOccurred)
                server.adLoaded = false;
            else
                server.adLoaded = true;
            // The interrupt comes after adLoaded is written, so the new value is in place before
            // the banner thread wakes; any exception from the interrupt is ignored.
            try
            {
                server.bannerThread.interrupt();
            }
            catch(Exception exception) { }
        }
        // Cleared after every finished page, so an error counts only against the page it occurred
        // on.
        errorOccurred = false;
    }

    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        errorOccurred = true;
        // The view is hidden on error only for this provider.
        if(server.currentProvider == "SOLSATRA")
            webview.setVisibility(View.GONE);
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        try
        {
            // skt: links carry a product id after the prefix, e.g. skt:123 becomes
            // PRODUCT_VIEW/123/0, sent as bytes to the store app if its launch intent exists.
            if(url.startsWith("skt:"))
            {
                Intent intent = server.activity.getPackageManager().getLaunchIntentForPackage("com.skt.skaf.A000Z00040");
                String productId = url.replace("skt:", "");
                if(intent != null)
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setClassName("com.skt.skaf.A000Z00040", "com.skt.skaf.A000Z00040.A000Z00040");
                    intent.setAction("COLLAB_ACTION");
                    intent.putExtra("com.skt.skaf.COL.URI", ("PRODUCT_VIEW/" + productId + "/0").getBytes());
                    intent.putExtra("com.skt.skaf.COL.REQUESTER", "A000Z00040");
                    server.activity.startActivity(intent);
                }
                else
                {
                    Toast.makeText(server.activity, "T store not found...", Toast.LENGTH_SHORT).show();
                }
            } else if(url.contains("ingameads.solsatra.com/redir/"))
            {
                // Ad redirect links load in this same web view; every other URL goes to an
                // external ACTION_VIEW activity.
                webview.loadUrl(url);
            } else
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                server.activity.startActivity(intent);
            }
        }
        catch(Exception exception)
        {
            // A failed launch, e.g. no activity for the URL, marks an error. Returning true stops
            // the web view from loading the tapped URL on its own, so redirect links load only
            // through the explicit loadUrl above.
            errorOccurred = true;
        }
        return true;
    }
}
