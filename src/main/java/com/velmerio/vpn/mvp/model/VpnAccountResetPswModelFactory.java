package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import d.a.a_2;

/**
 * Builds VpnAccountResetPswModel from three providers. get() calls provideInstance every time and
 * keeps no instance, so each caller receives its own model.
 */
public final class VpnAccountResetPswModelFactory implements c.a.b_2<VpnAccountResetPswModel> {
    private final a_2<k> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public VpnAccountResetPswModelFactory(a_2<k> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VpnAccountResetPswModelFactory create(a_2<k> repositoryManagerProvider,
                                                  a_2<Gson> gsonProvider,
                                                  a_2<Application> applicationProvider) {
        return new VpnAccountResetPswModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construction comes first with the repository manager, then gson and application are injected
     * in that order, so neither field is usable inside the constructor. Each provider is read
     * once.
     */
    public static VpnAccountResetPswModel provideInstance(a_2<k> repositoryManagerProvider,
                                                      a_2<Gson> gsonProvider,
                                                      a_2<Application> applicationProvider) {
        VpnAccountResetPswModel instance = new VpnAccountResetPswModel(repositoryManagerProvider.get());
        VpnAccountResetPswModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnAccountResetPswModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VpnAccountResetPswModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
