// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.v;

/** No network: once shown, the dialog closes and reports an error to its listener. */
public class WebDialog extends Dialog {
    private final bp listener;

    WebDialog(Context context, bp listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                dismiss();
                listener.a(null, new v("no network connection"));
            }
        });
    }
}
