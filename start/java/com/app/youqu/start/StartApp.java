package com.app.youqu.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.youqu.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): starts the stand-in server, launches the manifest's launcher activity
 * under Robolectric as Android would, follows each screen that comes up and prints its class and
 * visible texts, until no new screen has come for five seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        // Set before any activity is built, so code that reads this property during setup already
        // finds it.
        System.setProperty("youqu.baseUrl", server.baseUrl());
        System.out.println("stand-in server: " + server.baseUrl());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        long quietMillis = 0;
        // quietMillis counts the 50 ms steps since the last new screen and is reset to 0 at each
        // screen, so 100 quiet steps end the loop.
        while (quietMillis < 5000) {
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                quietMillis = 0;
                settle();
                print(activity);
            }
            Thread.sleep(50);
            // Running the main looper's due work is what lets a screen call startActivity, which
            // getNextStartedActivity then reports, or null when nothing was started.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            quietMillis += 50;
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("settled on " + activity.getClass().getSimpleName());
        server.stop();
    }

    /** Lets the screen's first requests come back before it is printed. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a real 50 ms sleep, which lets server responses arrive on other threads,
        // each followed by 10 ms of main-looper time so their callbacks run; about half a second
        // in all.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, giving a line such as "== com.x.LoginActivity | Login | Forgot
        // password".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
