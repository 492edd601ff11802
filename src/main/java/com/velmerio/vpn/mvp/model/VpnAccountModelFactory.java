/*
 * Dagger factory that builds a new VpnAccountModel on every get(). It first constructs the model
 * with the RepositoryManager from its provider, then injects Gson and Application through
 * VpnAccountModelMembersInjector. The three providers are fixed when the factory is created, and
 * each call reads them afresh.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class VpnAccountModelFactory implements dagger.internal.Factory<VpnAccountModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VpnAccountModelFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static creator that only wraps the providers; building is deferred to get().
     */
    public static VpnAccountModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                          Provider<Gson> gsonProvider,
                                          Provider<Application> applicationProvider) {
        return new VpnAccountModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Must inject after construction, since the fields belong to the new instance; both are filled
     * before return, so the caller gets a fully set model.
     */
    public static VpnAccountModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
                                              Provider<Gson> gsonProvider,
                                              Provider<Application> applicationProvider) {
        VpnAccountModel instance = new VpnAccountModel(repositoryManagerProvider.get());
        VpnAccountModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnAccountModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Each call yields a distinct instance; nothing is reused between calls.
     */
    @Override
    public VpnAccountModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
