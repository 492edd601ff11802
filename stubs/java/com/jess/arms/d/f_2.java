// Stand-in for the MVP framework's log helper (LogUtils).
package com.jess.arms.d;

import android.util.Log;

public final class f_2 {
    private static final String TAG = "LogUtils";

    private f_2() {
    }

    public static void a(String message) {
        // Logs every time; the framework's LogUtils skips when its log switch is off.
        Log.d(TAG, message);
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
