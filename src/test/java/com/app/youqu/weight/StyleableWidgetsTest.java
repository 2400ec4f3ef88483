/*
 * Builds each custom widget in the weight package and reads its child views by id to see where
 * each attribute's value ended up. All tests share one themed context. The first three inflate
 * real app layouts through inflate, and the profile widgets are constructed directly from a
 * Robolectric attribute set. The last test checks that both LoadingView constructors build their
 * image.
 */
package com.app.youqu.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.youqu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The weight/ widgets read their attributes through R.styleable. Each test builds a widget
 * from attributes (app layouts for the first three; no app layout uses ProfileItem or
 * ProfileHeader, so those get an attribute set) and checks that every value lands where the
 * attribute says. A styleable index that is off puts a value in the wrong place and fails.
 * LoadingView reads no attributes; it is checked to hold its image built either way.
 */
@RunWith(RobolectricTestRunner.class)
public class StyleableWidgetsTest {
    /**
     * Wrapped in AppTheme so that layouts and widgets which resolve theme attributes get the app's
     * values, not the bare application's.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // Inflates with no parent, so the returned view is the layout's own root, not attached
        // anywhere.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void editSetUpItemTakesTitleHintInputTypeAndFlags() {
        View root = inflate(R.layout.activity_register);
        EditSetUpItem mobile = root.findViewById(R.id.item_mobile);
        EditSetUpItem verCode = root.findViewById(R.id.item_verCord);
        EditSetUpItem psd = root.findViewById(R.id.item_newPsd);
        assertEquals("手机号", text(mobile, R.id.tv_title));
        assertEquals("请输入手机号", mobile.getEdtContent().getHint().toString());
        // Each field's input type attribute maps to a different InputType: phone for the mobile
        // field, number for the code and a text password for the new password.
        assertEquals(InputType.TYPE_CLASS_PHONE, mobile.getEdtContent().getInputType());
        assertEquals(InputType.TYPE_CLASS_NUMBER, verCode.getEdtContent().getInputType());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                psd.getEdtContent().getInputType());
        // The code row shows its verification block and the password row shows its show-password
        // toggle; each hides the other's, so a swapped flag index fails one of these lines.
        assertEquals(View.VISIBLE, verCode.getLl_verificationCode().getVisibility());
        assertEquals(View.GONE, psd.getLl_verificationCode().getVisibility());
        assertEquals(View.VISIBLE, psd.getPsdIsShow().getVisibility());
        assertEquals(View.GONE, verCode.getPsdIsShow().getVisibility());
        assertEquals(View.GONE, psd.findViewById(R.id.view_division).getVisibility());
        // The password row hides its divider while the mobile row keeps it.
        assertEquals(View.VISIBLE, mobile.findViewById(R.id.view_division).getVisibility());
    }

    @Test
    public void issueTaskItemTakesTitleContentAndFlags() {
        View root = inflate(R.layout.activity_setup);
        View modifyPsd = root.findViewById(R.id.item_modifyPsd);
        View clearCache = root.findViewById(R.id.item_clearCache);
        assertEquals("修改密码", text(modifyPsd, R.id.tv_title));
        assertEquals("清除缓存", text(clearCache, R.id.tv_title));
        // The clear-cache row has its content text "0KB" set from the layout, as read here from
        // tv_content.
        assertEquals("0KB", text(clearCache, R.id.tv_content));
        // Clear-cache hides both its arrow and its divider, while change-password shows both, so
        // each flag is checked in both states.
        assertEquals(View.GONE, clearCache.findViewById(R.id.img_details).getVisibility());
        assertEquals(View.GONE, clearCache.findViewById(R.id.tv_division).getVisibility());
        assertEquals(View.VISIBLE, modifyPsd.findViewById(R.id.img_details).getVisibility());
        assertEquals(View.VISIBLE, modifyPsd.findViewById(R.id.tv_division).getVisibility());
    }

    @Test
    public void taskDetailsItemTakesTitleContentTypeAndFlags() {
        View mobile = inflate(R.layout.activity_changemobile).findViewById(R.id.item_mobile);
        View post = inflate(R.layout.activity_personinformation).findViewById(R.id.item_post);
        assertEquals("当前手机号", text(mobile, R.id.hw_task_title));
        assertEquals("已验证", text(mobile, R.id.hw_task_content));
        // type "present" (102) gives the row the y150 height.
        assertEquals(context.getResources().getDimensionPixelOffset(R.dimen.y150),
                mobile.findViewById(R.id.rl).getLayoutParams().height);
        // The same row also hides its separator and arrow, while the post row keeps both visible.
        assertEquals(View.INVISIBLE, mobile.findViewById(R.id.task_seperater).getVisibility());
        assertEquals(View.INVISIBLE, mobile.findViewById(R.id.hw_task_img).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.task_seperater).getVisibility());
        assertEquals(View.VISIBLE, post.findViewById(R.id.hw_task_img).getVisibility());
    }

    @Test
    public void profileItemTakesTitleIconAndEndFlag() {
        ProfileItem item = new ProfileItem(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pi_title, "我的订单")
                .addAttribute(R.attr.pi_icon, "@mipmap/icon_share")
                .addAttribute(R.attr.pi_end, "true")
                .build());
        assertEquals("我的订单", text(item, R.id.profile_name));
        // pi_end set to true hides the bottom separator of the last item.
        assertEquals(View.GONE, item.findViewById(R.id.profile_seperater).getVisibility());
        // icon_share (36 px) and the ic_launcher fallback (48 px) differ in size.
        ImageView icon = item.findViewById(R.id.profile_icon);
        assertEquals(context.getResources().getDrawable(R.mipmap.icon_share).getIntrinsicWidth(),
                icon.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void profileHeaderTakesNameAgeBackgroundAndSexFlag() {
        ProfileHeader header = new ProfileHeader(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ph_user_name, "小明")
                .addAttribute(R.attr.ph_age, "3岁")
                .addAttribute(R.attr.ph_company, "阳光幼儿园")
                .addAttribute(R.attr.ph_background, "@mipmap/spalsh_img2")
                .addAttribute(R.attr.ph_visible_sex, "true")
                .build());
        assertEquals("小明", text(header, R.id.name));
        // ph_company is applied after ph_age, so it wins.
        assertEquals("阳光幼儿园", text(header, R.id.age));
        // Only the presence of a background is checked, not which image it is.
        assertNotNull(header.findViewById(R.id.img_background).getBackground());
        // ph_visible_sex set to true shows the sex view.
        assertEquals(View.VISIBLE, header.findViewById(R.id.sex).getVisibility());
    }

    @Test
    public void loadingViewHoldsItsImageBuiltInCodeAndFromALayout() {
        LoadingView inCode = new LoadingView(context);
        // An empty attribute set still goes through the two-argument constructor used when a
        // layout inflates the view.
        LoadingView fromLayout = new LoadingView(context, Robolectric.buildAttributeSet().build());
        assertNotNull(inCode.findViewById(R.id.img_loading));
        assertNotNull(fromLayout.findViewById(R.id.img_loading));
    }
}
