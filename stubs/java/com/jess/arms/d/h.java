// Stand-in for the MVP framework's RxLifecycleUtils: a stream composed with a(view) ends when the view's activity
// is destroyed.
package com.jess.arms.d;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class h {
    private h() {
    }

    /** bindToLifecycle */
    public static <T> ObservableTransformer<T, T> a(IView view) {
        if (view instanceof BaseActivity) {
            BaseActivity<?> activity = (BaseActivity<?>) view;
            return upstream -> upstream.takeUntil(activity.destroyed().toObservable());
        }
        return upstream -> upstream;
    }
}
