/*
 * Sets the four package-visible dependency fields of a plan presenter by plain assignment. Each
 * method writes exactly one field and nothing else, so calling one twice replaces the earlier
 * value.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnPlanPresenterMembersInjector {

  public static void injectErrorHandler(
      VpnPlanPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(VpnPlanPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectAppComponent(VpnPlanPresenter instance, c_2 appComponent) {
    instance.appComponent = appComponent;
  }

  public static void injectLogHelper(VpnPlanPresenter instance, f_2 logHelper) {
    instance.logHelper = logHelper;
  }
}
