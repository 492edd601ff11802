package com.velmerio.vpn.di.module;

import c.a.b_2;
import c.a.d_2;

import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.mvp.model.VpnMainModel;

import d.a.a_2;

/**
 * @Description MainModelFactory
 */
public final class VpnMainModelFactory implements b_2<MainModel> {
    private final VpnMainModule module;

    private final a_2<VpnMainModel> modelProvider;

    public VpnMainModelFactory(VpnMainModule module, a_2<VpnMainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Each get() asks modelProvider again, so any reuse of the model is up to that provider.
     */
    @Override
    public MainModel get() {
        return provideInstance(module, modelProvider);
    }

    public static VpnMainModelFactory create(VpnMainModule module,
                                             a_2<VpnMainModel> modelProvider
    ) {
        return new VpnMainModelFactory(module, modelProvider);
    }

    public static MainModel proxyProvideModel(
            VpnMainModule instance, VpnMainModel model) {
        MainModel provided = instance.provideModel(model);
        // provideModel returns its argument unchanged, so the value checked here is the provider's
        // own model.
        d_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Gives the same result as get() without creating a factory instance.
     */
    public static MainModel provideInstance(VpnMainModule module, a_2<VpnMainModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

}
