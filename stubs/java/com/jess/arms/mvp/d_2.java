// Stand-in for the MVP framework's view interface (IView): showMessage is abstract, the rest are defaults.
package com.jess.arms.mvp;

import android.content.Intent;

public interface d_2 {
    /** showLoading */
    default void da() {
    }

    /** hideLoading */
    default void ca() {
    }

    /** showMessage */
    void b(String message);

    /** launchActivity */
    default void d(Intent intent) {
        c_2.a(this, intent);
    }

    /** killMyself */
    default void ba() {
    }
}
