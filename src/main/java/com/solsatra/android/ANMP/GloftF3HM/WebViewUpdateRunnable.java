/*
 * Wraps a single call to GLiveMain.updateWebView in a Runnable so the call can be posted or handed
 * to a thread.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class WebViewUpdateRunnable implements Runnable {
    final GLiveMain.GLiveJavaScriptInterface javaScriptInterface;

    WebViewUpdateRunnable(GLiveMain.GLiveJavaScriptInterface jsInterface)
    {
        this.javaScriptInterface = jsInterface;
    }

    @Override
    public final void run()
    {
        GLiveMain.updateWebView();
    }
}
