// Stand-in for the MVP framework's view interface (IView): showMessage is abstract, the rest are defaults.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    /** showLoading */
    default void da() {
    }

    /** hideLoading */
    default void ca() {
    }

    /** showMessage */
    void b(String message);

    default void launchActivity(Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }
}
