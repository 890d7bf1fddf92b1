/*
 * Static bridge between native code and the PopUpsManager singleton. InitBridgeLibrary must run
 * first: it gives the activity and layout to the manager and stores the activity that
 * DestroyPopUps, HidePopUpsView and ShowPopUpsView post their work to. The On* methods pass events
 * straight to the native side.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.concurrent.FutureTask;

public class PopUpsBridgeClass
{
    /**
     * Null until InitBridgeLibrary runs; the methods that post to the UI thread dereference it.
     */
    static Activity activity;
    
    static {
        PopUpsBridgeClass.activity = null;
    }
    
    public static void DestroyPopUps() {
        PopUpsBridgeClass.activity.runOnUiThread(new PopUpsHideRunnable());
    }
    
    public static void HidePopUpsView() {
        PopUpsBridgeClass.activity.runOnUiThread(new PopUpsCloseRunnable());
    }
    
    public static void InitBridgeLibrary(final Activity activity, final RelativeLayout relativeLayout) {
        PopUpsManager.GetInstance().init(activity, relativeLayout);
        PopUpsBridgeClass.activity = activity;
    }
    
    public static boolean InitPopUps() {
        return PopUpsManager.GetInstance().initPopUps();
    }
    
    public static void OnAssetTracking(final String s) {
        nativeOnAssetTracking(s);
    }
    
    public static void OnDownloadState(final int n) {
        nativeOnDownloadState(n);
    }
    
    public static void OnErrorMessage(final int n) {
        nativeOnErrorMessage(n);
    }
    
    public static void OnViewState(final int n) {
        nativeOnViewState(n);
    }
    
    public static int PopUpsViewState() {
        return PopUpsManager.GetInstance().getViewState();
    }
    
    public static void SetPopUpsViewSize(final int n, final int n2, final int n3, final int n4) {
        PopUpsManager.GetInstance().setViewSize(n, n2, n3, n4);
    }
    
    /**
     * Runs the show call on the UI thread and blocks the caller until it finishes. runOnUiThread
     * runs the task at once when called from the UI thread, so get() returns there as well. Any
     * exception, including interruption, returns the code of E_UNDEFINED.
     */
    public static int ShowPopUpsView(final String s, final String s2) {
        PopUpsManager.PopUpsError popUpsError = PopUpsManager.PopUpsError.E_UNDEFINED;
        try {
            final FutureTask<PopUpsManager.PopUpsError> futureTask = new FutureTask<PopUpsManager.PopUpsError>(new PopUpsErrorCallable(s, s2));
            PopUpsBridgeClass.activity.runOnUiThread(futureTask);
            popUpsError = futureTask.get();
        }
        catch (Exception ex) {}
        return popUpsError.getCode();
    }
    
    public static native void nativeOnAssetTracking(final String p0);
    
    public static native void nativeOnDownloadState(final int p0);
    
    public static native void nativeOnErrorMessage(final int p0);
    
    public static native void nativeOnViewState(final int p0);
}
