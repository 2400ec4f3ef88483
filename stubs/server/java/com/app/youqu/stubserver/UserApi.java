package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the user's account (user/json/...): register, login, SMS codes, password,
 * joining a kindergarten (by its pass code as a member, or by applying to manage it), revoking
 * that application, the pass code; and the kindergarten search and the data dictionary (data/json).
 * Users (table "users") log in with their mobile and password; kindergartenId is "" for a user in
 * no kindergarten, and groupStatus is "pass" for a member, "unpass" while the join or manage
 * application waits. Applications to manage a kindergarten are kept in "manageApplies"; the
 * dictionary (table "dictionary") holds rows of a ctype, e.g. "zhiwei" (posts).
 */
public class UserApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"user/json/login", "user/json/sendCaptchaMould", "user/json/sendRegisterCaptcha",
                "user/json/saveUser", "user/json/sendModifyPwdCaptcha", "user/json/modifyLoginPwd",
                "user/json/addKindergartenGroup", "user/json/updateAuthStatus", "user/json/updatePassCode",
                "data/json/searchKindergarten", "data/json/saveApplyManageInfor", "data/json/getDataDictionary"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        switch (path) {
            case "user/json/login":
                return login(params, state);
            case "user/json/sendRegisterCaptcha":
                return sendRegisterCaptcha(params, state);
            case "user/json/saveUser":
                return saveUser(params, state);
            case "user/json/sendModifyPwdCaptcha":
                if (state.find("users", "mobile", params.get("phoneNum")) == null) {
                    return Reply.status(20001, "该手机号未注册");
                }
                state.sendSmsCode(params.get("phoneNum"));
                return Reply.ok("验证码已发送");
            case "user/json/modifyLoginPwd":
                return modifyLoginPwd(params, state);
            case "user/json/addKindergartenGroup":
                return addKindergartenGroup(params, state);
            case "user/json/updateAuthStatus":
                return revoke(params, state);
            case "user/json/updatePassCode":
                return updatePassCode(params, state);
            case "data/json/searchKindergarten":
                return searchKindergarten(params, state);
            case "data/json/saveApplyManageInfor":
                return saveApplyManageInfor(params, state);
            case "data/json/getDataDictionary":
                JsonArray list = new JsonArray();
                for (JsonObject row : state.rows("dictionary")) {
                    if (row.get("ctype").getAsString().equals(params.get("ctype"))) {
                        list.add(row.deepCopy());
                    }
                }
                return Reply.list("成功", list);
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

    /**
     * Needs a request token this server issued (else 23001) and a mobile not yet registered;
     * answers a new token for the next request.
     */
    private JsonObject sendRegisterCaptcha(Map<String, String> params, State state) {
        if (!state.isReqToken(params.get("reqToken"))) {
            return Reply.status(23001, "短信发送失败");
        }
        if (state.find("users", "mobile", params.get("phoneNum")) != null) {
            return Reply.status(20003, "该手机号已注册");
        }
        state.sendSmsCode(params.get("phoneNum"));
        JsonObject token = new JsonObject();
        token.addProperty("reqToken", state.newReqToken());
        return Reply.object(Reply.OK, "验证码已发送", token);
    }

    private static boolean codeMatches(State state, String mobile, String captcha) {
        String sent = state.smsCode(mobile);
        return sent != null && sent.equals(captcha);
    }

    /**
     * A new user in no kindergarten: phoneno, captcha, uspwd.
     */
    private JsonObject saveUser(Map<String, String> params, State state) {
        String mobile = params.get("phoneno");
        if (!codeMatches(state, mobile, params.get("captcha"))) {
            return Reply.status(20004, "验证码错误");
        }
        if (state.find("users", "mobile", mobile) != null) {
            return Reply.status(20003, "该手机号已注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", params.get("uspwd"));
        user.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
        user.addProperty("userType", "1");
        user.addProperty("kindergartenId", "");
        user.addProperty("groupStatus", "");
        user.addProperty("portrait", "");
        state.add("users", user);
        return Reply.ok("注册成功");
    }

    /**
     * Recovering the password: phoneNum, captcha, uspwd (the new password).
     */
    private JsonObject modifyLoginPwd(Map<String, String> params, State state) {
        JsonObject user = state.find("users", "mobile", params.get("phoneNum"));
        if (user == null) {
            return Reply.status(20001, "该手机号未注册");
        }
        if (!codeMatches(state, params.get("phoneNum"), params.get("captcha"))) {
            return Reply.status(20004, "验证码错误");
        }
        user.addProperty("password", params.get("uspwd"));
        return Reply.ok("密码修改成功");
    }

    /**
     * Kindergartens whose name holds searchName (all without one), a page at a time; isHasManager
     * is "Y" when one of its members is its manager (userType "3").
     */
    private JsonObject searchKindergarten(Map<String, String> params, State state) {
        String name = params.get("searchName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject kindergarten : state.rows("kindergartens")) {
            if (name == null || kindergarten.get("name").getAsString().contains(name)) {
                JsonObject item = Reply.pick(kindergarten, "id", "name");
                item.addProperty("isHasManager", "N");
                for (JsonObject user : state.rows("users")) {
                    if (user.get("kindergartenId").getAsString().equals(kindergarten.get("id").getAsString())
                            && "pass".equals(user.get("groupStatus").getAsString())
                            && "3".equals(user.get("userType").getAsString())) {
                        item.addProperty("isHasManager", "Y");
                    }
                }
                found.add(item);
            }
        }
        return Reply.list("成功", State.page(found, params));
    }

    /**
     * Joining as a member with the kindergarten's pass code: the user (phoneno) waits for the
     * manager's decision ("unpass"). Answers the userId the revoke screen sends.
     */
    private JsonObject addKindergartenGroup(Map<String, String> params, State state) {
        JsonObject kindergarten = state.find("kindergartens", "id", params.get("kindergartenId"));
        JsonObject user = state.find("users", "mobile", params.get("phoneno"));
        if (kindergarten == null || user == null) {
            return Reply.status(20005, "幼儿园或用户不存在");
        }
        if (!kindergarten.get("passCode").getAsString().equals(params.get("passCode"))) {
            return Reply.status(20008, "通行码错误，请向幼儿园管理员确认");
        }
        join(user, kindergarten, params.get("realName"));
        JsonObject result = new JsonObject();
        result.addProperty("userId", user.get("id").getAsString());
        return Reply.object(Reply.OK, "申请已提交，请等待管理员审核", result);
    }

    private static void join(JsonObject user, JsonObject kindergarten, String realName) {
        user.addProperty("kindergartenId", kindergarten.get("id").getAsString());
        user.addProperty("groupStatus", "unpass");
        user.addProperty("realName", realName);
    }

    /**
     * Applying to manage a kindergarten that has no manager: kept in "manageApplies" with the
     * post (applyType), the pass code the applicant chose and the licence photo's URL.
     */
    private JsonObject saveApplyManageInfor(Map<String, String> params, State state) {
        JsonObject kindergarten = state.find("kindergartens", "id", params.get("kindergartenId"));
        JsonObject user = state.find("users", "mobile", params.get("phoneno"));
        if (kindergarten == null || user == null) {
            return Reply.status(20005, "幼儿园或用户不存在");
        }
        join(user, kindergarten, params.get("realName"));
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", user.get("id").getAsString());
        for (String key : new String[]{"kindergartenId", "applyType", "passCode", "realName", "picUrl"}) {
            apply.addProperty(key, params.get(key));
        }
        state.add("manageApplies", apply);
        return Reply.ok("提交成功");
    }

    /**
     * Revoking a waiting application (userId): the user is in no kindergarten again.
     */
    private JsonObject revoke(Map<String, String> params, State state) {
        JsonObject user = state.find("users", "id", params.get("userId"));
        if (user == null || !"unpass".equals(user.get("groupStatus").getAsString())) {
            return Reply.status(20009, "没有待审核的申请");
        }
        user.addProperty("kindergartenId", "");
        user.addProperty("groupStatus", "");
        JsonObject apply;
        while ((apply = state.find("manageApplies", "userId", params.get("userId"))) != null) {
            state.rows("manageApplies").remove(apply);
        }
        return Reply.ok("撤销成功");
    }

    /**
     * The manager (userId) sets the pass code of the kindergarten, with the code sent to phoneNum.
     */
    private JsonObject updatePassCode(Map<String, String> params, State state) {
        if (!codeMatches(state, params.get("phoneNum"), params.get("captcha"))) {
            return Reply.status(20004, "验证码错误");
        }
        JsonObject user = state.find("users", "id", params.get("userId"));
        if (user == null || !"3".equals(user.get("userType").getAsString())) {
            return Reply.status(20010, "只有管理员可以设置通行码");
        }
        state.find("kindergartens", "id", user.get("kindergartenId").getAsString()).addProperty("passCode", params.get("passCode"));
        return Reply.ok("通行码修改成功");
    }
}
