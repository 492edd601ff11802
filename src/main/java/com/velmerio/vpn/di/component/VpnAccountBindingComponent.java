/*
 * Contract that DaggerVpnAccountBindingComponent implements: a builder collects the LoginView and
 * the app component, build returns the component, and only then is inject called with the
 * activity.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.LoginView;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountBindingActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection component for VpnAccountBindingActivity. Its builder takes a LoginView and the app component.
 */
public interface VpnAccountBindingComponent {
    void inject(VpnAccountBindingActivity activity);

    interface Builder {
        VpnAccountBindingComponent.Builder view(LoginView view);

        VpnAccountBindingComponent.Builder appComponent(AppComponent appComponent);

        VpnAccountBindingComponent build();
    }
}
