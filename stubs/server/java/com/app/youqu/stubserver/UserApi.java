package com.app.youqu.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in backend: the user's account (user/json/...): login and SMS codes.
 * Users (table "users") log in with their mobile and password; kindergartenId is "" for a user in
 * no kindergarten, and groupStatus is "pass" for a member, "unpass" while the join or manage
 * application waits.
 */
public class UserApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"user/json/login", "user/json/sendCaptchaMould"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        switch (path) {
            case "user/json/login":
                return login(params, state);
            default:
                // sendCaptchaMould: phoneNum, userId
                state.sendSmsCode(params.get("phoneNum"));
                return Reply.ok("验证码已发送");
        }
    }

    private JsonObject login(Map<String, String> params, State state) {
        JsonObject user = state.find("users", "mobile", params.get("username"));
        if (user == null) {
            return Reply.status(20001, "该手机号未注册");
        }
        if (!user.get("password").getAsString().equals(params.get("uspwd"))) {
            return Reply.status(20002, "密码错误");
        }
        JsonObject kindergarten = state.find("kindergartens", "id", user.get("kindergartenId").getAsString());
        JsonObject result = new JsonObject();
        result.addProperty("userId", user.get("id").getAsString());
        if (kindergarten == null) {
            return Reply.object(20006, "您还未加入幼儿园", result);
        }
        result.addProperty("kindergartenName", kindergarten.get("name").getAsString());
        if ("unpass".equals(user.get("groupStatus").getAsString())) {
            return Reply.object(20007, "您的申请正在审核中", result);
        }
        for (String key : new String[]{"userType", "nickName", "portrait"}) {
            result.add(key, user.get(key));
        }
        return Reply.object(Reply.OK, "登录成功", result);
    }
}
