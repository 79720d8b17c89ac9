/*
 * One group in the cart, as listed by ShoppingCarBean: a freight id, a selection flag, summary
 * count and price strings, and a list of SingleProductBean entries. Each entry also carries its
 * own freight id and selection flag.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class ShoppingCarProductBean {
    private String freight_id;
    /**
     * isSelected is a string here and in each SingleProductBean; nothing keeps the group flag in
     * step with its entries, so callers update both.
     */
    private String isSelected;
    private List<SingleProductBean> list;
    /**
     * prices, product_num, s_num and s_price are stored values, not computed from list, so they
     * stay stale after entries change until a caller sets them again.
     */
    private String prices;
    private String product_num;
    private String s_num;
    private String s_price;

    public String getFreight_id() {
        return freight_id;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public List<SingleProductBean> getList() {
        return list;
    }

    public String getPrices() {
        return prices;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getS_num() {
        return s_num;
    }

    public String getS_price() {
        return s_price;
    }

    public void setFreight_id(String freight_id) {
        this.freight_id = freight_id;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setList(List<SingleProductBean> list) {
        this.list = list;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setS_num(String s_num) {
        this.s_num = s_num;
    }

    public void setS_price(String s_price) {
        this.s_price = s_price;
    }
}
