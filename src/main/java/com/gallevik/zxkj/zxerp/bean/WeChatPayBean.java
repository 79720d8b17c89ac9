/*
 * Parses a flat JSON object with no data wrapper into six string fields that form one payment
 * request. timestamp is a string rather than a number, so it is kept exactly as the server sent
 * it. Any field missing from the response is left null.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * WeChat Pay request parameters returned by the server, passed to the WeChat SDK as they are.
 */
public class WeChatPayBean {
    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * Kept as text, so no numeric conversion changes its digits before it is used.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
