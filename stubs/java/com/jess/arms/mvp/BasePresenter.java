// Stand-in for the MVP framework's base presenter: model c, view d, event bus registration for its lifetime.
package com.jess.arms.mvp;

import org.simple.eventbus.EventBus;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    /** The model. */
    public M c;
    /** The view. */
    public V d;

    public BasePresenter(M model, V rootView) {
        this.c = model;
        this.d = rootView;
        onStart();
    }

    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (c != null) {
            c.onDestroy();
        }
        c = null;
        d = null;
    }
}
