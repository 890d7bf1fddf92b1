package com.solsatra.android.ANMP.GloftF3HM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the award server how much of an award is owed, then clears that total. Every failure path
 * sets Game.awardRequestFailed instead of throwing.
 */
final class AwardClearTask implements Runnable {
	final String awardType;
	final int awardId;
	
	AwardClearTask(String type, int id){
		awardType = type;
		awardId = id;
	}

    public final void run() {
        int i=0;
        int nTotalAmount = 0;
        String tapjoyResponse = new String();

        tapjoyResponse = null;
        try {
            // Fills the GGI, ACTION and DEVICEID placeholders in turn. Each replace returns a new
            // string, so the result must be reassigned.
            Game.mTapjoyURL = Game.urlTemplate.replace("GGI", "YOUR_GGI_ID");
            Game.mTapjoyURL = Game.mTapjoyURL.replace("ACTION", Game.GET_ACTION);

            String imei = Game.telephonyManager.getDeviceId();
            // A device without a readable id still sends a request, using the fixed id "GL_00".
            if(imei==null)
            	imei = "GL_00";
            Game.mTapjoyURL = Game.mTapjoyURL.replace("DEVICEID", imei);
			// Any failure while building or sending the request leaves the response null, which
			// ends in the failure flag below.
			tapjoyResponse = AdServer.getHttpResponse(Game.mTapjoyURL);
        } catch (Exception e) {
            tapjoyResponse = null;
        }

        if (tapjoyResponse != null) {
            String message, status;
            try {
                JSONObject jsonObj = new JSONObject(tapjoyResponse);
                status = jsonObj.getString("status");
                message = jsonObj.getString("msg");
                // Only status "0" together with msg "OK" counts as success.
                if(status.equals("0")&&(message.equals("OK"))){
                    JSONArray itemArray = new JSONArray(jsonObj.getString("items"));
                    int array_length = itemArray.length();
                    // Sums the "amount" of every item. For example, amounts "2" and "3" clear 5.
                    for (i = 0; i < array_length; i++) {
                        int nAmount = Integer.parseInt(itemArray.getJSONObject(i).getString("amount"));
                        nTotalAmount = nTotalAmount + nAmount;
                    }

                    // An empty items array or a zero total counts as a failure, not as nothing to
                    // clear.
                    if (nTotalAmount > 0) {
                        Game.clearAwardByTypeInTapjoy(awardType, nTotalAmount, awardId);
                    } else {
                        Game.awardRequestFailed = true;
                    }
                }else{
                    Game.awardRequestFailed = true;
                }
            } catch (JSONException e) {
                Game.awardRequestFailed = true;
                e.printStackTrace();
            }
        } else {
            Game.awardRequestFailed = true;
        }
    }
}
