package com.app.youqu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's screens in tests as a user would: open a screen, type, tap, follow the screen
 * it opens, while the stand-in server's answers come back to the main thread.
 */
public final class Ui {

    private Ui() {
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen the app opened last, checked to be of the given class, now open. */
    public static <T extends Activity> T next(Class<T> screen) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextIntent();
        assertNotNull("no screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The intent the app started last, or null. */
    public static Intent nextIntent() {
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main thread until the condition holds, while requests come back; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            pause();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets pending answers come back and the main thread run them. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast showing the text (then forgets the toasts shown so far). */
    public static void awaitToast(String text) {
        for (int i = 0; i < 500 && !text.equals(toast()); i++) {
            pause();
        }
        assertEquals(text, toast());
        ShadowToast.reset();
    }

    /**
     * Drags a finger over a pull-to-refresh layout: down (refresh) with its content scrolled to
     * the top, or up (load more) with it scrolled to the end.
     */
    public static void pull(View layout, boolean down) {
        View content = ((ViewGroup) layout).getChildAt(0);
        if (content instanceof AbsListView) {
            ((AbsListView) content).setSelection(down ? 0 : ((AbsListView) content).getCount() - 1);
        } else {
            content.scrollTo(0, down ? 0 : 100000);
        }
        settle();
        long now = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float dy = down ? 300 : -300;
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 3; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + dy * i / 3, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + dy, 0));
        settle();
    }

    /** Puts a small picture in the device's pictures folder, where the photo picker looks. */
    public static File picture(String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, name);
        try {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return picture;
    }

    /** In the photo picker just opened, ticks the first picture and confirms. */
    public static void pickFirstPicture() {
        clickItem(dialog(), 0);
        clickText(dialog(), "确定");
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Logs in through the login screen and returns the main screen it opens. */
    public static MainActivity signIn(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_mobile, mobile);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);
        return next(MainActivity.class);
    }

    /** The tabs in the screen's container fgt_contain: each tag, then "+" if shown or "-" if hidden, ";"-ended. */
    public static String tabs(FragmentActivity activity) {
        StringBuilder shown = new StringBuilder();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fgt_contain) shown.append(fragment.getTag()).append(fragment.isHidden() ? "-;" : "+;");
        }
        return shown.toString();
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The root view of the window shown last, e.g. a popup. */
    public static View window() {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        return views.get(views.size() - 1);
    }

    /** Taps the first view under root whose text holds the given text. */
    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }

    /** Taps a row of the first list under root (root itself, or e.g. a dialog's window). */
    public static void clickItem(View root, int position) {
        AdapterView<?> list = listIn(root);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** The text of each row of a list (of the row's view with the id, or of the row itself if 0), ";"-ended. */
    public static String texts(AdapterView<?> list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.append(((TextView) (id == 0 ? row : row.findViewById(id))).getText()).append(';');
        }
        return texts.toString();
    }

    private static AdapterView<?> listIn(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
