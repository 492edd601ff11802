// Stand-in for ProgressManager: the app attaches it to its OkHttp builder and never listens for progress,
// so attaching adds nothing.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    /** getInstance */
    public static c_2 a() {
        return INSTANCE;
    }

    /** with */
    public OkHttpClient.Builder a(OkHttpClient.Builder builder) {
        return builder;
    }
}
