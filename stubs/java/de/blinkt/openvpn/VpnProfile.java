// Stand-in for OpenVPN's VPN profile, with the short field names the app uses (e name, C_2 user name, B password)
// and the remote server the config parser found.
package de.blinkt.openvpn;

import android.content.Context;

import java.util.UUID;

public class VpnProfile {
    public final UUID uuid = UUID.randomUUID();
    public String e;
    public String C_2;
    public String B;
    public String remoteHost;
    public String remotePort;

    /**
     * Checks the profile; returns the id of the app's string "no_error_found" when it can be started, or of
     * "no_remote_defined" when it names no remote server.
     */
    public int b(Context context) {
        String result = remoteHost == null ? "no_remote_defined" : "no_error_found";
        return context.getResources().getIdentifier(result, "string", context.getPackageName());
    }
}
