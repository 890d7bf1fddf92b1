/*
 * Runs one award check: it builds a request URL from Game's template, fetches it through AdServer,
 * sums the owed amounts in the JSON reply and passes the total to Game.clearAwardByTypeInTapjoy
 * with the type and id given at construction. Every path that does not reach that call sets
 * Game.tapjoyAwardIdle to true instead, so the check always ends by one of the two.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the award server how much of an award is owed, then clears that total. Every failure path
 * sets Game.tapjoyAwardIdle instead of throwing.
 */
final class GetTapjoyAwardRunnable implements Runnable {
	/**
	 * The award type and id are not sent in the request. They are only passed on to the clearing
	 * call when the total is positive.
	 */
	final String awardType;
	final int awardId;
	
	GetTapjoyAwardRunnable(String type, int id){
		awardType = type;
		awardId = id;
	}

    public final void run() {
        int i=0;
        int nTotalAmount = 0;
        String tapjoyResponse;

        tapjoyResponse = null;
        try {
            // Fills the GGI, ACTION and DEVICEID placeholders in turn. Each replace returns a new
            // string, so the result must be reassigned.
            String tapjoyUrl = Game.tapjoyUrlTemplate.replace("GGI", "YOUR_GGI_ID");
            tapjoyUrl = tapjoyUrl.replace("ACTION", Game.retrieveItemsAction);

            String imei = Game.telephonyManager.getDeviceId();
            // A device without a readable id still sends a request, using the fixed id "GL_00".
            if(imei==null)
            	imei = "GL_00";
            tapjoyUrl = tapjoyUrl.replace("DEVICEID", imei);
			// Any failure while building or sending the request leaves the response null, which
			// ends in the failure flag below.
			tapjoyResponse = AdServer.getHttpResponse(tapjoyUrl);
        } catch (Exception e) {
            tapjoyResponse = null;
        }

        if (tapjoyResponse != null) {
            String message, status;
            try {
                JSONObject jsonObj = new JSONObject(tapjoyResponse);
                // getString throws JSONException when "status" or "msg" is missing, which lands in
                // the catch below and sets the idle flag.
                status = jsonObj.getString("status");
                message = jsonObj.getString("msg");
                // Only status "0" together with msg "OK" counts as success.
                if(status.equals("0")&&(message.equals("OK"))){
                    // Reads "items" as text and parses that text again as a JSON array.
                    JSONArray itemArray = new JSONArray(jsonObj.getString("items"));
                    int array_length = itemArray.length();
                    // Sums the "amount" of every item. For example, amounts "2" and "3" clear 5.
                    for (i = 0; i < array_length; i++) {
                        // A non-numeric amount throws NumberFormatException, and the catch drops
                        // the whole response, so no partial total is ever cleared.
                        int nAmount = Integer.parseInt(itemArray.getJSONObject(i).getString("amount"));
                        nTotalAmount = nTotalAmount + nAmount;
                    }

                    // An empty items array or a zero total counts as a failure, not as nothing to
                    // clear.
                    if (nTotalAmount > 0) {
                        Game.clearAwardByTypeInTapjoy(awardType, nTotalAmount, awardId);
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
