// Stand-in for OpenVPN's status hub: state listeners (a new one hears the last state at once), state updates told
// to every listener, and error log entries.
package de.blinkt.openvpn.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static String lastState = "NOPROCESS";
    private static String lastMessage = "";
    private static int lastResId = 0;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    /**
     * Nothing in this stub calls setConnectedVPN, whereas OpenVPN's VpnStatus tells listeners the
     * connected profile's UUID.
     */
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level);

        /** The UUID of the profile now connected. */
        void setConnectedVPN(String uuid);
    }

    /** Adds the listener (once) and tells it the last state. */
    public static synchronized void addStateListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        listener.updateState(lastState, lastMessage, lastResId, lastLevel);
    }

    /** Removes the listener. */
    public static synchronized void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** Sets the state and tells every listener. */
    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastState = state;
        lastMessage = message;
        lastResId = resId;
        lastLevel = level;
        for (StateListener listener : listeners) {
            listener.updateState(state, message, resId, level);
        }
    }

    /** Logs an error given by a string resource id. */
    public static void logError(int resId) {
        // Only writes to logcat, whereas OpenVPN's VpnStatus also keeps the entry in its log
        // buffer for log listeners.
        Log.e("VpnStatus", "error, string resource 0x" + Integer.toHexString(resId));
    }
}
