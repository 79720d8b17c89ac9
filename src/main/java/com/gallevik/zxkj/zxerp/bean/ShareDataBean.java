/*
 * Record for one product entry with two prices, a brand name, a colour, a validity flag, a main
 * picture, an id and a name, plus a nested list of Share_list items. All scalar values are strings
 * and the list is kept as the object passed in.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ShareDataBean {
    /**
     * agent_price and market_price are separate strings; nothing here parses them or derives one
     * from the other, so callers convert them before doing arithmetic.
     */
    private String agent_price;
    private String brand_name;
    private String color;
    /**
     * is_valid is text rather than a boolean, so callers compare its string value.
     */
    private String is_valid;
    private String main_pic;
    private String market_price;
    private String product_id;
    private String product_name;
    /**
     * This is the same list object given to setShare_list, so edits made through getShare_list
     * show up here; it is null until set.
     */
    private List<Share_list> share_list;

    public String getAgent_price() {
        return agent_price;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getColor() {
        return color;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public List<Share_list> getShare_list() {
        return share_list;
    }

    public void setAgent_price(String agent_price) {
        this.agent_price = agent_price;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setShare_list(List<Share_list> share_list) {
        this.share_list = share_list;
    }
}
