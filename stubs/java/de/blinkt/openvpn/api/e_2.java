// Stand-in for OpenVPN's remote-control API interface, under the short name the app declares a field with.
package de.blinkt.openvpn.api;

public interface e_2 {
}
