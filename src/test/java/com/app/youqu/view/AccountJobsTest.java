/*
 * Runs each account flow through the real screens with Ui, checking both what the user sees
 * (toasts, tips dialogs, the next screen) and what StubServer's State stored or issued. The tests
 * rely on the seed data: password 123456 for every seeded mobile, 13800000001 as user 1 who is not
 * a manager, 13800000002 as user 2 who manages kindergarten 1 (阳光幼儿园, pass code 111111),
 * 13800000003 as user 3 who has joined nothing, and 13800000004 as user 4 with an application
 * pending at 彩虹幼儿园. SMS codes, tokens and rows are read from State mid-test, so no test hard-codes
 * a value the server issues.
 */
package com.app.youqu.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.stubserver.State;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.view.activity.GuideActivity;
import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MemberCenterActivity;
import com.app.youqu.view.activity.RecoverPasswordActivity;
import com.app.youqu.view.activity.RegisterActivity;
import com.app.youqu.view.activity.RegisterJoinGroupActivity;
import com.app.youqu.view.activity.SetPassCodeActivity;
import com.app.youqu.view.activity.SplashActivity;
import com.app.youqu.view.activity.StartupAdvertiseActivity;
import com.app.youqu.view.activity.register.RegisterManagerActivity;
import com.app.youqu.view.activity.register.RegisterOrdinaryMemberActivity;
import com.app.youqu.view.activity.register.RevokeApplyActivity;
import com.app.youqu.view.activity.web.WebActivity;
import com.app.youqu.weight.EditSetUpItem;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;


