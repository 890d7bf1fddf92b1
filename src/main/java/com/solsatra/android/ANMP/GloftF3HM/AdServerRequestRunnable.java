/*
 * Sends one HTTP request to the given URL through AdServer.getHttpResponse on its own thread and
 * ignores the response.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class AdServerRequestRunnable implements Runnable {
    final AdColonyListener parent;
    final String url;

    AdServerRequestRunnable(AdColonyListener listener, String requestUrl)
    {
        this.parent = listener;
        this.url = requestUrl;
    }

    @Override
    public final void run()
    {
        try
        {
            AdServer.getHttpResponse(this.url);
            return;
        }
        catch (Exception e)
        {
            // A failure is printed and dropped, and no retry follows.
            e.printStackTrace();
        }
    }
}
