// Stand-in for the MVP framework's app module; holds the Gson configuration hook.
package com.jess.arms.a.b;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class a_2 {
    private a_2() {
    }

    /** GsonConfiguration */
    public interface a_3 {
        void a(Context context, GsonBuilder builder);
    }
}
