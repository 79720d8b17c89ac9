/*
 * Holds one caption and one ready-made value text for a statistics list row. Which constructor
 * overload is chosen decides how the number becomes text.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.Locale;

/**
 * One row of the overview statistics list: a caption (shown in the date column) and a value text
 * (shown in the money column). Built locally, never parsed from a response.
 */
public class OvAdapterBean {
    private String date;
    private String money;

    public OvAdapterBean() {
    }

    /**
     * A row with a caption and a decimal value, such as an amount or a change rate.
     */
    public OvAdapterBean(String date, double money) {
        this.date = date;
        // Locale.US keeps a dot as the decimal separator whatever the device locale is, so 3.14159
        // becomes "3.14" and 2.5 becomes "2.50".
        this.money = String.format(Locale.US, "%.2f", money);
    }

    /**
     * A row with a caption and a count, such as orders or people.
     */
    public OvAdapterBean(String date, int money) {
        this.date = date;
        // Gives no decimals, so 7 becomes "7". A long or float argument does not match this
        // overload and goes to the double one instead, which adds two decimals.
        this.money = String.valueOf(money);
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
