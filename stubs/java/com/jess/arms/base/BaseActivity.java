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
    /** The presenter, set by the component in a(...). */
    public P d;
    private Unbinder unbinder;
    private final CompletableSubject destroyed = CompletableSubject.create();

    /** setupActivityComponent */
    public abstract void a(com.jess.arms.a.a.a_2 appComponent);

    /** initView: returns the layout id, or 0 for none. */
    public abstract int c(Bundle savedInstanceState);

    /** initData */
    public abstract void b(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(com.jess.arms.d.a_2.b(this));
        int layoutId = c(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        b(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        if (d != null) {
            d.onDestroy();
        }
        d = null;
        destroyed.onComplete();
    }

    /** Completes when this activity is destroyed. */
    public Completable destroyed() {
        return destroyed;
    }
}
