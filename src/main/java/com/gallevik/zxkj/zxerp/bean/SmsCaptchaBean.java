/*
 * Holds a decoded response with a top-level msg String beside a data object whose only field is
 * captcha.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the front.passport.sms.captcha and front.passport.sms.emailvcode responses.
 */
public class SmsCaptchaBean {
    private DataBean data;
    /**
     * The only top-level field here besides data; any other top-level keys are not mapped.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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
