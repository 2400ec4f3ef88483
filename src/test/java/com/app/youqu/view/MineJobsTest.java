/*
 * Exercises the mine tab, the personal-information editor and the settings screens through
 * Robolectric clicks against the rule's server. Most tests start with mineTab, which signs in user
 * 1, opens the mine tab and waits for its header. mineTab also fills the fields user1, main and
 * mine, which the test body and the tap helper then share. Assertions read both the views and the
 * server's State rows (users, deviceTokens, suggestions), which change as the app saves.
 * refuseNext makes a following request fail, so the failure toasts and recovery can be checked.
 * SharedUtils reads and writes the preferences the app itself stores.
 */
package com.app.youqu.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;
import com.app.youqu.StubServerRule;
import com.app.youqu.Ui;
import com.app.youqu.stubserver.Reply;
import com.app.youqu.stubserver.State;
import com.app.youqu.utils.SharedUtils;
import com.app.youqu.view.activity.ChangeMobileActivity;
import com.app.youqu.view.activity.ChangeMobileNextActivity;
import com.app.youqu.view.activity.EditPersonInformationActivity;
import com.app.youqu.view.activity.FeedbackActivity;
import com.app.youqu.view.activity.GardenListActivity;
import com.app.youqu.view.activity.GardenOrderActivity;
import com.app.youqu.view.activity.GartenCollectionActivity;
import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.view.activity.MainActivity;
import com.app.youqu.view.activity.MemberCenterActivity;
import com.app.youqu.view.activity.MessageActivity;
import com.app.youqu.view.activity.ModifyPasswordActivity;
import com.app.youqu.view.activity.MyBrowseActivity;
import com.app.youqu.view.activity.MyCollectionActivity;
import com.app.youqu.view.activity.PersonInformationActivity;
import com.app.youqu.view.activity.SetUpActivity;
import com.app.youqu.view.activity.SplashActivity;
import com.app.youqu.weight.EditSetUpItem;
import com.app.youqu.weight.TaskDetailsItem;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 25-27: the mine tab, the personal information and the settings, through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * The tests change user1, taken from this State, in place and then expect the app to show the
     * change. So they rely on find returning the stored row itself.
     */
    private final State state = StubServerRule.server().state();
    /**
     * The Robolectric application context, passed to SharedUtils so that both read the same stored
     * preferences the screens write.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedUtils shared = new SharedUtils();
    /**
     * user1, main and mine are set only by mineTab; a test that skips it must not touch them.
     */
    private JsonObject user1;
    private MainActivity main;
    private View mine;

    /** Logs in user 1 and opens the mine tab, its header filled. */
    private void mineTab() {
        // The row is fetched before signing in, so later assertions can read the fields the app
        // saves into it.
        user1 = state.find("users", "id", "1");
        main = Ui.signIn("13800000001", "123456");
        Ui.click(main, R.id.radio_mine);
        mine = main.getSupportFragmentManager().findFragmentByTag("tabMine").getView();
        // The header fills after an asynchronous profile load. Waiting for a non-empty name keeps
        // the tests from racing that load.
        Ui.waitFor(() -> !Ui.text(mine, R.id.name).isEmpty());
    }

    /**
     * Clicks a mine-tab view and returns the screen of the given class that the click started. It
     * needs mineTab to have run first.
     */
    private <T extends Activity> T tap(int id, Class<T> screen) {
        mine.findViewById(id).performClick();
        return Ui.next(screen);
    }

    private static String item(Activity activity, int id) {
        // TaskDetailsItem rows keep their shown value in getTaskContent.
        return ((TaskDetailsItem) activity.findViewById(id)).getTaskContent();
    }

    /**
     * Only types into the EditText inside an EditSetUpItem; nothing is sent until the screen's
     * button is clicked.
     */
    private static void edit(Activity activity, int id, String text) {
        ((EditSetUpItem) activity.findViewById(id)).getEdtContent().setText(text);
    }

    @Test
    public void mineShowsTheProfileAndUnreadMessagesAndOpensItsScreens() {
        mineTab();
        assertEquals("小雨妈妈", Ui.text(mine, R.id.name));
        assertEquals("阳光幼儿园", Ui.text(mine, R.id.age));
        // The unread icon appears only after the unread count arrives, hence waitFor rather than a
        // direct assert.
        Ui.waitFor(() -> shadowOf(((ImageView) mine.findViewById(R.id.img_news)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_unnews);
        // items and screens are parallel arrays: the i-th view must start the i-th activity, so
        // erWeiCode, for example, opens SetUpActivity.
        int[] items = {R.id.img_news, R.id.erWeiCode, R.id.item_information, R.id.item_member, R.id.item_collection,
                R.id.item_garten_collection, R.id.item_browse, R.id.item_garden_list, R.id.item_garden_order};
        Class<?>[] screens = {MessageActivity.class, SetUpActivity.class, PersonInformationActivity.class,
                MemberCenterActivity.class, MyCollectionActivity.class, GartenCollectionActivity.class,
                MyBrowseActivity.class, GardenListActivity.class, GardenOrderActivity.class};
        for (int i = 0; i < items.length; i++) {
            mine.findViewById(items[i]).performClick();
            // Only the started intent's class name is compared, so the loop never waits for a
            // screen to load.
            assertEquals(screens[i].getName(), Ui.nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void avatarIsPickedCompressedUploadedAndSavedSexFromTheSheetAndMineRefreshes() throws Exception {
        Ui.open(SplashActivity.class);
        // Waits until the splash has stored a non-empty qiniuyunToken before the avatar part of
        // this test runs.
        Ui.waitFor(() -> !shared.getShared_info("qiniuyunToken", app).isEmpty());
        mineTab();
        PersonInformationActivity info = tap(R.id.item_information, PersonInformationActivity.class);
        Ui.waitFor(() -> "阳光幼儿园".equals(item(info, R.id.item_kindergartenName)));
        assertEquals("教师", item(info, R.id.item_post));
        assertEquals("女", item(info, R.id.item_sex));

        // The name is changed on the server row before the save. The new name can then reach the
        // mine header only if the tab fetches the profile again.
        user1.addProperty("nickName", "雨妈");
        Ui.click(info, R.id.item_sex);
        // The sex picker is a dialog; choosing an option saves at once, with no submit button.
        Ui.clickText(Ui.dialog(), "男");
        Ui.awaitToast("保存成功");
        assertEquals("男", user1.get("sex").getAsString());
        assertEquals("男", item(info, R.id.item_sex));
        // the saved edit makes the mine tab load the profile again
        Ui.waitFor(() -> "雨妈".equals(Ui.text(mine, R.id.name)));

        // photo is kept so its bytes can be compared with what reached the upload host.
        File photo = Ui.picture("me.png");
        Ui.click(info, R.id.rl_avatar);
        Ui.pickFirstPicture();
        Ui.awaitToast("保存成功");
        String portrait = user1.get("portrait").getAsString();
        String files = state.baseUrl() + "files/";
        // The saved portrait must be a URL under the server's files/ path; the rest of it is the
        // key handed to state.file.
        assertTrue(portrait, portrait.startsWith(files));
        // what reached the upload host is Luban's re-encoded copy, not the picked file
        byte[] uploaded = state.file(portrait.substring(files.length()));
        // ISO-8859-1 maps each byte to one char, so the string comparison is a byte-for-byte one.
        // The upload must be non-empty and differ from the picked file.
        assertTrue(uploaded.length > 0 && !new String(uploaded, "ISO-8859-1").equals(new String(Files.readAllBytes(photo.toPath()), "ISO-8859-1")));

        // an upload the host refuses says so and frees the screen; the next pick is saved again
        JsonObject expired = new JsonObject();
        expired.addProperty("error", "expired token");
        // Makes the next upload answer 401 with an error body. An empty path is what this test
        // passes for it.
        state.refuseNext("", 401, expired);
        Ui.click(info, R.id.rl_avatar);
        Ui.pickFirstPicture();
        Ui.awaitToast("上传失败");
        // The latest dialog, the loading one, must be closed after the failure, and the portrait
        // stays what it was.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(portrait, user1.get("portrait").getAsString());
        Ui.click(info, R.id.rl_avatar);
        Ui.pickFirstPicture();
        Ui.awaitToast("保存成功");
        // Each saved upload gets a new URL, so inequality shows the third pick was saved.
        assertFalse(portrait.equals(user1.get("portrait").getAsString()));
    }

    @Test
    public void withTheProfileNotLoadedTheEditRowsStayPut() {
        mineTab();
        // Armed before the tap, so the information screen's profile load is the request that
        // fails. It fails with a 200 reply that carries an error status.
        state.refuseNext("data/json/getPersonInformation", 200, Reply.status(20001, "用户信息获取失败"));
        PersonInformationActivity info = tap(R.id.item_information, PersonInformationActivity.class);
        Ui.awaitToast("用户信息获取失败");
        // While the profile is missing, none of these rows may open an editor, so nextIntent stays
        // null for each.
        for (int row : new int[]{R.id.item_post, R.id.item_email, R.id.item_address, R.id.rl_introduce}) {
            Ui.click(info, row);
            assertTrue(Ui.nextIntent() == null);
        }
        // The screen stays open after the failed load; only the toast reports it.
        assertFalse(info.isFinishing());
    }

    @Test
    public void eachFieldIsEditedWithItsChecksAndShowsBackOnBothScreens() {
        mineTab();
        PersonInformationActivity info = tap(R.id.item_information, PersonInformationActivity.class);
        Ui.waitFor(() -> "教师".equals(item(info, R.id.item_post)));
        // Set before the post is saved, so the mine tab's reload shows up in its name.
        user1.addProperty("nickName", "雨妈");

        // the post: the picker opens with the "zhiwei" dictionary
        Ui.click(info, R.id.item_post);
        EditPersonInformationActivity edit = Ui.next(EditPersonInformationActivity.class);
        // Picks entry 0 of the list dialog, then confirms the second dialog; btn_submit sends the
        // choice.
        Ui.clickItem(Ui.dialog(), 0);
        Ui.clickText(Ui.dialog(), "确定");
        Ui.click(edit, R.id.btn_submit);
        Ui.awaitToast("个人资料更新成功");
        // A saved edit closes the editor. Then both the information row and the mine header must
        // update.
        assertTrue(edit.isFinishing());
        Ui.waitFor(() -> "园长".equals(item(info, R.id.item_post)));
        Ui.waitFor(() -> "雨妈".equals(Ui.text(mine, R.id.name)));

        // the mail: empty refused here, one without "@" by the server
        Ui.click(info, R.id.item_email);
        EditPersonInformationActivity mail = Ui.next(EditPersonInformationActivity.class);
        // Two spaces are refused as empty, so the value is checked after trimming.
        Ui.type(mail, R.id.edt_content, "  ");
        Ui.click(mail, R.id.btn_submit);
        Ui.awaitToast("保存信息不能为空");
        Ui.type(mail, R.id.edt_content, "yu.example.com");
        Ui.click(mail, R.id.btn_submit);
        Ui.awaitToast("邮箱格式不正确");
        assertFalse(mail.isFinishing());
        // The surrounding spaces do not appear in the shown value, so the mail is trimmed before
        // it is saved.
        Ui.type(mail, R.id.edt_content, " yu@example.com ");
        Ui.click(mail, R.id.btn_submit);
        Ui.waitFor(() -> "yu@example.com".equals(item(info, R.id.item_email)));

        // the address: region through the city picker, then the detail line
        Ui.click(info, R.id.item_address);
        EditPersonInformationActivity address = Ui.next(EditPersonInformationActivity.class);
        // Submitting before a region is picked is refused before the detail line is checked.
        Ui.click(address, R.id.btn_submit);
        Ui.awaitToast("请选择城市地区");
        Ui.click(address, R.id.ll_address);
        // Three picks in a row, at indexes 1, 1 and 2, fill province, city and district.
        // tv_address joins the chosen names with two spaces.
        for (int pick : new int[]{1, 1, 2}) {
            Ui.clickItem(Ui.dialog(), pick);
        }
        assertEquals("江苏  苏州市  相城区", Ui.text(address, R.id.tv_address));
        Ui.click(address, R.id.btn_submit);
        Ui.awaitToast("请输入详细地址");
        Ui.type(address, R.id.edt_content, "幸福路8号");
        Ui.click(address, R.id.btn_submit);
        // The saved address is the region text followed directly by the detail line, with no
        // separator.
        Ui.waitFor(() -> "江苏  苏州市  相城区幸福路8号".equals(item(info, R.id.item_address)));

        Ui.click(info, R.id.rl_introduce);
        EditPersonInformationActivity introduce = Ui.next(EditPersonInformationActivity.class);
        Ui.type(introduce, R.id.edt_introduce, "喜欢绘本");
        Ui.click(introduce, R.id.btn_submit);
        Ui.waitFor(() -> "喜欢绘本".equals(Ui.text(info, R.id.hw_introduce)));
        // The introduction shows in hw_introduce and is stored on the server row as
        // personIntroduce.
        assertEquals("喜欢绘本", user1.get("personIntroduce").getAsString());
    }

    @Test
    public void settingsSwitchPushClearTheCacheAndLogOut() throws Exception {
        mineTab();
        File cached = new File(app.getCacheDir(), "page.html");
        // A 3072-byte file in the cache directory should read 3.00KB, since 3072 / 1024 = 3 shown
        // with two decimals. Clearing must then delete the file and show 0K.
        Files.write(cached.toPath(), new byte[3072]);
        SetUpActivity setUp = tap(R.id.erWeiCode, SetUpActivity.class);
        // notices are allowed and the stored switch is off: the server hears "N", a tap turns it on
        Ui.waitFor(() -> "N".equals(user1.get("pushStatus").getAsString()));
        // Tapping the switch sends Y to the server and stores notice as true.
        Ui.click(setUp, R.id.iv_noname);
        Ui.waitFor(() -> "Y".equals(user1.get("pushStatus").getAsString()));
        assertTrue(shared.getShared_boolean("notice", app));

        TextView cache = setUp.findViewById(R.id.item_clearCache).findViewById(R.id.tv_content);
        assertEquals("3.00KB", cache.getText().toString());
        Ui.click(setUp, R.id.item_clearCache);
        assertEquals("0K", cache.getText().toString());
        assertFalse(cached.exists());

        Ui.click(setUp, R.id.btn_loginOut);
        Ui.awaitToast("退出登录成功");
        // Logging out empties the stored userId and finishes both MainActivity and the settings
        // screen. It then starts LoginActivity and removes user 1's deviceTokens row.
        assertEquals("", shared.getShared_info("userId", app));
        assertTrue(main.isFinishing() && setUp.isFinishing());
        assertEquals(LoginActivity.class.getName(), Ui.nextIntent().getComponent().getClassName());
        assertTrue(state.find("deviceTokens", "userId", "1") == null);
    }

    @Test
    public void withNoticesBlockedTheSwitchStaysOffAndLeadsToTheSystemSettings() {
        mineTab();
        // System notifications are blocked while the stored switch says on. Opening settings must
        // report N and store notice as false.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        shared.saveShared_boolean("notice", true, app);
        SetUpActivity setUp = tap(R.id.erWeiCode, SetUpActivity.class);
        Ui.waitFor(() -> "N".equals(user1.get("pushStatus").getAsString()));
        assertFalse(shared.getShared_boolean("notice", app));
        Ui.click(setUp, R.id.iv_noname);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog opens this app's details page in the system settings; the stored
        // switch stays false.
        Intent settings = Ui.nextIntent();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.app.youqu", settings.getDataString());
        assertFalse(shared.getShared_boolean("notice", app));
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndLoginThenTakesTheNewOne() {
        mineTab();
        SetUpActivity setUp = tap(R.id.erWeiCode, SetUpActivity.class);
        Ui.click(setUp, R.id.item_modifyPsd);
        ModifyPasswordActivity modify = Ui.next(ModifyPasswordActivity.class);
        edit(modify, R.id.item_oldPsd, "123456");
        edit(modify, R.id.item_newPsd, "12345");
        Ui.click(modify, R.id.btn_modify);
        // A five-character new password is refused with a toast before the old one is checked.
        Ui.awaitToast("新密码必须大于6位数");
        edit(modify, R.id.item_oldPsd, "654321");
        edit(modify, R.id.item_newPsd, "abcdef");
        // Clearing ShadowDialog first makes the latest dialog below the one this submit showed.
        ShadowDialog.reset();
        Ui.click(modify, R.id.btn_modify);
        Ui.awaitToast("原密码错误");
        // the loading dialog was up while the request ran
        Dialog hud = ShadowDialog.getLatestDialog();
        // That dialog must be closed once the refusal arrives.
        assertTrue(hud != null && !hud.isShowing());
        // Only the old password changes; the new one stays abcdef from the earlier edit.
        edit(modify, R.id.item_oldPsd, "123456");
        Ui.click(modify, R.id.btn_modify);
        Ui.awaitToast("修改成功");
        assertTrue(modify.isFinishing());

        LoginActivity login = Ui.open(LoginActivity.class);
        Ui.type(login, R.id.edt_mobile, "13800000001");
        Ui.type(login, R.id.edt_password, "123456");
        Ui.click(login, R.id.btn_login);
        // After the change, the old password must fail at login and the new one must sign in.
        Ui.awaitToast("密码错误");
        Ui.signIn("13800000001", "abcdef");
    }

    @Test
    public void mobileChangeChecksThePasswordThenTheNewMobilesCode() {
        mineTab();
        SetUpActivity setUp = tap(R.id.erWeiCode, SetUpActivity.class);
        Ui.click(setUp, R.id.item_modifyMobile);
        ChangeMobileActivity check = Ui.next(ChangeMobileActivity.class);
        // The first step shows the current mobile and asks for the password.
        assertEquals("13800000001", Ui.text(check, R.id.tv_content));
        edit(check, R.id.item_psd, "654321");
        Ui.click(check, R.id.btn_nextStep);
        Ui.awaitToast("密码错误");
        edit(check, R.id.item_psd, "123456");
        Ui.click(check, R.id.btn_nextStep);
        ChangeMobileNextActivity next = Ui.next(ChangeMobileNextActivity.class);

        // The get-code control sits inside the verification item, not on the screen itself.
        View getCode = ((EditSetUpItem) next.findViewById(R.id.item_verCord)).getLl_verificationCode();
        edit(next, R.id.item_newMobile, "13800000002");
        getCode.performClick();
        // User 2's number is already registered, so no code is sent for it.
        Ui.awaitToast("该手机号已注册");
        edit(next, R.id.item_newMobile, "13900000009");
        getCode.performClick();
        Ui.awaitToast("验证码发送成功");
        // Chooses a code sure to differ from the one the server issued: 111111 if the issued code
        // is 000000, otherwise 000000.
        edit(next, R.id.item_verCord, "000000".equals(state.smsCode("13900000009")) ? "111111" : "000000");
        Ui.click(next, R.id.btn_confirm);
        Ui.awaitToast("验证码错误");
        edit(next, R.id.item_verCord, state.smsCode("13900000009"));
        Ui.click(next, R.id.btn_confirm);
        Ui.awaitToast("更换手机号成功");
        // Both change screens close. The new number is stored locally and on the server, and the
        // password still signs in with it.
        assertTrue(next.isFinishing() && check.isFinishing());
        assertEquals("13900000009", shared.getShared_info("mobile", app));
        assertEquals("13900000009", user1.get("mobile").getAsString());
        Ui.signIn("13900000009", "123456");
    }

    @Test
    public void feedbackIsRefusedEmptyAndStoredWithText() {
        mineTab();
        SetUpActivity setUp = tap(R.id.erWeiCode, SetUpActivity.class);
        Ui.click(setUp, R.id.item_feedback);
        FeedbackActivity feedback = Ui.next(FeedbackActivity.class);
        Ui.click(feedback, R.id.btn_submit);
        Ui.awaitToast("亲,反馈信息不能是空的哦!");
        Ui.type(feedback, R.id.edt_content, " 希望增加绘本分类 ");
        Ui.click(feedback, R.id.btn_submit);
        Ui.awaitToast("感谢您的关注与支持，我们会认真处理您的反馈，为您提供更好的服务！");
        assertTrue(feedback.isFinishing());
        // The feedback is stored trimmed, as the first suggestions row.
        assertEquals("希望增加绘本分类", state.rows("suggestions").get(0).get("content").getAsString());
    }
}
