/*
 * Response model for a user-info reply. An outer envelope with an int status, a message and a rel
 * flag wraps a DataBean that holds account state, display texts and a product list. The nested
 * types are static and, unlike the envelope, Serializable. The DataBean graph, with its
 * PlanTextBean and ProductsBean list, can therefore go through Java serialization without the
 * envelope. Every member is a plain accessor: no value is parsed, defaulted or validated here.
 */
package com.velmerio.vpn.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean {

    /**
     * Null until setData runs. getData returns the field unchecked, so callers must test it before
     * reading nested fields.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive boolean, so a reply that never sets it reads as false.
     */
    private boolean rel;
    /**
     * This int status is separate from DataBean's String status; nothing here compares or copies
     * one into the other.
     */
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

    public boolean isRel() {
        return this.rel;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each on-screen text is held twice, as a plain version and a 4Free variant. Choosing between
     * the pairs is left to the caller; nothing here links, for example, title to title4Free.
     */
    public static class PlanTextBean implements Serializable{

        private String btnBomTitle;
        private String btnBomTitle4Free;
        private String btnHeadTitle;
        private String btnHeadTitle4Free;
        private String btnTitle;
        private String btnTitle4Free;
        private String subTitle;
        private String title;
        private String title4Free;

        public String getBtnBomTitle() {
            return btnBomTitle;
        }

        public String getBtnBomTitle4Free() {
            return btnBomTitle4Free;
        }

        public String getBtnHeadTitle() {
            return btnHeadTitle;
        }

        public String getBtnHeadTitle4Free() {
            return btnHeadTitle4Free;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getBtnTitle4Free() {
            return btnTitle4Free;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle4Free() {
            return title4Free;
        }

        public void setBtnBomTitle(String btnBomTitle) {
            this.btnBomTitle = btnBomTitle;
        }

        public void setBtnBomTitle4Free(String btnBomTitle4Free) {
            this.btnBomTitle4Free = btnBomTitle4Free;
        }

        public void setBtnHeadTitle(String btnHeadTitle) {
            this.btnHeadTitle = btnHeadTitle;
        }

        public void setBtnHeadTitle4Free(String btnHeadTitle4Free) {
            this.btnHeadTitle4Free = btnHeadTitle4Free;
        }

        public void setBtnTitle(String btnTitle) {
            this.btnTitle = btnTitle;
        }

        public void setBtnTitle4Free(String btnTitle4Free) {
            this.btnTitle4Free = btnTitle4Free;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle4Free(String title4Free) {
            this.title4Free = title4Free;
        }

        /**
         * Prints all nine fields, quoted, in an order that differs from the declaration order. A
         * null field appears as title='null', which reads the same as the literal text "null".
         */
        @Override
        public String toString() {
            return "PlanTextBean{" +
                    "title='" + title + '\'' +
                    ", btnHeadTitle='" + btnHeadTitle + '\'' +
                    ", btnTitle='" + btnTitle + '\'' +
                    ", btnBomTitle='" + btnBomTitle + '\'' +
                    ", title4Free='" + title4Free + '\'' +
                    ", btnHeadTitle4Free='" + btnHeadTitle4Free + '\'' +
                    ", btnTitle4Free='" + btnTitle4Free + '\'' +
                    ", btnBomTitle4Free='" + btnBomTitle4Free + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    '}';
        }
    }

    /**
     * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding
     * or removing a field changes that id and makes earlier serialized copies unreadable. For
     * serialization to succeed, planText and the products list must hold Serializable objects too.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as an int, so a value that was never set reads as 0, not null.
         */
        private int defaultProduct;
        /**
         * The enable flags are Strings, not booleans. Callers compare their text and must handle
         * null before comparing.
         */
        private String enableCS;
        private String enablePing;
        private String enableSubscription;
        /**
         * Dates and day counts stay as received text and are never parsed here.
         */
        private String expireDate;
        private String freeDays;
        private String originalTransactionId;
        /**
         * May be null; callers must check it before reaching any PlanTextBean accessor.
         */
        private PlanTextBean planText;
        /**
         * Null until setProducts runs. getProducts returns the stored list itself, so any change
         * made through it alters this bean.
         */
        private List<ProductsBean> products;
        /**
         * Held as one String; nothing here splits it into separate protocols.
         */
        private String protocols4Auto;
        private String purchasedType;
        private String restoreId;
        /**
         * status and statusInfo are separate strings; neither is derived from the other.
         */
        private String status;
        private String statusInfo;

        public int getDefaultProduct() {
            return this.defaultProduct;
        }

        public String getEnableCS() {
            return this.enableCS;
        }

        public String getEnablePing() {
            return this.enablePing;
        }

        public String getEnableSubscription() {
            return this.enableSubscription;
        }

        public String getExpireDate() {
            return this.expireDate;
        }

        public String getFreeDays() {
            return this.freeDays;
        }

        public String getOriginalTransactionId() {
            return this.originalTransactionId;
        }

        public PlanTextBean getPlanText() {
            return this.planText;
        }

        public List<ProductsBean> getProducts() {
            return this.products;
        }

        public String getProtocols4Auto() {
            return this.protocols4Auto;
        }

        public String getPurchasedType() {
            return this.purchasedType;
        }

        public String getRestoreId() {
            return this.restoreId;
        }

        public String getStatus() {
            return this.status;
        }

        public String getStatusInfo() {
            return this.statusInfo;
        }

        public void setDefaultProduct(int defaultProduct) {
            this.defaultProduct = defaultProduct;
        }

        public void setEnableCS(String enableCS) {
            this.enableCS = enableCS;
        }

        public void setEnablePing(String enablePing) {
            this.enablePing = enablePing;
        }

        public void setEnableSubscription(String enableSubscription) {
            this.enableSubscription = enableSubscription;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public void setOriginalTransactionId(String originalTransactionId) {
            this.originalTransactionId = originalTransactionId;
        }

        public void setPlanText(PlanTextBean planText) {
            this.planText = planText;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public void setProtocols4Auto(String protocols4Auto) {
            this.protocols4Auto = protocols4Auto;
        }

        public void setPurchasedType(String purchasedType) {
            this.purchasedType = purchasedType;
        }

        public void setRestoreId(String restoreId) {
            this.restoreId = restoreId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusInfo(String statusInfo) {
            this.statusInfo = statusInfo;
        }

        /**
         * One product entry whose five values are all Strings kept exactly as delivered, so prices
         * and titles keep whatever localization and formatting they arrived with.
         */
        public static class ProductsBean implements Serializable{

            private String localizedPrice;
            private String localizedSavedTitle;
            private String localizedSubTitle;
            private String localizedTitle;
            private String productId;

            public String getLocalizedPrice() {
                return localizedPrice;
            }

            public String getLocalizedSavedTitle() {
                return localizedSavedTitle;
            }

            public String getLocalizedSubTitle() {
                return localizedSubTitle;
            }

            public String getLocalizedTitle() {
                return localizedTitle;
            }

            public String getProductId() {
                return productId;
            }

            public void setLocalizedPrice(String localizedPrice) {
                this.localizedPrice = localizedPrice;
            }

            public void setLocalizedSavedTitle(String localizedSavedTitle) {
                this.localizedSavedTitle = localizedSavedTitle;
            }

            public void setLocalizedSubTitle(String localizedSubTitle) {
                this.localizedSubTitle = localizedSubTitle;
            }

            public void setLocalizedTitle(String localizedTitle) {
                this.localizedTitle = localizedTitle;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

        }
    }
}
