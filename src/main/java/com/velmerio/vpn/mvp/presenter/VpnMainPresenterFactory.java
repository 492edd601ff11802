/*
 * Dagger factory that builds a VpnMainPresenter. get() calls newInstance, which takes one value
 * from each provider, constructs the presenter from the model and view, then hands the other four
 * values to VpnMainPresenterInjector to set its fields. Each get() call creates a new presenter,
 * and its injected fields are set only after the constructor returns.
 */
package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.contract.VpnView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VpnMainPresenterFactory implements Factory<VpnMainPresenter> {

  private final Provider<MainModel> apiServiceProvider;

  private final Provider<VpnView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> appManagerProvider;

  private final Provider<f_2> imageLoaderProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() runs.
   */
  public VpnMainPresenterFactory(Provider<MainModel> apiServiceProvider, Provider<VpnView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static VpnMainPresenterFactory create(Provider<MainModel> apiServiceProvider, Provider<VpnView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
    return new VpnMainPresenterFactory(apiServiceProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static VpnMainPresenter newInstance(Provider<MainModel> apiServiceProvider, Provider<VpnView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> appManagerProvider, Provider<f_2> imageLoaderProvider) {
    // The constructor receives only the model and view, so code inside it would find the injected
    // fields still unset.
    VpnMainPresenter vpnMainPresenter = new VpnMainPresenter(apiServiceProvider.get(), repositoryProvider.get());
    VpnMainPresenterInjector.injectErrorHandler(vpnMainPresenter, errorHandlerProvider.get());
    VpnMainPresenterInjector.injectApplication(vpnMainPresenter, applicationProvider.get());
    VpnMainPresenterInjector.injectAppManager(vpnMainPresenter, appManagerProvider.get());
    VpnMainPresenterInjector.injectImageLoader(vpnMainPresenter, imageLoaderProvider.get());
    return vpnMainPresenter;
  }

  @Override
  public VpnMainPresenter get() {
    // Passes the stored providers, so each call builds a new presenter. Whether the provided
    // values are shared between presenters depends on those providers.
    return newInstance(apiServiceProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }
}
