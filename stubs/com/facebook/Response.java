// Stand-in for the Facebook SDK (outside code, not rebuilt).
package com.facebook;

import org.json.JSONObject;

/** Reply of a request. Without a network every reply is an error and carries no object. */
public class Response {
    private final v error;

    Response(v error) {
        this.error = error;
    }

    public final v a() {
        return error;
    }

    public final GraphObject b() {
        return null;
    }

    public interface GraphObject {
        JSONObject getInnerJSONObject();
    }
}
