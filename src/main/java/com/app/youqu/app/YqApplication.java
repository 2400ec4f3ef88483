package com.app.youqu.app;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: gives a context to code that has none and keeps the list of open screens, so
 * that log-out and similar flows can close them all.
 */
public class YqApplication extends Application {

    private static YqApplication instance;

    private List<Activity> activityList = new ArrayList<>();

    public static YqApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every open screen.
     */
    public void removeALLActivity_() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
    }
}
