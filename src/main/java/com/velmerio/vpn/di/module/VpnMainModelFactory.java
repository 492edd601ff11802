/*
 * Factory that turns a VpnMainModule and a VpnMainModel provider into a MainModel. get goes
 * through provideInstance, which asks the provider for a model and passes it to proxyProvideModel,
 * where the module's provideModel result is checked for null. Each get asks the provider again, so
 * whether instances repeat depends on that provider.
 */
package com.velmerio.vpn.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.mvp.model.VpnMainModel;

import javax.inject.Provider;

/**
 * @Description MainModelFactory
 */
public final class VpnMainModelFactory implements Factory<MainModel> {
    private final VpnMainModule module;

    private final Provider<VpnMainModel> modelProvider;

    public VpnMainModelFactory(VpnMainModule module, Provider<VpnMainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MainModel get() {
        return provideInstance(module, modelProvider);
    }

    public static VpnMainModelFactory create(VpnMainModule module,
                                             Provider<VpnMainModel> modelProvider
    ) {
        return new VpnMainModelFactory(module, modelProvider);
    }

    public static MainModel proxyProvideModel(
            VpnMainModule instance, VpnMainModel model) {
        MainModel provided = instance.provideModel(model);
        // A null from provideModel throws a NullPointerException with this message instead of
        // handing null on to the caller.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    public static MainModel provideInstance(VpnMainModule module, Provider<VpnMainModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

}
