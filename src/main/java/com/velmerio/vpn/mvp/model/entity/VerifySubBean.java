/*
 * Response model for a verification reply. An envelope with an int status and a rel flag wraps a
 * DataBean of String account and subscription fields. Unlike UserInfoBean, neither class is
 * Serializable and the envelope has no message field.
 */
package com.velmerio.vpn.mvp.model.entity;

public class VerifySubBean {

    private DataBean data;
    private boolean rel;
    private int status;

    public DataBean getData() {
        return this.data;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isRel() {
        return this.rel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every field is held as the received String, including password, and the getters return
     * values unmasked. toString is not overridden, so printing a DataBean shows only its class
     * name and hash code, not its fields.
     */
    public static class DataBean {

        private String configTitle;
        private String password;
        private String purchasedType;
        /**
         * This String status is separate from the envelope's int status; nothing converts between
         * them.
         */
        private String status;
        private String uniqueUserId;
        private String username;

        public String getConfigTitle() {
            return this.configTitle;
        }

        public String getPassword() {
            return this.password;
        }

        public String getPurchasedType() {
            return this.purchasedType;
        }

        public String getStatus() {
            return this.status;
        }

        public String getUniqueUserId() {
            return this.uniqueUserId;
        }

        public String getUsername() {
            return this.username;
        }

        public void setConfigTitle(String configTitle) {
            this.configTitle = configTitle;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPurchasedType(String purchasedType) {
            this.purchasedType = purchasedType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUniqueUserId(String uniqueUserId) {
            this.uniqueUserId = uniqueUserId;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
