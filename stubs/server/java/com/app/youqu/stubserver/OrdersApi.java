package com.app.youqu.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend: the garden list (cart, "shopCars") and the orders ("orders") of a user. A cart
 * row holds goodsId, ctype (ycm for goods of the goods table, yfw for anything else: a course,
 * goodsType kcpx), the item's members (CollectionApi.ITEM) and goodsCount; submitting turns the chosen
 * rows into orders (ordersName, ordersPicUrl, ordersPrice, ctype, ordersType = the goods'
 * category, ordersStatus/ordersStatusName, createTime, webLink) and takes them off the list.
 * Confirming an order moves it from 待确认 to the next status of its kind's dictionary.
 */
public class OrdersApi implements Api {

    @Override
    public String[] paths() {
        return new String[]{"orders/json/addShopCar", "orders/json/deleteShopCar", "orders/json/getShopCarList",
                "orders/json/submitOrders", "orders/json/getOrdersList", "orders/json/getOrdersDetail", "orders/json/confirmOrder"};
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params, State state) {
        String userId = params.get("userId");
        if (state.find("users", "id", userId) == null) {
            return Reply.status(20001, "用户不存在");
        }
        List<JsonObject> cart = CollectionApi.newestFirst(state.rows("shopCars"), "userId", userId);
        switch (path) {
            case "orders/json/addShopCar":
                return add(params, userId, cart, state);
            case "orders/json/deleteShopCar":
                // ctype "all": the whole list; "noAll": the rows whose id is in ids
                List<String> ids = Arrays.asList(params.containsKey("ids") ? params.get("ids").split(",") : new String[0]);
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonObject row : cart) {
                    if ("all".equals(params.get("ctype")) || ids.contains(row.get("id").getAsString())) {
                        chosen.add(row);
                    }
                }
                if (chosen.isEmpty()) {
                    return Reply.status(20012, "请至少选择一件商品");
                }
                state.rows("shopCars").removeAll(chosen);
                return Reply.ok("删除成功");
            case "orders/json/getShopCarList":
                JsonArray list = new JsonArray();
                for (JsonElement row : State.page(cart, params)) {
                    list.add(Reply.pick(row.getAsJsonObject(), "id", "goodsName", "goodsPicUrl", "goodsPrice", "goodsCount"));
                }
                return Reply.list("成功", list);
            case "orders/json/submitOrders":
                return submit(params, userId, cart, state);
            case "orders/json/getOrdersDetail":
            case "orders/json/confirmOrder":
                return order(path, params.get("ordersId"), userId, state);
            default:
                return orders(params, userId, state);
        }
    }

    /**
     * goodsId (and cname, the name of a course, which is not in the goods table); the same item
     * again adds one to its count.
     */
    private JsonObject add(Map<String, String> params, String userId, List<JsonObject> cart, State state) {
        String goodsId = params.get("goodsId");
        if (goodsId == null || goodsId.isEmpty()) {
            return Reply.status(20010, "商品不存在");
        }
        JsonObject goods = state.find("goods", "id", goodsId);
        String ctype = goods != null ? "ycm" : "yfw";
        for (JsonObject row : cart) {
            if (row.get("goodsId").getAsString().equals(goodsId) && row.get("ctype").getAsString().equals(ctype)) {
                row.addProperty("goodsCount", row.get("goodsCount").getAsInt() + 1);
                return Reply.ok("已加入购物车");
            }
        }
        JsonObject row;
        if (goods != null) {
            row = CollectionApi.item(state, goodsId, "ycm", params);
            row.add("category", goods.get("category"));
        } else {
            row = CollectionApi.item(state, goodsId, "kcpx", params);
            if (params.get("cname") != null && !params.get("cname").isEmpty()) {
                row.addProperty("goodsName", params.get("cname"));
            }
            if (!row.has("goodsName")) {
                return Reply.status(20010, "商品不存在");
            }
        }
        row.addProperty("ctype", ctype);
        row.addProperty("userId", userId);
        row.addProperty("goodsCount", 1);
        state.add("shopCars", row);
        return Reply.ok("已加入购物车");
    }

    /**
     * jsonStr: the chosen cart rows as a JSON array (their ids are read).
     */
    private JsonObject submit(Map<String, String> params, String userId, List<JsonObject> cart, State state) {
        List<String> ids = new ArrayList<>();
        for (JsonElement chosen : new JsonParser().parse(params.get("jsonStr")).getAsJsonArray()) {
            ids.add(chosen.getAsJsonObject().get("id").getAsString());
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject row : cart) {
            if (ids.contains(row.get("id").getAsString())) {
                chosen.add(0, row);
            }
        }
        if (chosen.isEmpty()) {
            return Reply.status(20013, "所选商品已不在购物车中");
        }
        for (JsonObject row : chosen) {
            JsonObject order = new JsonObject();
            order.addProperty("userId", userId);
            order.add("ctype", row.get("ctype"));
            order.add("ordersType", row.has("category") ? row.get("category") : row.get("goodsType"));
            order.add("ordersName", row.get("goodsName"));
            order.add("ordersPicUrl", row.get("goodsPicUrl"));
            order.add("ordersPrice", row.get("goodsPrice"));
            order.addProperty("ordersCount", row.get("goodsCount").getAsInt());
            order.addProperty("ordersStatus", "dqr");
            order.addProperty("ordersStatusName", "待确认");
            order.addProperty("createTime", CollectionApi.now());
            order.addProperty("webLink", state.baseUrl() + "h5/orderDetail/");
            state.add("orders", order).addProperty("ordersId", order.get("id").getAsString());
            state.rows("shopCars").remove(row);
        }
        return Reply.ok("提交成功");
    }

    /**
     * ordersId, an order of the user: its items (the order's one row), or its confirmation.
     */
    private JsonObject order(String path, String ordersId, String userId, State state) {
        JsonObject order = state.find("orders", "ordersId", ordersId);
        if (order == null || !order.get("userId").getAsString().equals(userId)) {
            return Reply.status(20014, "订单不存在");
        }
        if (path.equals("orders/json/getOrdersDetail")) {
            JsonArray items = new JsonArray();
            items.add(Reply.pick(order, "ordersName", "ordersCount", "ordersPrice"));
            return Reply.list("成功", items);
        }
        if (!order.get("ordersStatus").getAsString().equals("dqr")) {
            return Reply.status(20015, "该订单已确认");
        }
        for (JsonObject group : GoodsApi.groups(order.get("ctype").getAsString(), state)) {
            if (group.get("dataKey").getAsString().equals("ordersStatus")) {
                JsonArray statuses = group.getAsJsonArray("dataList");
                for (int i = 0; i + 1 < statuses.size(); i++) {
                    if (statuses.get(i).getAsJsonObject().get("dataCode").getAsString().equals("dqr")) {
                        order.add("ordersStatus", statuses.get(i + 1).getAsJsonObject().get("dataCode"));
                        order.add("ordersStatusName", statuses.get(i + 1).getAsJsonObject().get("dataName"));
                    }
                }
            }
        }
        return Reply.ok("订单确认成功");
    }

    /**
     * ctype (ycm, hjcs, yfw), and the filter keys of that kind's dictionary (goods/json/
     * getDictionaryLists) with their codes comma-separated.
     */
    private JsonObject orders(Map<String, String> params, String userId, State state) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : CollectionApi.newestFirst(state.rows("orders"), "userId", userId)) {
            if (row.get("ctype").getAsString().equals(params.get("ctype"))
                    && GoodsApi.filtered(row, params.get("ctype"), params, state)) {
                found.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement row : State.page(found, params)) {
            list.add(Reply.pick(row.getAsJsonObject(), "ordersId", "webLink", "ctype", "ordersType", "ordersName",
                    "ordersPicUrl", "ordersPrice", "ordersStatusName", "createTime"));
        }
        return Reply.list("成功", list);
    }
}
