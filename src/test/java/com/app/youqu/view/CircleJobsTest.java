/*
 * Robolectric tests that drive the circle screens against a stub server whose `State` holds the
 * rows the app reads and writes. Each test signs in through `Ui`, reaches a screen from
 * `MainActivity`'s circle tab, then checks both the text shown and the rows left in `state`.
 * Failures are set up with `state.refuseNext` just before the pull or click that should meet them.
 * The test then checks the toast and that a later pull or click succeeds. The private helpers find
 * the circle fragments by tag, open the release screen once start-up has stored its tokens, and
 * add rows, tap child views or run searches.
 */
package com.app.youqu.view;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.stubserver.Reply;
import com.app.youqu.stubserver.State;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.SplashActivity;
import com.app.youqu.view.activity.circle.AllTopicActivity;
import com.app.youqu.view.activity.circle.PersonalHomePageActivity;
import com.app.youqu.view.activity.circle.ReleaseCircleActivity;
import com.app.youqu.view.activity.circle.ResourceListActivity;
import com.app.youqu.view.activity.circle.SearchTopicActivity;
import com.app.youqu.view.activity.circle.TopicDetailsActivity;
import com.app.youqu.view.activity.circle.UnpublishedActivity;
import com.app.youqu.view.activity.web.WebActivity;
import com.app.youqu.view.fragment.CircleFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 21-24: the circle tab (dynamics, likes, reports, pictures, resource library), topics,
 * releasing a dynamic, and one's own dynamics, through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    /**
     * JUnit rule that runs the stub server around each test; the app's requests during the test
     * are answered from its state.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Path of the dynamics list request, used to aim `refuseNext` at the list that pages in the
     * circle, the home pages and the drafts.
     */
    private static final String DYNAMICS = "course/json/getCircleDynamicList";

    /**
     * Taken from the same static server the rule uses, so rows added or removed here are what the
     * app sees on its next request.
     */
    private final State state = StubServerRule.server().state();

    @Test
    public void circleListsDynamicsInPagesWithLikesReportsAndPictures() {
        // Ten more dynamics by user 2, so the list has a second page; createTime grows with i,
        // which puts 旧动态9 ahead of the others.
        for (int i = 0; i < 10; i++) {
            row("circleDynamics", "{'userId':'2','content':'旧动态" + i + "','topicId':'','ctype':'personal','authStatus':'Y',"
                    + "'picUrlList':[],'createTime':'2024-01-0" + i + " 10:00','anthDesc':''}");
        }
        View interest = interest(Ui.signIn("13800000001", "123456"));
        ListView list = interest.findViewById(R.id.list_circle);
        // The fixture's three dynamics come first, followed by 旧动态9, the newest of the added rows.
        assertTrue(Ui.texts(list, R.id.tv_content).startsWith("春季主题墙 我们的墙面完成啦;绘本共读 今晚读了好饿的毛毛虫;春季主题墙 小雨做的手工花;旧动态9;"));
        assertTrue(Ui.texts(list, R.id.tv_likeNum).startsWith("1;1;0;0;"));
        // A first page holds 10 rows; with the 13 dynamics now stored, three are left for the
        // second page.
        assertEquals(10, list.getAdapter().getCount());
        // a failed page ends the pull, and the next pull asks for that page again
        state.refuseNext(DYNAMICS, 500, new JsonObject());
        // `false` pulls up for the next page; `true`, used later, pulls down to refresh.
        Ui.pull(interest.findViewById(R.id.smartRefresh), false);
        Ui.awaitToast("请求失败，请稍后重试");
        Ui.pull(interest.findViewById(R.id.smartRefresh), false);
        // The retried pull brought the second page, ending with the oldest added rows 旧动态1 and
        // 旧动态0.
        assertTrue(Ui.texts(list, R.id.tv_content).endsWith(";旧动态1;旧动态0;"));

        // unlike the first (liked), like the second; a refresh shows the server's counts
        tap(list, 0, R.id.ll_like);
        tap(list, 1, R.id.ll_like);
        // Liking row 1 raised its count from 1 to 2 on screen.
        assertEquals("2", Ui.text(list.getChildAt(1), R.id.tv_likeNum));
        // A reply of 200 whose body carries 20001 is a refusal; its message shows as the toast.
        state.refuseNext(DYNAMICS, 200, Reply.status(20001, "服务繁忙"));
        Ui.pull(interest.findViewById(R.id.smartRefresh), true);
        Ui.awaitToast("服务繁忙");
        Ui.pull(interest.findViewById(R.id.smartRefresh), true);
        // After the refresh, 0 and 2 come from the server, so both like changes were stored there.
        assertTrue(Ui.texts(list, R.id.tv_likeNum).startsWith("0;2;0;0;"));
        // A refresh starts again from the first page, so the 13 rows drop back to 10.
        assertEquals(10, list.getAdapter().getCount());

        // The handler menu's 举报 item opens the report dialog; confirming with no tag ticked is
        // refused locally with a toast.
        tap(list, 0, R.id.img_handler);
        Ui.clickText(Ui.window(), "举报");
        Ui.dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择一项举报内容", Ui.toast());
        tag("广告骚扰");
        Ui.dialog().findViewById(R.id.btn_confirm).performClick();
        Ui.awaitToast("举报成功");
        // The stored report records the tag text, dynamic 1 and its author, user 2.
        JsonObject report = state.rows("accusations").get(0);
        assertEquals("广告骚扰 1 2", report.get("content").getAsString() + " " + report.get("dynamicId").getAsString()
                + " " + report.get("byAccusationerId").getAsString());
        // A second report on the same dynamic, even with another tag, is refused by the server.
        tap(list, 0, R.id.img_handler);
        Ui.clickText(Ui.window(), "举报");
        tag("色情低俗");
        Ui.dialog().findViewById(R.id.btn_confirm).performClick();
        Ui.awaitToast("您已举报过该动态");

        // Tapping picture 1 of the first dynamic opens a dialog whose pager starts on that
        // picture, out of the two the dynamic has.
        Ui.clickItem(list.getChildAt(0).findViewById(R.id.grid_pic), 1);
        ViewPager pager = (ViewPager) ((ViewGroup) Ui.dialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());

        // The avatar opens the author's home page, which lists only that author's dynamics and
        // pages through the same list request.
        tap(list, 0, R.id.img_avatar);
        PersonalHomePageActivity author = Ui.next(PersonalHomePageActivity.class);
        assertEquals("王园长", Ui.text(author, R.id.tv_name));
        assertTrue(Ui.texts(author.findViewById(R.id.list_dynamic), R.id.tv_content).startsWith("春季主题墙 我们的墙面完成啦;旧动态9;"));
        // Both failures and then a good pull are needed before the last page, ending with 旧动态0, is
        // shown.
        pullThroughFailures(author.findViewById(R.id.smartRefresh), false);
        Ui.pull(author.findViewById(R.id.smartRefresh), false);
        assertTrue(Ui.texts(author.findViewById(R.id.list_dynamic), R.id.tv_content).endsWith(";旧动态0;"));
    }

    /**
     * Resource library: categories open a news list that can be searched by word, refreshed
     * through failures, and opened as web pages.
     */
    @Test
    public void resourceLibraryCategoriesListNewsSearchedByWordThatOpenAsPages() {
        Fragment circle = circle(Ui.signIn("13800000001", "123456"));
        circle.getView().findViewById(R.id.ll_resource).performClick();
        Ui.settle();
        // The resource library is a child fragment of the circle tab, found by its tag after the
        // click has settled.
        ListView categories = circle.getChildFragmentManager().findFragmentByTag("tabResourceLibrary").getView().findViewById(R.id.list_resource);
        assertEquals("教案资源;绘本资源;", Ui.texts(categories, R.id.tv_name));
        Ui.clickItem(categories, 0);
        ResourceListActivity resources = Ui.next(ResourceListActivity.class);
        ListView news = resources.findViewById(R.id.list_resource);
        assertEquals("中班科学教案：会变的颜色;小班语言教案：小兔乖乖;", Ui.texts(news, R.id.tv_title));
        // A word matching no title leaves the list empty and shows the empty-state text.
        search(resources, "猜猜");
        assertEquals("当前资源库暂无数据", Ui.text(resources, R.id.tv_nodate));
        search(resources, "小班");
        assertEquals("小班语言教案：小兔乖乖;", Ui.texts(news, R.id.tv_title));
        state.refuseNext("course/json/getNewsList", 500, new JsonObject());
        Ui.pull(resources.findViewById(R.id.smartRefresh), true);
        Ui.awaitToast("请求失败，请稍后重试");
        state.refuseNext("course/json/getNewsList", 200, Reply.status(20001, "服务繁忙"));
        Ui.pull(resources.findViewById(R.id.smartRefresh), true);
        Ui.awaitToast("服务繁忙");
        // Added after the two failed refreshes; the third refresh keeps the search word 小班, so the
        // new row shows after the earlier match.
        row("news", "{'ctype':'ja','title':'小班美术教案：手印画','picUrl':'','hrefUrl':'','createTime':'2024-04-01 10:00'}");
        Ui.pull(resources.findViewById(R.id.smartRefresh), true);
        assertEquals("小班语言教案：小兔乖乖;小班美术教案：手印画;", Ui.texts(news, R.id.tv_title));
        Ui.clickItem(news, 0);
        // Opening a news row passes the page URL built on the server's base URL to `WebActivity`.
        assertEquals(state.baseUrl() + "pages/news-ja1.html", Ui.next(WebActivity.class).getIntent().getStringExtra("baseUrl"));
    }

    /**
     * Topics: recommended cards and the paged list of all topics open topic pages whose dynamics
     * can be liked and reported.
     */
    @Test
    public void topicsListInPagesAndShowTheirDynamicsWithLikeAndReport() {
        View interest = interest(Ui.signIn("13800000001", "123456"));
        RecyclerView recommended = interest.findViewById(R.id.cycv_topic);
        assertEquals("春季主题墙", Ui.text(recommended.getChildAt(0), R.id.tv_title));
        // The third recommended card is 户外游戏, which has no dynamics, so its page shows the empty
        // state.
        recommended.getChildAt(2).performClick();
        TopicDetailsActivity outdoor = Ui.next(TopicDetailsActivity.class);
        assertEquals("户外游戏", Ui.text(outdoor, R.id.tv_title));
        assertEquals(View.VISIBLE, outdoor.findViewById(R.id.tv_nodate).getVisibility());

        // Nine more topics give 12 in all, two more than a 10-row page.
        for (int i = 4; i <= 12; i++) {
            row("circleTopics", "{'title':'话题" + i + "','content':'','coverImg':''}");
        }
        interest.findViewById(R.id.img_alltopic).performClick();
        AllTopicActivity all = Ui.next(AllTopicActivity.class);
        ListView topics = all.findViewById(R.id.list_topic);
        // Each row counts its topic's dynamics; 春季主题墙 has 2 and 绘本共读 has 1.
        assertTrue(Ui.texts(topics, R.id.tv_num).startsWith("0条动态;2条动态;1条动态;0条动态;"));
        assertEquals(10, topics.getAdapter().getCount());
        state.refuseNext("course/json/getCircleTopicList", 200, Reply.status(20001, "服务繁忙"));
        Ui.pull(all.findViewById(R.id.smartRefresh), false);
        Ui.awaitToast("服务繁忙");
        Ui.pull(all.findViewById(R.id.smartRefresh), false);
        // After the refused load-more, the retry brought the second page with 话题11 and 话题12.
        assertTrue(Ui.texts(topics, R.id.tv_title).endsWith(";话题11;话题12;"));
        state.refuseNext("course/json/getCircleTopicList", 500, new JsonObject());
        Ui.pull(all.findViewById(R.id.smartRefresh), true);
        Ui.awaitToast("请求失败，请稍后重试");
        Ui.pull(all.findViewById(R.id.smartRefresh), true);
        // The refused refresh is followed by a good one, which keeps a single page of 10.
        assertEquals(10, topics.getAdapter().getCount());

        // Row 1 is 春季主题墙, whose page shows its 2 dynamics.
        Ui.clickItem(topics, 1);
        TopicDetailsActivity wall = Ui.next(TopicDetailsActivity.class);
        assertEquals("2条", Ui.text(wall, R.id.tv_num));
        ListView dynamics = wall.findViewById(R.id.list_dynamic);
        assertEquals("春季主题墙 我们的墙面完成啦;春季主题墙 小雨做的手工花;", Ui.texts(dynamics, R.id.tv_content));
        pullThroughFailures(wall.findViewById(R.id.smartRefresh), true);
        // A new dynamic with topicId 2 is added after the failures; the next refresh shows it last
        // on the topic page.
        row("circleDynamics", "{'userId':'2','content':'春季主题墙 柳条编的门帘','topicId':'2','ctype':'personal','authStatus':'Y',"
                + "'picUrlList':[],'createTime':'2024-05-01 10:00','anthDesc':''}");
        Ui.pull(wall.findViewById(R.id.smartRefresh), true);
        assertEquals("春季主题墙 我们的墙面完成啦;春季主题墙 小雨做的手工花;春季主题墙 柳条编的门帘;", Ui.texts(dynamics, R.id.tv_content));
        tap(dynamics, 1, R.id.ll_like);
        // Waits for the like row of dynamic 3 to reach the server before checking the count on
        // screen.
        Ui.waitFor(() -> state.find("circleLikes", "dynamicId", "3") != null);
        assertEquals("1", Ui.text(dynamics.getChildAt(1), R.id.tv_likeNum));
        tap(dynamics, 1, R.id.img_handler);
        Ui.clickText(Ui.window(), "举报");
        tag("谣言诈骗");
        Ui.dialog().findViewById(R.id.btn_confirm).performClick();
        Ui.awaitToast("举报成功");
        // The report targets dynamic 3, the one in row 1 of the topic page.
        assertEquals("3", state.rows("accusations").get(0).get("dynamicId").getAsString());

        // Topic 3 is removed on the server while the list still shows it, so its page answers
        // 话题不存在.
        state.rows("circleTopics").remove(state.find("circleTopics", "id", "3"));
        Ui.clickItem(topics, 2);
        Ui.next(TopicDetailsActivity.class);
        Ui.awaitToast("话题不存在");
    }

    /**
     * Releasing a dynamic with a topic and a photo: the photo is uploaded and the dynamic is saved
     * waiting for review.
     */
    @Test
    public void releasedDynamicWithTopicAndPhotoIsUploadedAndWaitsForReview() throws Exception {
        ReleaseCircleActivity release = release("13800000001");
        // The agreement link starts a screen with the agreement page's URL built on the server's
        // base URL.
        Ui.click(release, R.id.ll_agreement);
        assertEquals(state.baseUrl() + "dist/qskxy.html", Ui.nextIntent().getStringExtra("baseUrl"));
        // Sending with empty content is refused locally with a toast.
        Ui.click(release, R.id.text_edit);
        assertEquals("请输入发布的内容", Ui.toast());
        Ui.type(release, R.id.edt_content, "小朋友的春游");
        ((RecyclerView) release.findViewById(R.id.cycv_topic)).getChildAt(0).performClick();
        // Picking a recommended topic puts its title in front of the typed text.
        assertEquals("春季主题墙 小朋友的春游", Ui.text(release, R.id.edt_content));

        Ui.click(release, R.id.rl_topic);
        SearchTopicActivity search = Ui.next(SearchTopicActivity.class);
        ListView found = search.findViewById(R.id.list_topic);
        // The topic search screen opens listing all three topics.
        assertEquals("户外游戏;春季主题墙;绘本共读;", Ui.texts(found, 0));
        search(search, "运动");
        assertEquals("暂无话题", Ui.text(search, R.id.tv_nodate));
        search(search, "户外");
        Ui.clickItem(found, 0);
        // Robolectric does not hand the search screen's result back by itself, so it is passed to
        // the release screen here.
        shadowOf(release).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The chosen topic replaces the earlier one in front of the text.
        assertEquals("户外游戏 小朋友的春游", Ui.text(release, R.id.edt_content));

        // A picture is made available to pick; once picked, the photo grid is shown.
        Ui.picture("trip.png");
        Ui.click(release, R.id.img_addPic);
        Ui.pickFirstPicture();
        assertEquals(View.VISIBLE, release.findViewById(R.id.grid_addphoto).getVisibility());
        Ui.click(release, R.id.text_edit);
        // A successful send leads to the unpublished screen, with the new dynamic first.
        UnpublishedActivity pending = Ui.next(UnpublishedActivity.class);
        assertTrue(Ui.texts(pending.findViewById(R.id.list_circle), R.id.tv_content).startsWith("户外游戏 小朋友的春游;户外游戏 下周的亲子运动会;"));
        // The newest row carries topic 1, status W (waiting) and the personal kind.
        JsonObject dynamic = last();
        assertEquals("1 W personal", dynamic.get("topicId").getAsString() + " " + dynamic.get("authStatus").getAsString()
                + " " + dynamic.get("ctype").getAsString());
        String url = dynamic.get("picUrlList").getAsJsonArray().get(0).getAsString();
        // The stored picture URL lies under the server's files/ path, and the server holds a
        // non-empty file under the rest of that URL.
        assertTrue(state.file(url.substring((state.baseUrl() + "files/").length())).length > 0);
    }

    /**
     * A manager is asked which identity to release as; releasing as the kindergarten stores ctype
     * kindergarten, and leaving with unsent text saves a draft.
     */
    @Test
    public void managerReleasesAsKindergartenAndUnsentTextGoesToDrafts() {
        ReleaseCircleActivity release = release("13800000002");
        Ui.type(release, R.id.edt_content, "园所开放日");
        ((RecyclerView) release.findViewById(R.id.cycv_topic)).getChildAt(0).performClick();
        // The picked topic 2 is removed on the server before sending, so the send is answered
        // 话题不存在.
        state.rows("circleTopics").remove(state.find("circleTopics", "id", "2"));
        Ui.click(release, R.id.text_edit);
        Ui.clickText(Ui.dialog(), "幼儿园身份发布");
        Ui.awaitToast("话题不存在");
        // The content is typed again for the second send, which then goes through; the stored row
        // holds only this text.
        Ui.type(release, R.id.edt_content, "园所开放日");
        Ui.click(release, R.id.text_edit);
        Ui.clickText(Ui.dialog(), "幼儿园身份发布");
        Ui.next(UnpublishedActivity.class);
        assertEquals("园所开放日 kindergarten W", last().get("content").getAsString() + " " + last().get("ctype").getAsString()
                + " " + last().get("authStatus").getAsString());

        // A fresh release screen; going back with text typed asks whether to keep it, and 确定 saves
        // it as a draft.
        release = Ui.open(ReleaseCircleActivity.class);
        Ui.type(release, R.id.edt_content, "下周计划");
        Ui.click(release, R.id.button_backward);
        Ui.clickText(Ui.dialog(), "确定");
        UnpublishedActivity drafts = Ui.next(UnpublishedActivity.class);
        assertEquals("下周计划;", Ui.texts(drafts.findViewById(R.id.list_circle), R.id.tv_content));
        // Drafts are stored with status D and the personal kind.
        assertEquals("D personal", last().get("authStatus").getAsString() + " " + last().get("ctype").getAsString());
    }

    /**
     * Own dynamics: published ones deleted, pending ones withdrawn, rejected ones edited and sent
     * again, and drafts paged.
     */
    @Test
    public void ownDynamicsAreDeletedWithdrawnAndEditedAgain() {
        Fragment circle = circle(Ui.signIn("13800000001", "123456"));
        circle.getView().findViewById(R.id.img_avatar).performClick();
        PersonalHomePageActivity home = Ui.next(PersonalHomePageActivity.class);
        assertEquals("小雨妈妈", Ui.text(home, R.id.tv_name));
        ListView mine = home.findViewById(R.id.list_dynamic);
        assertEquals("绘本共读 今晚读了好饿的毛毛虫;春季主题墙 小雨做的手工花;", Ui.texts(mine, R.id.tv_content));
        // On one's own home page the handler asks to delete; the delete also removes the dynamic's
        // likes on the server.
        tap(mine, 0, R.id.img_handler);
        Ui.clickText(Ui.dialog(), "确定");
        Ui.awaitToast("删除成功");
        assertEquals("春季主题墙 小雨做的手工花;", Ui.texts(mine, R.id.tv_content));
        assertNull(state.find("circleDynamics", "id", "2"));
        assertNull(state.find("circleLikes", "dynamicId", "2"));
        // Dynamic 3 is removed on the server while still shown, so deleting it is answered 动态不存在.
        state.rows("circleDynamics").remove(state.find("circleDynamics", "id", "3"));
        tap(mine, 0, R.id.img_handler);
        Ui.clickText(Ui.dialog(), "确定");
        Ui.awaitToast("动态不存在");

        // The unpublished screen opens on its first tab, the drafts, with one draft.
        Ui.click(home, R.id.title_more);
        UnpublishedActivity unpublished = Ui.next(UnpublishedActivity.class);
        ListView list = unpublished.findViewById(R.id.list_circle);
        assertEquals("春游注意事项;", Ui.texts(list, R.id.tv_content));
        tap(list, 0, R.id.img_handler);
        Ui.clickText(Ui.window(), "删除");
        Ui.clickText(Ui.dialog(), "确定");
        Ui.awaitToast("删除成功");
        // Deleting the only draft leaves the tab showing its empty state.
        assertEquals(View.VISIBLE, unpublished.findViewById(R.id.rl_nodate).getVisibility());

        TabLayout tabs = unpublished.findViewById(R.id.tablayout);
        // The second tab holds dynamics waiting for review; its edit button withdraws one,
        // removing row 4 on the server.
        tabs.getTabAt(1).select();
        Ui.settle();
        assertEquals("户外游戏 下周的亲子运动会;", Ui.texts(list, R.id.tv_content));
        tap(list, 0, R.id.tv_edit);
        Ui.clickText(Ui.dialog(), "确定");
        Ui.awaitToast("撤回成功");
        assertNull(state.find("circleDynamics", "id", "4"));

        // The third tab holds rejected dynamics, each shown with its reason.
        tabs.getTabAt(2).select();
        Ui.settle();
        assertEquals("内容与幼教无关;", Ui.texts(list, R.id.tv_reason));
        String picture = state.baseUrl() + "files/park.png";
        // A picture is added to rejected dynamic 6 so the edit can be checked to keep it.
        state.find("circleDynamics", "id", "6").add("picUrlList", new JsonParser().parse("['" + picture + "']"));
        tap(list, 0, R.id.tv_edit);
        ReleaseCircleActivity edit = Ui.next(ReleaseCircleActivity.class);
        assertEquals("周末去哪儿玩", Ui.text(edit, R.id.edt_content));
        Ui.type(edit, R.id.edt_content, "周末去植物园");
        Ui.click(edit, R.id.text_edit);
        // Sending the edit closes the edit screen; after that the rejected tab is empty.
        Ui.waitFor(edit::isFinishing);
        Ui.settle();
        assertEquals(View.VISIBLE, unpublished.findViewById(R.id.rl_nodate).getVisibility());
        // The edited dynamic keeps id 6, with the new text and status W.
        assertEquals("周末去植物园 W", state.find("circleDynamics", "id", "6").get("content").getAsString() + " "
                + state.find("circleDynamics", "id", "6").get("authStatus").getAsString());
        assertEquals(picture, state.find("circleDynamics", "id", "6").get("picUrlList").getAsJsonArray().get(0).getAsString());

        // a failed page of drafts ends the pull, and the next pull asks for that page again
        for (int i = 0; i < 11; i++) {
            // Eleven drafts of user 1, so the drafts list has more than one page; createTime grows
            // with i, which puts 草稿0 last.
            row("circleDynamics", "{'userId':'1','content':'草稿" + i + "','topicId':'','ctype':'personal','authStatus':'D',"
                    + "'picUrlList':[],'createTime':'2024-01-" + (10 + i) + " 10:00','anthDesc':''}");
        }
        // The screen is opened again so it loads the new drafts from the first page.
        unpublished = Ui.open(UnpublishedActivity.class);
        list = unpublished.findViewById(R.id.list_circle);
        pullThroughFailures(unpublished.findViewById(R.id.smartRefresh), false);
        Ui.pull(unpublished.findViewById(R.id.smartRefresh), false);
        assertTrue(Ui.texts(list, R.id.tv_content).endsWith(";草稿1;草稿0;"));
    }

    /**
     * A failed release names the failure with a toast, and sending again publishes it.
     */
    @Test
    public void releaseThatFailsSaysSoAndGoesOutWhenSentAgain() throws Exception {
        ReleaseCircleActivity release = release("13800000001");
        Ui.type(release, R.id.edt_content, "春游照片");
        Ui.picture("spring.png");
        Ui.click(release, R.id.img_addPic);
        Ui.pickFirstPicture();
        // no room for the compressed picture: the folder it goes to can't be made
        File compressed = new File(release.getCacheDir(), "luban");
        assertTrue(compressed.createNewFile());
        Ui.click(release, R.id.text_edit);
        Ui.awaitToast("图片上传失败，请稍后重试");
        // With the blocking file gone, compressing works again.
        assertTrue(compressed.delete());
        // A 401 with an expired-token body also ends in the upload toast, and the progress dialog
        // is no longer showing.
        state.refuseNext("", 401, new JsonParser().parse("{'error':'expired token'}").getAsJsonObject());
        Ui.click(release, R.id.text_edit);
        Ui.awaitToast("图片上传失败，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Now the save request itself gets a network error, which shows the general failure toast.
        state.refuseNext("course/json/saveCircleDynamic", 500, new JsonObject());
        Ui.click(release, R.id.text_edit);
        Ui.awaitToast("请求失败，请稍后重试");

        // the draft is refused; the release after it is published, not kept as a draft
        Ui.click(release, R.id.button_backward);
        state.refuseNext("course/json/saveCircleDynamic", 200, Reply.status(20001, "保存失败"));
        Ui.clickText(Ui.dialog(), "确定");
        Ui.awaitToast("保存失败");
        // Sending again publishes: the newest row has status W, not the draft status, and one
        // picture.
        Ui.click(release, R.id.text_edit);
        Ui.next(UnpublishedActivity.class);
        assertEquals("春游照片 W 1", last().get("content").getAsString() + " " + last().get("authStatus").getAsString()
                + " " + last().get("picUrlList").getAsJsonArray().size());
    }

    /**
     * After the activity is recreated, each circle tab shows exactly one of its child tabs.
     */
    @Test
    public void circleTabComesBackWithOneTabOfEachKindWhenRecreated() {
        Ui.signIn("13800000001", "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        // The resource library child tab is opened before recreating, so the check covers a
        // non-default child.
        circle(main.get()).getView().findViewById(R.id.ll_resource).performClick();
        Ui.settle();
        main.recreate();
        Ui.settle();
        int circles = 0;
        // Every `CircleFragment` found is checked, and at least one must exist.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof CircleFragment) {
                circles++;
                int shown = 0;
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    shown += child.isHidden() ? 0 : 1;
                }
                assertEquals(1, shown);
            }
        }
        assertTrue(circles > 0);
    }

    private static Fragment circle(MainActivity main) {
        // The circle tab is reached by its radio button and then found by its tag.
        Ui.click(main, R.id.radio_circle);
        return main.getSupportFragmentManager().findFragmentByTag("tabCircle");
    }

    private static View interest(MainActivity main) {
        // The interest circle is a child fragment of the circle tab; its view holds the dynamics
        // list, the topic cards and the add button.
        return circle(main).getChildFragmentManager().findFragmentByTag("tagInterestCircle").getView();
    }

    /** Opens the release screen from the circle tab, after the start-up has stored the upload settings. */
    private static ReleaseCircleActivity release(String mobile) {
        // The splash screen runs start-up, which stores the upload token and the request token.
        Ui.open(SplashActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        SharedUtils shared = new SharedUtils();
        // Both stored values must be non-empty before going on.
        Ui.waitFor(() -> !shared.getShared_info("qiniuyunToken", app).isEmpty() && !shared.getShared("reqToken", app).isEmpty());
        // Lets the main looper's delayed tasks due within a second run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.nextIntent(); // the start-up goes on to its advert
        // The add button on the interest circle opens the release screen.
        interest(Ui.signIn(mobile, "123456")).findViewById(R.id.fab_add).performClick();
        return Ui.next(ReleaseCircleActivity.class);
    }

    private JsonObject last() {
        // The newest row of `circleDynamics`, which the release tests check after a send.
        List<JsonObject> rows = state.rows("circleDynamics");
        return rows.get(rows.size() - 1);
    }

    private void row(String table, String json) {
        // Rows are written in lenient JSON with single quotes and added straight to the server's
        // table.
        state.add(table, new JsonParser().parse(json).getAsJsonObject());
    }

    private static void tap(ListView list, int position, int id) {
        // The position is a child index of the list, so only rows laid out on screen can be
        // tapped.
        list.getChildAt(position).findViewById(id).performClick();
        Ui.settle();
    }

    private static void search(Activity screen, String word) {
        // Searching goes through the IME search action, so the screen's editor-action listener
        // runs.
        EditText box = screen.findViewById(R.id.edt_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.settle();
    }

    /** Ticks the tag of the report dialog that shows the text. */
    private static void tag(String text) {
        // The report dialog's tags are found by their text; the click goes to the first match's
        // parent, the view that ticks.
        ArrayList<View> found = new ArrayList<>();
        Ui.dialog().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    /** Pulls twice, the first answered with a network error, the second with a refusal code; each says so. */
    private void pullThroughFailures(View layout, boolean down) {
        // Both failures target the dynamics list request, so this suits every screen that pages
        // through `DYNAMICS`.
        state.refuseNext(DYNAMICS, 500, new JsonObject());
        Ui.pull(layout, down);
        Ui.awaitToast("请求失败，请稍后重试");
        state.refuseNext(DYNAMICS, 200, Reply.status(20001, "服务繁忙"));
        Ui.pull(layout, down);
        Ui.awaitToast("服务繁忙");
    }
}
