/*
 * Robolectric tests of the collection tab, with its mine and garden child fragments, of the
 * collection screens opened from the mine tab, and of the browse history. Each test signs in,
 * reaches a screen and checks what is listed against the stub server's rows, which the rule's
 * server holds. `courses` puts older rows ahead of a table's rows so lists get a second page. Some
 * tests make a request fail with `refuseNext` before a pull, then check that the next pull works.
 * The edit, select-all and delete buttons are driven through `tap` or `Ui.click`, and the tests
 * check which rows remain.
 */
package com.app.youqu.view;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.view.activity.GardenPurchaseDetailActivity;
import com.app.youqu.view.activity.GartenCollectionActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MyBrowseActivity;
import com.app.youqu.view.activity.MyCollectionActivity;
import com.app.youqu.view.fragment.collection.GardenCollectionFragment;
import com.app.youqu.view.fragment.collection.MineCollectionFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 19-20: the collection tab with its mine and garden parts, the collection screens of the
 * mine tab, and the browse history.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {

    /**
     * JUnit rule that runs the stub server for each test; its state is reached through
     * `stub.server().state()`.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void collectionTabSharesFiltersPagesAndDeletes() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        Ui.click(main, R.id.radio_collection);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tabCollection");
        View view = tab.getView();
        ListView list = view.findViewById(R.id.list_collection);
        // The mine part lists the user's collections; the second category tab narrows them to
        // 彩虹积木.
        assertEquals("春季主题墙;彩虹积木;", Ui.texts(list, R.id.tv_name));
        ((TabLayout) view.findViewById(R.id.tablayout)).getTabAt(1).select();
        Ui.settle();
        assertEquals("彩虹积木;", Ui.texts(list, R.id.tv_name));
        ((TabLayout) view.findViewById(R.id.tablayout)).getTabAt(0).select();
        Ui.settle();

        // add the selected one to the kindergarten's collection
        tap(view, R.id.tv_edit);
        tap(view, R.id.btn_addgardenlist);
        assertEquals("请选择至少一件商品", Ui.toast());
        Ui.clickItem(list, 0);
        tap(view, R.id.btn_addgardenlist);
        Ui.awaitToast("添加成功");

        // The garden part now lists 春季主题墙, just added, with 好饿的毛毛虫.
        tap(view, R.id.ll_garden);
        assertEquals("春季主题墙;好饿的毛毛虫;", Ui.texts(list, R.id.tv_name));
        // The two parts are child fragments of the tab, and only the chosen one is visible.
        Fragment garden = child(tab, GardenCollectionFragment.class);
        assertTrue(garden.isVisible());
        assertFalse(child(tab, MineCollectionFragment.class).isVisible());
        View bar = garden.getView().findViewById(R.id.ll_collection_bottom_dialog);
        tap(view, R.id.tv_edit);
        assertTrue(bar.isShown());

        // its filters come from the dictionary; a choice is marked, closes them and narrows the
        // list, together with the other filter's choice; the shade closes them
        tap(garden.getView(), R.id.ll_category);
        ListView choices = garden.getView().findViewById(R.id.list_screen);
        // Category choices list 园采购, 环境创设 and 课程培训.
        assertEquals("园采购;环境创设;课程培训;", Ui.texts(choices, R.id.tv_name));
        Ui.clickItem(choices, 0);
        assertFalse(choices.isShown());
        assertEquals("好饿的毛毛虫;", Ui.texts(list, R.id.tv_name));
        // A fresh view of choice 0 shows it marked in the main colour.
        TextView chosen = choices.getAdapter().getView(0, null, choices).findViewById(R.id.tv_name);
        assertEquals(main.getResources().getColor(R.color.mainColor), chosen.getCurrentTextColor());
        tap(garden.getView(), R.id.ll_status);
        assertEquals("在售;已下架;", Ui.texts(choices, R.id.tv_name));
        Ui.clickItem(choices, 1);
        // Status 已下架 together with the chosen category matches nothing, so the empty state shows.
        assertTrue(view.findViewById(R.id.rl_nodate).isShown());
        tap(garden.getView(), R.id.ll_status);
        Ui.clickItem(choices, 0);
        assertEquals("好饿的毛毛虫;", Ui.texts(list, R.id.tv_name));
        tap(garden.getView(), R.id.ll_status);
        // With the status choices open, tapping the shade closes them.
        tap(garden.getView(), R.id.view_screen);
        assertFalse(choices.isShown());

        // select all in 环境创设 deletes that kind only
        ((TabLayout) view.findViewById(R.id.tablayout)).getTabAt(2).select();
        Ui.settle();
        tap(view, R.id.tv_edit);
        tap(view, R.id.ll_select);
        tap(view, R.id.btn_delete);
        Ui.awaitToast("删除成功");
        assertTrue(view.findViewById(R.id.rl_nodate).isShown());
        tap(view, R.id.tv_edit);
        assertFalse(bar.isShown());
        // The two garden rows of 环境创设 are deleted, leaving one garden collection on the server.
        assertEquals(1, stub.server().state().rows("gartenCollections").size());

        // back to mine, with 9 older ones: pages, and the selected one deleted
        courses("collections", 9);
        tap(view, R.id.ll_mine);
        assertTrue(Ui.texts(list, R.id.tv_name).startsWith("春季主题墙;彩虹积木;课程1;"));
        // Pulling up loads the second page, making 11 rows.
        Ui.pull(view.findViewById(R.id.smartRefresh), false);
        assertEquals(11, list.getAdapter().getCount());
        tap(view, R.id.tv_edit);
        // Row 1 is 彩虹积木; only that row is deleted.
        Ui.clickItem(list, 1);
        tap(view, R.id.btn_delete);
        Ui.awaitToast("删除成功");
        assertTrue(Ui.texts(list, R.id.tv_name).startsWith("春季主题墙;课程1;"));
    }

    @Test
    public void collectionTabSelectionAndPagesFollowTheListShown() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        courses("collections", 9);
        Ui.click(main, R.id.radio_collection);
        View view = main.getSupportFragmentManager().findFragmentByTag("tabCollection").getView();
        ListView list = view.findViewById(R.id.list_collection);
        View refresh = view.findViewById(R.id.smartRefresh);

        // select all, then another category: the list is dragged before its rows come, and
        // delete there has nothing selected
        tap(view, R.id.tv_edit);
        tap(view, R.id.ll_select);
        ((TabLayout) view.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The drag comes right after the tab change, before the new rows arrive.
        drag(list);
        Ui.settle();
        assertEquals("彩虹积木;", Ui.texts(list, R.id.tv_name));
        tap(view, R.id.tv_edit);
        tap(view, R.id.btn_delete);
        // The select-all made before the tab change does not carry over, so delete finds nothing
        // selected.
        assertEquals("请选择至少一件商品", Ui.toast());
        assertEquals("彩虹积木;", Ui.texts(list, R.id.tv_name));
        ((TabLayout) view.findViewById(R.id.tablayout)).getTabAt(0).select();
        Ui.settle();

        // a refresh and a load-more the network fails are finished, and the next ones work
        assertEquals(10, list.getAdapter().getCount());
        // The refused refresh is ended, and the next refresh still shows 10 rows.
        stub.server().state().refuseNext("orders/json/getMyCollectionList", 500, new JsonObject());
        Ui.pull(refresh, true);
        Ui.pull(refresh, true);
        assertEquals(10, list.getAdapter().getCount());
        stub.server().state().refuseNext("orders/json/getMyCollectionList", 500, new JsonObject());
        // The refused load-more is ended, and the retry brings the 11th row.
        Ui.pull(refresh, false);
        Ui.pull(refresh, false);
        assertEquals(11, list.getAdapter().getCount());

        // every row of the first page tapped: only those are deleted, not the one not loaded
        Ui.pull(refresh, true);
        tap(view, R.id.tv_edit);
        for (int i = 0; i < 10; i++) {
            Ui.clickItem(list, i);
        }
        tap(view, R.id.btn_delete);
        Ui.awaitToast("删除成功");
        // Only 课程9, the row left on the unloaded second page, remains.
        assertEquals("课程9;", Ui.texts(list, R.id.tv_name));
    }

    @Test
    public void mineTabCollectionScreensShowTheSameState() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        // The mine tab's collection screen reads the same collections as the collection tab.
        MyCollectionActivity mine = PurchaseJobsTest.mine(main, R.id.item_collection, MyCollectionActivity.class);
        ListView list = mine.findViewById(R.id.list_collection);
        assertEquals("春季主题墙;彩虹积木;", Ui.texts(list, 0));
        // Clicking row 1 adds it to the kindergarten; a second click also answers 添加成功.
        Ui.clickItem(list, 1);
        Ui.awaitToast("添加成功");
        Ui.clickItem(list, 1);
        Ui.awaitToast("添加成功");
        GartenCollectionActivity garten = PurchaseJobsTest.mine(main, R.id.item_garten_collection, GartenCollectionActivity.class);
        // The garden collection screen shows 彩虹积木 added from the mine screen.
        assertEquals("彩虹积木;好饿的毛毛虫;", Ui.texts(garten.findViewById(R.id.list_collection), 0));
    }

    @Test
    public void browseHistoryListsOpenedDetailsInPagesAndDeletes() {
        // Nine older browse rows, then three detail screens opened, with 101 opened twice.
        MainActivity main = Ui.signIn("13800000001", "123456");
        courses("browsings", 9);
        detail("101");
        detail("102");
        detail("101");
        MyBrowseActivity browse = PurchaseJobsTest.mine(main, R.id.item_browse, MyBrowseActivity.class);
        ListView list = browse.findViewById(R.id.list_browse);
        // 101, opened last, comes first and is listed once: 9 + 2 = 11 rows, which a load-more
        // shows in full.
        assertTrue(Ui.texts(list, R.id.tv_name).startsWith("彩虹积木;磁力片积木;课程1;"));
        Ui.pull(browse.findViewById(R.id.smartRefresh), false);
        assertEquals(11, list.getAdapter().getCount());

        Ui.click(browse, R.id.text_edit);
        Ui.click(browse, R.id.btn_delete);
        // Delete with nothing selected is refused with a toast.
        assertEquals("请至少选择一件商品", Ui.toast());
        Ui.clickItem(list, 1);
        Ui.click(browse, R.id.btn_delete);
        Ui.awaitToast("浏览删除成功");
        assertTrue(Ui.texts(list, R.id.tv_name).startsWith("彩虹积木;课程1;"));
        // Select all, then delete, empties the history and shows its empty state.
        Ui.click(browse, R.id.ll_select);
        Ui.click(browse, R.id.btn_delete);
        Ui.awaitToast("浏览删除成功");
        assertEquals("您当前暂无浏览记录,快去浏览吧", ((TextView) browse.findViewById(R.id.tv_nodate)).getText().toString());
        assertTrue(browse.findViewById(R.id.rl_nodate).isShown());
    }

    @Test
    public void browseHistoryRecoversFromErrorsAndDeletesOnlyWhatIsSelected() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        // Eleven older rows, so the first page of 10 leaves more for a second page.
        courses("browsings", 11);
        MyBrowseActivity browse = PurchaseJobsTest.mine(main, R.id.item_browse, MyBrowseActivity.class);
        ListView list = browse.findViewById(R.id.list_browse);
        View refresh = browse.findViewById(R.id.smartRefresh);

        // a refresh and a load-more the network fails are finished, and the next load-more brings
        // the second page
        stub.server().state().refuseNext("goods/json/getMyBrowsingList", 500, new JsonObject());
        Ui.pull(refresh, true);
        stub.server().state().refuseNext("goods/json/getMyBrowsingList", 500, new JsonObject());
        Ui.pull(refresh, false);
        Ui.pull(refresh, false);
        // 12 rows means one row was already in the table besides the 11 added.
        assertEquals(12, list.getAdapter().getCount());

        // all selected, then refreshed: the new rows are not selected, and one tapped is deleted
        Ui.click(browse, R.id.text_edit);
        Ui.click(browse, R.id.ll_select);
        Ui.pull(refresh, true);
        // After select-all, a refresh clears the selection, so the button counts 0.
        assertEquals("删除(0)", Ui.text(browse, R.id.btn_delete));
        Ui.clickItem(list, 0);
        Ui.click(browse, R.id.btn_delete);
        Ui.awaitToast("浏览删除成功");
        // Row 0 is deleted, and 课程1 moves to the top.
        assertTrue(Ui.texts(list, R.id.tv_name).startsWith("课程1;"));

        // every row of the first page tapped: only those are deleted, not the one not loaded
        for (int i = 0; i < 10; i++) {
            Ui.clickItem(list, i);
        }
        Ui.click(browse, R.id.btn_delete);
        Ui.awaitToast("浏览删除成功");
        // Only 课程11, never loaded, remains.
        assertEquals("课程11;", Ui.texts(list, R.id.tv_name));
    }

    private static void detail(String id) {
        // Opening the detail screen with this goods id records it in the browse history.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GardenPurchaseDetailActivity.class);
        Ui.open(GardenPurchaseDetailActivity.class, intent.putExtra("id", id));
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        Ui.settle();
    }

    /** A finger drags over the list at once, while a request is under way. */
    private static void drag(View list) {
        // Down, move and up all share one timestamp, so the list sees a drag made all at once.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        // Returns the first child fragment of that type, or null when there is none.
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        return null;
    }

    /** Puts n older rows 课程1..课程n of user 1 before the table's rows (a collection or browse table). */
    private void courses(String table, int n) {
        // Each row goes to index 0, so 课程n ends first in the table; ids are '1' followed by i, as
        // 11 to 19 for n = 9, and 110 and 111 for n = 11.
        for (int i = 1; i <= n; i++) {
            // The lenient parser takes the bare words kcpx and 课程i as strings.
            stub.server().state().rows(table).add(0, new JsonParser().parse("{id:'1" + i
                    + "',userId:'1',goodsId:'1',goodsType:kcpx,goodsName:课程" + i + "}").getAsJsonObject());
        }
    }
}
