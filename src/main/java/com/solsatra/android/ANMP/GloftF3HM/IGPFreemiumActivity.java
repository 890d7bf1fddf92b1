/*
 * Shows the promotion page in a WebView. The static running flag is true from onCreate until
 * onDestroy, so other code can tell whether this screen is open.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-game promotion screen: the promotion page for the game's language ("language" extra, an
 * index into Game.languageCodes) in a full-screen WebView. Back closes it.
 */
public class IGPFreemiumActivity extends Activity {
    public static boolean running = false;

    static final String IGP_URL = "http://ingameads.example/redir/?from=F3HM&op=ANMP&ctg=IGP&ver=1.5.0&lg=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = true;
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // A missing "language" extra selects index 0. An index outside Game.languageCodes throws,
        // and the screen then fails to open.
        webView.loadUrl(IGP_URL + Game.languageCodes[getIntent().getIntExtra("language", 0)]);
    }

    @Override
    protected void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
