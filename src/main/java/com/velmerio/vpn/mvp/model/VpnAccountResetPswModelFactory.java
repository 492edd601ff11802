/*
 * Dagger factory for VpnAccountResetPswModel. On every get() it calls provideInstance, which
 * constructs a model from the RepositoryManager provider and then sets the Gson and Application
 * fields through the members injector. The factory holds only providers, so every request produces
 * a fresh model rather than a shared one.
 */
package com.velmerio.vpn.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Provider;

public final class VpnAccountResetPswModelFactory implements dagger.internal.Factory<VpnAccountResetPswModel> {
    private final Provider<RepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public VpnAccountResetPswModelFactory(Provider<RepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application>
            applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Stores the providers without calling them; the providers are first queried when get() runs.
     */
    public static VpnAccountResetPswModelFactory create(Provider<RepositoryManager> repositoryManagerProvider,
                                                  Provider<Gson> gsonProvider,
                                                  Provider<Application> applicationProvider) {
        return new VpnAccountResetPswModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Construction has to come first because the injector assigns fields on the returned instance;
     * both assignments finish before the model is handed out.
     */
    public static VpnAccountResetPswModel provideInstance(Provider<RepositoryManager> repositoryManagerProvider,
                                                      Provider<Gson> gsonProvider,
                                                      Provider<Application> applicationProvider) {
        VpnAccountResetPswModel instance = new VpnAccountResetPswModel(repositoryManagerProvider.get());
        VpnAccountResetPswModelMembersInjector.injectGson(instance, gsonProvider.get());
        VpnAccountResetPswModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    /**
     * Delegates to provideInstance, so this path and any direct static use build the model the
     * same way.
     */
    @Override
    public VpnAccountResetPswModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }
}
