/*
 * Same envelope shape as LoginBean but with a data part of only code and email; absent fields stay
 * null, or 0 for code and status, since nothing but the filler sets them.
 */
package com.velmerio.vpn.mvp.model.entity;

/**
 * Reply envelope for the e-mail code requests.
 */
public class ValidationCodeBean {

    private DataBean data;
    private String message;
    private int status;

    public DataBean getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatus() {
        return this.status;
    }

    public static class DataBean {

        private int code;
        private String email;

        public int getCode() {
            return this.code;
        }

        public String getEmail() {
            return this.email;
        }
    }
}
