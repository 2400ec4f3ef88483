package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the garden-purchase goods ("goods": category, goodsName, goodsPicUrl,
 * goodsPrice, goodsDetailLink, goodsStatus, createTime, useRate and one column per filter key),
 * the filter dictionary of a category or order kind ("goodsDictionary": goodsType, dataName,
 * dataKey, dataList of dataName/dataCode), the app's banner lists ("appBanners" by rpType: ycm the
 * purchase hub's categories, zyk the resource library ...) and the custom book list requests
 * ("bookOrders").
 */
public class GoodsApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"goods/json/getGoodsDetail", "goods/json/getGoodsList", "goods/json/getDictionaryLists",
                "data/json/getAppBannerPic", "course/json/saveBookOrder"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        switch (path) {
            case "goods/json/getGoodsDetail":
                JsonObject goods = state.find("goods", "id", params.get("id"));
                if (goods == null) {
                    return Reply.status(20010, "商品不存在");
                }
                CollectionApi.recordBrowse(state, params.get("userId"), CollectionApi.item(state, params.get("id"), "ycm", params));
                return Reply.object(Reply.OK, "成功", Reply.pick(goods, "id", "goodsName", "goodsPicUrl", "goodsPrice", "goodsDetailLink"));
            case "goods/json/getGoodsList":
                return list(params, state);
            case "goods/json/getDictionaryLists":
                JsonArray groups = new JsonArray();
                for (JsonObject group : groups(params.get("goodsType"), state)) {
                    groups.add(Reply.pick(group, "dataName", "dataKey", "dataList"));
                }
                JsonObject reply = Reply.ok("成功");
                reply.add("resultObject", groups);
                return reply;
            case "data/json/getAppBannerPic":
                JsonArray banners = new JsonArray();
                for (JsonObject banner : state.rows("appBanners")) {
                    if (banner.get("rpType").getAsString().equals(params.get("rpType"))) {
                        banners.add(Reply.pick(banner, "advtCode", "advtPicUrl", "advtName"));
                    }
                }
                return Reply.list("成功", banners);
            default:
                return saveBookOrder(params, state);
        }
    }

    /**
     * Whether the row has, for every filter key of the kind's dictionary that the request sends,
     * one of the sent codes (comma-separated).
     */
    static boolean filtered(JsonObject row, String goodsType, Map<String, String> params, State state) {
        for (JsonObject group : groups(goodsType, state)) {
            String codes = params.get(group.get("dataKey").getAsString());
            String value = row.has(group.get("dataKey").getAsString()) ? row.get(group.get("dataKey").getAsString()).getAsString() : null;
            if (codes != null && !codes.isEmpty() && !Arrays.asList(codes.split(",")).contains(value)) {
                return false;
            }
        }
        return true;
    }

    static List<JsonObject> groups(String goodsType, State state) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : state.rows("goodsDictionary")) {
            if (group.get("goodsType").getAsString().equals(goodsType)) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * goodsType (the category), name (part of the goods name) and the category's filter keys;
     * createTime=Y lists the newest first, useRate=desc the most used first.
     */
    private JsonObject list(final Map<String, String> params, State state) {
        String category = params.get("goodsType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : state.rows("goods")) {
            if ((category == null || goods.get("category").getAsString().equals(category))
                    && (params.get("name") == null || goods.get("goodsName").getAsString().contains(params.get("name")))
                    && filtered(goods, category, params, state)) {
                found.add(goods);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if ("desc".equals(params.get("useRate"))) {
                    return b.get("useRate").getAsInt() - a.get("useRate").getAsInt();
                }
                return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
            }
        });
        JsonArray page = new JsonArray();
        for (JsonElement goods : State.page(found, params)) {
            page.add(Reply.pick(goods.getAsJsonObject(), "id", "goodsDetailLink", "goodsName", "goodsPicUrl", "goodsPrice"));
        }
        return Reply.object(Reply.OK, "成功", page);
    }

    /**
     * detailDesc, linkMan, linkPhone (a mobile number: 11 digits from 1), tag (the address),
     * yourKindergarten; answered with the link of the request's page.
     */
    private JsonObject saveBookOrder(Map<String, String> params, State state) {
        if (state.find("users", "id", params.get("userId")) == null) {
            return Reply.status(20001, "用户不存在");
        }
        for (String key : new String[]{"detailDesc", "linkMan", "linkPhone", "tag"}) {
            if (params.get(key) == null || params.get(key).isEmpty()) {
                return Reply.status(20014, "请填写完整的书单信息");
            }
        }
        if (!params.get("linkPhone").matches("1\\d{10}")) {
            return Reply.status(20015, "请输入正确的手机号");
        }
        JsonObject order = new JsonObject();
        for (String key : new String[]{"userId", "detailDesc", "linkMan", "linkPhone", "tag", "yourKindergarten"}) {
            order.addProperty(key, params.get(key));
        }
        order.addProperty("createTime", CollectionApi.now());
        state.add("bookOrders", order);
        JsonObject link = new JsonObject();
        link.addProperty("linkUrl", state.baseUrl() + "h5/bookOrder/" + order.get("id").getAsString());
        return Reply.object(Reply.OK, "提交成功", link);
    }
}
