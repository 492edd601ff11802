package com.velmerio.vpn.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jess.arms.c.a.h;
import com.jess.arms.d.a_2;
import com.squareup.leakcanary.RefWatcher;

import f.a.b_2;

/**
 * @Description FragmentLifecycleLogger
 */
public class FragmentLifecycleLogger extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // Messages read like "<fragment> - onFragmentAttached", using the fragment's toString.
        b_2.a(f.toString() + " - onFragmentAttached", new Object[0]);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        b_2.a(f.toString() + " - onFragmentCreated", new Object[0]);
        // Every fragment created in the app is forced to retain its instance, not only those that
        // ask for it.
        f.setRetainInstance(true);
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        b_2.a(f.toString() + " - onFragmentActivityCreated", new Object[0]);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        b_2.a(f.toString() + " - onFragmentViewCreated", new Object[0]);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        b_2.a(f.toString() + " - onFragmentStarted", new Object[0]);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        b_2.a(f.toString() + " - onFragmentResumed", new Object[0]);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        b_2.a(f.toString() + " - onFragmentPaused", new Object[0]);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        b_2.a(f.toString() + " - onFragmentStopped", new Object[0]);
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        b_2.a(f.toString() + " - onFragmentSaveInstanceState", new Object[0]);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        b_2.a(f.toString() + " - onFragmentViewDestroyed", new Object[0]);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        // getActivity() is still set here, because onFragmentDetached only comes after this
        // callback.
        b_2.a(f.toString() + " - onFragmentDestroyed", new Object[0]);
        ((RefWatcher) a_2.b(f.getActivity())
                .i()
                .get(h.c(RefWatcher.class.getName())))
                .watch(f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        b_2.a(f.toString() + " - onFragmentDetached", new Object[0]);
    }
}
