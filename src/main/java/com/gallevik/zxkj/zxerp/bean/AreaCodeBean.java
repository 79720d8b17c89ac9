/*
 * Holds a delivery address's province, city and district codes as plain strings with getters and
 * setters. toString turns the whole object into JSON through Gson, so the field names, underscores
 * included, become the JSON keys.
 */
package com.gallevik.zxkj.zxerp.bean;

import com.google.gson.Gson;

/**
 * Province, city and district codes of the chosen delivery address, sent as JSON with an order.
 */
public class AreaCodeBean {
    private String city_code;
    private String district_code;
    private String province_code;

    public String getCity_code() {
        return city_code;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call. With Gson's default settings, fields that are still
        // null are left out of the JSON rather than written as null.
        return new Gson().toJson(this);
    }
}
