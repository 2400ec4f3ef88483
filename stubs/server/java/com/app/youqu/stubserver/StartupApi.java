package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: what the app calls at start-up (request token, upload settings, start-up
 * advert, version check) and the device token saved after login.
 */
public class StartupApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"data/json/appStartup", "data/json/saveDevidReqToken", "data/json/getQiNiuToken",
                "data/json/getAppRollPic/startup", "data/json/saveDeviceToken", "data/json/getAppVersionInfor"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        switch (path) {
            case "data/json/getQiNiuToken":
                return qiniu(state);
            case "data/json/getAppRollPic/startup":
                return adverts(state);
            case "data/json/saveDeviceToken":
                return saveDeviceToken(params, state);
            case "data/json/getAppVersionInfor":
                return versions(params, state);
            default:
                // appStartup and saveDevidReqToken: a new request token
                JsonObject token = new JsonObject();
                token.addProperty("reqToken", state.newReqToken());
                return Reply.object(Reply.OK, "成功", token);
        }
    }

    /**
     * The app uploads to this server (its Qiniu zone points here) and shows imgDomain + key. The
     * SDK sends nothing unless the token reads as "ak:sign:" + URL-safe base64 of a policy with a
     * scope and a future deadline.
     */
    private JsonObject qiniu(State state) {
        String policy = "{\"scope\":\"youqu\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 24 * 3600) + "}";
        JsonObject settings = new JsonObject();
        settings.addProperty("imgDomain", state.baseUrl() + "files/");
        settings.addProperty("token", "ak:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
        return Reply.object(Reply.OK, "成功", settings);
    }

    private JsonObject adverts(State state) {
        JsonArray list = new JsonArray();
        for (JsonObject advert : state.rows("startupAdverts")) {
            list.add(Reply.pick(advert, "advtPicUrl", "advtHrefUrl"));
        }
        return Reply.list("成功", list);
    }

    /**
     * One device per user: a new login's device replaces the old one.
     */
    private JsonObject saveDeviceToken(Map<String, String> params, State state) {
        JsonObject device = state.find("deviceTokens", "userId", params.get("userId"));
        if (device == null) {
            device = state.add("deviceTokens", new JsonObject());
        }
        for (String key : new String[]{"userId", "deviceToken", "sysInfo", "cAppVersion"}) {
            device.addProperty(key, params.get(key));
        }
        return Reply.ok("保存成功");
    }

    /**
     * The versions of the client type (ctype), newest (highest versionCode) first.
     */
    private JsonObject versions(Map<String, String> params, State state) {
        List<JsonObject> versions = new ArrayList<>();
        for (JsonObject version : state.rows("versions")) {
            if (version.get("ctype").getAsString().equals(params.get("ctype"))) {
                versions.add(version);
            }
        }
        Collections.sort(versions, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.parseInt(b.get("versionCode").getAsString()) - Integer.parseInt(a.get("versionCode").getAsString());
            }
        });
        JsonArray list = new JsonArray();
        for (JsonObject version : versions) {
            list.add(Reply.pick(version, "version", "versionCode", "downloadUrl", "isForceUpdate", "updateInfo"));
        }
        return Reply.list("成功", list);
    }
}
