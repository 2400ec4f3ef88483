package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the mine tab. The user's profile (the "users" row: portrait, nickName, sex,
 * mail, applyType (post), address, addressDetail, personIntroduce; kindergartenName from
 * "kindergartens"), the push switch (pushStatus "Y"/"N"), log-out (the user's device token is
 * dropped), feedback ("suggestions"), the password and mobile changes, and the member centre of
 * the user's kindergarten: its members (groupStatus "pass") and applicants ("unpass"), and the
 * group changes a manager ("3"), vice manager ("2") or member ("1") may make.
 */
public class MineApi implements Api {

    private static final String[] PROFILE = {"sex", "portrait", "applyType", "mail", "address", "addressDetail", "personIntroduce"};

    @Override
    public String[] paths() {
        return new String[]{"data/json/getPersonInformation", "data/json/savePersonInformation",
                "data/json/updatePushStatus", "data/json/addSuggestion", "data/json/exitUserAccount",
                "user/json/updatePassword", "user/json/checkUpdatePhone", "user/json/sendModifyPhoneCaptcha",
                "user/json/updatePhoneNum", "user/json/getMemberCenter", "user/json/updateUserGroup"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        if ("data/json/addSuggestion".equals(path)) {
            // title, content, contact, remark: the app sends no userId
            if (params.get("content") == null || params.get("content").trim().isEmpty()) {
                return Reply.status(20013, "反馈内容不能为空");
            }
            JsonObject suggestion = new JsonObject();
            for (String key : new String[]{"title", "content", "contact", "remark"}) {
                suggestion.addProperty(key, params.get(key));
            }
            state.add("suggestions", suggestion);
            return Reply.ok("提交成功");
        }
        JsonObject user = state.find("users", "id", params.get("userId"));
        if (user == null) {
            return Reply.status(20001, "用户不存在");
        }
        switch (path) {
            case "data/json/getPersonInformation":
                JsonObject profile = Reply.pick(user, PROFILE);
                profile.add("nickName", user.get("nickName"));
                JsonObject kindergarten = state.find("kindergartens", "id", user.get("kindergartenId").getAsString());
                profile.addProperty("kindergartenName", kindergarten == null ? "" : kindergarten.get("name").getAsString());
                return Reply.object(Reply.OK, "成功", profile);
            case "data/json/savePersonInformation":
                return savePersonInformation(user, params);
            case "data/json/updatePushStatus":
                user.addProperty("pushStatus", params.get("onOff"));
                return Reply.ok("设置成功");
            case "data/json/exitUserAccount":
                // no pushes reach a device after its user logged out
                state.rows("deviceTokens").remove(state.find("deviceTokens", "userId", user.get("id").getAsString()));
                return Reply.ok("退出登录成功");
            case "user/json/updatePassword":
                if (!user.get("password").getAsString().equals(params.get("oldPass"))) {
                    return Reply.status(20002, "原密码错误");
                }
                user.addProperty("password", params.get("newPass"));
                return Reply.ok("修改成功");
            case "user/json/checkUpdatePhone":
                if (!user.get("password").getAsString().equals(params.get("uspwd"))) {
                    return Reply.status(20002, "密码错误");
                }
                // the token the code request of the next step must carry
                JsonObject token = new JsonObject();
                token.addProperty("reqToken", state.newReqToken());
                return Reply.object(Reply.OK, "验证成功", token);
            case "user/json/sendModifyPhoneCaptcha":
                if (!state.isReqToken(params.get("reqToken"))) {
                    return Reply.status(23001, "短信发送失败");
                }
                if (state.find("users", "mobile", params.get("phoneNum")) != null) {
                    return Reply.status(20003, "该手机号已注册");
                }
                state.sendSmsCode(params.get("phoneNum"));
                return Reply.ok("验证码已发送");
            case "user/json/updatePhoneNum":
                String sent = state.smsCode(params.get("phoneNum"));
                if (sent == null || !sent.equals(params.get("captcha"))) {
                    return Reply.status(20004, "验证码错误");
                }
                if (state.find("users", "mobile", params.get("phoneNum")) != null) {
                    return Reply.status(20003, "该手机号已注册");
                }
                user.addProperty("mobile", params.get("phoneNum"));
                return Reply.ok("更换成功");
            case "user/json/getMemberCenter":
                return memberCenter(user, params, state);
            default:
                return updateUserGroup(user, params, state);
        }
    }

    /**
     * Changes the profile fields the request names; a mail needs an "@".
     */
    private static JsonObject savePersonInformation(JsonObject user, Map<String, String> params) {
        if (params.containsKey("mail") && !params.get("mail").matches("[^@\\s]+@[^@\\s]+")) {
            return Reply.status(20011, "邮箱格式不正确");
        }
        for (String key : PROFILE) {
            if (params.containsKey(key)) {
                user.addProperty(key, params.get(key));
            }
        }
        return Reply.ok("保存成功");
    }

    private static boolean inGroup(JsonObject user) {
        return "pass".equals(user.get("groupStatus").getAsString());
    }

    private static String type(JsonObject user) {
        return user.get("userType").getAsString();
    }

    /**
     * The users of the viewer's kindergarten whose groupStatus is ctype, a page at a time:
     * members with the viewer first, then by userType (manager first) and id; applicants (only
     * for a manager or vice manager) by id.
     */
    private static JsonObject memberCenter(final JsonObject viewer, Map<String, String> params, State state) {
        if (!inGroup(viewer)) {
            return Reply.status(20006, "您还未加入幼儿园");
        }
        String ctype = params.get("ctype");
        if ("unpass".equals(ctype) && "1".equals(type(viewer))) {
            return Reply.status(20012, "您没有操作权限");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : state.rows("users")) {
            if (user.get("kindergartenId").getAsString().equals(viewer.get("kindergartenId").getAsString())
                    && ctype.equals(user.get("groupStatus").getAsString())) {
                found.add(user);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if (a == viewer || b == viewer) {
                    return a == viewer ? -1 : 1;
                }
                int byType = type(b).compareTo(type(a));
                return byType != 0 ? byType : Long.compare(Long.parseLong(a.get("id").getAsString()), Long.parseLong(b.get("id").getAsString()));
            }
        });
        JsonArray members = new JsonArray();
        for (JsonElement user : State.page(found, params)) {
            members.add(Reply.pick(user.getAsJsonObject(), "id", "userType", "nickName", "portrait", "realName"));
        }
        JsonObject result = new JsonObject();
        result.add("memberList", members);
        return Reply.object(Reply.OK, "成功", result);
    }