import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-7: start-up and the account (log in, register, recover the password, join a
 * kindergarten or apply to manage one, revoke, set the pass code), through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * StubServerRule.server() starts the server only once per JVM, so this is the same State that
     * the rule's before() resets ahead of each test.
     */
    private final State state = StubServerRule.server().state();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reads the preference keys the app writes, to check what a flow saved or to plant a value
     * before a request.
     */
    private final SharedUtils shared = new SharedUtils();

    @Test
    public void startUpStoresSettingsShowsTheAdvertAndLeadsOn() {
        Ui.open(SplashActivity.class);
        // The splash screen's first request has come back once a request token sits in the
        // preferences.
        Ui.waitFor(() -> !shared.getShared("reqToken", app).isEmpty());
        // Moves the main looper's clock on by one second, running whatever the splash screen
        // posted with a delay of up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartupAdvertiseActivity advert = Ui.next(StartupAdvertiseActivity.class);
        assertTrue(state.isReqToken(shared.getShared("reqToken", app)));
        assertEquals(state.baseUrl() + "files/", shared.getShared_info("qiniuyunURL", app));
        assertFalse(shared.getShared("simserial", app).isEmpty());
        // The advert picture loads after the screen opens, so the test waits for the ImageView to
        // get a drawable.
        Ui.waitFor(() -> ((ImageView) advert.findViewById(R.id.iv_ad)).getDrawable() != null);

        Ui.click(advert, R.id.start_skip_count_down);
        GuideActivity guide = Ui.next(GuideActivity.class);
        // The guide's pager is expected to hold three pages.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.viewpager)).getAdapter().getCount());
        Ui.click(guide, R.id.btn_start);
        Ui.next(LoginActivity.class);

        // later runs skip the guide, and once logged in go straight to the main screen
        Ui.click(Ui.open(StartupAdvertiseActivity.class), R.id.start_skip_count_down);
        // The advert is opened a second time within this test; having passed the guide once, the
        // skip button now leads straight to login.
        Ui.next(LoginActivity.class);
        Ui.signIn("13800000001", "123456");
        // After signIn has saved a session, the same skip leads to the main screen instead.
        Ui.click(Ui.open(StartupAdvertiseActivity.class), R.id.start_skip_count_down);
        Ui.next(MainActivity.class);

        // with no advert set up the screen shows none, and no error
        state.rows("startupAdverts").clear();
        // Toasts from the earlier steps are cleared, so the null check below means this open
        // showed no toast at all.
        ShadowToast.reset();
        Ui.open(StartupAdvertiseActivity.class);
        Ui.settle();
        assertNull(Ui.toast());
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPasswordThenSavesTheSession() {
        LoginActivity login = Ui.open(LoginActivity.class);
        Ui.type(login, R.id.edt_mobile, "13800000002");
        Ui.click(login, R.id.btn_login);
        // Only the mobile is filled in, so the app refuses before sending any request.
        Ui.awaitToast("帐号密码不能为空");
        Ui.type(login, R.id.edt_password, "654321");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("密码错误");
        Ui.type(login, R.id.edt_password, "123456");
        Ui.click(login, R.id.btn_login);
        Ui.next(MainActivity.class);
        // The session is read back from preferences: user 2's id, kindergarten name and the
        // logged-in flag.
        assertEquals("2", shared.getShared_info("userId", app));
        assertEquals("阳光幼儿园", shared.getShared_info("kindergartenName", app));
        assertEquals("Y", shared.getShared_info("isLogon", app));
        // The app records a device token for the user after login; it arrives asynchronously, so
        // the test waits for the row.
        Ui.waitFor(() -> state.find("deviceTokens", "userId", "2") != null);
    }

    @Test
    public void registerTakesTheSmsCodeAndLeadsToJoining() {
        Ui.click(Ui.open(LoginActivity.class), R.id.register);
        RegisterActivity register = Ui.next(RegisterActivity.class);
        Ui.click(register, R.id.ll_agreement);
        WebActivity agreement = Ui.next(WebActivity.class);
        // The agreement link opens the web screen on a page under the server's base URL.
        assertEquals(state.baseUrl() + "dist/yqxy.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        // These fields sit inside EditSetUpItem views, so their inner EditText is reached through
        // field().
        field(register, R.id.item_mobile).setText("13900000009");
        field(register, R.id.item_newPsd).setText("abc123");
        // opened without the start-up, the app holds no request token: refused, it fetches one
        sendCode(register);
        Ui.awaitToast("短信发送失败,请重新再试");
        sendCode(register);
        Ui.awaitToast("短信发送成功");
        // After a successful send, the code button shows a countdown ending in seconds and stops
        // taking clicks.
        TextView countDown = item(register, R.id.item_verCord).getTv_verificationCode();
        assertTrue(countDown.getText().toString().endsWith("秒"));
        assertFalse(countDown.isClickable());

        String code = state.smsCode("13900000009");
        // Picks a code certain to differ from the issued one: if the issued code is 000000 it
        // types 000001, otherwise 000000.
        field(register, R.id.item_verCord).setText(code.equals("000000") ? "000001" : "000000");
        Ui.click(register, R.id.btn_register);
        Ui.awaitToast("验证码错误");
        field(register, R.id.item_verCord).setText(code);
        Ui.click(register, R.id.btn_register);
        Ui.awaitToast("注册成功");
        // Registration hands the mobile on to the join screen as the "mobile" extra.
        assertEquals("13900000009", Ui.next(RegisterJoinGroupActivity.class).getIntent().getStringExtra("mobile"));
    }

    @Test
    public void recoveredPasswordReplacesTheOldOne() {
        LoginActivity login = Ui.open(LoginActivity.class);
        Ui.click(login, R.id.forgetPsd);
        RecoverPasswordActivity recover = Ui.next(RecoverPasswordActivity.class);
        Ui.type(recover, R.id.edt_mobile, "13800000001");
        sendCode(recover);
        // The recover screen reports a sent code with its own message, different from the register
        // screen's.
        Ui.awaitToast("验证码发送成功");
        field(recover, R.id.item_verCord).setText(state.smsCode("13800000001"));
        field(recover, R.id.item_newPsd).setText("newpass");
        // newpass and newpas differ by one letter, so the confirm step refuses before any request.
        field(recover, R.id.item_confirmPsd).setText("newpas");
        Ui.click(recover, R.id.btn_confirm);
        Ui.awaitToast("两次密码不一致,请检查");
        field(recover, R.id.item_confirmPsd).setText("newpass");
        Ui.click(recover, R.id.btn_confirm);
        Ui.awaitToast("密码修改成功");
        // A successful change finishes the recover screen, returning to the login screen opened at
        // the start.
        assertTrue(recover.isFinishing());

        // That login screen is still usable: the old password is now refused, and signIn with the
        // new one reaches the main screen.
        Ui.type(login, R.id.edt_mobile, "13800000001");
        Ui.type(login, R.id.edt_password, "123456");
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("密码错误");
        Ui.signIn("13800000001", "newpass");
    }

    @Test
    public void memberJoinsWithThePassCodeAndWaitsForTheManager() {
        // User 3 has joined nothing, so logging in leads to the join screen that joinScreen picks
        // up.
        LoginActivity login = logIn("13800000003");
        RegisterOrdinaryMemberActivity member = joinScreen("阳光", RegisterOrdinaryMemberActivity.class);
        Ui.type(member, R.id.edt_name, "张小明");
        Ui.type(member, R.id.edt_passcode, "123123");
        Ui.click(member, R.id.btn_submit);
        // A wrong pass code brings up a tips dialog rather than a toast.
        assertEquals("通行码错误，请向幼儿园管理员确认", tips());
        Ui.type(member, R.id.edt_passcode, "111111");
        Ui.click(member, R.id.btn_submit);
        RevokeApplyActivity revoke = Ui.next(RevokeApplyActivity.class);
        // The revoke screen receives the user id as an extra and shows the kindergarten applied
        // to.
        assertEquals("3", revoke.getIntent().getStringExtra("userId"));
        assertEquals("阳光幼儿园", Ui.text(revoke, R.id.tv_kindergartenName));
        // Joining writes the typed real name onto the user's row.
        assertEquals("张小明", state.find("users", "id", "3").get("realName").getAsString());

        // Logging in again on the same screen now reports the application under review and opens
        // the revoke screen once more.
        Ui.click(login, R.id.btn_login);
        Ui.awaitToast("您的申请正在审核中");
        Ui.next(RevokeApplyActivity.class);
    }

    @Test
    public void applicantPicksPostAndLicenceWhichIsUploadedWithTheApplication() throws Exception {
        Ui.open(SplashActivity.class);
        // The splash run is needed here for its upload token, which the licence upload below
        // depends on.
        Ui.waitFor(() -> !shared.getShared_info("qiniuyunToken", app).isEmpty());
        LoginActivity login = logIn("13800000003");
        joinScreen("彩虹", null);
        // 彩虹幼儿园 has no manager, so joining it offers to become one through a dialog.
        assertEquals("您加入的群组还没有管理员", tips());
        Ui.clickText(Ui.dialog(), "成为管理员");
        RegisterManagerActivity manager = Ui.next(RegisterManagerActivity.class);
        Ui.type(manager, R.id.edt_name, "赵园长");
        Ui.click(manager, R.id.tv_post);
        // Ticking the first row of the post dialog and confirming picks 园长.
        Ui.clickItem(Ui.dialog(), 0);
        Ui.clickText(Ui.dialog(), "确定");
        assertEquals("园长", Ui.text(manager, R.id.tv_post));
        Ui.type(manager, R.id.edt_passcord, "654321");
        Ui.click(manager, R.id.btn_register);
        // Without a licence picture, submitting is refused before anything is uploaded.
        Ui.awaitToast("请上传营业执照");

        // The picture is placed where the photo picker looks, so it is the first entry the picker
        // offers.
        File licence = Ui.picture("licence.png");
        Ui.click(manager, R.id.img_license);
        Ui.pickFirstPicture();
        // Arranges one 401 refusal with an error body; the toast that follows shows it was the
        // licence upload that was refused, and no application row is written.
        state.refuseNext("", 401, new JsonParser().parse("{error:'expired token'}").getAsJsonObject());
        Ui.click(manager, R.id.btn_register);
        Ui.awaitToast("营业执照上传失败,请重新再试");
        assertTrue(state.rows("manageApplies").isEmpty());
        Ui.click(manager, R.id.btn_register);
        // The second submit uploads again and this time succeeds; the row is written
        // asynchronously, so the test waits for it.
        Ui.waitFor(() -> !state.rows("manageApplies").isEmpty());
        JsonObject apply = state.rows("manageApplies").get(0);
        assertEquals("园长", apply.get("applyType").getAsString());
        String picUrl = apply.get("picUrl").getAsString();
        assertTrue(picUrl.startsWith(state.baseUrl() + "files/"));
        // Strips the files/ prefix from the stored URL to get the server's file key, then checks
        // the uploaded bytes match the picture byte for byte.
        assertArrayEquals(Files.readAllBytes(licence.toPath()), state.file(picUrl.substring((state.baseUrl() + "files/").length())));
        assertEquals("您已提交成功，请等待审核结果", tips());

        // Going back leads to login, where the pending application now sends the user to the
        // revoke screen.
        Ui.click(manager, R.id.button_backward);
        Ui.next(LoginActivity.class);
        Ui.click(login, R.id.btn_login);
        Ui.next(RevokeApplyActivity.class);
    }

    @Test
    public void revokingTheApplicationLeavesTheUserToJoinAgain() {
        LoginActivity login = logIn("13800000004");
        // User 4's seeded application is pending, so login goes straight to the revoke screen.
        RevokeApplyActivity revoke = Ui.next(RevokeApplyActivity.class);
        assertEquals("4", revoke.getIntent().getStringExtra("userId"));
        assertEquals("彩虹幼儿园", Ui.text(revoke, R.id.tv_kindergartenName));
        Ui.click(revoke, R.id.btn_revoke);
        Ui.awaitToast("撤销申请成功");
        assertTrue(revoke.isFinishing());
        Ui.click(login, R.id.btn_login);
        // With the application withdrawn, login reports no kindergarten joined and opens the join
        // screen.
        Ui.awaitToast("您还未加入幼儿园");
        Ui.next(RegisterJoinGroupActivity.class);
    }

    @Test
    public void managerSetsANewPassCodeThatJoiningThenNeeds() {
        MainActivity main = Ui.signIn("13800000002", "123456");
        Ui.click(main, R.id.radio_mine);
        // The member centre item is clicked inside the mine tab's view, since it lives in that
        // fragment rather than the activity.
        main.getSupportFragmentManager().findFragmentByTag("tabMine").getView().findViewById(R.id.item_member).performClick();
        MemberCenterActivity centre = Ui.next(MemberCenterActivity.class);
        // the manager's own row (listed first) offers the pass code
        Ui.waitFor(() -> ((ListView) centre.findViewById(R.id.list_member)).getCount() > 0);
        Ui.clickItem(centre.findViewById(R.id.list_member), 0);
        Ui.clickText(Ui.dialog(), "设置通行码");
        SetPassCodeActivity set = Ui.next(SetPassCodeActivity.class);
        // The screen shows the manager's own mobile, the one the SMS code is sent to.
        assertEquals("13800000002", Ui.text(set, R.id.tv_phoneNum));
        Ui.click(set, R.id.tv_vercode);
        Ui.awaitToast("验证码发送成功，请注意查收");
        Ui.type(set, R.id.edt_vercode, state.smsCode("13800000002"));
        Ui.click(set, R.id.btn_nextStep);
        // A correct SMS code reveals the second step with the two pass code fields.
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_next).getVisibility());
        Ui.type(set, R.id.edt_passcode, "333333");
        Ui.type(set, R.id.edt_nextpasscode, "333334");
        Ui.click(set, R.id.btn_submit);
        Ui.awaitToast("两次通行码不一致，请重新输入");
        Ui.type(set, R.id.edt_nextpasscode, "333333");
        Ui.click(set, R.id.btn_submit);
        Ui.awaitToast("通行码修改成功");
        // A successful change finishes the screen.
        assertTrue(set.isFinishing());

        // Opens the member join screen directly with the extras the join flow would pass, for user
        // 3 into kindergarten 1.
        Intent join = new Intent(app, RegisterOrdinaryMemberActivity.class).putExtra("kindergartenId", "1")
                .putExtra("kindergartenName", "阳光幼儿园").putExtra("phoneno", "13800000003");
        RegisterOrdinaryMemberActivity member = Ui.open(RegisterOrdinaryMemberActivity.class, join);
        Ui.type(member, R.id.edt_name, "张小明");
        Ui.type(member, R.id.edt_passcode, "111111");
        Ui.click(member, R.id.btn_submit);
        // The old code 111111 no longer works; tips() waits for the refusal dialog without
        // checking its message.
        tips();
        Ui.type(member, R.id.edt_passcode, "333333");
        Ui.click(member, R.id.btn_submit);
        // The new code 333333 is accepted and leads to the revoke screen.
        Ui.next(RevokeApplyActivity.class);
    }

    @Test
    public void registerAndRecoverRefuseBadInputATakenAndAnUnknownMobile() {
        Ui.click(Ui.open(LoginActivity.class), R.id.register);
        RegisterActivity register = Ui.next(RegisterActivity.class);
        // Ten digits are refused on the device, before any request.
        field(register, R.id.item_mobile).setText("1380000000");
        sendCode(register);
        Ui.awaitToast("请输入11位的手机号");
        field(register, R.id.item_mobile).setText("13800000001");
        field(register, R.id.item_verCord).setText("123456");
        field(register, R.id.item_newPsd).setText("12345");
        Ui.click(register, R.id.btn_register);
        // A five-character password is refused when registering, ahead of the code check.
        Ui.awaitToast("请输入6位以上的密码");
        // Plants a fresh request token so the next send reaches the server and is refused for the
        // taken mobile, not for lacking a token.
        shared.saveShared("reqToken", state.newReqToken(), app);
        sendCode(register);
        Ui.awaitToast("该手机号已注册");

        RecoverPasswordActivity recover = Ui.open(RecoverPasswordActivity.class, new Intent(app, RecoverPasswordActivity.class).putExtra("type", 2));
        Ui.type(recover, R.id.edt_mobile, "13900000000");
        sendCode(recover);
        // An unknown mobile is refused when asking for a code.
        Ui.awaitToast("该手机号未注册");
        Ui.type(recover, R.id.edt_mobile, "13800000001");
        field(recover, R.id.item_verCord).setText("123456");
        field(recover, R.id.item_newPsd).setText("newpass");
        field(recover, R.id.item_confirmPsd).setText("newpass");
        Ui.click(recover, R.id.btn_confirm);
        // No code was sent to this mobile in this test, and the server refuses the typed one.
        Ui.awaitToast("验证码错误");
    }

    @Test
    public void joiningNeedsAPickedKindergartenARealNameAPostAndASixCharacterPassCode() {
        RegisterJoinGroupActivity join = Ui.open(RegisterJoinGroupActivity.class);
        Ui.type(join, R.id.edit_search, "阳光幼儿园");
        Ui.click(join, R.id.btn_submit);
        // Typing a name without picking a search hit is refused.
        Ui.awaitToast("请确认该幼儿园是否存在");

        RegisterOrdinaryMemberActivity member = Ui.open(RegisterOrdinaryMemberActivity.class);
        Ui.type(member, R.id.edt_name, "张");
        Ui.click(member, R.id.btn_submit);
        // A one-character name is refused as not a real name.
        Ui.awaitToast("请输入真实的姓名");

        RegisterManagerActivity manager = Ui.open(RegisterManagerActivity.class);
        Ui.type(manager, R.id.edt_name, "赵园长");
        Ui.click(manager, R.id.btn_register);
        // Submitting with no post picked is refused.
        Ui.awaitToast("请选择您的职位");
        Ui.click(manager, R.id.tv_post);
        Ui.clickText(Ui.dialog(), "确定");
        // Confirming without ticking a row leaves 副园长, unlike ticking the first row, which gave 园长
        // in the manager test.
        assertEquals("副园长", Ui.text(manager, R.id.tv_post));
        Ui.type(manager, R.id.edt_passcord, "12345");
        Ui.click(manager, R.id.btn_register);
        // A five-character pass code is refused.
        Ui.awaitToast("请输入通行码");
    }

    @Test
    public void passCodeChangeNeedsTheSmsCodeAndAManager() {
        Ui.signIn("13800000001", "123456");
        SetPassCodeActivity set = Ui.open(SetPassCodeActivity.class);
        Ui.click(set, R.id.btn_nextStep);
        // Next step with an empty code is refused on the device.
        Ui.awaitToast("验证码不能为空");
        Ui.click(set, R.id.tv_vercode);
        Ui.awaitToast("验证码发送成功，请注意查收");
        Ui.type(set, R.id.edt_vercode, state.smsCode("13800000001"));
        Ui.click(set, R.id.btn_nextStep);
        Ui.type(set, R.id.edt_passcode, "333333");
        Ui.type(set, R.id.edt_nextpasscode, "333333");
        Ui.click(set, R.id.btn_submit);
        // User 1 passes the SMS check but is refused at submit for not being a manager.
        Ui.awaitToast("只有管理员可以设置通行码");
        Ui.type(set, R.id.edt_vercode, "abc");
        Ui.click(set, R.id.btn_submit);
        // Submit checks the SMS code again: changing it to abc is refused as a wrong code.
        Ui.awaitToast("验证码错误");
        // Kindergarten 1 still has its seeded pass code, so neither refused submit changed it.
        assertEquals("111111", state.find("kindergartens", "id", "1").get("passCode").getAsString());
    }

    /** Logs in with a user who is not (yet) a member, leaving the login screen open. */
    private static LoginActivity logIn(String mobile) {
        // Does not wait for the screen that login opens; callers follow with Ui.next or
        // joinScreen.
        LoginActivity login = Ui.open(LoginActivity.class);
        Ui.type(login, R.id.edt_mobile, mobile);
        Ui.type(login, R.id.edt_password, "123456");
        Ui.click(login, R.id.btn_login);
        return login;
    }

    /** On the join screen the login opened: searches, picks the first hit and submits. */
    private static <T extends Activity> T joinScreen(String search, Class<T> next) {
        // Waits until the list is shown with exactly one hit, so the search names a single
        // kindergarten before it is picked.
        RegisterJoinGroupActivity join = Ui.next(RegisterJoinGroupActivity.class);
        Ui.type(join, R.id.edit_search, search);
        Ui.waitFor(() -> join.findViewById(R.id.list_Kindergarten).getVisibility() == View.VISIBLE
                && ((ListView) join.findViewById(R.id.list_Kindergarten)).getCount() == 1);
        Ui.clickItem(join.findViewById(R.id.list_Kindergarten), 0);
        Ui.click(join, R.id.btn_submit);
        // With next null, the submit is expected to show a dialog rather than open a screen, and
        // nothing is returned.
        return next == null ? null : Ui.next(next);
    }

    /** Waits for a tips dialog and gives its message. */
    private static String tips() {
        // Ui.dialog() is the dialog shown last; the wait ends once it is one with a tv_content
        // view.
        Ui.waitFor(() -> Ui.dialog().findViewById(R.id.tv_content) != null);
        return ((TextView) Ui.dialog().findViewById(R.id.tv_content)).getText().toString();
    }

    private static EditSetUpItem item(Activity activity, int id) {
        return (EditSetUpItem) activity.findViewById(id);
    }

    private static EditText field(Activity activity, int id) {
        // EditSetUpItem wraps an EditText, which tests fill through this.
        return item(activity, id).getEdtContent();
    }

    private static void sendCode(Activity activity) {
        // Taps the verification code area of the item, then lets the request come back.
        item(activity, R.id.item_verCord).getLl_verificationCode().performClick();
        Ui.settle();
    }
}
