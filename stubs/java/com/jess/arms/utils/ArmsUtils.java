// Stand-in for the MVP framework's utilities (ArmsUtils): messages, starting activities, resources, app component.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.c.f_2;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** Shows the text as a short message over the current activity (or the app). */
    public static void snackbarText(String text) {
        f_2 manager = f_2.get();
        Activity activity = manager.currentActivity();
        Context context = activity != null ? activity : manager.application();
        // Shows a short Toast, whereas MVPArms shows a Snackbar on the current activity's content
        // view.
        Runnable show = () -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /** Starts the intent from the current activity, else from the app as a new task. */
    public static void startActivity(Intent intent) {
        f_2 manager = f_2.get();
        Activity activity = manager.currentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            manager.application().startActivity(intent);
        }
    }

    public static String getString(Context context, int id) {
        return getResources(context).getString(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static com.jess.arms.di.component.AppComponent obtainAppComponentFromContext(Context context) {
        // An application that is not a BaseApplication fails here with ClassCastException, whereas
        // MVPArms checks first and throws IllegalStateException.
        return ((BaseApplication) context.getApplicationContext()).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }
}
