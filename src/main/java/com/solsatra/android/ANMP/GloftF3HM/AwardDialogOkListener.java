/*
 * Confirms an award: when the dialog button is pressed, it passes the count and ad id to native
 * code, marks the award flow idle and sets render state 1 again.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.content.DialogInterface;

final class AwardDialogOkListener implements DialogInterface.OnClickListener {
    final AwardDialogRunnable parent;

    AwardDialogOkListener(AwardDialogRunnable awardDialogRunnable) {
		this.parent = awardDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
		GameGLSurfaceView.nativeUpdateAwardByADS(parent.count, parent.adId);
        Game.tapjoyAwardIdle = true;
        Game.glSurfaceView.setRenderState(1);
    }
}
