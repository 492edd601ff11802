package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.velmerio.vpn.contract.HomeView;
import com.velmerio.vpn.contract.ServerListModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a VpnPlanPresenter. Model and view go through the constructor, and the other four values
 * are injected into fields afterwards.
 */
public final class VpnPlanPresenterFactory implements b_2<VpnPlanPresenter> {
  private final a_2<ServerListModel> modelProvider;

  private final a_2<HomeView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appComponentProvider;

  private final a_2<f_2> logHelperProvider;

  public VpnPlanPresenterFactory(
      a_2<ServerListModel> modelProvider,
      a_2<HomeView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appComponentProvider,
      a_2<f_2> logHelperProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appComponentProvider = appComponentProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public VpnPlanPresenter get() {
    // Every get() builds a new presenter and reads every provider again.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnPlanPresenterFactory create(
      a_2<ServerListModel> modelProvider,
      a_2<HomeView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appComponentProvider,
      a_2<f_2> logHelperProvider) {
    return new VpnPlanPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnPlanPresenter newInstance(
      a_2<ServerListModel> modelProvider,
      a_2<HomeView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appComponentProvider,
      a_2<f_2> logHelperProvider) {
    // The injected fields are still null while the constructor runs, so the constructor must not
    // read application, errorHandler, appComponent or logHelper.
    VpnPlanPresenter instance =
        new VpnPlanPresenter(modelProvider.get(), viewProvider.get());
    VpnPlanPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VpnPlanPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VpnPlanPresenterMembersInjector.injectAppComponent(instance, appComponentProvider.get());
    VpnPlanPresenterMembersInjector.injectLogHelper(instance, logHelperProvider.get());
    return instance;
  }
}
