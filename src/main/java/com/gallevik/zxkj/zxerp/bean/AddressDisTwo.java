/*
 * Plain holder for the six address parts taken from pasted text, with region names only and no
 * region codes or address id.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Address fields split out of a pasted address text (consignee, mobile, province, city, district
 * and street).
 */
public class AddressDisTwo {
    /**
     * Every field starts null and stays null until its setter is called, so any part that was
     * never set reads back as null.
     */
    private String address;
    private String city;
    private String consignee;
    private String district;
    private String mobile;
    private String province;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDistrict() {
        return district;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
