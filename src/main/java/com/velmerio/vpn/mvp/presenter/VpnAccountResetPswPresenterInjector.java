/*
 * Static setters that the factory calls after construction to fill the presenter fields the
 * constructor leaves unset. Each one is a plain field store that replaces any earlier value, with
 * no null check.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injector for {@link VpnAccountResetPswPresenter}.
 */
public final class VpnAccountResetPswPresenterInjector {

    public static void injectApplication(VpnAccountResetPswPresenter instance,
            Application application) {
        instance.application = application;
    }

    public static void injectAppManager(VpnAccountResetPswPresenter instance,
            c_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(VpnAccountResetPswPresenter instance,
            f_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The factory calls this one first, before the other three setters.
     */
    public static void injectErrorHandler(VpnAccountResetPswPresenter instance,
            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
