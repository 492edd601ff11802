// Stand-in for OpenVPN's profile manager, under the short names the app calls: one instance holding the profiles
// in memory; saving writes each profile's name and remote (not its credentials) and the list of profile UUIDs to
// the SharedPreferences "openvpn_profiles".
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import de.blinkt.openvpn.VpnProfile;

public class w {
    private static w instance;
    private final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized w b(Context context) {
        if (instance == null) {
            // Starts empty in each process because saved entries are never read back, whereas
            // OpenVPN's profile manager loads the saved profiles.
            instance = new w();
        }
        return instance;
    }

    /** Adds the profile. */
    public void a(VpnProfile profile) {
        profiles.put(profile.uuid.toString(), profile);
    }

    /** Saves the profile. */
    public void b(Context context, VpnProfile profile) {
        prefs(context).edit().putString(profile.uuid.toString(),
                profile.e + " " + profile.remoteHost + " " + profile.remotePort).apply();
    }

    /** Saves the list of profiles. */
    public void d(Context context) {
        prefs(context).edit().putStringSet("profiles", new HashSet<>(profiles.keySet())).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("openvpn_profiles", Context.MODE_PRIVATE);
    }
}
