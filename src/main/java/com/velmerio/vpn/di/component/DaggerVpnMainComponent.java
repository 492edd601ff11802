/*
 * Unlike the other activity components it takes a VpnMainModule instead of a view: the module
 * supplies the view through VpnMainViewFactory and wraps the mvp model factory through
 * di.module.VpnMainModelFactory before both reach the presenter factory. Its public Builder, with
 * a private constructor, is reached through builder() and implements no interface.
 */
package com.velmerio.vpn.di.component;

import com.velmerio.vpn.di.module.VpnMainModule;
import com.velmerio.vpn.di.module.VpnMainViewFactory;
import com.velmerio.vpn.mvp.presenter.VpnMainPresenterFactory;
import com.velmerio.vpn.mvp.ui.activity.VpnMainActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Builds the model (through VpnMainModule) and the presenter for VpnMainActivity from the app
 * component's providers and puts the presenter into the activity.
 */
public final class DaggerVpnMainComponent implements VpnMainComponent {
    private final AppComponent appComponent;
    private final VpnMainModule mainModule;

    private DaggerVpnMainComponent(AppComponent appComponent, VpnMainModule mainModule) {
        this.appComponent = appComponent;
        this.mainModule = mainModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VpnMainActivity activity) {
        AppComponent c = appComponent;
        // Two classes share the name VpnMainModelFactory, one in mvp.model and one in di.module,
        // hence the full names; the mvp one is built first because the module one takes it.
        com.velmerio.vpn.mvp.model.VpnMainModelFactory model =
                com.velmerio.vpn.mvp.model.VpnMainModelFactory.create(c::repositoryManager, c::gson, c::application);
        com.velmerio.vpn.di.module.VpnMainModelFactory mainModel =
                com.velmerio.vpn.di.module.VpnMainModelFactory.create(mainModule, model);
        activity.mPresenter = VpnMainPresenterFactory.create(mainModel, VpnMainViewFactory.create(mainModule),
                c::rxErrorHandler, c::application, c::imageLoader, c::appManager).get();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VpnMainModule mainModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder mainModule(VpnMainModule mainModule) {
            this.mainModule = mainModule;
            return this;
        }

        /**
         * Neither argument is checked; a null appComponent throws NullPointerException in inject
         * when its method references are bound.
         */
        public VpnMainComponent build() {
            return new DaggerVpnMainComponent(appComponent, mainModule);
        }
    }
}
