// Stand-in for OpenVPN's service control interface, under the short names the app calls.
package de.blinkt.openvpn.core;

import android.os.RemoteException;

public interface d_2 {
    /** Stops the VPN; true when a connection was running. */
    boolean a(boolean replaceConnection) throws RemoteException;

    /** Ends the running connection, if any. */
    void b() throws RemoteException;
}
