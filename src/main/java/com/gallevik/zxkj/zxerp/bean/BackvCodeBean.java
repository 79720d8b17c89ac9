/*
 * Holds the captcha string of an SMS code response, read from data.captcha; a missing data block
 * leaves getData() null and a missing key leaves captcha null.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the front.passport.sms.backvcode response.
 */
public class BackvCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String captcha;

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }
}
