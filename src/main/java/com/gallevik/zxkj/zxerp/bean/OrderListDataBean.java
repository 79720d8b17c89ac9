/*
 * Holds the text for one order list row in eight string fields. Each getter returns the stored
 * value and each setter replaces it, with no parsing or formatting in between.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Any wording, currency sign or count phrase must already be in the strings passed to the setters,
 * because nothing here builds them; unset fields read back as null.
 */
public class OrderListDataBean {
    private String commodityNum;// commodity number of order list item; eg: 共2件商品
    private String imgUrl;// order list pictures
    private String orderPrice;// order price: eg:￥298.00
    private String orderSerial;// order list serial number
    private String orderState;// order list state
    private String payStyle;// pay style
    private String payTime;// pay time
    private String receiver;// receiver


    public String getCommodityNum() {
        return commodityNum;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPayStyle() {
        return payStyle;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReceiver() {
        return receiver;
    }

    /**
     * Stores the argument as given; setters may be called in any order, and repeated calls keep
     * only the last value.
     */
    public void setCommodityNum(String commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPayStyle(String payStyle) {
        this.payStyle = payStyle;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }
}
