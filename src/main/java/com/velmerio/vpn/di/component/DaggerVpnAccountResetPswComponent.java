/*
 * Wraps a SettingsView and the app component captured by its builder, which is reached only
 * through builder(). inject makes the model factory from the repository manager, gson and
 * application, feeds model::get and the view into the presenter factory, and stores the built
 * presenter in mPresenter.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.SettingsView;
import com.velmerio.vpn.mvp.model.VpnAccountResetPswModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnAccountResetPswPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountResetPswActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the model and the presenter for VpnAccountResetPswActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnAccountResetPswComponent implements VpnAccountResetPswComponent {
    private final AppComponent appComponent;
    private final SettingsView view;

    private DaggerVpnAccountResetPswComponent(AppComponent appComponent, SettingsView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnAccountResetPswComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnAccountResetPswActivity activity) {
        AppComponent c = appComponent;
        // Each call makes a new model factory and presenter; nothing is cached between calls, so
        // repeated injects replace mPresenter.
        VpnAccountResetPswModelFactory model = VpnAccountResetPswModelFactory.create(c::repositoryManager, c::gson, c::application);
        activity.mPresenter = VpnAccountResetPswPresenterFactory.create(model::get, () -> view, c::rxErrorHandler, c::application, c::imageLoader, c::appManager).get();
    }

    private static final class Builder implements VpnAccountResetPswComponent.Builder {
        private AppComponent appComponent;
        private SettingsView view;

        @Override
        public VpnAccountResetPswComponent.Builder view(SettingsView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnAccountResetPswComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnAccountResetPswComponent build() {
            // The builder values are copied into final fields here, so later builder calls do not
            // change this component; a null appComponent throws NullPointerException in inject.
            return new DaggerVpnAccountResetPswComponent(appComponent, view);
        }
    }
}
