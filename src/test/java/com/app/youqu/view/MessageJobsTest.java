/*
 * Drives the message centre through Robolectric against the server behind StubServerRule. A
 * signed-in user taps the news icon on a main tab. The category rows are then checked for name,
 * newest content and unread badge, and each row is tapped to reach its list screen. Reading a
 * message should clear that category's badge in the category list that is still open, and switch
 * the tab icons from icon_unnews to icon_news. A read that the server refuses leaves the badge as
 * it was. The helpers build rows through the list adapter, so each assertion sees what the adapter
 * currently renders.
 */
package com.app.youqu.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.view.activity.EnvironmentCaseDetailsActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MessageActivity;
import com.app.youqu.view.activity.message.NoticeMessageActivity;
import com.app.youqu.view.activity.message.OrderMessageActivity;
import com.app.youqu.view.activity.message.ServiceMessageActivity;
import com.app.youqu.view.activity.message.SystemMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 29: my messages, from the news icon of the home and mine tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * JUnit builds this rule once per test method. The tests reach the server it governs through
     * the static StubServerRule.server().
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void readingTheOnlyUnreadNoticeClearsTheCounts() {
        // User 2's only asserted badge is one unread notice, so the home icon starts on
        // icon_unnews.
        MainActivity main = Ui.signIn("13800000002", "123456");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tabHome");
        assertEquals(R.mipmap.icon_unnews, icon(home));
        // The tap starts MessageActivity, which Ui.next returns as the screen the click opened.
        home.getView().findViewById(R.id.img_news).performClick();
        MessageActivity messages = Ui.next(MessageActivity.class);
        // the fragments: nothing in MessageActivity ever switches them in
        assertTrue(messages.getSupportFragmentManager().getFragments().isEmpty());
        // Row positions are fixed: 0 orders, 1 system, 2 notices, 3 customer service. An empty
        // content string is expected for a category with no message.
        assertRow(messages, 0, "订单消息", "", null);
        assertRow(messages, 2, "通知消息", "周一上午召开园务会议", "1");
        assertRow(messages, 3, "客服消息", "有问题？请联系在线客服", null);

        tapCategory(messages, 2);
        NoticeMessageActivity notices = Ui.next(NoticeMessageActivity.class);
        // row inflates a fresh view from the adapter, so the unread dot reflects the adapter's
        // data rather than a view already on screen.
        View notice = row(notices, 0);
        assertEquals("园务会议", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.img_unread).getVisibility());
        // The click sends the read. settle lets the reply arrive, and the category list, still
        // alive under the notice screen, must then hide its badge.
        notice.performClick();
        Ui.settle();
        assertRow(messages, 2, "通知消息", "周一上午召开园务会议", null);

        // Reopening MainActivity reloads both tabs. With nothing unread left, home and mine both
        // show icon_news.
        main = Ui.open(MainActivity.class);
        assertEquals(R.mipmap.icon_news, icon(main.getSupportFragmentManager().findFragmentByTag("tabHome")));
        Ui.click(main, R.id.radio_mine);
        assertEquals(R.mipmap.icon_news, icon(main.getSupportFragmentManager().findFragmentByTag("tabMine")));
    }

    @Test
    public void eachCategoryOpensItsScreen() {
        MainActivity main = Ui.signIn("13800000001", "123456");
        Ui.click(main, R.id.radio_mine);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("tabMine");
        assertEquals(R.mipmap.icon_unnews, icon(mine));
        mine.getView().findViewById(R.id.img_news).performClick();
        MessageActivity messages = Ui.next(MessageActivity.class);
        assertRow(messages, 0, "订单消息", "您的订单已发货，请注意查收", "1");

        // tapCategory goes through performItemClick, so the list's item-click listener runs as it
        // would for a real tap.
        tapCategory(messages, 0);
        OrderMessageActivity deals = Ui.next(OrderMessageActivity.class);
        // a deal message without a link opens nothing
        row(deals, 1).performClick();
        // Ui.nextIntent gives null when no screen was started, which is how a deal without a link
        // is asserted.
        assertNull(Ui.nextIntent());
        row(deals, 0).performClick();
        Intent details = Ui.nextIntent();
        assertEquals(EnvironmentCaseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The expected URL is built from the server's baseUrl(), so it holds whatever address the
        // server has.
        assertEquals(StubServerRule.server().baseUrl() + "pages/msg-deal1.html", details.getStringExtra("detailsUrl"));
        // Opening the linked deal also clears the order badge, which was 1.
        assertRow(messages, 0, "订单消息", "您的订单已发货，请注意查收", null);

        tapCategory(messages, 1);
        row(Ui.next(SystemMessageActivity.class), 0).performClick();
        assertEquals(EnvironmentCaseDetailsActivity.class.getName(), Ui.nextIntent().getComponent().getClassName());
        assertRow(messages, 1, "系统消息", "欢迎加入阳光幼儿园", null);

        // The service category only has to open its screen; nothing inside it is checked.
        tapCategory(messages, 3);
        Ui.next(ServiceMessageActivity.class);
    }

    @Test
    public void aUserWithoutDealMessagesSeesTheNoDataView() {
        Ui.signIn("13800000002", "123456");
        OrderMessageActivity deals = Ui.open(OrderMessageActivity.class);
        // User 2 has no order messages, so the list is hidden and the empty-state layout shows its
        // text instead.
        assertEquals(View.GONE, deals.findViewById(R.id.list_message).getVisibility());
        assertEquals(View.VISIBLE, deals.findViewById(R.id.rl_nodate).getVisibility());
        assertEquals("目前暂无订单消息", ((TextView) deals.findViewById(R.id.tv_nodate)).getText().toString());
    }

    @Test
    public void aReadTheServerRefusesLeavesTheCategoriesAsTheyWere() {
        Ui.signIn("13800000002", "123456");
        MessageActivity messages = Ui.open(MessageActivity.class);
        tapCategory(messages, 2);
        NoticeMessageActivity notices = Ui.next(NoticeMessageActivity.class);
        // the notice is withdrawn on the server before the user opens it
        StubServerRule.server().state().rows("noticeMsgs").clear();
        // With the row cleared the server refuses the read, and after settle the notice badge must
        // still read 1.
        row(notices, 0).performClick();
        Ui.settle();
        assertRow(messages, 2, "通知消息", "周一上午召开园务会议", "1");
    }

    /**
     * Reads which mipmap the news ImageView's drawable was created from, via its Robolectric
     * shadow. icon_unnews versus icon_news is how the tests tell unread from read.
     */
    private static int icon(Fragment tab) {
        ImageView news = tab.getView().findViewById(R.id.img_news);
        return shadowOf(news.getDrawable()).getCreatedFromResId();
    }

    private static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.list_message);
        // A null convertView makes the adapter inflate a new row on each call, so the result
        // always mirrors the current data and never touches views already shown in the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tapCategory(MessageActivity messages, int position) {
        ListView list = messages.findViewById(R.id.list_message);
        list.performItemClick(row(messages, position), position, position);
    }

    /**
     * A category row: name, newest content, and the unread badge (null: hidden).
     */
    private static void assertRow(MessageActivity messages, int position, String name, String content, String unread) {
        View row = row(messages, position);
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(content, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        TextView badge = row.findViewById(R.id.tv_unread);
        // The badge's text is compared only when the badge should be visible; null expects it to
        // be GONE.
        assertEquals(unread == null ? View.GONE : View.VISIBLE, badge.getVisibility());
        if (unread != null) {
            assertEquals(unread, badge.getText().toString());
        }
    }
}
