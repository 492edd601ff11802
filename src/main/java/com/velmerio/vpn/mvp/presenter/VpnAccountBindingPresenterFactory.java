package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.velmerio.vpn.contract.LoginView;
import com.velmerio.vpn.contract.PhoneLoginModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a VpnAccountBindingPresenter. Model and view go to the constructor, and the other four
 * values are injected afterwards.
 */
public final class VpnAccountBindingPresenterFactory
    implements b_2<VpnAccountBindingPresenter> {
  private final a_2<PhoneLoginModel> modelProvider;

  private final a_2<LoginView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appComponentProvider;

  private final a_2<f_2> logHelperProvider;

  public VpnAccountBindingPresenterFactory(
      a_2<PhoneLoginModel> modelProvider,
      a_2<LoginView> viewProvider,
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
  public VpnAccountBindingPresenter get() {
    // Every get() builds a new presenter and reads every provider again.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnAccountBindingPresenterFactory create(
      a_2<PhoneLoginModel> modelProvider,
      a_2<LoginView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appComponentProvider,
      a_2<f_2> logHelperProvider) {
    return new VpnAccountBindingPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnAccountBindingPresenter newInstance(
      a_2<PhoneLoginModel> modelProvider,
      a_2<LoginView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appComponentProvider,
      a_2<f_2> logHelperProvider) {
    VpnAccountBindingPresenter instance =
        new VpnAccountBindingPresenter(modelProvider.get(), viewProvider.get());
    // The appComponentProvider value goes to injectAppManager and the logHelperProvider value to
    // injectImageLoader. Any reordering must keep these pairs together.
    VpnAccountPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VpnAccountPresenterInjector.injectApplication(instance, applicationProvider.get());
    VpnAccountPresenterInjector.injectAppManager(instance, appComponentProvider.get());
    VpnAccountPresenterInjector.injectImageLoader(instance, logHelperProvider.get());
    return instance;
  }
}
