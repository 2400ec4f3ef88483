/*
 * Drives the garden service hub and environment creation screens under Robolectric against a stub
 * server, and checks both what the screens show and the rows the server stored. Each test signs in
 * or opens a screen through the Ui helpers, acts on views by id, and reads the shared State to
 * confirm what reached the server. Some tests tell the State to refuse the next call on a path, so
 * the error branch of a screen runs once before the normal reply returns. Rows added to the State
 * during a test are served to screens that load afterwards. The private helpers at the end reach
 * screens from the home tab, build course intents, run a search and join stored fields for compact
 * assertions.
 */
package com.app.youqu.view;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.stubserver.Reply;
import com.app.youqu.stubserver.State;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.view.activity.CourseDetailsActivity;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.view.activity.EnvironmentcreationActivity;
import com.app.youqu.view.activity.EnvironmentcreationSearchActivity;
import com.app.youqu.view.activity.GardenServiceActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MessageActivity;
import com.app.youqu.view.activity.SearchActivity;
import com.app.youqu.view.activity.SplashActivity;
import com.app.youqu.view.activity.coursetrain.CourseTrainDetailsActivity;
import com.app.youqu.view.activity.web.WebActivity;
import com.daimajia.slider.library.SliderLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 17-18: the garden service hub (courses, repair, buying) and environment creation with its
 * case search, through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    /**
     * Starts the stub server for each test; the screens send their requests to it.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Request path of the case list, passed to refuseNext so that only this call is refused and
     * other calls still get their normal replies.
     */
    private static final String CASES = "goods/json/getEnvironmentCreationList";

    /**
     * Taken from the same static server the rule runs, so the test can read stored rows and steer
     * replies for the screens under test.
     */
    private final State state = StubServerRule.server().state();

    @Test
    public void serviceHubShowsCoursesTabsSearchAndMessages() {
        GardenServiceActivity hub = fromHome(R.id.tv_service, GardenServiceActivity.class);
        Fragment courses = hub.getSupportFragmentManager().findFragmentByTag("tabcourseTrain");
        ListView list = courses.getView().findViewById(R.id.xListview);
        // The list gets its adapter only after the course reply arrives, so the assertions below
        // wait for it first.
        Ui.waitFor(() -> list.getAdapter() != null);
        // the slider turns on its own after a few seconds, so it is read first
        SliderLayout slider = (SliderLayout) ((ViewGroup) courses.getView().findViewById(R.id.bannerRoot)).getChildAt(0);
        assertEquals(state.baseUrl() + "images/yfw1.png", slider.getCurrentSlider().getUrl());
        slider.getCurrentSlider().getView().performClick();
        assertEquals("暑期园长研修班", Ui.next(WebActivity.class).getIntent().getStringExtra("title"));
        // Ui.texts ends every name with ';', so two courses give two segments.
        assertEquals("绘本教学实务;区角游戏设计;", Ui.texts(list, R.id.tv_name));
        // Index 1 is the second course, whose tap opens case details with a page under the stub's
        // base URL.
        Ui.clickItem(list, 1);
        assertEquals(state.baseUrl() + "pages/case-spring.html",
                Ui.next(EnvironmentCaseDetailsActivity.class).getIntent().getStringExtra("detailsUrl"));
        // The news icon changes to icon_unnews only after the message check answers, so this polls
        // instead of asserting at once.
        Ui.waitFor(() -> shadowOf(((ImageView) hub.findViewById(R.id.img_news)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_unnews);

        ((TabLayout) hub.findViewById(R.id.tablayout)).getTabAt(1).select();
        Ui.settle();
        // Selecting the repair tab hides the courses fragment and does not remove it, so the same
        // instance is still there to query.
        assertTrue(courses.isHidden());
        // The kindergarten name comes from the signed-in account, not from anything typed here.
        assertEquals("阳光幼儿园", text(hub, R.id.tv_kindergartenName));
        Ui.click(hub, R.id.rl_search);
        Ui.next(SearchActivity.class);
        Ui.click(hub, R.id.img_news);
        Ui.next(MessageActivity.class);
    }

    @Test
    public void courseIsCollectedOnceAndJoinsTheGardenList() {
        Ui.signIn("13800000001", "123456");
        // Id 9 has no course on the stub, so the screen shows the error toast, and tapping collect
        // leaves the label at its uncollected text.
        CourseDetailsActivity unknown = course("9");
        Ui.awaitToast("课程不存在");
        Ui.click(unknown, R.id.collection);
        assertEquals("收藏", text(unknown, R.id.collection));

        CourseDetailsActivity course = course("1");
        Ui.awaitToast("成功");
        assertEquals("绘本教学实务", text(course, R.id.text_title));
        Ui.click(course, R.id.collection);
        Ui.awaitToast("收藏成功");
        assertEquals("已收藏", text(course, R.id.collection));
        Ui.click(course, R.id.join);
        Ui.awaitToast("已加入购物车");
        // A second tap on join does not add a second row; the count on the existing cart row goes
        // to 2, as checked below.
        Ui.click(course, R.id.join);
        Ui.awaitToast("已加入购物车");
        JsonObject collected = state.find("collections", "goodsType", "kcpx");
        // The collection row keeps the signed-in user's id and the course price, joined with '|'
        // so one assertion covers both.
        assertEquals("1|680.00", collected.get("userId").getAsString() + "|" + collected.get("goodsPrice").getAsString());
        assertEquals(2, state.find("shopCars", "goodsName", "绘本教学实务").get("goodsCount").getAsInt());
        Ui.open(CourseTrainDetailsActivity.class);
    }

    @Test
    public void repairRequestIsStoredWithItsUploadedPhoto() throws Exception {
        // The splash screen stores the upload token, and the test polls until it is non-empty
        // before any photo upload runs.
        Ui.open(SplashActivity.class);
        Ui.waitFor(() -> !new SharedUtils().getShared_info("qiniuyunToken", RuntimeEnvironment.getApplication()).isEmpty());
        Ui.signIn("13800000001", "123456");
        GardenServiceActivity hub = Ui.open(GardenServiceActivity.class);
        ((TabLayout) hub.findViewById(R.id.tablayout)).getTabAt(1).select();
        Ui.settle();
        // The checks fire in a fixed order: title, then photo, then address, then phone; each
        // empty or bad field stops the submit with its own toast.
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("维修项目不能为空");
        Ui.type(hub, R.id.edt_title, "滑梯松动");
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("请上传维修的物品照片");

        Ui.picture("slide.png");
        GridView photos = hub.findViewById(R.id.grid_addphoto);
        // Tapping the first grid cell opens the picker; after one picture is picked the adapter
        // count is 2.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Ui.pickFirstPicture();
        assertEquals(2, photos.getAdapter().getCount());
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("维修地址不能为空");
        Ui.type(hub, R.id.edt_repairaddress, "阳光路1号");
        Ui.type(hub, R.id.edt_phone, "1380000");
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("请输入正确的手机号");
        // A phone number that is too short is rejected before the loading dialog stays up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Ui.type(hub, R.id.edt_phone, "13900000009");
        // an upload the host refuses: the loading goes and the user is told
        JsonObject expired = new JsonObject();
        expired.addProperty("error", "expired token");
        // The refused call here is the photo upload, answered 401, so the submit ends in the
        // upload-failure toast and the loading dialog is dismissed.
        state.refuseNext("", 401, expired);
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("图片上传失败，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The same form is sent again unchanged and now succeeds, opens the repair page for
        // request 1 and finishes the hub.
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("我们已收到您的维修信息,请等待维修人员到园服务");
        assertEquals(state.baseUrl() + "h5/repair/1", Ui.nextIntent().getStringExtra("detailsUrl"));
        assertTrue(hub.isFinishing());
        JsonObject request = state.rows("serviceRequests").get(0);
        // The contact name is not typed on the form; it comes from the signed-in account, and the
        // kindergarten name comes from the same account.
        assertEquals("滑梯松动|小雨妈妈|13900000009|阳光路1号|阳光幼儿园", fields(request, "content", "linkMan", "linkPhone",
                "tag", "yourKindergarten"));
        String picture = request.get("picture").getAsString();
        // The stored picture is a URL under baseUrl plus "files/"; cutting that prefix off leaves
        // the file name, which must exist on the stub.
        assertNotNull(state.file(picture.substring((state.baseUrl() + "files/").length())));
    }

    @Test
    public void buyingRequestTheServerRefusesShowsItsMessage() {
        Ui.signIn("13800000001", "123456");
        // The "buyer" extra opens the hub on its third tab, index 2.
        GardenServiceActivity hub = Ui.open(GardenServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GardenServiceActivity.class).putExtra("type", "buyer"));
        assertEquals(2, ((TabLayout) hub.findViewById(R.id.tablayout)).getSelectedTabPosition());
        Ui.click(hub, R.id.btn_submit);
        // The buying form checks its description first, where the repair form checks the title.
        Ui.awaitToast("请描述遇到的问题");
        Ui.type(hub, R.id.edt_content, "午睡床30张");
        Ui.type(hub, R.id.edt_repairaddress, "阳光路1号");
        Ui.type(hub, R.id.edt_phone, "1380000");
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("请输入正确的手机号");
        Ui.type(hub, R.id.edt_phone, "13900000009");
        Ui.click(hub, R.id.btn_submit);
        Ui.awaitToast("提交成功");
        assertEquals(state.baseUrl() + "h5/appointment/1", Ui.nextIntent().getStringExtra("detailsUrl"));
        assertEquals("午睡床30张|13900000009|阳光路1号", fields(state.rows("serviceRequests").get(0), "detailDesc",
                "linkPhone", "tag"));
    }

    @Test
    public void environmentCasesAreListedAndSearchedByNameInPages() {
        EnvironmentcreationActivity hub = fromHome(R.id.tv_environment, EnvironmentcreationActivity.class);
        GridView newest = hub.findViewById(R.id.newestListView);
        Ui.waitFor(() -> newest.getAdapter() != null);
        // The newest grid shows all three seeded cases, most recent first.
        assertEquals("中秋主题墙;海洋世界区角;春日花园主题墙;", Ui.texts(newest, R.id.tv_name));
        RecyclerView classic = hub.findViewById(R.id.classisRecycler);
        View first = classic.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("春日花园主题墙", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        // The first classic card is case 1, the first newest item is case 3 and the second classic
        // grid item is case 2; each tap opens case details with that id.
        assertEquals("1", Ui.next(EnvironmentCaseDetailsActivity.class).getIntent().getStringExtra("id"));
        Ui.clickItem(newest, 0);
        assertEquals("3", Ui.next(EnvironmentCaseDetailsActivity.class).getIntent().getStringExtra("id"));
        GridView classicGrid = hub.findViewById(R.id.classisListView);
        Ui.clickItem(classicGrid, 1);
        assertEquals("2", Ui.next(EnvironmentCaseDetailsActivity.class).getIntent().getStringExtra("id"));
        SliderLayout slider = (SliderLayout) ((ViewGroup) hub.findViewById(R.id.bannerRoot)).getChildAt(0);
        assertEquals(state.baseUrl() + "images/hjcs1.png", slider.getCurrentSlider().getUrl());
        Ui.click(hub, R.id.rl_search);
        // The search started from this hub carries type "hjcs" so it searches cases.
        assertEquals("hjcs", Ui.next(SearchActivity.class).getIntent().getStringExtra("type"));
        Ui.click(hub, R.id.img_news);
        Ui.next(MessageActivity.class);

        // Nine more cases make twelve in all, which is more than the first page of 10 holds, so
        // paging can be exercised.
        for (int i = 1; i <= 9; i++) {
            state.add("cases", new JsonParser().parse("{name:'拼贴画" + i + "',hits:" + i + ",createTime:'2024-06-0" + i + "'}")
                    .getAsJsonObject());
        }
        Ui.click(hub, R.id.ll_viewall);
        EnvironmentcreationSearchActivity all = Ui.next(EnvironmentcreationSearchActivity.class);
        GridView found = all.findViewById(R.id.classisListView);
        assertEquals(10, found.getAdapter().getCount());
        // a refused refresh and a failed load-more stop their spinners; the failed page is asked again
        SmartRefreshLayout pulled = all.findViewById(R.id.smartRefresh);
        state.refuseNext(CASES, 200, Reply.status(20001, "系统繁忙"));
        // A reply with HTTP 200 but status 20001 shows the server's own message as a toast.
        Ui.pull(pulled, true);
        Ui.awaitToast("系统繁忙");
        state.refuseNext(CASES, 500, new JsonObject());
        // A 500 on load-more shows the generic failure toast, and the refresh layout must be back
        // in None, so the spinner is not left running.
        Ui.pull(pulled, false);
        Ui.awaitToast("请求失败，请稍后重试");
        assertEquals(RefreshState.None, pulled.getState());
        // Repeating load-more asks again for the page that failed, and its rows end the list with
        // 拼贴画2 then 拼贴画1.
        Ui.pull(all.findViewById(R.id.smartRefresh), false);
        assertTrue(Ui.texts(found, R.id.tv_name).endsWith(";拼贴画2;拼贴画1;"));
        search(all, "主题墙");
        // Searching 主题墙 narrows the list to the two matching cases, and the second of them opens
        // case 3.
        assertEquals("春日花园主题墙;中秋主题墙;", Ui.texts(found, R.id.tv_name));
        Ui.clickItem(found, 1);
        assertEquals("3", Ui.next(EnvironmentCaseDetailsActivity.class).getIntent().getStringExtra("id"));
        search(all, "冰雪");
        // With no match the no-data panel is shown and the grid is hidden.
        assertEquals(View.VISIBLE, all.findViewById(R.id.rl_nodate).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
        // a success that holds no list shows no data too
        search(all, "主题墙");
        // A success reply whose body holds no list has to give the same no-data view as an empty
        // search.
        state.refuseNext(CASES, 200, Reply.object(Reply.OK, "成功", new JsonObject()));
        Ui.pull(pulled, true);
        assertEquals(View.VISIBLE, all.findViewById(R.id.rl_nodate).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
    }

    @Test
    public void serviceHubRecreatedKeepsOneFragmentPerTab() {
        Ui.signIn("13800000001", "123456");
        // setup() runs the activity through create, start and resume, so recreate() below destroys
        // and rebuilds a live screen.
        ActivityController<GardenServiceActivity> hub = Robolectric.buildActivity(GardenServiceActivity.class).setup();
        ((TabLayout) hub.get().findViewById(R.id.tablayout)).getTabAt(1).select();
        Ui.settle();
        hub.recreate();
        Ui.settle();
        // After recreation each tab tag appears once, so restored fragments are reused and no
        // second set is added.
        assertEquals("tabcourseTrain+;tabrepairGarden-;", Ui.tabs(hub.get()));
    }

    /**
     * Signs in, which lands on MainActivity, taps the entry on the home tab's view and returns the
     * screen that opens next.
     */
    private static <T extends Activity> T fromHome(int entry, Class<T> screen) {
        MainActivity main = Ui.signIn("13800000001", "123456");
        main.getSupportFragmentManager().findFragmentByTag("tabHome").getView().findViewById(entry).performClick();
        return Ui.next(screen);
    }

    /**
     * The course name is always the same; only the id decides which course the stub returns.
     */
    private static CourseDetailsActivity course(String id) {
        return Ui.open(CourseDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class)
                .putExtra("courseId", id).putExtra("courseName", "绘本教学实务"));
    }

    private static void search(EnvironmentcreationSearchActivity screen, String text) {
        EditText box = screen.findViewById(R.id.tv_youbao_search);
        box.setText(text);
        // Sends the keyboard's search action, as the IME would when the user submits, then settles
        // so the reply is shown.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins the named values with '|' and puts nothing before the first; for example, values a and
     * b give "a|b". If a key is missing from the row, row.get returns null and the call throws.
     */
    private static String fields(JsonObject row, String... keys) {
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            joined.append(joined.length() == 0 ? "" : "|").append(row.get(key).getAsString());
        }
        return joined.toString();
    }
}
