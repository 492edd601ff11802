// Stand-in for the MVP framework's base activity: component setup, layout + view binding, init, presenter teardown.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

public abstract class BaseActivity<P extends com.jess.arms.mvp.IPresenter> extends AppCompatActivity {
    public final String TAG = getClass().getSimpleName();
    /** The presenter, set by the component in setupActivityComponent. */
    public P mPresenter;
    private Unbinder unbinder;
    private final CompletableSubject destroyed = CompletableSubject.create();

    public abstract void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent);

    /** Returns the layout id, or 0 for none. */
    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this));
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        destroyed.onComplete();
    }

    /** Completes when this activity is destroyed. */
    public Completable destroyed() {
        // This completion is the stub's own; the framework's BaseActivity exposes a subject of
        // activity lifecycle events instead.
        return destroyed;
    }
}
