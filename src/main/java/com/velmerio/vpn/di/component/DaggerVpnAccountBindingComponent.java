/*
 * Keeps the app component and LoginView from its builder; each inject builds a model factory and a
 * presenter from the app component's providers and sets mPresenter. Call order is builder(), view
 * and appComponent in any order, build, then inject.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.contract.LoginView;
import com.velmerio.vpn.mvp.model.VpnAccountBindingModelFactory;
import com.velmerio.vpn.mvp.presenter.VpnAccountBindingPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnAccountBindingActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the model and the presenter for VpnAccountBindingActivity from the app component's providers and puts
 * the presenter into the activity.
 */
public final class DaggerVpnAccountBindingComponent implements VpnAccountBindingComponent {
    private final AppComponent appComponent;
    private final LoginView view;

    private DaggerVpnAccountBindingComponent(AppComponent appComponent, LoginView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static VpnAccountBindingComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnAccountBindingActivity activity) {
        AppComponent c = appComponent;
        // A fresh model factory and presenter come from every call, so injecting twice replaces
        // mPresenter; the view supplier always returns the LoginView captured at build time.
        VpnAccountBindingModelFactory model = VpnAccountBindingModelFactory.create(c::repositoryManager, c::gson, c::application);
        activity.mPresenter = VpnAccountBindingPresenterFactory.create(model::get, () -> view, c::rxErrorHandler, c::application, c::imageLoader, c::appManager).get();
    }

    private static final class Builder implements VpnAccountBindingComponent.Builder {
        private AppComponent appComponent;
        private LoginView view;

        @Override
        public VpnAccountBindingComponent.Builder view(LoginView view) {
            this.view = view;
            return this;
        }

        @Override
        public VpnAccountBindingComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public VpnAccountBindingComponent build() {
            // Nothing is checked here; a null appComponent only fails in inject, where binding
            // c::repositoryManager on null throws NullPointerException, and a null view is passed
            // along.
            return new DaggerVpnAccountBindingComponent(appComponent, view);
        }
    }
}
