/*
 * Sets the title text for the page being shown, then refreshes the web view and sets
 * GLiveMain.titleUpdated. Twitter and Facebook pages take priority over the tab. Tab index n shows
 * pageTitles[n - 1] when that entry is set, and anything else clears the title.
 */
package com.solsatra.android.ANMP.GloftF3HM;

final class UpdateLabelRunnable implements Runnable {
    final GLiveMain.GLiveJavaScriptInterface javaScriptInterface;

    UpdateLabelRunnable(GLiveMain.GLiveJavaScriptInterface jsInterface)
    {
        this.javaScriptInterface = jsInterface;
    }

    @Override
    public final void run()
    {
        if (GLiveMain.isTwitterPage)
        {
            GLiveMain.titleText.setText("Twitter");
        }
        else if (GLiveMain.isFacebookPage)
        {
            GLiveMain.titleText.setText("Facebook");
        }
        else if ((this.javaScriptInterface.tabIndex > 0) && (GLiveMain.pageTitles[(this.javaScriptInterface.tabIndex - 1)] != null))
        {
            // Example: tabIndex 1 shows pageTitles[0].
            GLiveMain.titleText.setText(GLiveMain.pageTitles[(this.javaScriptInterface.tabIndex - 1)]);
        }
        else
        {
            GLiveMain.titleText.setText("");
        }
        GLiveMain.updateWebView();
        GLiveMain.titleUpdated = true;
    }
}
