// Stand-in for ProgressManager: the app attaches it to its OkHttp builder and never listens for progress,
// so attaching adds nothing.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // ProgressManager itself adds a progress-reporting interceptor here.
        return builder;
    }
}
