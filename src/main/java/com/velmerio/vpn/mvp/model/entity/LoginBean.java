/*
 * Has no setters or constructor, so any field the filling code skips keeps its default: null for
 * the strings and data, 0 for status and code.
 */
package com.velmerio.vpn.mvp.model.entity;

/**
 * Reply envelope for the login and registration requests.
 */
public class LoginBean {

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

    /**
     * Account details on success; email and an error code otherwise.
     */
    public static class DataBean {

        private String accountId;
        private String accountPassword;
        private String accountUsername;
        private int code;
        private String email;
        /**
         * A String, unlike the int status of the outer envelope; the two are separate fields read
         * through separate getters.
         */
        private String status;

        public String getAccountId() {
            return this.accountId;
        }

        public String getAccountPassword() {
            return this.accountPassword;
        }

        public String getAccountUsername() {
            return this.accountUsername;
        }

        public int getCode() {
            return this.code;
        }

        public String getEmail() {
            return this.email;
        }

        public String getStatus() {
            return this.status;
        }
    }
}
