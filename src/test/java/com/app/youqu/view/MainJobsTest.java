/*
 * Drives the signed-in main screen end to end under Robolectric against a stub backend that a
 * JUnit rule sets up for each test. The tests cover tab switching and back-press handling, the
 * version-update dialog, the home tab's banners, recommendations and entry links, the web pages
 * those entries open, sharing, and the search screen with its history. Each test signs in through
 * the Ui helpers and edits rows in the stub server's state before or between screens to steer what
 * the app receives. It then waits on views, started intents and toasts. Private helpers at the end
 * read list rows, flow-layout tags, loaded WebView URLs and the shown update dialog, so the
 * assertions compare plain strings and counts.
 */
package com.app.youqu.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.bean.VersionInfoBean;
import com.app.youqu.event.MainSwitchEventBean;
import com.app.youqu.utils.repository.NewFileUtils;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.view.activity.EnvironmentcreationActivity;
import com.app.youqu.view.activity.EnvironmentcreationSearchActivity;
import com.app.youqu.view.activity.GardenPurchaseActivity;
import com.app.youqu.view.activity.GardenServiceActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MessageActivity;
import com.app.youqu.view.activity.SearchActivity;
import com.app.youqu.view.activity.circle.ResourceListActivity;
import com.app.youqu.view.activity.gardenpurchase.PlayAidsActivity;
import com.app.youqu.view.activity.web.WebActivity;
import com.daimajia.slider.library.SliderLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8-11: the main shell, the home tab, search and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Each test gets its own stub server, reached through StubServerRule.server(); rows edited
     * there before a screen opens shape that screen's replies.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void tabsKeepTheirFragmentsAndBackOnceOnlyWarns() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tabHome");
        // A non-null recommend adapter means the home tab's first load has finished, so the
        // hidden-state checks and counts below see loaded data.
        Ui.waitFor(() -> list(home, R.id.list_recommend).getAdapter() != null);
        // Every other tab is selected in turn and home must be hidden each time; after returning,
        // the reference comparison proves the same fragment instance was kept rather than a new
        // one added.
        for (int radio : new int[]{R.id.radio_collection, R.id.radio_circle, R.id.radio_mine}) {
            Ui.click(main, radio);
            assertTrue(home.isHidden());
        }
        Ui.click(main, R.id.radio_home);
        assertTrue(home == main.getSupportFragmentManager().findFragmentByTag("tabHome") && !home.isHidden());
        assertEquals(2, list(home, R.id.list_recommend).getAdapter().getCount());
        // With the stub's default version row, no update dialog may be on screen.
        assertNull(versionDialog());
        // a switch to the order tab shows that tab, not the circle's
        EventBus.getDefault().post(new MainSwitchEventBean(3));
        // Settling lets the posted event reach the activity before the tab fragments are read.
        Ui.settle();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("tabOrder").isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tabCircle").isHidden());

        // onKeyDown is called directly, so only the activity's own back handling runs, not the
        // framework's dispatch.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Ui.toast());
        // Idling the main looper for two seconds moves past the double-press window; resetting the
        // toasts lets the next assertion read a fresh warning instead of the earlier one.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // two seconds on, a back press warns again instead of exiting
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Ui.toast());
    }

    @Test
    public void mainScreenRecreatedKeepsOneFragmentPerTab() {
        Ui.signIn("13800000001", "123456");
        // A second MainActivity is built and set up after sign-in, so the controller can recreate
        // an instance this test owns.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.click(main.get(), R.id.radio_mine);
        main.recreate();
        Ui.settle();
        // Ui.tabs lists each tab fragment's tag with "+" for shown and "-" for hidden; the
        // expected string says only home and mine exist after recreation, mine visible, with no
        // duplicate fragment for either.
        assertEquals("tabHome-;tabMine+;", Ui.tabs(main.get()));
    }

    @Test
    public void aNewerVersionOffersItsDownload() throws Exception {
        // The first versions row is edited in place before sign-in, so the launch check sees a
        // newer name and code.
        JsonObject version = StubServerRule.server().state().rows("versions").get(0);
        version.addProperty("version", "1.1.0");
        version.addProperty("versionCode", "2");
        MainActivity main = Ui.signIn("13800000001", "123456");
        Ui.waitFor(() -> versionDialog() != null);
        Dialog dialog = versionDialog();
        assertEquals("V1.1.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("首个版本", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // isConnect reached the download on the stand-in
        Field reached = MainActivity.class.getDeclaredField("state");
        reached.setAccessible(true);
        // getInt(null) works only because the field is static.
        assertEquals(200, reached.getInt(null));
        dialog.findViewById(R.id.btn_upgrade).performClick();
        Intent download = Ui.nextIntent();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(StubServerRule.server().baseUrl() + "download/youqu.apk", download.getDataString());
        dialog.findViewById(R.id.img_finish).performClick();
        assertTrue(!dialog.isShowing());
        // the download is tried off the main thread, and the dialog shows after
        reached.setInt(null, -1);
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // The edited row is wrapped in resultList, the shape VersionInfoBean parses.
        main.updateVersitionSuccess(new Gson().fromJson("{resultList:[" + version + "]}", VersionInfoBean.class));
        assertEquals(-1, reached.getInt(null));
        io.triggerActions();
        // Clearing the handler restores the default io scheduler for the rest of the test.
        RxJavaPlugins.setIoSchedulerHandler(null);
        Ui.waitFor(() -> versionDialog() != null);
        versionDialog().findViewById(R.id.img_finish).performClick();

        // With isForceUpdate "Y", the reopened screen's dialog hides its close button, so it
        // cannot be dismissed.
        version.addProperty("isForceUpdate", "Y");
        Ui.open(MainActivity.class);
        Ui.waitFor(() -> versionDialog() != null);
        assertEquals(View.GONE, versionDialog().findViewById(R.id.img_finish).getVisibility());
    }

    @Test
    public void noPromptForTheSameNameAnOlderCodeOrNoDownload() {
        JsonObject version = StubServerRule.server().state().rows("versions").get(0);
        Ui.signIn("13800000001", "123456");
        String url = version.get("downloadUrl").getAsString();
        // the last: a download host that can't be reached
        String[][] cases = {{"1.0.0", "2", url}, {"1.1.0", "1", url}, {"1.1.0", "2", ""}, {"1.1.0", "2", "http://127.0.0.1:1/youqu.apk"}};
        for (String[] values : cases) {
            version.addProperty("version", values[0]);
            version.addProperty("versionCode", values[1]);
            version.addProperty("downloadUrl", values[2]);
            // Shown dialogs are reset before each case, so a dialog left over from the previous
            // case cannot decide this null check; the assertion message names the case that
            // failed.
            ShadowDialog.reset();
            Ui.open(MainActivity.class);
            assertNull(values[0] + "/" + values[1], versionDialog());
        }
    }

    @Test
    public void homeShowsBannersRecommendsBadgeAndOpensItsEntries() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tabHome");
        Ui.waitFor(() -> list(home, R.id.list_recommend).getAdapter() != null);
        // One banner row is expected, and the first recommend row's name is read by inflating it
        // through the adapter.
        assertEquals(1, list(home, R.id.list_homebanner).getAdapter().getCount());
        assertEquals("绘本阅读区", name(list(home, R.id.list_recommend), 0));
        // The news icon changes to the no-news drawable only after the unread check returns;
        // waiting on the drawable's resource id avoids asserting too early.
        Ui.waitFor(() -> shadowOf(((ImageView) home.getView().findViewById(R.id.img_news)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_unnews);

        // screens and entries are parallel arrays: the i-th entry view must start the i-th
        // activity, checked through the component of the next started intent.
        Class<?>[] screens = {SearchActivity.class, MessageActivity.class, GardenPurchaseActivity.class,
                GardenServiceActivity.class, EnvironmentcreationActivity.class};
        int[] entries = {R.id.rl_search, R.id.img_news, R.id.tv_purchase, R.id.tv_service, R.id.tv_environment};
        for (int i = 0; i < entries.length; i++) {
            home.getView().findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Ui.nextIntent().getComponent().getClassName());
        }

        // the slider's second picture is a web page (interactiveType 1)
        SliderLayout slider = home.getView().findViewById(R.id.slider);
        // Passing false skips the smooth scroll, so the second slide is current at once and its
        // view can be clicked.
        slider.setCurrentPosition(1, false);
        slider.getCurrentSlider().getView().performClick();
        WebActivity web = Ui.next(WebActivity.class);
        assertEquals("幼趣教具节", ((TextView) web.findViewById(R.id.text_title)).getText().toString());
        // The page must not block network images, and it must load the stub's festival page path.
        assertFalse(((WebView) web.findViewById(R.id.webView)).getSettings().getBlockNetworkImage());
        assertEquals(StubServerRule.server().baseUrl() + "pages/festival.html", loaded(web));
    }

    @Test
    public void homeOfAUserTheServerNoLongerKnowsShowsItsMessage() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        StubServerRule.server().state().rows("users").remove(StubServerRule.server().state().find("users", "id", "1"));
        main = Ui.open(MainActivity.class);
        Ui.awaitToast("用户不存在，请重新登录");
        assertNull(list(main.getSupportFragmentManager().findFragmentByTag("tabHome"), R.id.list_recommend).getAdapter());
    }

    @Test
    public void caseDetailsShowTheBannersPageOrTheNoDataView() {
        // Emptying the first banner's advtHrefUrl before sign-in makes the later slider click open
        // the details screen on its no-data view.
        StubServerRule.server().state().find("banners", "id", "1").addProperty("advtHrefUrl", "");
        MainActivity main = Ui.signIn("13800000001", "123456");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tabHome");
        Ui.waitFor(() -> list(home, R.id.list_homebanner).getAdapter() != null);
        ListView banners = list(home, R.id.list_homebanner);
        // performItemClick with a null view fires the list's item listener as a tap on row 0.
        banners.performItemClick(null, 0, 0);
        EnvironmentCaseDetailsActivity details = Ui.next(EnvironmentCaseDetailsActivity.class);
        assertEquals(StubServerRule.server().baseUrl() + "pages/case-spring.html", loaded(details));
        assertEquals(View.GONE, details.findViewById(R.id.ll_nohave).getVisibility());
        // no plain-http parts in a secure page; a link off the backend opens in the browser, not here
        WebView page = details.findViewById(R.id.webView);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
        // The WebViewClient is called directly: false for a stub-server page lets the WebView load
        // it in place; true for an outside address means the client took it and started a VIEW
        // intent instead.
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page, StubServerRule.server().baseUrl() + "pages/festival.html"));
        assertTrue(client.shouldOverrideUrlLoading(page, "https://example.com/"));
        Intent browser = Ui.nextIntent();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/", browser.getAction() + " " + browser.getDataString());

        ((SliderLayout) home.getView().findViewById(R.id.slider)).getCurrentSlider().getView().performClick();
        details = Ui.next(EnvironmentCaseDetailsActivity.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_nohave).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_havedate).getVisibility());
    }

    @Test
    public void webPageSharesThroughTheShareSheet() {
        // the resource library's pages are the ones shared
        MainActivity main = Ui.signIn("13800000001", "123456");
        Ui.click(main, R.id.radio_circle);
        Fragment circle = main.getSupportFragmentManager().findFragmentByTag("tabCircle");
        Ui.click(main, R.id.ll_resource);
        Ui.clickItem(circle.getChildFragmentManager().findFragmentByTag("tabResourceLibrary").getView().findViewById(R.id.list_resource), 0);
        Ui.clickItem(Ui.next(ResourceListActivity.class).findViewById(R.id.list_resource), 0);
        WebActivity web = Ui.next(WebActivity.class);
        String url = web.getIntent().getStringExtra("baseUrl");
        assertTrue(url.startsWith(StubServerRule.server().baseUrl() + "pages/"));
        assertEquals(url, loaded(web));

        // Share row 0 goes through the system chooser wrapping an ACTION_SEND whose text ends with
        // the page URL; row 2 only shows a toast.
        shareTo(web, 0);
        Intent chooser = Ui.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        shareTo(web, 2);
        assertEquals("QQ分享", Ui.toast());

        // no app takes the share: the listener's error shows
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shareTo(web, 1);
        assertEquals("WEIXIN_CIRCLE 分享失败啦", Ui.toast());
        // This WebActivity is opened with isShare "Y" but no baseUrl extra, and its share press
        // reports a failure.
        web = Ui.open(WebActivity.class, new Intent().putExtra("isShare", "Y"));
        Ui.click(web, R.id.title_more);
        assertEquals("分享失败", Ui.toast());
    }

    /**
     * Opens the share dialog from the title bar and taps the row at the given index, in the
     * dialog's own row order.
     */
    private static void shareTo(WebActivity web, int platform) {
        Ui.click(web, R.id.title_more);
        Ui.clickItem(Ui.dialog(), platform);
    }

    @Test
    public void searchFromHomeOpensTheGoodsOfAnAssociatedWordAndKeepsIt() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        main.getSupportFragmentManager().findFragmentByTag("tabHome").getView().findViewById(R.id.rl_search).performClick();
        SearchActivity search = Ui.next(SearchActivity.class);
        // Recommended tags come from the stub server, and the history block stays hidden while no
        // search has been saved.
        assertEquals(Arrays.asList("积木", "卡纸", "主题墙"), tags(search, R.id.tagFlow_Recommend));
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
        Ui.type(search, R.id.tv_search, "积木");
        ListView words = search.findViewById(R.id.list_search);
        // Typing fetches associated words asynchronously; the list becomes visible only once they
        // arrive.
        Ui.waitFor(() -> words.getVisibility() == View.VISIBLE);
        assertEquals(2, words.getAdapter().getCount());
        // The second associated word opens the goods screen with that word in its search box and
        // one matching item.
        Ui.clickItem(words, 1);
        PlayAidsActivity goods = Ui.next(PlayAidsActivity.class);
        ListView found = goods.findViewById(R.id.list_toys);
        Ui.waitFor(() -> found.getAdapter().getCount() == 1);
        assertEquals("磁力片积木", ((android.widget.EditText) goods.findViewById(R.id.edt_search)).getText().toString());

        search = Ui.open(SearchActivity.class);
        // Reopening search shows the chosen associated word as the only history tag, so choosing a
        // word also saves it.
        assertEquals(Arrays.asList("磁力片积木"), tags(search, R.id.tagFlow_History));
        // a word no goods holds: no list
        Ui.type(search, R.id.tv_search, "恐龙");
        Ui.settle();
        assertEquals(View.GONE, search.findViewById(R.id.list_search).getVisibility());
    }

    @Test
    public void searchFromEnvironmentCreationFindsCases() {
        Ui.signIn("13800000001", "123456");
        Ui.click(Ui.open(EnvironmentcreationActivity.class), R.id.rl_search);
        SearchActivity search = Ui.next(SearchActivity.class);
        TabLayout kinds = search.findViewById(R.id.tablayout);
        // When search is opened from environment creation, the second tab, the cases kind, is
        // preselected.
        assertEquals(1, kinds.getSelectedTabPosition());
        Ui.type(search, R.id.tv_search, "主题墙");
        ListView words = search.findViewById(R.id.list_search);
        Ui.waitFor(() -> words.getVisibility() == View.VISIBLE);
        // getItem returns the word string itself, so this adapter holds plain strings.
        assertEquals("中秋主题墙", words.getAdapter().getItem(1));
        // no goods holds the word: the goods tab hides the list, the cases tab brings it back
        kinds.getTabAt(0).select();
        Ui.waitFor(() -> words.getVisibility() == View.GONE);
        kinds.getTabAt(1).select();
        Ui.waitFor(() -> words.getVisibility() == View.VISIBLE);
        Ui.clickItem(words, 1);
        EnvironmentcreationSearchActivity cases = Ui.next(EnvironmentcreationSearchActivity.class);
        android.widget.GridView found = cases.findViewById(R.id.classisListView);
        Ui.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
    }

    @Test
    public void historyEntriesGoOneByLongPressOrAllAtOnce() {
        // History lists the newest word first, so position 0 is the later-saved word: the long
        // press marks it, and the confirmed tap on it deletes it.
        NewFileUtils.saveAllHistory(RuntimeEnvironment.getApplication(), "彩色卡纸");
        NewFileUtils.saveAllHistory(RuntimeEnvironment.getApplication(), "彩虹积木");
        SearchActivity search = Ui.open(SearchActivity.class);
        ViewGroup history = search.findViewById(R.id.tagFlow_History);
        // a tap on another tag while one is marked still searches
        tag(history, 0).performLongClick();
        tag(history, 1).performClick();
        assertEquals("彩色卡纸", Ui.nextIntent().getStringExtra("searchName"));
        tag(history, 0).performClick();
        confirm();
        assertEquals(Arrays.asList("彩色卡纸"), tags(search, R.id.tagFlow_History));

        // The delete-all button also asks for confirmation; after that the flow hides and the
        // stored history reads back empty.
        Ui.click(search, R.id.img_delete);
        confirm();
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(0, NewFileUtils.readAllHistory(search).length);
    }

    private static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
    }

    private static View tag(ViewGroup flow, int position) {
        // Each flow child wraps the tag view as its first child; clicks and text reads go to that
        // inner view.
        return ((ViewGroup) flow.getChildAt(position)).getChildAt(0);
    }

    private static List<String> tags(SearchActivity search, int id) {
        ViewGroup flow = search.findViewById(id);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Tag texts are read from tv_place in child order, so the lists compare in display
            // order.
            tags.add(((TextView) tag(flow, i).findViewById(R.id.tv_place)).getText().toString());
        }
        return tags;
    }

    private static ListView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    private static String name(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row, so the text is read without
        // the ListView laying out rows.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private static String loaded(android.app.Activity activity) {
        // Returns the last URL the shadow WebView was asked to load, or null if none.
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The update dialog on screen, or null. */
    private static Dialog versionDialog() {
        // The first shown dialog that is still showing and contains btn_upgrade counts as the
        // update dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_upgrade) != null) {
                return dialog;
            }
        }
        return null;
    }
}
