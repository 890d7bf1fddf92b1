/*
 * The OK handler of the award dialog built by AwardDialogRunnable; it reads that runnable's count
 * and ad id when clicked.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

/**
 * Applies the award for plural counts through native code, then marks it done and sets render
 * state to 1.
 */
final class AwardDialogPluralOkListener implements DialogInterface.OnClickListener {
    final AwardDialogRunnable parent;
    
    AwardDialogPluralOkListener(AwardDialogRunnable awardDialogRunnable) {
		this.parent = awardDialogRunnable;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
		GameGLSurfaceView.nativeUpdateAwardByADS(parent.count, parent.adId);
        // This is the same idle flag that ClearTapjoyAwardRunnable sets whenever it shows no
        // dialog.
        Game.tapjoyAwardIdle = true;
        Game.glSurfaceView.setRenderState(1);
    }
}
