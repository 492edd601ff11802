// Stand-in for the static helpers behind the MVP framework's IView default methods.
package com.jess.arms.mvp;

import android.content.Intent;

public final class c_2 {
    private c_2() {
    }

    /** The default launchActivity: checks the intent and starts it through the utilities. */
    public static void a(d_2 view, Intent intent) {
        com.jess.arms.d.g.a(intent);
        com.jess.arms.d.a_2.a(intent);
    }

    /** An empty default (does nothing). */
    public static void a(d_2 view) {
    }

    /** An empty default (does nothing). */
    public static void b(d_2 view) {
    }
}
