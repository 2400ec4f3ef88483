package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in backend: the answer shapes of the app's beans: int code (10000 = success), String
 * message, and resultObject (one object, or a list in some beans) or resultList.
 */
public class Reply {

    public static final int OK = 10000;

    public static JsonObject status(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject ok(String message) {
        return status(OK, message);
    }

    public static JsonObject object(int code, String message, JsonElement resultObject) {
        JsonObject reply = status(code, message);
        reply.add("resultObject", resultObject);
        return reply;
    }

    public static JsonObject list(String message, JsonArray resultList) {
        JsonObject reply = ok(message);
        reply.add("resultList", resultList);
        return reply;
    }

    /**
     * A new object holding the named members of a state row, e.g. the fields a bean reads.
     */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                picked.add(key, row.get(key).deepCopy());
            }
        }
        return picked;
    }
}
