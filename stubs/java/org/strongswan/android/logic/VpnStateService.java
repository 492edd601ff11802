// Stand-in for strongSwan's VPN state service: a bound service holding the connection state and its listeners.
// It makes no real VPN: a started connection walks CONNECTING -> CONNECTED and disconnect walks
// DISCONNECTING -> DISABLED, one step per main-looper post, each step told to the listeners on the main thread.
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.strongswan.android.data.VpnProfile;

public class VpnStateService extends Service {
    private final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IBinder binder = new LocalBinder();
    private State state = State.DISABLED;

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    /** Starts a connection with this profile, replacing steps not yet taken. */
    public void connect(VpnProfile profile) {
        Log.i("VpnStateService", "connecting to " + profile.getGateway());
        handler.removeCallbacksAndMessages(null);
        post(State.CONNECTING);
        post(State.CONNECTED);
    }

    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        if (state != State.DISABLED) {
            post(State.DISCONNECTING);
            post(State.DISABLED);
        }
    }

    private void post(State next) {
        handler.post(() -> {
            state = next;
            for (VpnStateListener listener : listeners) {
                listener.stateChanged();
            }
        });
    }
}
