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
 * Stand-in backend: the home page and search (data/json/getHomeBanner, getHomeRecommend,
 * getHotSearch; goods/json/getAssociateWord).
 * - Banners (table "banners"): a page's rows by rpType ("sy" home, "hjcs" environment creation,
 *   "yfw" garden service); place "roll" rows make the slider, the others the list below it.
 * - Recommendations (table "recommends"). Banners and recommendations answer a known userId only.
 * - Hot words (table "hotWords"): the ten with the most hits, most first.
 * - Associated words: the names of goods (ctype "ycm": goodsName of table "goods") or of
 *   environment cases ("hjcs": name of table "cases") that hold the key word, paged.
 */
public class HomeApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"data/json/getHomeBanner", "data/json/getHomeRecommend", "data/json/getHotSearch",
                "goods/json/getAssociateWord"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        switch (path) {
            case "data/json/getHotSearch":
                return hotWords(state);
            case "goods/json/getAssociateWord":
                return associateWords(params, state);
        }
        if (state.find("users", "id", params.get("userId")) == null) {
            return Reply.status(20001, "用户不存在，请重新登录");
        }
        if (path.equals("data/json/getHomeRecommend")) {
            JsonArray list = new JsonArray();
            for (JsonObject row : state.rows("recommends")) {
                list.add(Reply.pick(row, "advtName", "advtPicUrl", "advtHrefUrl"));
            }
            return Reply.list("成功", list);
        }
        JsonArray roll = new JsonArray();
        JsonArray home = new JsonArray();
        for (JsonObject row : state.rows("banners")) {
            if (row.get("rpType").getAsString().equals(params.get("rpType"))) {
                JsonArray place = "roll".equals(row.get("place").getAsString()) ? roll : home;
                place.add(Reply.pick(row, "advtName", "advtPicUrl", "advtHrefUrl", "interactiveType"));
            }
        }
        JsonObject banners = new JsonObject();
        banners.add("rollbannerList", roll);
        banners.add("homebannerList", home);
        return Reply.object(Reply.OK, "成功", banners);
    }

    private JsonObject hotWords(State state) {
        List<JsonObject> rows = new ArrayList<>(state.rows("hotWords"));
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("hits").getAsInt() - a.get("hits").getAsInt();
            }
        });
        JsonArray words = new JsonArray();
        for (int i = 0; i < rows.size() && i < 10; i++) {
            words.add(rows.get(i).get("word").getAsString());
        }
        return Reply.list("成功", words);
    }

    private JsonObject associateWords(Map<String, String> params, State state) {
        boolean cases = "hjcs".equals(params.get("ctype"));
        String name = cases ? "name" : "goodsName";
        List<JsonObject> names = new ArrayList<>();
        for (JsonObject row : state.rows(cases ? "cases" : "goods")) {
            if (row.get(name).getAsString().contains(params.get("keyWord"))) {
                names.add(row);
            }
        }
        JsonArray words = new JsonArray();
        for (JsonElement row : State.page(names, params)) {
            words.add(row.getAsJsonObject().get(name).getAsString());
        }
        return Reply.object(Reply.OK, "成功", words);
    }
}
