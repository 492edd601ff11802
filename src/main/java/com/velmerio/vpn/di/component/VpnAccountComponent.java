/*
 * Contract that DaggerVpnAccountComponent implements: the builder takes a PasswordView and the app
 * component, build returns the component, and inject then fills the activity's presenter.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.PasswordView;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection component for VpnAccountActivity. Its builder takes a PasswordView and the app component.
 */
public interface VpnAccountComponent {
    void inject(VpnAccountActivity activity);

    interface Builder {
        VpnAccountComponent.Builder view(PasswordView view);

        VpnAccountComponent.Builder appComponent(AppComponent appComponent);

        VpnAccountComponent build();
    }
}
