/*
 * Contract behind DaggerVpnAccountResetPswComponent: set the SettingsView and the app component on
 * the builder, call build, then inject the activity to fill its mPresenter.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.SettingsView;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountResetPswActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection component for VpnAccountResetPswActivity. Its builder takes a SettingsView and the app component.
 */
public interface VpnAccountResetPswComponent {
    void inject(VpnAccountResetPswActivity activity);

    interface Builder {
        VpnAccountResetPswComponent.Builder view(SettingsView view);

        VpnAccountResetPswComponent.Builder appComponent(AppComponent appComponent);

        VpnAccountResetPswComponent build();
    }
}
