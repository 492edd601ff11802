package com.velmerio.vpn.mvp.presenter;

import android.app.Application;

import c.a.b_2;

import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.contract.VpnView;
import com.jess.arms.b.a.c_2;
import com.jess.arms.c.f_2;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds VpnMainPresenter from providers. Each get() creates a new presenter; none is shared
 * between calls.
 */
public final class VpnMainPresenterFactory implements b_2<VpnMainPresenter> {

  private final a_2<MainModel> apiServiceProvider;

  private final a_2<VpnView> repositoryProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<f_2> imageLoaderProvider;

  public VpnMainPresenterFactory(a_2<MainModel> apiServiceProvider, a_2<VpnView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static entry point with the same arguments as the constructor, kept next to newInstance.
   */
  public static VpnMainPresenterFactory create(a_2<MainModel> apiServiceProvider, a_2<VpnView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
    return new VpnMainPresenterFactory(apiServiceProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  public static VpnMainPresenter newInstance(a_2<MainModel> apiServiceProvider, a_2<VpnView> repositoryProvider,
      a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider, a_2<f_2> imageLoaderProvider) {
    // Constructor dependencies come first. The remaining four are assigned to fields afterwards,
    // so the constructor cannot use them.
    VpnMainPresenter vpnMainPresenter = new VpnMainPresenter(apiServiceProvider.get(), repositoryProvider.get());
    VpnMainPresenterInjector.injectErrorHandler(vpnMainPresenter, errorHandlerProvider.get());
    VpnMainPresenterInjector.injectApplication(vpnMainPresenter, applicationProvider.get());
    VpnMainPresenterInjector.injectAppManager(vpnMainPresenter, appManagerProvider.get());
    VpnMainPresenterInjector.injectImageLoader(vpnMainPresenter, imageLoaderProvider.get());
    return vpnMainPresenter;
  }

  @Override
  public VpnMainPresenter get() {
    // Every provider is resolved again on each call.
    return newInstance(apiServiceProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }
}
