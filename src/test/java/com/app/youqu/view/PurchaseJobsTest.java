/*
 * Covers the garden-purchase flow. This spans the hub's banners and category buttons and the
 * PlayAidsActivity goods list with paging, sort tabs, filter drawer and search. It also covers the
 * goods detail's add and collect buttons, the cart (GardenListActivity), order confirmation and
 * the orders list. Tests add server rows through row and goods before opening a screen. They use
 * refuseNext to fail one request, then show that the list keeps what it had and recovers on the
 * next pull. The seeded counts are picked to cross the ten-row first page. Helpers open a category
 * from the hub or a screen from the mine tab, and read a list's names as one semicolon-joined
 * string.
 */
package com.app.youqu.view;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.stubserver.Reply;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.view.activity.GardenListActivity;
import com.app.youqu.view.activity.GardenOrderActivity;
import com.app.youqu.view.activity.GardenPurchaseActivity;
import com.app.youqu.view.activity.GardenPurchaseDetailActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MessageActivity;
import com.app.youqu.view.activity.OrdersConfrimActivity;
import com.app.youqu.view.activity.SearchActivity;
import com.app.youqu.view.activity.gardenpurchase.CustomBookListActivity;
import com.app.youqu.view.activity.gardenpurchase.PlayAidsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 12-16: the garden purchase hub, the goods list, a goods' detail, the garden list and the
 * orders.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void hubOpensItsBannersCategoriesSearchAndMessages() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        // The purchase entry sits on the home tab's view.
        main.getSupportFragmentManager().findFragmentByTag("tabHome").getView().findViewById(R.id.tv_purchase).performClick();
        GardenPurchaseActivity hub = Ui.next(GardenPurchaseActivity.class);
        ListView banners = hub.findViewById(R.id.list_purchase);
        // Ui.texts joins the given view's text from each row, each followed by ';', so the string
        // lists the rows in order.
        assertEquals("新品玩教具;绘本阅读月;", Ui.texts(banners, R.id.tv_name));
        Ui.clickItem(banners, 1);
        // The second banner opens a goods list, identified here by its names.
        assertEquals("猜猜我有多爱你;好饿的毛毛虫;", goods(Ui.next(PlayAidsActivity.class)));
        Ui.click(hub, R.id.img_furniture);
        assertEquals("儿童实木桌;", goods(Ui.next(PlayAidsActivity.class)));
        Ui.click(hub, R.id.rl_search);
        // Searching from the hub starts SearchActivity with the type extra ycm.
        assertEquals("ycm", Ui.next(SearchActivity.class).getIntent().getStringExtra("type"));
        Ui.click(hub, R.id.img_news);
        Ui.next(MessageActivity.class);
    }

    @Test
    public void goodsListPagesSortsFiltersAndOpensADetail() {
        Ui.signIn("13800000001", "123456");
        for (int i = 1; i <= 9; i++) {
            // Adds goods 21 to 29 named 拼插1 to 拼插9, with useRate and date both rising with i.
            goods("2" + i, "拼插" + i, i);
        }
        // 12 toys: a page of 10, load-more brings the last 2, then nothing more
        PlayAidsActivity toys = category(R.id.img_toys);
        // In the first tab, 拼插9, the highest in rate and date among the new rows, comes first.
        assertTrue(goods(toys).startsWith("拼插9;拼插8;"));
        // In these tests a pull with false loads the next page and a pull with true refreshes from
        // the first.
        Ui.pull(toys.findViewById(R.id.smartRefresh), false);
        assertTrue(goods(toys).endsWith(";感统平衡木;磁力片积木;彩虹积木;"));
        Ui.pull(toys.findViewById(R.id.smartRefresh), false);
        // The third pull finds no more rows, so the count stays 12.
        assertEquals(12, list(toys).getAdapter().getCount());
        goods("30", "新积木", 10);
        Ui.pull(toys.findViewById(R.id.smartRefresh), true);
        // A refresh reloads page one, so goods 30, with the highest rate, now leads.
        assertTrue(goods(toys).startsWith("新积木;拼插9;"));

        ((TabLayout) toys.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting tab 1 reloads the list in that tab's order; settle waits for the reply.
        Ui.settle();
        assertTrue(goods(toys).startsWith("彩虹积木;磁力片积木;感统平衡木;新积木;拼插9;"));
        // the drawer: 材质 木质, confirm, then reset
        Ui.click(toys, R.id.ll_screen);
        ListView groups = toys.findViewById(R.id.list_screen);
        assertEquals("适用年龄;材质;", Ui.texts(groups, R.id.tv_group));
        // The option is clicked inside group 1's own row view, which holds that group's options.
        Ui.clickItem(groups.getAdapter().getView(1, null, groups), 0);
        Ui.click(toys, R.id.btn_confirm);
        // Confirming lists only the two toys that match the chosen option.
        assertEquals("彩虹积木;感统平衡木;", goods(toys));
        Ui.click(toys, R.id.btn_reset);
        // Reset drops the filter and reloads a first page of ten.
        assertEquals(10, list(toys).getAdapter().getCount());

        Ui.clickItem(list(toys), 0);
        Intent detail = Ui.nextIntent();
        assertEquals(EnvironmentCaseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(stub.server().baseUrl() + "h5/goodsDetail/", detail.getStringExtra("baseUrl"));
        // The detail opens as a web page from baseUrl plus id; the first row is goods 101.
        assertEquals("101", detail.getStringExtra("id"));
    }

    @Test
    public void goodsListOutlastsFailedRequestsAndPagesAfterASearch() {
        Ui.signIn("13800000001", "123456");
        for (int i = 1; i <= 9; i++) {
            goods("2" + i, "拼插" + i, i);
        }
        // the drawer's options fail to come: confirming it still lists the category
        stub.server().state().refuseNext("goods/json/getDictionaryLists", 500, new JsonObject());
        PlayAidsActivity toys = category(R.id.img_toys);
        Ui.awaitToast("请求失败，请稍后重试");
        Ui.click(toys, R.id.ll_screen);
        Ui.click(toys, R.id.btn_confirm);
        // Confirming an empty drawer still loads the category's first page of ten.
        assertEquals(10, list(toys).getAdapter().getCount());
        // a short search, then a full one whose next page loads, after one failed try
        search(toys, "拼插");
        // The name matches only the nine added toys, which fit one page.
        assertEquals(9, list(toys).getAdapter().getCount());
        // An empty search brings back the full list, so a load-more has a second page to fetch.
        search(toys, "");
        stub.server().state().refuseNext("goods/json/getGoodsList", 500, new JsonObject());
        Ui.pull(toys.findViewById(R.id.smartRefresh), false);
        Ui.awaitToast("请求失败，请稍后重试");
        Ui.pull(toys.findViewById(R.id.smartRefresh), false);
        // The refused load-more leaves the list as it was. The retry must still fetch page two,
        // which ends with the three older toys.
        assertTrue(goods(toys).endsWith(";感统平衡木;磁力片积木;彩虹积木;"));
        // a refresh refused, then one that comes; a tab whose list fails leaves it empty
        stub.server().state().refuseNext("goods/json/getGoodsList", 200, Reply.status(20001, "系统繁忙"));
        Ui.pull(toys.findViewById(R.id.smartRefresh), true);
        // A 200 reply carrying an error status shows that status's message instead of the generic
        // failure toast.
        Ui.awaitToast("系统繁忙");
        goods("30", "新积木", 10);
        Ui.pull(toys.findViewById(R.id.smartRefresh), true);
        assertTrue(goods(toys).startsWith("新积木;拼插9;"));
        stub.server().state().refuseNext("goods/json/getGoodsList", 500, new JsonObject());
        ((TabLayout) toys.findViewById(R.id.tablayout)).getTabAt(1).select();
        Ui.awaitToast("请求失败，请稍后重试");
        // When the new tab's load fails, the list is left empty rather than holding the previous
        // tab's rows.
        assertEquals(0, list(toys).getCount());

        // a search's list has no filter: reset lists it again
        Intent search = new Intent(RuntimeEnvironment.getApplication(), PlayAidsActivity.class).putExtra("searchName", "拼插");
        PlayAidsActivity found = Ui.open(PlayAidsActivity.class, search);
        Ui.click(found, R.id.btn_reset);
        // A list opened with searchName keeps that name after reset and shows its nine matches.
        assertEquals(9, list(found).getAdapter().getCount());
    }

    private static void search(PlayAidsActivity screen, String name) {
        EditText box = screen.findViewById(R.id.edt_search);
        box.setText(name);
        // Fires the IME search action as the keyboard would; settle lets the request finish.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
    }

    @Test
    public void customBookListIsSentWhenComplete() {
        Ui.signIn("13800000001", "123456");
        PlayAidsActivity books = category(R.id.img_books);
        // The custom book-list entry is on the books category screen.
        Ui.click(books, R.id.rv_custombooks);
        CustomBookListActivity form = Ui.next(CustomBookListActivity.class);
        Ui.type(form, R.id.edt_content, "三只小猪 x10");
        Ui.type(form, R.id.edt_phone, "");
        Ui.click(form, R.id.btn_submit);
        // An empty phone is refused by the form itself, so the toast is read directly.
        assertEquals("请输入联系方式", Ui.toast());
        Ui.type(form, R.id.edt_phone, "1380000");
        Ui.type(form, R.id.edt_repairaddress, "阳光路1号");
        Ui.click(form, R.id.btn_submit);
        // A seven-digit number is refused as not a valid mobile.
        Ui.awaitToast("请输入正确的手机号");
        Ui.type(form, R.id.edt_phone, "13900000009");
        Ui.click(form, R.id.btn_submit);
        Intent page = Ui.nextIntent();
        assertEquals(stub.server().baseUrl() + "h5/bookOrder/1", page.getStringExtra("detailsUrl"));
        // A complete form opens h5/bookOrder/ plus the new order id 1, and the form closes.
        assertTrue(form.isFinishing());
        JsonObject order = stub.server().state().rows("bookOrders").get(0);
        // The stored order takes the contact name and kindergarten from the profile; the typed
        // address lands in tag.
        assertEquals("小雨妈妈|13900000009|阳光路1号|阳光幼儿园", order.get("linkMan").getAsString() + "|"
                + order.get("linkPhone").getAsString() + "|" + order.get("tag").getAsString() + "|"
                + order.get("yourKindergarten").getAsString());
    }

    @Test
    public void goodsDetailAddsToTheGardenListAndCollectsOnce() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        GardenPurchaseDetailActivity unknown = detail("999");
        // Goods 999 is unknown, so both its load and the add button give the not-found toast.
        Ui.awaitToast("商品不存在");
        Ui.click(unknown, R.id.btn_addgardenlist);
        Ui.awaitToast("商品不存在");

        GardenPurchaseDetailActivity detail = detail("102");
        // detail always passes the name 磁力片积木; loading goods 102 shows the success toast and that
        // title.
        Ui.awaitToast("成功");
        assertEquals("磁力片积木", ((TextView) detail.findViewById(R.id.text_title)).getText().toString());
        Ui.click(detail, R.id.btn_addgardenlist);
        Ui.awaitToast("已加入购物车");
        Ui.click(detail, R.id.btn_addgardenlist);
        // Adding twice is accepted both times; the cart then shows one row with x2.
        Ui.awaitToast("已加入购物车");
        Ui.click(detail, R.id.btn_collection);
        Ui.awaitToast("收藏成功");
        Ui.click(detail, R.id.btn_collection);
        // A second collect is refused because the goods is already collected.
        Ui.awaitToast("您已收藏过该商品");

        ListView cart = mine(main, R.id.item_garden_list, GardenListActivity.class).findViewById(R.id.list_garden);
        assertEquals("磁力片积木;好饿的毛毛虫;", Ui.texts(cart, R.id.tv_name));
        // The added goods is listed before the one already in the cart, and both show a count of
        // 2.
        assertEquals("x2;x2;", Ui.texts(cart, R.id.tv_count));
    }

    @Test
    public void gardenListSubmitsTheSelectedAndDeletesTheRest() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        // Goods 101 joins the cart's existing row, so the cart holds two rows.
        Ui.click(detail("101"), R.id.btn_addgardenlist);
        GardenListActivity list = mine(main, R.id.item_garden_list, GardenListActivity.class);
        ListView cart = list.findViewById(R.id.list_garden);
        assertEquals("彩虹积木;好饿的毛毛虫;", Ui.texts(cart, R.id.tv_name));
        Ui.click(list, R.id.btn_delete);
        // With nothing selected the button refuses at once with a toast.
        assertEquals("请至少选择一件商品", Ui.toast());
        Ui.clickItem(cart, 0);
        // Selecting one row puts the selection count in the button's settle label.
        assertEquals("结算(1)", ((Button) list.findViewById(R.id.btn_delete)).getText().toString());
        Ui.click(list, R.id.btn_delete);
        Ui.awaitToast("已选清单结算成功");
        // Settling removes the selected row from the cart and creates the order confirmed below.
        assertEquals("好饿的毛毛虫;", Ui.texts(cart, R.id.tv_name));

        Ui.click(list, R.id.text_edit);
        Ui.clickItem(cart, 0);
        // text_edit switches the same button to delete mode, which has its own label and count.
        assertEquals("删除(1)", ((Button) list.findViewById(R.id.btn_delete)).getText().toString());
        Ui.click(list, R.id.btn_delete);
        Ui.awaitToast("已选清单删除成功");
        // Deleting the last row shows the empty-state view.
        assertTrue(list.findViewById(R.id.rl_nodate).isShown());

        GardenOrderActivity orders = mine(main, R.id.item_garden_order, GardenOrderActivity.class);
        // The order just created is listed first, ahead of the two that were already there.
        assertEquals("彩虹积木;猜猜我有多爱你;彩虹积木;", Ui.texts(orders.findViewById(R.id.orderList), R.id.tv_name));


        // the new order (4) confirmed: its items listed, then it leaves 待确认
        Ui.open(OrdersConfrimActivity.class, confirm("9"));
        // An id with no order gives the not-found toast.
        Ui.awaitToast("订单不存在");
        OrdersConfrimActivity confirm = Ui.open(OrdersConfrimActivity.class, confirm("4"));
        assertEquals("彩虹积木  x1  ¥128.00;", Ui.texts(confirm.findViewById(R.id.list_orderconfirm), 0));
        Ui.click(confirm, R.id.btn_confirm);
        Ui.awaitToast("订单确认成功");
        assertTrue(confirm.isFinishing());
        orders = mine(main, R.id.item_garden_order, GardenOrderActivity.class);
        // Statuses are read in list order; the confirmed order 4 must no longer show as awaiting
        // confirmation.
        assertEquals("已发货;待确认;已完成;", Ui.texts(orders.findViewById(R.id.orderList), R.id.tv_status));
    }

    @Test
    public void gardenListSelectAllLeavesOutALaterPage() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        for (int i = 1; i <= 10; i++) {
            // Adds cart rows c1 to c10 for user 1; with the existing row the cart holds 11, one
            // more than a page.
            row("shopCars", "{id:'c" + i + "',userId:'1',goodsId:'1" + i + "',ctype:ycm,goodsName:玩具" + i + ",goodsPrice:'9.00',goodsCount:1}");
        }
        GardenListActivity list = mine(main, R.id.item_garden_list, GardenListActivity.class);
        ListView cart = list.findViewById(R.id.list_garden);
        // Select all is tapped while only the first ten rows are loaded.
        Ui.click(list, R.id.ll_select);
        stub.server().state().refuseNext("orders/json/getShopCarList", 500, new JsonObject());
        Ui.pull(list.findViewById(R.id.smartRefresh), false);
        Ui.awaitToast("请求失败，请稍后重试");
        Ui.pull(list.findViewById(R.id.smartRefresh), false);
        // After a failed load-more, the retry brings in the eleventh row.
        assertEquals(11, cart.getAdapter().getCount());
        Ui.click(list, R.id.text_edit);
        // Select all covered only the ten rows loaded when it was tapped, so the row loaded later
        // stays unselected and survives the delete.
        assertEquals("删除(10)", ((Button) list.findViewById(R.id.btn_delete)).getText().toString());
        Ui.click(list, R.id.btn_delete);
        Ui.awaitToast("已选清单删除成功");
        assertEquals("好饿的毛毛虫;", Ui.texts(cart, R.id.tv_name));
    }

    private static Intent confirm(String id) {
        // OrdersConfrimActivity reads the order to confirm from the id extra.
        return new Intent(RuntimeEnvironment.getApplication(), OrdersConfrimActivity.class).putExtra("id", id);
    }

    @Test
    public void ordersShowEachKindFilteredAndInPages() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        GardenOrderActivity orders = mine(main, R.id.item_garden_order, GardenOrderActivity.class);
        ListView list = orders.findViewById(R.id.orderList);
        // Tab 0 lists user 1's two goods orders.
        assertEquals("猜猜我有多爱你;彩虹积木;", Ui.texts(list, R.id.tv_name));
        Ui.click(orders, R.id.text_edit);
        ListView groups = orders.findViewById(R.id.list_screen);
        Ui.clickItem(groups.getAdapter().getView(0, null, groups), 0);
        Ui.click(orders, R.id.btn_confirm);
        // Option 0 of the first drawer group narrows tab 0 to one order, and reset restores both.
        assertEquals("猜猜我有多爱你;", Ui.texts(list, R.id.tv_name));
        Ui.click(orders, R.id.btn_reset);
        assertEquals("猜猜我有多爱你;彩虹积木;", Ui.texts(list, R.id.tv_name));

        TabLayout tabs = orders.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        Ui.settle();
        // Tab 1 holds the service order; tab 2 starts empty.
        assertEquals("春季主题墙布置;", Ui.texts(list, R.id.tv_name));
        tabs.getTabAt(2).select();
        Ui.settle();
        assertTrue(orders.findViewById(R.id.rl_nodate).isShown());
        for (int i = 1; i <= 11; i++) {
            // Adds eleven course orders; tab 2 is left and selected again so that it reloads them.
            row("orders", "{id:'1" + i + "',ordersId:'1" + i + "',userId:'1',ctype:yfw,ordersType:kcpx,ordersName:课程" + i + "}");
        }
        tabs.getTabAt(0).select();
        Ui.settle();
        tabs.getTabAt(2).select();
        Ui.settle();
        // Tab 2 shows a first page of 10.
        assertEquals(10, list.getAdapter().getCount());
        Ui.pull(orders.findViewById(R.id.smartRefresh), false);
        // The load-more brings the eleventh row, and the last two rows are the first two added.
        assertTrue(Ui.texts(list, R.id.tv_name).endsWith(";课程2;课程1;"));
    }

    @Test
    public void ordersOutlastFailedRequestsAndPageAfterAFilter() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        for (int i = 1; i <= 11; i++) {
            // Adds eleven course orders with status ywc, one more than a page.
            row("orders", "{id:'1" + i + "',ordersId:'1" + i + "',userId:'1',ctype:yfw,ordersType:kcpx,ordersStatus:ywc,ordersName:课程" + i + "}");
        }
        // the drawer's options fail to come: the tabs still work
        stub.server().state().refuseNext("goods/json/getDictionaryLists", 500, new JsonObject());
        GardenOrderActivity orders = mine(main, R.id.item_garden_order, GardenOrderActivity.class);
        Ui.awaitToast("请求失败，请稍后重试");
        ListView list = orders.findViewById(R.id.orderList);
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(2).select();
        Ui.settle();
        // Tab 2 still loads its first page even though the drawer's options failed.
        assertEquals(10, list.getAdapter().getCount());
        // 待确认 finds none; reset, and the next page loads, after one failed try
        Ui.click(orders, R.id.text_edit);
        ListView groups = orders.findViewById(R.id.list_screen);
        Ui.clickItem(groups.getAdapter().getView(0, null, groups), 0);
        Ui.click(orders, R.id.btn_confirm);
        assertTrue(orders.findViewById(R.id.rl_nodate).isShown());
        Ui.click(orders, R.id.btn_reset);
        // Reset brings back the ten-row first page.
        assertEquals(10, list.getAdapter().getCount());
        stub.server().state().refuseNext("orders/json/getOrdersList", 500, new JsonObject());
        Ui.pull(orders.findViewById(R.id.smartRefresh), false);
        Ui.awaitToast("请求失败，请稍后重试");
        Ui.pull(orders.findViewById(R.id.smartRefresh), false);
        // The refused load-more keeps the ten rows; the retry appends the eleventh.
        assertTrue(Ui.texts(list, R.id.tv_name).endsWith(";课程2;课程1;"));
        // a refresh refused, then one that comes
        stub.server().state().refuseNext("orders/json/getOrdersList", 200, Reply.status(20001, "系统繁忙"));
        Ui.pull(orders.findViewById(R.id.smartRefresh), true);
        row("orders", "{id:'30',ordersId:'30',userId:'1',ctype:yfw,ordersType:kcpx,ordersStatus:ywc,ordersName:新课程}");
        Ui.pull(orders.findViewById(R.id.smartRefresh), true);
        // Order 30 is added after the refused refresh, so only the later refresh can show it on
        // top.
        assertTrue(Ui.texts(list, R.id.tv_name).startsWith("新课程;课程11;"));
    }

    private void row(String table, String json) {
        // Gson's JsonParser.parse is lenient, which lets the callers write unquoted keys and
        // values. The row is appended to the named server table.
        stub.server().state().rows(table).add(new JsonParser().parse(json).getAsJsonObject());
    }

    private void goods(String id, String name, int rate) {
        // Adds a wjj goods at 9.00. rate sets useRate and the day of the month to 10 + rate, so
        // rate 1 gives day 11 and rate 10 gives day 20, and rate and date keep the same order.
        row("goods", "{id:'" + id + "',category:wjj,goodsName:" + name + ",goodsPrice:'9.00',useRate:" + rate
                + ",createTime:'2024-05-" + (10 + rate) + "'}");
    }

    private static PlayAidsActivity category(int image) {
        // Opens a fresh hub each time and taps the category image, returning the goods screen it
        // starts.
        Ui.click(Ui.open(GardenPurchaseActivity.class), image);
        return Ui.next(PlayAidsActivity.class);
    }

    private static GardenPurchaseDetailActivity detail(String id) {
        // Opens the detail screen straight from an id, always with the same name extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GardenPurchaseDetailActivity.class);
        return Ui.open(GardenPurchaseDetailActivity.class, intent.putExtra("id", id).putExtra("name", "磁力片积木"));
    }

    static <T extends Activity> T mine(MainActivity main, int item, Class<T> screen) {
        // Switches to the mine tab first, so the item can be tapped from whichever tab is showing.
        Ui.click(main, R.id.radio_mine);
        main.getSupportFragmentManager().findFragmentByTag("tabMine").getView().findViewById(item).performClick();
        return Ui.next(screen);
    }

    private static ListView list(PlayAidsActivity screen) {
        // Returns the goods ListView, list_toys, which both the count and name checks read.
        return screen.findViewById(R.id.list_toys);
    }

    private static String goods(PlayAidsActivity screen) {
        // Joins every row's name, so assertions compare order as well as content.
        return Ui.texts(list(screen), R.id.tv_name);
    }
}
