package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import d.a.a_2;

/**
 * Builds VpnAccountModel from three providers. get() delegates to provideInstance with no caching,
 * so each call returns a fresh model.
 */
public final class VpnAccountModelFactory implements c.a.b_2<VpnAccountModel> {
    private final a_2<k> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public VpnAccountModelFactory(a_2<k> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VpnAccountModelFactory create(a_2<k> repositoryManagerProvider,
                                          a_2<Gson> gsonProvider,
                                          a_2<Application> applicationProvider) {
        return new VpnAccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The constructor runs before gson and application are injected, so both fields are still null
     * inside it. Each provider is read once per instance.
     */
    public static VpnAccountModel provideInstance(a_2<k> repositoryManagerProvider,
                                              a_2<Gson> gsonProvider,
                                              a_2<Application> applicationProvider) {
        VpnAccountModel instance = new VpnAccountModel(repositoryManagerProvider.get());
        VpnAccountModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnAccountModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VpnAccountModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
