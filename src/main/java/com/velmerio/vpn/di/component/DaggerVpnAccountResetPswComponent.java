package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.SettingsView;
import com.velmerio.vpn.mvp.model.VpnAccountResetPswModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnAccountResetPswPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountResetPswActivity;
import com.jess.arms.a.a.a_2;

/**
 * Builds the model and the presenter for VpnAccountResetPswActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnAccountResetPswComponent implements VpnAccountResetPswComponent {
    private final a_2 appComponent;
    private final SettingsView view;

    private DaggerVpnAccountResetPswComponent(a_2 appComponent, SettingsView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnAccountResetPswComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnAccountResetPswActivity activity) {
        a_2 c = appComponent;
        VpnAccountResetPswModelFactory model = VpnAccountResetPswModelFactory.create(c::h, c::gson, c::application);
        activity.d = VpnAccountResetPswPresenterFactory.create(model::get, () -> view, c::c, c::application, c::d, c::appManager).get();
    }

    private static final class Builder implements VpnAccountResetPswComponent.Builder {
        private a_2 appComponent;
        private SettingsView view;

        @Override
        public VpnAccountResetPswComponent.Builder view(SettingsView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnAccountResetPswComponent.Builder appComponent(a_2 appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnAccountResetPswComponent build() {
            return new DaggerVpnAccountResetPswComponent(appComponent, view);
        }
    }
}
