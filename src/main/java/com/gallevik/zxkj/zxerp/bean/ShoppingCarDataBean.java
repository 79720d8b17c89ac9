/*
 * Flat cart row holding display data (name, image URL, market and order price) together with
 * variant data (colour, size, version, stock count), all as strings. Its fields match those of
 * ShoppingCarGroupDataBean plus those of ShoppingCarChildDataBean, except that the order price
 * here is named orderprice rather than orderPrice. Nothing in this class converts between those
 * types.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ShoppingCarDataBean {
    private String color;
    private String imgUrl;
    private String kucun;
    /**
     * marketprice and orderprice are both kept as text; any discount or total is computed by
     * callers after parsing.
     */
    private String marketprice;
    private String name;
    private String orderprice;
    private String size;
    private String version;

    public String getColor() {
        return color;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKucun() {
        return kucun;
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

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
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

    public void setSize(String size) {
        this.size = size;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
