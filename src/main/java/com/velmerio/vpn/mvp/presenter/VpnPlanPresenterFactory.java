/*
 * Builds plan presenters from providers of the model, view, error handler, application, component
 * and helper. create wraps the providers in a new factory. get delegates to the static
 * newInstance, which reads each provider once, constructs the presenter with model and view, and
 * then sets the other four fields through VpnPlanPresenterMembersInjector. Each call to get
 * therefore yields a new presenter.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.velmerio.vpn.contract.HomeView;
import com.velmerio.vpn.contract.ServerListModel;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnPlanPresenterFactory implements Factory<VpnPlanPresenter> {
  /**
   * The providers stay unread until a presenter is requested.
   */
  private final Provider<ServerListModel> modelProvider;

  private final Provider<HomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appComponentProvider;

  private final Provider<f_2> logHelperProvider;

  public VpnPlanPresenterFactory(
      Provider<ServerListModel> modelProvider,
      Provider<HomeView> viewProvider,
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
  public VpnPlanPresenter get() {
    // Hands over the providers themselves, so they are read only inside newInstance.
    return newInstance(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnPlanPresenterFactory create(
      Provider<ServerListModel> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> appComponentProvider,
      Provider<f_2> logHelperProvider) {
    return new VpnPlanPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appComponentProvider,
        logHelperProvider);
  }

  public static VpnPlanPresenter newInstance(
      Provider<ServerListModel> modelProvider,
      Provider<HomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> appComponentProvider,
      Provider<f_2> logHelperProvider) {
    // The presenter's constructor runs before errorHandler, application, appComponent and
    // logHelper are assigned, so they are null during construction. loadUserData and initBilling
    // read application, and submitPurchase reads errorHandler, so all three need newInstance to
    // have returned.
    VpnPlanPresenter instance =
        new VpnPlanPresenter(modelProvider.get(), viewProvider.get());
    VpnPlanPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VpnPlanPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VpnPlanPresenterMembersInjector.injectAppComponent(instance, appComponentProvider.get());
    VpnPlanPresenterMembersInjector.injectLogHelper(instance, logHelperProvider.get());
    return instance;
  }
}
