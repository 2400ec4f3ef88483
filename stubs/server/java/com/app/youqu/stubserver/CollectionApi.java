package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the user's collection ("collections": userId), the kindergarten's collection
 * ("gartenCollections": kindergartenId) and the browse history ("browsings": userId). Each row
 * holds an item: goodsId, goodsType (ycm goods, hjcs environment case, kcpx course ...),
 * goodsName, goodsPicUrl, goodsPrice, goodsDetailLink, goodsStatus, and createTime; lists are
 * newest first. "collectionDic" holds the collection filters (kind goodsType or goodsStatus).
 */
public class CollectionApi implements Api {

    /** The item members a collection, cart or browse row copies. */
    static final String[] ITEM = {"goodsName", "goodsPicUrl", "goodsPrice", "goodsDetailLink", "goodsStatus"};

    @Override
    public String[] paths() {
        return new String[]{"orders/json/saveMyCollection", "orders/json/deleteMyCollections",
                "orders/json/getMyCollectionListDic", "orders/json/getMyCollectionList",
                "orders/json/getMyGartenCollectionList", "orders/json/saveMyGartenCollection",
                "orders/json/deleteMyGartenCollections", "goods/json/getMyBrowsingList", "goods/json/deleteMyBrowsings"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        if ("orders/json/getMyCollectionListDic".equals(path)) {
            return dictionary(state);
        }
        String userId = params.get("userId");
        JsonObject user = state.find("users", "id", userId);
        if (user == null) {
            return Reply.status(20001, "用户不存在");
        }
        String kindergartenId = user.get("kindergartenId").getAsString();
        switch (path) {
            case "orders/json/saveMyCollection":
                return save(params, userId, state);
            case "orders/json/deleteMyCollections":
                return delete(state.rows("collections"), "userId", userId, params, "取消收藏成功");
            case "orders/json/getMyCollectionList":
                return list(state.rows("collections"), "userId", userId, params);
            case "goods/json/getMyBrowsingList":
                return list(state.rows("browsings"), "userId", userId, params);
            case "goods/json/deleteMyBrowsings":
                return delete(state.rows("browsings"), "userId", userId, params, "删除成功");
            default:
                break;
        }
        if (kindergartenId.isEmpty()) {
            return Reply.status(20006, "您还未加入幼儿园");
        }
        switch (path) {
            case "orders/json/saveMyGartenCollection":
                return saveGarten(params, userId, kindergartenId, state);
            case "orders/json/getMyGartenCollectionList":
                return list(state.rows("gartenCollections"), "kindergartenId", kindergartenId, params);
            default:
                // deleteMyGartenCollections
                return delete(state.rows("gartenCollections"), "kindergartenId", kindergartenId, params, "删除成功");
        }
    }

    /**
     * Records that the user opened an item's detail; every domain's detail path calls it when its
     * request carries the userId. item holds goodsId, goodsType and the members of ITEM; opening
     * the same item again moves it to the top with a new time.
     */
    public static void recordBrowse(State state, String userId, JsonObject item) {
        if (userId == null || state.find("users", "id", userId) == null) {
            return;
        }
        String goodsId = item.get("goodsId").getAsString();
        String goodsType = item.get("goodsType").getAsString();
        Iterator<JsonObject> rows = state.rows("browsings").iterator();
        while (rows.hasNext()) {
            JsonObject row = rows.next();
            if (row.get("userId").getAsString().equals(userId) && same(row, goodsId, goodsType)) {
                rows.remove();
            }
        }
        JsonObject row = Reply.pick(item, ITEM);
        row.addProperty("userId", userId);
        row.addProperty("goodsId", goodsId);
        row.addProperty("goodsType", goodsType);
        row.addProperty("createTime", now());
        state.add("browsings", row);
    }

    /**
     * The item as a collection or cart row copies it: goods (ycm) from the goods table, a course
     * (kcpx) from the courses table, any other kind from the latest browse record of it, else from
     * the request's members.
     */
    static JsonObject item(State state, String goodsId, String goodsType, Map<String, String> params) {
        JsonObject known = null;
        if ("ycm".equals(goodsType)) {
            known = state.find("goods", "id", goodsId);
        } else if ("kcpx".equals(goodsType)) {
            known = state.find("courses", "id", goodsId);
        } else {
            for (JsonObject row : state.rows("browsings")) {
                if (same(row, goodsId, goodsType)) {
                    known = row;
                }
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("goodsId", goodsId);
        item.addProperty("goodsType", goodsType);
        for (String key : ITEM) {
            if (known != null && known.has(key)) {
                item.add(key, known.get(key).deepCopy());
            } else if (params.get(key) != null) {
                item.addProperty(key, params.get(key));
            }
        }
        return item;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The rows of the owner, newest (last added) first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String ownerKey, String owner) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get(ownerKey).getAsString().equals(owner)) {
                own.add(row);
            }
        }
        Collections.reverse(own);
        return own;
    }

