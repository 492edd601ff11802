// Stand-in for the MVP framework's activity manager (AppManager): tracks the activities and the current one,
// and hooks the fragment lifecycle callbacks into every support FragmentActivity.
package com.jess.arms.c;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public final class f_2 implements Application.ActivityLifecycleCallbacks {
    private static volatile f_2 instance;
    private final Application application;
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks;
    private final List<Activity> activities = new ArrayList<>();
    private volatile Activity current;

    public f_2(Application application, List<FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks) {
        this.application = application;
        this.fragmentCallbacks = fragmentCallbacks;
        instance = this;
    }

    public static f_2 get() {
        return instance;
    }

    public Application application() {
        return application;
    }

    /** The resumed activity, or null when none is in the foreground. */
    public Activity currentActivity() {
        return current;
    }

    public synchronized List<Activity> activities() {
        // Hands out a copy; the framework's getActivityList returns its own list.
        return new ArrayList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (this) {
            activities.add(activity);
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            for (FragmentManager.FragmentLifecycleCallbacks cb : fragmentCallbacks) {
                fm.registerFragmentLifecycleCallbacks(cb, true);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (this) {
            activities.remove(activity);
        }
    }
}
