/*
 * Builds account-binding presenters from six injection providers. create only wraps the providers
 * in a new factory. get and the static newInstance produce a fresh presenter on each call: they
 * construct it with the model and view, then set the error handler, application, component and
 * helper through VpnAccountPresenterInjector. Because the providers are read inside newInstance,
 * each presenter gets whatever the providers return at that moment.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.velmerio.vpn.contract.LoginView;
import com.velmerio.vpn.contract.PhoneLoginModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnAccountBindingPresenterFactory
    implements Factory<VpnAccountBindingPresenter> {
  /**
   * The providers are kept unread until get is called, so building the factory resolves no
   * dependency.
   */
  private final Provider<PhoneLoginModel> modelProvider;

  private final Provider<LoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appComponentProvider;

  private final Provider<f_2> logHelperProvider;

  public VpnAccountBindingPresenterFactory(
      Provider<PhoneLoginModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> appComponentProvider,
      Provider<f_2> logHelperProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appComponentProvider = appComponentProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public VpnAccountBindingPresenter get() {
    // Passes the providers rather than their values, so newInstance decides when each one is read.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnAccountBindingPresenterFactory create(
      Provider<PhoneLoginModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> appComponentProvider,
      Provider<f_2> logHelperProvider) {
    return new VpnAccountBindingPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnAccountBindingPresenter newInstance(
      Provider<PhoneLoginModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> appComponentProvider,
      Provider<f_2> logHelperProvider) {
    // The model and view go through the constructor, and the other four values are set afterwards
    // as members, so they are not yet available while the constructor runs. Each value goes to the
    // injector method at the same position: the component provider's value goes to
    // injectAppManager and the helper's value to injectImageLoader.
    VpnAccountBindingPresenter instance =
        new VpnAccountBindingPresenter(modelProvider.get(), viewProvider.get());
    VpnAccountPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VpnAccountPresenterInjector.injectApplication(instance, applicationProvider.get());
    VpnAccountPresenterInjector.injectAppManager(instance, appComponentProvider.get());
    VpnAccountPresenterInjector.injectImageLoader(instance, logHelperProvider.get());
    return instance;
  }
}
