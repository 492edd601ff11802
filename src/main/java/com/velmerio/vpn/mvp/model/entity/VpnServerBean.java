/*
 * For Java serialization to succeed, the nested DataBean and every SectionsBean in its list must
 * be Serializable too; sections is null when the reply lacks it.
 */
package com.velmerio.vpn.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope for the server list. Serializable because the cache stores it.
 */
public class VpnServerBean implements Serializable {

    private DataBean data;
    private int status;

    public DataBean getData() {
        return this.data;
    }

    public int getStatus() {
        return this.status;
    }

    public static class DataBean implements Serializable {

        private List<SectionsBean> sections;

        public List<SectionsBean> getSections() {
            return this.sections;
        }
    }
}
