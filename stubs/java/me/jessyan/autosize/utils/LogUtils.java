// Stand-in for AutoSize's log helper: the library logs only after setDebug(true), which this app never calls,
// so e(...) logs nothing.
package me.jessyan.autosize.utils;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String message) {
    }
}
