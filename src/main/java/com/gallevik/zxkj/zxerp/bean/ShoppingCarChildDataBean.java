/*
 * Holds one cart variant line: colour, size, version, stock count and order price, all strings
 * with plain accessors.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ShoppingCarChildDataBean {
    private String color;
    /**
     * kucun and orderPrice are strings, so a stock or price check needs parsing first; an unset
     * field is null, not zero.
     */
    private String kucun;
    private String orderPrice;
    private String size;
    private String version;

    public String getColor() {
        return color;
    }

    public String getKucun() {
        return kucun;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
