/*
 * Unlike the list envelope, data needs no extra wrapper; getData returns null when the reply has
 * no data.
 */
package com.velmerio.vpn.mvp.model.entity;

/**
 * Reply envelope for the default server of a country; data is the server itself.
 */
public class VpnLocalBean {

    private ServersBean data;
    private int status;

    public ServersBean getData() {
        return this.data;
    }

    public int getStatus() {
        return this.status;
    }
}
