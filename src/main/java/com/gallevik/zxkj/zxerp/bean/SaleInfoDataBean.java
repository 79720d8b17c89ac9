/*
 * Holds one sales summary row as four strings: a name, a total sale price, an order count and a
 * profit. Each value is stored and returned exactly as set.
 */
package com.gallevik.zxkj.zxerp.bean;

public class SaleInfoDataBean {
    private String name;
    /**
     * Unlike its sibling fields this name is capitalised; its accessors are getSumSaleprice and
     * setSumSaleprice.
     */
    private String SumSaleprice;
    private String sumorders;
    private String sumprofit;

    public String getName() {
        return name;
    }

    public String getSumSaleprice() {
        return SumSaleprice;
    }

    public String getSumorders() {
        return sumorders;
    }

    public String getSumprofit() {
        return sumprofit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSumSaleprice(String sumSaleprice) {
        // The parameter differs from the field only in letter case, so the bare name already
        // refers to the field.
        SumSaleprice = sumSaleprice;
    }

    public void setSumorders(String sumorders) {
        this.sumorders = sumorders;
    }

    public void setSumprofit(String sumprofit) {
        this.sumprofit = sumprofit;
    }
}
