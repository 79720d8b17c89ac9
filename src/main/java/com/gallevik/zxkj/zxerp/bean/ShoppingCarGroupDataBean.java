/*
 * Holds the display data of a cart group: a name, an image URL, a market price and an order price.
 * They are stored as strings and returned unchanged, and an unset field is null.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ShoppingCarGroupDataBean {
    private String imgUrl;
    private String marketprice;
    private String name;
    private String orderprice;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getName() {
        return name;
    }

    public String getOrderprice() {
        return orderprice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderprice(String orderprice) {
        this.orderprice = orderprice;
    }
}
