/*
 * Pairs a PasswordView with the app component; inject turns the component's repository manager,
 * gson and application into a model factory and hands it, the view and the error handler,
 * application, image loader and app manager to the presenter factory.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.PasswordView;
import com.velmerio.vpn.mvp.model.VpnAccountModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnAccountPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the model and the presenter for VpnAccountActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnAccountComponent implements VpnAccountComponent {
    private final AppComponent appComponent;
    private final PasswordView view;

    private DaggerVpnAccountComponent(AppComponent appComponent, PasswordView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnAccountComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnAccountActivity activity) {
        AppComponent c = appComponent;
        // New on each inject, so a second call leaves the activity with a different presenter.
        VpnAccountModelFactory model = VpnAccountModelFactory.create(c::repositoryManager, c::gson, c::application);
        activity.mPresenter = VpnAccountPresenterFactory.create(model::get, () -> view, c::rxErrorHandler, c::application, c::imageLoader, c::appManager).get();
    }

    private static final class Builder implements VpnAccountComponent.Builder {
        private AppComponent appComponent;
        private PasswordView view;

        @Override
        public VpnAccountComponent.Builder view(PasswordView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnAccountComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnAccountComponent build() {
            // No null checks: without appComponent, inject throws NullPointerException when it
            // binds the method references; without view, the view supplier returns null.
            return new DaggerVpnAccountComponent(appComponent, view);
        }
    }
}
