/*
 * A Dialog in ProgressDialogTheme that dims the window behind it by half and shows only a spinning
 * ProgressBar. Each show overload fills in defaults and calls the next one, ending in the
 * six-argument version, which builds, configures and shows the dialog and returns it so the caller
 * can dismiss it.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

class MyProgressDialog extends Dialog
{
    private static ProgressBar progressBar;
    
    public MyProgressDialog(final Context context) {
        super(context, R.style.ProgressDialogTheme);
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // dimAmount 0.5 dims the background by half. Without FLAG_DIM_BEHIND
        // dimAmount has no effect.
        attributes.dimAmount = 0.5f;
        this.getWindow().setAttributes(attributes);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    
    /**
     * Defaults to a dialog that cannot be cancelled and has no cancel listener.
     */
    public static MyProgressDialog show(final Context context, final CharSequence title, final CharSequence message) {
        return show(context, title, message, false);
    }
    
    public static MyProgressDialog show(final Context context, final CharSequence title, final CharSequence message, final boolean indeterminate) {
        return show(context, title, message, indeterminate, false, null);
    }
    
    public static MyProgressDialog show(final Context context, final CharSequence title, final CharSequence message, final boolean indeterminate, final boolean cancelable) {
        return show(context, title, message, indeterminate, cancelable, null);
    }
    
    public static MyProgressDialog show(final Context context, final CharSequence title, final CharSequence message, final boolean indeterminate, final boolean cancelable, final DialogInterface.OnCancelListener onCancelListener) {
        final MyProgressDialog myProgressDialog = new MyProgressDialog(context);
        myProgressDialog.setTitle(title);
        // With cancelable false, the Back key does not close the dialog.
        myProgressDialog.setCancelable(cancelable);
        myProgressDialog.setOnCancelListener(onCancelListener);
        // The static field keeps only the bar of the most recently shown dialog.
        MyProgressDialog.progressBar = new ProgressBar(context);
        myProgressDialog.addContentView(MyProgressDialog.progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        myProgressDialog.show();
        return myProgressDialog;
    }
}
