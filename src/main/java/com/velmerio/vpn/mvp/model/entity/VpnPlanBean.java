/*
 * Value holder for one plan's display data: the constructor sets all four fields and only getters
 * follow, so an instance never changes after creation.
 */
package com.velmerio.vpn.mvp.model.entity;

public class VpnPlanBean {
    private String time;
    private String price;
    private String saleprice;
    private Boolean isSale;

    public VpnPlanBean(String time, String price, String saleprice, Boolean isSale) {
        this.time = time;
        this.price = price;
        this.saleprice = saleprice;
        this.isSale = isSale;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the boxed Boolean. If null was passed to the constructor, using this directly in a
     * condition unboxes it and throws NullPointerException.
     */
    public Boolean getSale() {
        return isSale;
    }

    public String getSaleprice() {
        return saleprice;
    }

    public String getTime() {
        return time;
    }
}
