package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import d.a.a_2;

/**
 * Builds VpnLoginModel from three providers. get() calls provideInstance each time and caches
 * nothing, so each call yields a new model.
 */
public final class VpnLoginModelFactory implements c.a.b_2<VpnLoginModel> {
    private final a_2<k> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public VpnLoginModelFactory(a_2<k> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VpnLoginModelFactory create(a_2<k> repositoryManagerProvider,
                                        a_2<Gson> gsonProvider,
                                        a_2<Application> applicationProvider) {
        return new VpnLoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construction happens before injection, so gson and application are still null while the
     * constructor runs. Each provider is read exactly once per instance.
     */
    public static VpnLoginModel provideInstance(a_2<k> repositoryManagerProvider,
                                            a_2<Gson> gsonProvider,
                                            a_2<Application> applicationProvider) {
        VpnLoginModel instance = new VpnLoginModel(repositoryManagerProvider.get());
        VpnLoginModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnLoginModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VpnLoginModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