    /**
     * The viewer (userId) changes the users of byAuditor (ids joined with ","), all of its
     * kindergarten, by ctype: pass (an applicant joins), exit (an applicant is refused, a member
     * removed, or the viewer leaves), fumanager (a member becomes vice manager), setMember (a vice
     * manager becomes member), removeManager (a vice manager becomes the manager and the manager
     * a vice manager). Nothing changes unless the viewer may make every change asked.
     */
    private static JsonObject updateUserGroup(JsonObject viewer, Map<String, String> params, State state) {
        String ctype = params.get("ctype");
        List<JsonObject> targets = new ArrayList<>();
        for (String id : params.get("byAuditor").split(",")) {
            JsonObject target = state.find("users", "id", id);
            if (target == null || !inGroup(viewer)
                    || !target.get("kindergartenId").getAsString().equals(viewer.get("kindergartenId").getAsString())
                    || !allowed(viewer, target, ctype)) {
                return Reply.status(20012, "您没有操作权限");
            }
            targets.add(target);
        }
        for (JsonObject target : targets) {
            switch (ctype) {
                case "pass":
                    target.addProperty("groupStatus", "pass");
                    break;
                case "exit":
                    target.addProperty("kindergartenId", "");
                    target.addProperty("groupStatus", "");
                    target.addProperty("userType", "1");
                    break;
                case "fumanager":
                    target.addProperty("userType", "2");
                    break;
                case "setMember":
                    target.addProperty("userType", "1");
                    break;
                default:
                    target.addProperty("userType", "3");
                    viewer.addProperty("userType", "2");
                    break;
            }
        }
        return Reply.ok("操作成功");
    }

    private static boolean allowed(JsonObject viewer, JsonObject target, String ctype) {
        boolean manager = "3".equals(type(viewer));
        boolean vice = "2".equals(type(viewer));
        if (!inGroup(target)) {
            // an application: passed or refused by a manager or vice manager
            return (manager || vice) && ("pass".equals(ctype) || "exit".equals(ctype));
        }
        if (target == viewer) {
            // anyone but the manager may leave
            return "exit".equals(ctype) && !manager;
        }
        switch (ctype) {
            case "exit":
                return manager || vice && "1".equals(type(target));
            case "fumanager":
                return manager && "1".equals(type(target));
            case "setMember":
            case "removeManager":
                return manager && "2".equals(type(target));
            default:
                return false;
        }
    }
}
