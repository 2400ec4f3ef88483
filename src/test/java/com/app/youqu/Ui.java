package com.app.youqu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.app.youqu.view.activity.LoginActivity;
import com.app.youqu.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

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

    /** Logs in through the login screen and returns the main screen it opens. */
    public static MainActivity signIn(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.edt_mobile, mobile);
        type(login, R.id.edt_password, password);
        click(login, R.id.btn_login);
        return next(MainActivity.class);
    }
}
