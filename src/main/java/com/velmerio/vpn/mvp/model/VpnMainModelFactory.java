package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.k;

import d.a.a_2;

/**
 * Builds VpnMainModel from three providers. get() delegates to provideInstance without caching, so
 * every call returns a fresh model.
 */
public final class VpnMainModelFactory implements c.a.b_2<VpnMainModel> {
    private final a_2<k> repositoryManagerProvider;
    private final a_2<Gson> gsonProvider;
    private final a_2<Application> applicationProvider;

    public VpnMainModelFactory(a_2<k> repositoryManagerProvider, a_2<Gson> gsonProvider, a_2<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static VpnMainModelFactory create(a_2<k> repositoryManagerProvider,
                                       a_2<Gson> gsonProvider,
                                       a_2<Application> applicationProvider) {
        return new VpnMainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * gson is injected after construction. serializeServer and parseServer therefore work only
     * once this method returns. Each provider is read once per instance.
     */
    public static VpnMainModel provideInstance(a_2<k> repositoryManagerProvider,
                                           a_2<Gson> gsonProvider,
                                           a_2<Application> applicationProvider) {
        VpnMainModel instance = new VpnMainModel(repositoryManagerProvider.get());
        VpnMainModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnMainModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public VpnMainModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
