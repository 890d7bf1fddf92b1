// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
    /** Parses a reply; one that holds an "error" object throws FacebookError with its message. */
    public static JSONObject parseJson(String response) throws JSONException, FacebookError {
        JSONObject json = new JSONObject(response);
        // Unlike the SDK, replies with error_code and error_msg pass here without throwing.
        JSONObject error = json.optJSONObject("error");
        if (error != null) {
            throw new FacebookError(error.optString("message"));
        }
        return json;
    }
}
