// Stand-in for the MVP framework's preferences helper (DataHelper) over SharedPreferences.
package com.jess.arms.d;

import android.content.Context;
import android.content.SharedPreferences;

public final class d_2 {
    private d_2() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** put a String */
    public static void a(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** get a String, null when absent */
    public static String b(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** put a boolean */
    public static void a(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** get a boolean, true when absent (its one caller, the first-open flag, holds until a purchase clears it) */
    public static Boolean a(Context context, String key) {
        return prefs(context).getBoolean(key, true);
    }

    /** get a boolean with a default */
    public static Boolean a(Context context, String key, Boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
