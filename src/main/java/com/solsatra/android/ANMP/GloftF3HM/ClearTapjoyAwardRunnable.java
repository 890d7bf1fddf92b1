/*
 * Must not run on the UI thread, since getHttpResponse does blocking network I/O. It fills
 * Game.tapjoyUrlTemplate with a fixed GGI value, the clear-items action and the device id, fetches
 * the reply and reads it as JSON with status, msg and count. Only status "0" with msg "OK" and a
 * positive count lead to Game.ShowAwardDialog. In that case tapjoyAwardIdle is left for the
 * dialog's handlers, such as AwardDialogPluralOkListener, to set.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the award server whether an award is due and shows the award dialog. Every failure path
 * sets Game.tapjoyAwardIdle.
 */
final class ClearTapjoyAwardRunnable implements Runnable {
	final String awardType;
	final int awardId;
	final int awardCount;
	
	/**
	 * Type, id and count come from the caller and go unchanged to the dialog.
	 */
	ClearTapjoyAwardRunnable(String type, int id, int count){
		awardType = type;
		awardId = id;
		awardCount = count;
	}

    public final void run() {
        String tapjoyResponse;

        tapjoyResponse = null;
        // Same URL as GetTapjoyAwardRunnable's, with the action in Game.clearItemsAction.
        String tapjoyUrl = Game.tapjoyUrlTemplate.replace("GGI", "YOUR_GGI_ID");
        tapjoyUrl = tapjoyUrl.replace("ACTION", Game.clearItemsAction);

		// Without a TelephonyManager no request is made, and the idle flag is restored as on every
		// other failure exit.
		if(Game.telephonyManager == null){
			Log.e("GAME","clearAwardByTypeInTapjoy:m_TelephonyManager == null");
			Game.tapjoyAwardIdle = true;
			return;
		}
				
        // getDeviceId needs the READ_PHONE_STATE permission and returns null on devices without
        // telephony.
        String imei = Game.telephonyManager.getDeviceId();
        // A missing device id falls back to the fixed id "GL_00".
        if(imei==null)
        	imei = "GL_00";
        // String.replace changes every DEVICEID occurrence, not just the first.
        tapjoyUrl = tapjoyUrl.replace("DEVICEID", imei);
        tapjoyResponse = AdServer.getHttpResponse(tapjoyUrl);

        if (tapjoyResponse != null) {
            Log.i("UPDATE TAPJOY", "tapjoyResponse === " + tapjoyResponse);

            String message, status;
            try {
                JSONObject jsonObj = new JSONObject(tapjoyResponse);
                // A missing status or msg key makes getString throw JSONException, which the catch
                // below turns into the idle state.
                status = jsonObj.getString("status");
                message = jsonObj.getString("msg");
                // Both must match exactly, so status "1" or msg "ok" counts as a failure.
                if(status.equals("0")&&(message.equals("OK"))){
                    // "count" must be a numeric string. Only a positive count shows the dialog.
                    int nAmount = Integer.parseInt(jsonObj.getString("count"));
                    if (nAmount > 0) {
                        Log.i("TAPJOY UPDATE AWARDS", "You receive: type = " + awardType + "; number = " + nAmount);
                        // The dialog gets the award id, the award count and the type; the server's
                        // count (nAmount) is only logged.
                        Game.ShowAwardDialog(awardId, awardCount, awardType);
                    } else {
                        Game.tapjoyAwardIdle = true;
                    }
                }else{
                    Game.tapjoyAwardIdle = true;
                }
            } catch (JSONException | NumberFormatException e) {
                Game.tapjoyAwardIdle = true;
                e.printStackTrace();
            }
        } else {
            Game.tapjoyAwardIdle = true;
        }
    }
}
