/*
 * Holds the VpnView passed in at construction and hands it out through getView, while provideModel
 * returns the given VpnMainModel as the MainModel interface without wrapping it.
 */
package com.velmerio.vpn.di.module;

import com.velmerio.vpn.contract.MainModel;
import com.velmerio.vpn.contract.VpnView;
import com.velmerio.vpn.mvp.model.VpnMainModel;

public class VpnMainModule {
    private VpnView view;

    /**
     * 构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public VpnMainModule(VpnView view) {
        this.view = view;
    }

    /**
     * Package-private, so factories in this package such as VpnMainModelFactory can call it.
     */
    MainModel provideModel(VpnMainModel model) {
        return model;
    }

    VpnView getView() {
        return view;
    }
}
