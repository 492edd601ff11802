// Stand-in for strongSwan's VPN profile types: the one type the app uses (IKEv2 with EAP user name and password).
package org.strongswan.android.data;

public enum VpnType {
    /**
     * strongSwan's enum has more types, each with its own identifier string.
     */
    IKEV2_EAP
}
