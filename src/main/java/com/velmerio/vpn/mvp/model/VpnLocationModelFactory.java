/*
 * Dagger factory that creates a new VpnLocationModel whenever get() is called. The model is
 * constructed with the RepositoryManager from its provider, then its Gson and Application fields
 * are filled through VpnLocationModelMembersInjector. The factory stores only the three providers,
 * so no model outlives a single call.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class VpnLocationModelFactory implements dagger.internal.Factory<VpnLocationModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VpnLocationModelFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Static creator that simply wraps the providers; no model is built until get().
     */
    public static VpnLocationModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                           Provider<Gson> gsonProvider,
                                           Provider<Application> applicationProvider) {
        return new VpnLocationModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The injector writes into the constructed instance, so construction must run first; both
     * fields are set before the model is returned.
     */
    public static VpnLocationModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
                                               Provider<Gson> gsonProvider,
                                               Provider<Application> applicationProvider) {
        VpnLocationModel instance = new VpnLocationModel(repositoryManagerProvider.get());
        VpnLocationModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnLocationModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Routes through provideInstance so the construct-then-inject order is defined once.
     */
    @Override
    public VpnLocationModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
