package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the user's messages (data/json/...Msg...). Each kind (ctype) has its table of
 * rows with userId, title, content, createTime ("yyyy-MM-dd HH:mm"), isRead ("Y"/"N") and, for
 * deal and system, msgUrl. "msgCategories" lists the categories getMyMsgList shows, in order
 * (code, name; "kf" has no table and shows its own content).
 */
public class MessageApi implements Api {

    private static final Map<String, String> TABLES = new HashMap<>();

    static {
        TABLES.put("deal", "dealMsgs");
        TABLES.put("system", "systemMsgs");
        TABLES.put("notice", "noticeMsgs");
    }

    @Override
    public String[] paths() {
        return new String[]{"data/json/getUnReadMsgCount", "data/json/getMyMsgList", "data/json/getNoticeMsgList",
                "data/json/getSystemMsgList", "data/json/getDealMsgList", "data/json/updateMsgReadStatus"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        if ("data/json/updateMsgReadStatus".equals(path)) {
            return markRead(params, state);
        }
        if (state.find("users", "id", params.get("userId")) == null) {
            return Reply.status(20001, "用户不存在");
        }
        switch (path) {
            case "data/json/getUnReadMsgCount":
                JsonObject counts = new JsonObject();
                counts.addProperty("unDeal", unread(messages(state, "deal", params.get("userId"))));
                counts.addProperty("unNotice", unread(messages(state, "notice", params.get("userId"))));
                counts.addProperty("unSys", unread(messages(state, "system", params.get("userId"))));
                return Reply.object(Reply.OK, "成功", counts);
            case "data/json/getMyMsgList":
                return categories(params.get("userId"), state);
            default:
                String ctype = path.equals("data/json/getNoticeMsgList") ? "notice"
                        : path.equals("data/json/getSystemMsgList") ? "system" : "deal";
                JsonArray list = new JsonArray();
                for (JsonElement row : State.page(messages(state, ctype, params.get("userId")), params)) {
                    list.add(Reply.pick(row.getAsJsonObject(), "id", "msgUrl", "title", "content", "createTime", "isRead"));
                }
                return Reply.list("成功", list);
        }
    }

    /**
     * The user's messages of the kind, newest first.
     */
    private static List<JsonObject> messages(State state, String ctype, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : state.rows(TABLES.get(ctype))) {
            if (row.get("userId").getAsString().equals(userId)) {
                mine.add(row);
            }
        }
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
            }
        });
        return mine;
    }

    private static int unread(List<JsonObject> messages) {
        int count = 0;
        for (JsonObject message : messages) {
            if ("N".equals(message.get("isRead").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Each category with the user's unread count of its kind and its newest message's content and
     * time.
     */
    private static JsonObject categories(String userId, State state) {
        JsonArray list = new JsonArray();
        for (JsonObject category : state.rows("msgCategories")) {
            JsonObject item = Reply.pick(category, "code", "name", "content");
            String ctype = category.get("code").getAsString();
            if (TABLES.containsKey(ctype)) {
                List<JsonObject> messages = messages(state, ctype, userId);
                item.addProperty("unReadCount", unread(messages));
                item.addProperty("content", messages.isEmpty() ? "" : messages.get(0).get("content").getAsString());
                item.addProperty("createTime", messages.isEmpty() ? "" : messages.get(0).get("createTime").getAsString());
            }
            list.add(item);
        }
        return Reply.list("成功", list);
    }

    /**
     * ctype and msgId name the message; it becomes read.
     */
    private static JsonObject markRead(Map<String, String> params, State state) {
        String table = TABLES.get(params.get("ctype"));
        JsonObject message = table == null ? null : state.find(table, "id", params.get("msgId"));
        if (message == null) {
            return Reply.status(20002, "消息不存在");
        }
        message.addProperty("isRead", "Y");
        return Reply.ok("已读");
    }
}
