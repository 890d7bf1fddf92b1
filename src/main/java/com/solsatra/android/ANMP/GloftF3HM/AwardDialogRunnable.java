/*
 * Shows a non-cancelable award dialog for one of ten award kinds, chosen by index, after pausing
 * rendering. Title, button, message and suffix strings come from five parallel resource-id tables.
 * The OK button's listener carries the count and ad id onward. Any exception sets
 * Game.tapjoyAwardIdle so the award flow is not left waiting.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.app.AlertDialog;
import android.util.Log;

final class AwardDialogRunnable implements Runnable {
    final int count;
    final int index;
	final String adId;
    
    AwardDialogRunnable(int countVal, int indexVal, String adIdVal) {
		this.count = countVal;
		this.index = indexVal;
		this.adId = adIdVal;
    }
    
    @Override
    public final void run() {
        try {
            // The five tables are parallel: one index picks the title, button, message and both
            // suffixes of a single award kind, so index must be 0 to 9 and entries must stay
            // aligned.
            final int titleIds[] = {2131034848, 2131034849, 2131034852, 2131034850, 2131034851, 2131034856, 2131034853, 2131034855, 2131034854, 2131034857};
            final int buttonIds[] = {2131034888, 2131034889, 2131034892, 2131034890, 2131034891, 2131034896, 2131034893, 2131034895, 2131034894, 2131034897};
            final int messageIds[] = {2131034858, 2131034859, 2131034862, 2131034860, 2131034861, 2131034866, 2131034863, 2131034865, 2131034864, 2131034867};
            final int singularSuffixIds[] = {2131034868, 2131034869, 2131034872, 2131034870, 2131034871, 2131034876, 2131034873, 2131034875, 2131034874, 2131034877};
            final int pluralSuffixIds[] = {2131034878, 2131034879, 2131034882, 2131034880, 2131034881, 2131034886, 2131034883, 2131034885, 2131034884, 2131034887};
			// Rendering stays in state 0 while the dialog is up; AwardDialogOkListener sets it
			// back to 1 when the single-item dialog is confirmed.
			Game.glSurfaceView.setRenderState(0);
            Game.glSurfaceView.requestRefresh();
            
            // The message suffix depends on whether a single item was awarded
            AlertDialog alertDialog;
            if (count == 1) {
                // The message is built as message, count and suffix joined by spaces, so count 1
                // gives the message text, " 1 " and the singular suffix.
                alertDialog = new AlertDialog.Builder(Game.instance).setTitle(Game.instance.getString(titleIds[index])).setCancelable(false).setIcon(R.drawable.award_icon).setMessage(Game.instance.getString(messageIds[index]) + " " + count + " " + Game.instance.getString(singularSuffixIds[index])).setPositiveButton(Game.instance.getString(buttonIds[index]), new AwardDialogOkListener(this)).create();
            } else {
                alertDialog = new AlertDialog.Builder(Game.instance).setTitle(Game.instance.getString(titleIds[index])).setCancelable(false).setIcon(R.drawable.award_icon).setMessage(Game.instance.getString(messageIds[index]) + " " + count + " " + Game.instance.getString(pluralSuffixIds[index])).setPositiveButton(Game.instance.getString(buttonIds[index]), new AwardDialogPluralOkListener(this)).create();
            }
            alertDialog.show();
            return;
        } catch (Exception exception) {
            // Marks the award flow idle even when the dialog could not be built.
            Game.tapjoyAwardIdle = true;
            Log.e("Exception", exception.getMessage());
            return;
        }
    }
}
