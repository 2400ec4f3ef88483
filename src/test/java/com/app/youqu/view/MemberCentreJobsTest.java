/*
 * Exercises the member centre under Robolectric against the stub server, signed in as a manager, a
 * vice manager or a member chosen by mobile number. Tests edit the server's State rows before or
 * during a screen to set roles and group statuses. They act through the member list's row dialog,
 * then wait until the rendered "name:role;" string or the stored rows show the result. open()
 * fills the main and centre fields that list, members, act and press read, so it must run before
 * them. Failed pulls queue a single refusal on the member-centre request path and check that the
 * refresh indicator returns to idle.
 */
package com.app.youqu.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.stubserver.Reply;
import com.app.youqu.stubserver.State;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MemberCenterActivity;
import com.app.youqu.view.activity.RegisterJoinGroupActivity;
import com.app.youqu.view.activity.SetPassCodeActivity;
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Job 28: the member centre, for a manager, a vice manager and a member, through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreJobsTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * The server's live state; edits here show up in the next reply the app receives, and field()
     * reads what the server stored.
     */
    private final State state = StubServerRule.server().state();
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private MemberCenterActivity centre;

    /** Logs in and opens the member centre from the mine tab. */
    private void open(String mobile) {
        main = Ui.signIn(mobile, "123456");
        Ui.click(main, R.id.radio_mine);
        // The member item in the mine tab starts the centre, and Ui.next returns that started
        // instance.
        main.getSupportFragmentManager().findFragmentByTag("tabMine").getView().findViewById(R.id.item_member).performClick();
        centre = Ui.next(MemberCenterActivity.class);
    }

    private ListView list(int id) {
        return centre.findViewById(id);
    }

    /** The names of the member list, with each one's role after a ":". */
    private String members() {
        ListView list = list(R.id.list_member);
        StringBuilder rows = new StringBuilder();
        // Each row is inflated with a null convertView and appended as "name:role;", so the whole
        // list compares as one string and order matters.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(':')
                    .append(((TextView) row.findViewById(R.id.tv_grade)).getText()).append(';');
        }
        return rows.toString();
    }

    private void act(int row, String action) {
        // Tapping a row opens the action dialog, and the action is picked by its visible text.
        Ui.clickItem(list(R.id.list_member), row);
        Ui.clickText(Ui.dialog(), action);
    }

    private void press(int id) {
        // Checking enabled first stops a disabled button from passing silently, since clicking it
        // would do nothing.
        assertTrue(centre.findViewById(id).isEnabled());
        Ui.click(centre, id);
    }

    private String field(String userId, String key) {
        // Throws if the user or key is absent, because get returns null for a missing key.
        return state.find("users", "id", userId).get(key).getAsString();
    }

    /** Adds count users of kindergarten 1 with the group status, ids from the first on. */
    private void addUsers(int first, int count, String groupStatus) {
        // Ids run from first to first+count-1; for example, first 100 and count 12 give ids 100 to
        // 111, with nick names built from the same id.
        for (int id = first; id < first + count; id++) {
            state.rows("users").add(new JsonParser().parse("{id:'" + id + "',mobile:'139000" + id + "',password:'123456',nickName:用户"
                    + id + ",userType:'1',kindergartenId:'1',groupStatus:" + groupStatus + ",portrait:''}").getAsJsonObject());
        }
    }

    /** Pulls the list's layout, down (refresh) or up (load more), the next answer on the list's path refused. */
    private void failedPull(int list, boolean down, int status, JsonObject body) {
        // The list's direct parent must be the SmartRefreshLayout, or the cast fails.
        SmartRefreshLayout layout = (SmartRefreshLayout) list(list).getParent();
        // Only the next request on that path is refused, with the given HTTP status and body;
        // later requests are answered normally.
        state.refuseNext("user/json/getMemberCenter", status, body);
        Ui.pull(layout, down);
        // Returning to RefreshState.None shows the failure ended the refresh or load-more
        // animation.
        Ui.waitFor(() -> layout.getState() == RefreshState.None);
    }

    @Test
    public void managerListsMembersAndSetsTheirRoles() {
        open("13800000002");
        assertEquals("阳光幼儿园", ((TextView) centre.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_tab).getVisibility());
        Ui.waitFor(() -> "王园长:管理员;赵老师:副管理员;小雨妈妈:成员;".equals(members()));

        // The list reloads after each change and its order follows the reply, so row 2 names a
        // different member after the first change.
        act(2, "设为副管理员");
        Ui.waitFor(() -> "王园长:管理员;小雨妈妈:副管理员;赵老师:副管理员;".equals(members()));
        act(2, "设为成员");
        Ui.waitFor(() -> "王园长:管理员;小雨妈妈:副管理员;赵老师:成员;".equals(members()));
        act(2, "移除");
        Ui.waitFor(() -> "王园长:管理员;小雨妈妈:副管理员;".equals(members()));
        // Removal clears the removed user's kindergartenId in the stored row.
        assertEquals("", field("5", "kindergartenId"));

        act(0, "设置通行码");
        assertEquals(SetPassCodeActivity.class.getName(), Ui.nextIntent().getComponent().getClassName());
        // Handing over the manager role makes the signed-in user vice manager and the chosen
        // member manager.
        act(1, "移交管理员");
        Ui.waitFor(() -> "王园长:副管理员;小雨妈妈:管理员;".equals(members()));
    }

    @Test
    public void managerPassesAndRefusesTheSelectedApplicationsAndPassedOnesBecomeMembers() {
        // Putting user 3 into kindergarten 1 with status unpass adds a second pending application
        // beside the default one.
        state.find("users", "id", "3").addProperty("kindergartenId", "1");
        state.find("users", "id", "3").addProperty("groupStatus", "unpass");
        open("13800000002");
        Ui.click(centre, R.id.ll_topass);
        Ui.waitFor(() -> list(R.id.list_topass).getAdapter().getCount() == 2);
        assertEquals("新用户;陈妈妈;", Ui.texts(list(R.id.list_topass), R.id.tv_name));
        assertEquals("陈芳", ((TextView) list(R.id.list_topass).getAdapter().getView(1, null, null).findViewById(R.id.tv_realname)).getText().toString());

        // With nothing selected, the press shows a prompt and the button ends up disabled.
        press(R.id.btn_pass);
        Ui.awaitToast("请选择成员");
        assertFalse(centre.findViewById(R.id.btn_pass).isEnabled());
        Ui.clickItem(list(R.id.list_topass), 1);
        // a change the server refuses shows its message and brings the rows back
        state.refuseNext("user/json/updateUserGroup", 200, Reply.status(20012, "您没有操作权限"));
        press(R.id.btn_pass);
        Ui.awaitToast("您没有操作权限");
        Ui.waitFor(() -> "新用户;陈妈妈;".equals(Ui.texts(list(R.id.list_topass), R.id.tv_name)));
        Ui.clickItem(list(R.id.list_topass), 1);
        assertTrue(centre.findViewById(R.id.btn_pass).isEnabled());
        centre.findViewById(R.id.btn_pass).performClick();
        // until the reload comes the list shows just what its adapter holds
        assertEquals(list(R.id.list_topass).getAdapter().getCount(), list(R.id.list_topass).getCount());
        Ui.awaitToast("操作成功");
        Ui.waitFor(() -> "新用户;".equals(Ui.texts(list(R.id.list_topass), R.id.tv_name)));
        Ui.waitFor(() -> members().contains("陈妈妈:成员;"));
        // The passed applicant's stored groupStatus becomes pass.
        assertEquals("pass", field("6", "groupStatus"));

        // Select-all followed by refuse empties the pending list, removes user 3 from the
        // kindergarten and keeps it out of the members.
        Ui.click(centre, R.id.ll_all_election);
        press(R.id.btn_refuse);
        Ui.waitFor(() -> centre.findViewById(R.id.rl_nodate).getVisibility() == View.VISIBLE);
        assertEquals("", field("3", "kindergartenId"));
        assertFalse(members().contains("新用户"));
    }

    @Test
    public void failedPullsStopTheirIndicatorAndAPassReloadsTheFirstPage() {
        addUsers(100, 12, "pass");
        addUsers(200, 12, "unpass");
        open("13800000002");
        // The first page holds 10 rows, out of the 12 added members plus the 3 already in the
        // kindergarten.
        Ui.waitFor(() -> list(R.id.list_member).getAdapter().getCount() == 10);
        failedPull(R.id.list_member, true, 200, Reply.status(20001, "服务器繁忙"));
        Ui.awaitToast("服务器繁忙");
        failedPull(R.id.list_member, false, 500, new JsonObject());
        // the next load-more asks for the page that failed
        Ui.pull((View) list(R.id.list_member).getParent(), false);
        // The retry fetches the second page: 15 members in all minus 10 on page one leaves 5, for
        // 15 rows.
        Ui.waitFor(() -> list(R.id.list_member).getAdapter().getCount() == 15);

        Ui.click(centre, R.id.ll_topass);
        Ui.waitFor(() -> list(R.id.list_topass).getAdapter().getCount() == 10);
        failedPull(R.id.list_topass, true, 500, new JsonObject());
        failedPull(R.id.list_topass, false, 500, new JsonObject());
        Ui.pull((View) list(R.id.list_topass).getParent(), false);
        // 12 added applicants plus the one pending by default make 13, so page two adds 3 to the
        // first 10.
        Ui.waitFor(() -> list(R.id.list_topass).getAdapter().getCount() == 13);
        // after the second page, a pass reloads page 1 and not page 2
        Ui.clickItem(list(R.id.list_topass), 0);
        press(R.id.btn_pass);
        Ui.awaitToast("操作成功");
        // The reload after a pass brings back 10 rows, a first page, and its names start from the
        // first added applicants.
        Ui.waitFor(() -> list(R.id.list_topass).getAdapter().getCount() == 10);
        assertTrue(Ui.texts(list(R.id.list_topass), R.id.tv_name).startsWith("用户200;用户201;"));
    }

    @Test
    public void aRecreatedCentreShowsItsPagesOnce() {
        Ui.signIn("13800000002", "123456");
        // The centre is built directly rather than through open(), so the centre field is set from
        // the controller after recreation.
        ActivityController<MemberCenterActivity> controller = Robolectric.buildActivity(MemberCenterActivity.class).setup();
        Ui.settle();
        controller.recreate();
        Ui.settle();
        centre = controller.get();
        // one page in the screen and one list in the page, as before
        ViewGroup page = centre.findViewById(R.id.fgt_contain);
        // After recreation the screen's container holds one page, and that page's own container
        // holds one list; duplicated fragments would show as extra children.
        assertEquals(1, page.getChildCount());
        assertEquals(1, ((ViewGroup) page.getChildAt(0).findViewById(R.id.fgt_contain)).getChildCount());
        Ui.waitFor(() -> "王园长:管理员;赵老师:副管理员;小雨妈妈:成员;".equals(members()));
    }

    @Test
    public void viceManagerMayRemoveMembersOnlyAndLeave() {
        // User 1 becomes a vice manager and user 6 a passed member, so the signed-in vice manager
        // sees the other two roles.
        state.find("users", "id", "1").addProperty("userType", "2");
        state.find("users", "id", "6").addProperty("groupStatus", "pass");
        open("13800000005");
        Ui.waitFor(() -> "赵老师:副管理员;王园长:管理员;小雨妈妈:副管理员;陈妈妈:成员;".equals(members()));
        ShadowDialog.reset();
        // The manager's row opens no dialog at all, while another vice manager's row shows a
        // refusal toast.
        Ui.clickItem(list(R.id.list_member), 1);
        assertTrue(ShadowDialog.getLatestDialog() == null);
        Ui.clickItem(list(R.id.list_member), 2);
        Ui.awaitToast("该成员您没有操作权限");

        act(3, "移除群组");
        Ui.waitFor(() -> !members().contains("陈妈妈"));
        assertEquals("", field("6", "kindergartenId"));
        act(0, "退出群组");
        Ui.awaitToast("退出群组成功");
        assertEquals(LoginActivity.class.getName(), Ui.nextIntent().getComponent().getClassName());
        // Leaving clears the stored userId on the device and the user's kindergartenId on the
        // server.
        assertEquals("", new SharedUtils().getShared_info("userId", app));
        assertEquals("", field("5", "kindergartenId"));
    }

    @Test
    public void memberSeesTheListAndMayOnlyLeaveWhichLogsOut() {
        open("13800000001");
        assertEquals(View.GONE, centre.findViewById(R.id.ll_tab).getVisibility());
        Ui.waitFor(() -> "小雨妈妈:成员;王园长:管理员;赵老师:副管理员;".equals(members()));
        Ui.clickItem(list(R.id.list_member), 1);
        Ui.awaitToast("对不起,你没有权限操作");
        act(0, "退出群组");
        Ui.awaitToast("退出群组成功");
        // Leaving finishes both the main screen and the centre; a fresh login then finds no
        // kindergarten and goes to the join screen.
        assertTrue(main.isFinishing() && centre.isFinishing());
        LoginActivity login = Ui.next(LoginActivity.class);
        Ui.type(login, R.id.edt_mobile, "13800000001");
        Ui.type(login, R.id.edt_password, "123456");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("您还未加入幼儿园");
        Ui.next(RegisterJoinGroupActivity.class);
    }

    @Test
    public void aChangeTheServerRefusesShowsItsMessage() {
        open("13800000002");
        Ui.waitFor(() -> members().endsWith("小雨妈妈:成员;"));
        // the member left meanwhile
        state.find("users", "id", "1").addProperty("kindergartenId", "");
        act(2, "设为副管理员");
        Ui.awaitToast("您没有操作权限");
        assertEquals("1", field("1", "userType"));
    }

    @Test
    public void theInvitationIsSharedThroughTheChosenPlatform() {
        open("13800000001");
        Ui.click(centre, R.id.text_invitation);
        Ui.clickItem(Ui.dialog(), 0);
        Intent chooser = Ui.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Row 0 goes through the chooser, and the shared text ends with the fixed invitation line
        // and share address.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("买教具、看案例、约培训，就来幼趣！\nhttp://share.example/mp/yqshare/index.html"));
        Ui.click(centre, R.id.text_invitation);
        Ui.clickItem(Ui.dialog(), 2);
        assertEquals("QQ分享", Ui.toast());
        // Row 2 only shows a toast and starts no intent.
        assertSame(null, Ui.nextIntent());
    }
}
