// Stand-in for OpenVPN's launch helper, under the short names the app calls: a(profile, context) starts the
// profile in the stand-in OpenVPNService.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class A {
    public static void a(VpnProfile profile, Context context) {
        OpenVPNService.start(profile);
    }
}
