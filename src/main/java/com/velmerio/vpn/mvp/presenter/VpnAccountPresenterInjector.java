/*
 * Sets four dependencies on a VpnAccountBindingPresenter, one static setter each, by writing its
 * package-visible fields directly; no null checks are made, so a null argument is stored as is.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnAccountPresenterInjector {
    public static void injectApplication(VpnAccountBindingPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectAppManager(VpnAccountBindingPresenter instance, c_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(VpnAccountBindingPresenter instance, f_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Overwrites any handler already set.
     */
    public static void injectErrorHandler(VpnAccountBindingPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
