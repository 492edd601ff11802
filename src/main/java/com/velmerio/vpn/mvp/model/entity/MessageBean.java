/*
 * Only a status is kept; when the reply has none, getStatus returns 0.
 */
package com.velmerio.vpn.mvp.model.entity;

/**
 * Reply envelope that carries only a status.
 */
public class MessageBean {

    private int status;

    public int getStatus() {
        return this.status;
    }
}
