/*
 * One group in a stock cart: a selection flag, a list of StockProductBean entries, and summary
 * count and price strings. It matches ShoppingCarProductBean in shape, except that it has no
 * freight id and its list holds StockProductBean.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class StockCarProductBean {
    /**
     * isSelected is text, not a boolean, and nothing keeps it in step with the entries in list.
     */
    private String isSelected;
    private List<StockProductBean> list;
    /**
     * The four summary strings are set by callers, not derived from list, so they go out of date
     * when entries change unless they are set again.
     */
    private String prices;
    private String product_num;
    private String s_num;
    private String s_price;

    public String getIsSelected() {
        return isSelected;
    }

    public List<StockProductBean> getList() {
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

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setList(List<StockProductBean> list) {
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
