// Stand-in for the MVP framework's RxLifecycleUtils: a stream composed with bindToLifecycle(view) ends when the
// view's activity is destroyed.
package com.jess.arms.utils;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        if (view instanceof BaseActivity) {
            BaseActivity<?> activity = (BaseActivity<?>) view;
            return upstream -> upstream.takeUntil(activity.destroyed().toObservable());
        }
        // Any other view gets the stream with no binding, whereas MVPArms throws
        // IllegalArgumentException for a view that is not lifecycleable.
        return upstream -> upstream;
    }
}
