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
 * Stand-in backend: the garden service and environment creation (course/json/getCourseDetail,
 * saveRepairAppointmentBuy; goods/json/getEnvironmentCreationList).
 * - Courses ("courses": id and the item members of CollectionApi.ITEM, so that they can be
 *   collected and put on the garden list).
 * - Repair and buying requests ("serviceRequests": userId, type repair or appointment, content,
 *   detailDesc, picture (the uploaded pictures' URLs, comma-separated), linkMan, linkPhone, tag
 *   (the address), yourKindergarten, createTime).
 * - Environment cases ("cases": id, name, goodsPicUrl, goodsDetailLink, hits, createTime): the
 *   classic list holds the most viewed first, the newest list the latest first.
 */
public class ServiceApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"course/json/getCourseDetail", "course/json/saveRepairAppointmentBuy",
                "goods/json/getEnvironmentCreationList"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        switch (path) {
            case "course/json/getCourseDetail":
                if (state.find("courses", "id", params.get("id")) == null) {
                    return Reply.status(20010, "课程不存在");
                }
                return Reply.ok("成功");
            case "course/json/saveRepairAppointmentBuy":
                return saveRequest(params, state);
            default:
                return cases(params, state);
        }
    }

    /**
     * type "repair" needs content (the title) and picture besides linkMan, linkPhone (11 digits
     * from 1) and tag; any other type (appointment, buying) needs detailDesc instead. Answered with
     * the link of the request's page.
     */
    private JsonObject saveRequest(Map<String, String> params, State state) {
        if (state.find("users", "id", params.get("userId")) == null) {
            return Reply.status(20001, "用户不存在");
        }
        String type = params.get("type");
        String[] needed = "repair".equals(type) ? new String[]{"content", "picture", "linkMan", "linkPhone", "tag"}
                : new String[]{"detailDesc", "linkMan", "linkPhone", "tag"};
        for (String key : needed) {
            if (params.get(key) == null || params.get(key).isEmpty()) {
                return Reply.status(20014, "请填写完整的服务信息");
            }
        }
        if (!params.get("linkPhone").matches("1\\d{10}")) {
            return Reply.status(20015, "请输入正确的手机号");
        }
        JsonObject request = new JsonObject();
        for (String key : new String[]{"userId", "type", "content", "detailDesc", "picture", "linkMan", "linkPhone",
                "tag", "yourKindergarten"}) {
            request.addProperty(key, params.get(key));
        }
        request.addProperty("createTime", CollectionApi.now());
        state.add("serviceRequests", request);
        JsonObject link = new JsonObject();
        link.addProperty("linkUrl", state.baseUrl() + "h5/" + type + "/" + request.get("id").getAsString());
        return Reply.object(Reply.OK, "提交成功", link);
    }

    /**
     * content: part of the case name; pageIndex/pageSize. jdal: that page of the classic list;
     * zxal: of the newest list, left out when name is "jdal" (the classic list alone).
     */
    private JsonObject cases(Map<String, String> params, State state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : state.rows("cases")) {
            if (params.get("content") == null || row.get("name").getAsString().contains(params.get("content"))) {
                found.add(row);
            }
        }
        JsonObject lists = new JsonObject();
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("hits").getAsInt() - a.get("hits").getAsInt();
            }
        });
        lists.add("jdal", items(State.page(found, params)));
        if (!"jdal".equals(params.get("name"))) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
                }
            });
            lists.add("zxal", items(State.page(found, params)));
        }
        return Reply.object(Reply.OK, "成功", lists);
    }

    private static JsonArray items(JsonArray rows) {
        JsonArray items = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject item = Reply.pick(row.getAsJsonObject(), "id", "goodsPicUrl", "goodsDetailLink");
            item.add("goodsName", row.getAsJsonObject().get("name"));
            items.add(item);
        }
        return items;
    }
}
