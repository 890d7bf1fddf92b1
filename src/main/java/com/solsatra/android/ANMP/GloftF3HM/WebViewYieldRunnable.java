/*
 * Calls GLiveMain.updateWebView and then yields the running thread, which hints the scheduler to
 * let other threads run first.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class WebViewYieldRunnable implements Runnable {
    final GLiveMain.GLiveJavaScriptInterface javaScriptInterface;

    WebViewYieldRunnable(GLiveMain.GLiveJavaScriptInterface jsInterface)
    {
        this.javaScriptInterface = jsInterface;
    }

    @Override
    public final void run()
    {
        GLiveMain.updateWebView();
        Thread.yield();
    }
}
