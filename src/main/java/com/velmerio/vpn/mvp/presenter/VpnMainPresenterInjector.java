/*
 * Static helpers that write injected values straight into package-visible fields of a
 * VpnMainPresenter. VpnMainPresenterFactory calls them right after constructing the presenter, so
 * these fields stay unset until then.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnMainPresenterInjector {

  public static void injectApplication(VpnMainPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectAppManager(VpnMainPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageLoader(VpnMainPresenter instance, f_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(VpnMainPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
