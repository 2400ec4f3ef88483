package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the circle (course/json/...Circle..., searchCircleTopic, saveAccusation) and
 * the resource library's news (getNewsList).
 * - "circleTopics": id, title, content, coverImg; hotCount is the number of its published
 *   dynamics. ctype "recommend" lists the hottest first, else topics go by id.
 * - "circleDynamics": id, userId, content, topicId, picUrlList, ctype ("personal"/"kindergarten"),
 *   createTime ("yyyy-MM-dd HH:mm"), authStatus ("D" draft, "W" under review, "Y" published,
 *   "B" refused, with the reason anthDesc). A new or edited dynamic waits for review ("W"), or
 *   stays a draft when sent with pubType "drafts"; the review itself is done outside the app.
 * - "circleLikes": userId, dynamicId. "accusations": userId, dynamicId, content, byAccusationerId.
 * - "news": ctype (a category, the advtCode of a resource library banner), title, picUrl,
 *   hrefUrl, createTime.
 */
public class CircleApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"course/json/getCircleTopicList", "course/json/getCircleTopicDetail",
                "course/json/searchCircleTopic", "course/json/getCircleDynamicList", "course/json/getCircleDynamic",
                "course/json/saveCircleDynamic", "course/json/updateCircleDynamicLike",
                "course/json/deleteCircleDynamic", "course/json/saveAccusation", "course/json/getNewsList"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        switch (path) {
            case "course/json/getCircleTopicList":
            case "course/json/searchCircleTopic":
                return topics(path, params, state);
            case "course/json/getCircleTopicDetail":
                JsonObject topic = state.find("circleTopics", "id", params.get("topicId"));
                if (topic == null) {
                    return Reply.status(26001, "话题不存在");
                }
                JsonObject detail = Reply.pick(topic, "title", "content", "coverImg");
                detail.addProperty("hotCount", hotCount(topic, state));
                return Reply.object(Reply.OK, "成功", detail);
            case "course/json/getCircleDynamicList":
                return dynamics(params, state);
            case "course/json/getCircleDynamic":
                JsonObject dynamic = own(params, state);
                if (dynamic == null) {
                    return Reply.status(26002, "动态不存在");
                }
                JsonObject result = Reply.pick(dynamic, "content", "picUrlList");
                JsonObject itsTopic = state.find("circleTopics", "id", dynamic.get("topicId").getAsString());
                if (itsTopic != null) {
                    result.add("topicId", itsTopic.get("id"));
                    result.add("topicName", itsTopic.get("title"));
                }
                return Reply.object(Reply.OK, "成功", result);
            case "course/json/saveCircleDynamic":
                return save(params, state);
            case "course/json/updateCircleDynamicLike":
                return like(params, state);
            case "course/json/deleteCircleDynamic":
                JsonObject mine = own(params, state);
                if (mine == null) {
                    return Reply.status(26002, "动态不存在");
                }
                state.rows("circleDynamics").remove(mine);
                JsonObject like;
                while ((like = state.find("circleLikes", "dynamicId", params.get("dynamicId"))) != null) {
                    state.rows("circleLikes").remove(like);
                }
                return Reply.ok("删除成功");
            case "course/json/saveAccusation":
                return accuse(params, state);
            default:
                return news(params, state);
        }
    }

    /**
     * Topics whose title holds searchName (all without one), a page at a time. getCircleTopicList
     * answers id, title, content, coverImg and hotCount; searchCircleTopic topicId and title.
     */
    private static JsonObject topics(String path, Map<String, String> params, final State state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject topic : state.rows("circleTopics")) {
            if (params.get("searchName") == null || topic.get("title").getAsString().contains(params.get("searchName"))) {
                found.add(topic);
            }
        }
        if ("recommend".equals(params.get("ctype"))) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return hotCount(b, state) - hotCount(a, state);
                }
            });
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : State.page(found, params)) {
            JsonObject topic = row.getAsJsonObject();
            JsonObject item;
            if (path.endsWith("searchCircleTopic")) {
                item = new JsonObject();
                item.add("topicId", topic.get("id"));
                item.add("title", topic.get("title"));
            } else {
                item = Reply.pick(topic, "id", "title", "content", "coverImg");
                item.addProperty("hotCount", hotCount(topic, state));
            }
            list.add(item);
        }
        return Reply.object(Reply.OK, "成功", list);
    }

    private static int hotCount(JsonObject topic, State state) {
        int count = 0;
        for (JsonObject dynamic : state.rows("circleDynamics")) {
            if (topic.get("id").getAsString().equals(dynamic.get("topicId").getAsString())
                    && "Y".equals(dynamic.get("authStatus").getAsString())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Dynamics of the authStatus, of the topic (topicId) and of the author (pubUserId) when sent,
     * newest first, a page at a time; isLike tells whether the user (userId) likes each.
     */
    private static JsonObject dynamics(Map<String, String> params, State state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject dynamic : state.rows("circleDynamics")) {
            if (dynamic.get("authStatus").getAsString().equals(params.get("authStatus"))
                    && matches(dynamic, "topicId", params.get("topicId"))
                    && matches(dynamic, "userId", params.get("pubUserId"))) {
                found.add(dynamic);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int byTime = b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
                return byTime != 0 ? byTime : Integer.parseInt(b.get("id").getAsString()) - Integer.parseInt(a.get("id").getAsString());
            }
        });
        JsonArray list = new JsonArray();
        for (JsonElement row : State.page(found, params)) {
            JsonObject dynamic = row.getAsJsonObject();
            JsonObject item = Reply.pick(dynamic, "id", "userId", "content", "createTime", "picUrlList", "ctype", "anthDesc");
            JsonObject author = state.find("users", "id", dynamic.get("userId").getAsString());
            item.add("nickname", author.get("nickName"));
            item.add("portrait", author.get("portrait"));
            int likes = 0;
            item.addProperty("isLike", "N");
            for (JsonObject like : state.rows("circleLikes")) {
                if (like.get("dynamicId").getAsString().equals(dynamic.get("id").getAsString())) {
                    likes++;
                    if (like.get("userId").getAsString().equals(params.get("userId"))) {
                        item.addProperty("isLike", "Y");
                    }
                }
            }
            item.addProperty("likeCount", likes);
            list.add(item);
        }
        return Reply.object(Reply.OK, "成功", list);
    }

    private static boolean matches(JsonObject row, String key, String wanted) {
        return wanted == null || wanted.equals(row.get(key).getAsString());
    }

    /**
     * The dynamic (dynamicId) if the user (userId) wrote it, else null.
     */
    private static JsonObject own(Map<String, String> params, State state) {
        JsonObject dynamic = state.find("circleDynamics", "id", params.get("dynamicId"));
        return dynamic != null && dynamic.get("userId").getAsString().equals(params.get("userId")) ? dynamic : null;
    }

    /**
     * A new dynamic, or the user's dynamic (dynamicId) changed: content, ctype, topicId,
     * pictureUrls (comma-separated); it waits for review, or is a draft (pubType "drafts").
     */
    private static JsonObject save(Map<String, String> params, State state) {
        if (state.find("users", "id", params.get("userId")) == null) {
            return Reply.status(20001, "用户不存在");
        }
        String topicId = params.containsKey("topicId") ? params.get("topicId") : "";
        if (!topicId.isEmpty() && state.find("circleTopics", "id", topicId) == null) {
            return Reply.status(26001, "话题不存在");
        }
        JsonObject dynamic;
        if (params.containsKey("dynamicId")) {
            dynamic = own(params, state);
            if (dynamic == null) {
                return Reply.status(26002, "动态不存在");
            }
        } else {
            dynamic = state.add("circleDynamics", new JsonObject());
            dynamic.addProperty("userId", params.get("userId"));
        }
        dynamic.addProperty("content", params.get("content"));
        dynamic.addProperty("ctype", params.get("ctype"));
        dynamic.addProperty("topicId", topicId);
        JsonArray pictures = new JsonArray();
        if (params.containsKey("pictureUrls")) {
            for (String url : params.get("pictureUrls").split(",")) {
                pictures.add(url);
            }
        }
        dynamic.add("picUrlList", pictures);
        dynamic.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        dynamic.addProperty("authStatus", "drafts".equals(params.get("pubType")) ? "D" : "W");
        dynamic.addProperty("anthDesc", "");
        return Reply.ok("drafts".equals(params.get("pubType")) ? "已保存到草稿箱" : "发布成功，等待审核");
    }

    /**
     * The user (userId) likes the dynamic (dynamicId), or no longer likes it if they did.
     */
    private static JsonObject like(Map<String, String> params, State state) {
        if (state.find("circleDynamics", "id", params.get("dynamicId")) == null) {
            return Reply.status(26002, "动态不存在");
        }
        for (JsonObject like : state.rows("circleLikes")) {
            if (like.get("dynamicId").getAsString().equals(params.get("dynamicId"))
                    && like.get("userId").getAsString().equals(params.get("userId"))) {
                state.rows("circleLikes").remove(like);
                return Reply.ok("已取消点赞");
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("userId", params.get("userId"));
        like.addProperty("dynamicId", params.get("dynamicId"));
        state.add("circleLikes", like);
        return Reply.ok("点赞成功");
    }

    /**
     * A report (userId, dynamicId, content, byAccusationerId); once per user and dynamic.
     */
    private static JsonObject accuse(Map<String, String> params, State state) {
        if (state.find("circleDynamics", "id", params.get("dynamicId")) == null) {
            return Reply.status(26002, "动态不存在");
        }
        for (JsonObject accusation : state.rows("accusations")) {
            if (accusation.get("dynamicId").getAsString().equals(params.get("dynamicId"))
                    && accusation.get("userId").getAsString().equals(params.get("userId"))) {
                return Reply.status(26003, "您已举报过该动态");
            }
        }
        JsonObject accusation = new JsonObject();
        for (String key : new String[]{"userId", "dynamicId", "content", "byAccusationerId"}) {
            accusation.addProperty(key, params.get(key));
        }
        state.add("accusations", accusation);
        return Reply.ok("举报成功");
    }

    /**
     * News of the category (ctype) whose title holds cname (all without one), newest first, a
     * page at a time.
     */
    private static JsonObject news(Map<String, String> params, State state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject news : state.rows("news")) {
            String word = params.get("cname");
            if (news.get("ctype").getAsString().equals(params.get("ctype"))
                    && (word == null || news.get("title").getAsString().contains(word))) {
                found.add(news);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
            }
        });
        JsonArray list = new JsonArray();
        for (JsonElement row : State.page(found, params)) {
            list.add(Reply.pick(row.getAsJsonObject(), "hrefUrl", "title", "picUrl", "createTime"));
        }
        return Reply.object(Reply.OK, "成功", list);
    }
}
