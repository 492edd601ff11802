// Stand-in for OpenVPN's connection levels: those the app and the stand-in service report.
package de.blinkt.openvpn.core;

/**
 * OpenVPN's enum also has levels such as LEVEL_AUTH_FAILED.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_NOTCONNECTED,
    LEVEL_WAITING_FOR_USER_INPUT
}