    private static boolean same(JsonObject row, String goodsId, String goodsType) {
        return row.get("goodsId").getAsString().equals(goodsId) && row.get("goodsType").getAsString().equals(goodsType);
    }

    /**
     * goodsId and goodsType (ycm goods, kcpx course ...); an item is collected once.
     */
    private JsonObject save(Map<String, String> params, String userId, State state) {
        String goodsId = params.get("goodsId");
        String goodsType = params.get("goodsType");
        if (goodsId == null || goodsId.isEmpty() || goodsType == null || goodsType.isEmpty()) {
            return Reply.status(20010, "收藏的商品不存在");
        }
        JsonObject item = item(state, goodsId, goodsType, params);
        if (!item.has("goodsName")) {
            return Reply.status(20010, "收藏的商品不存在");
        }
        for (JsonObject row : state.rows("collections")) {
            if (row.get("userId").getAsString().equals(userId) && same(row, goodsId, goodsType)) {
                return Reply.status(20011, "您已收藏过该商品");
            }
        }
        item.addProperty("userId", userId);
        item.addProperty("createTime", now());
        state.add("collections", item);
        return Reply.ok("收藏成功");
    }

    /**
     * Copies the user's collections (all with flag true, else the ids) into the kindergarten's
     * collection; an item already there is not copied again.
     */
    private JsonObject saveGarten(Map<String, String> params, String userId, String kindergartenId, State state) {
        List<JsonObject> chosen = chosen(newestFirst(state.rows("collections"), "userId", userId), params);
        if (chosen.isEmpty()) {
            return Reply.status(20012, "请选择至少一件商品");
        }
        // oldest first, so that the kindergarten's list keeps the user's order
        Collections.reverse(chosen);
        for (JsonObject mine : chosen) {
            boolean there = false;
            for (JsonObject row : newestFirst(state.rows("gartenCollections"), "kindergartenId", kindergartenId)) {
                there |= same(row, mine.get("goodsId").getAsString(), mine.get("goodsType").getAsString());
            }
            if (!there) {
                JsonObject row = Reply.pick(mine, "goodsId", "goodsType");
                for (String key : ITEM) {
                    if (mine.has(key)) {
                        row.add(key, mine.get(key).deepCopy());
                    }
                }
                row.addProperty("kindergartenId", kindergartenId);
                row.addProperty("userId", userId);
                row.addProperty("createTime", now());
                state.add("gartenCollections", row);
            }
        }
        return Reply.ok("添加成功");
    }

    /**
     * flag "true": every row of the owner (of the kind "type" if one is sent); otherwise the rows
     * of the owner whose id is in "ids" (comma-separated).
     */
    private static List<JsonObject> chosen(List<JsonObject> own, Map<String, String> params) {
        List<JsonObject> chosen = new ArrayList<>();
        String type = params.get("type");
        List<String> ids = Arrays.asList(params.containsKey("ids") ? params.get("ids").split(",") : new String[0]);
        for (JsonObject row : own) {
            if ("true".equals(params.get("flag"))
                    ? type == null || type.isEmpty() || row.get("goodsType").getAsString().equals(type)
                    : ids.contains(row.get("id").getAsString())) {
                chosen.add(row);
            }
        }
        return chosen;
    }

    private static JsonObject delete(List<JsonObject> rows, String ownerKey, String owner, Map<String, String> params, String done) {
        List<JsonObject> chosen = chosen(newestFirst(rows, ownerKey, owner), params);
        if (chosen.isEmpty()) {
            return Reply.status(20012, "请选择至少一件商品");
        }
        rows.removeAll(chosen);
        return Reply.ok(done);
    }

    /**
     * A page of the owner's rows, narrowed to goodsType and goodsStatus when they are sent.
     */
    private static JsonObject list(List<JsonObject> rows, String ownerKey, String owner, Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : newestFirst(rows, ownerKey, owner)) {
            if (matches(row, "goodsType", params) && matches(row, "goodsStatus", params)) {
                found.add(row);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonElement row : State.page(found, params)) {
            page.add(Reply.pick(row.getAsJsonObject(), "id", "goodsId", "goodsName", "goodsDetailLink",
                    "goodsPicUrl", "goodsPrice", "createTime"));
        }
        return Reply.object(Reply.OK, "成功", page);
    }

    private static boolean matches(JsonObject row, String key, Map<String, String> params) {
        String wanted = params.get(key);
        return wanted == null || wanted.isEmpty() || (row.has(key) && row.get(key).getAsString().equals(wanted));
    }

    private JsonObject dictionary(State state) {
        JsonObject dictionary = new JsonObject();
        dictionary.add("goodsType", new JsonArray());
        dictionary.add("goodsStatus", new JsonArray());
        for (JsonObject row : state.rows("collectionDic")) {
            dictionary.getAsJsonArray(row.get("kind").getAsString()).add(Reply.pick(row, "dataName", "dataCode"));
        }
        return Reply.object(Reply.OK, "成功", dictionary);
    }
}
