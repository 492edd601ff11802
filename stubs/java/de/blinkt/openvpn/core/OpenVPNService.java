// Stand-in for OpenVPN's service. It makes no real VPN: a started profile walks the states CONNECTING, WAIT,
// AUTH to CONNECTED, and a stop walks to NOPROCESS, each step a main-looper post reported through VpnStatus.
// Bound with action START_SERVICE it returns its control binder (d_2).
package de.blinkt.openvpn.core;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import de.blinkt.openvpn.VpnProfile;

public class OpenVPNService extends Service {
    private static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    private static Class<? extends Activity> notificationActivityClass;
    /** Number of the current walk of states; a later start or stop makes the steps of older walks void. */
    private static int walk;
    private static boolean running;

    private final IBinder binder = new ControlBinder();

    private static class ControlBinder extends Binder implements d_2 {
        @Override
        public boolean a(boolean replaceConnection) {
            return stop();
        }

        @Override
        public void b() {
            stop();
        }
    }

    /** Sets the activity the service's notification opens. */
    public static void a(Class<? extends Activity> activityClass) {
        notificationActivityClass = activityClass;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any other action binds to nothing here, whereas OpenVPN's service, a VpnService, passes
        // it on to VpnService.onBind.
        return START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    static synchronized void start(VpnProfile profile) {
        Log.i("OpenVPNService", "starting " + profile.e + " at " + profile.remoteHost + ":" + profile.remotePort);
        running = true;
        // All steps are posted at once with no delay, so the walk ends within a few main-looper
        // turns and never waits on a server.
        int current = ++walk;
        step(current, "CONNECTING", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        step(current, "WAIT", ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        step(current, "AUTH", ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        step(current, "CONNECTED", ConnectionStatus.LEVEL_CONNECTED);
    }

    static synchronized boolean stop() {
        if (!running) {
            return false;
        }
        running = false;
        step(++walk, "NOPROCESS", ConnectionStatus.LEVEL_NOTCONNECTED);
        return true;
    }

    private static void step(int current, String state, ConnectionStatus level) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (OpenVPNService.class) {
                if (current != walk) {
                    return;
                }
            }
            VpnStatus.updateStateString(state, "", 0, level);
        });
    }
}
