/*
 * Unwraps a profile object into a level name, a mobile number and a pay-password indicator, all
 * kept as Strings under one data wrapper.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * The user's own profile: level, mobile and whether a pay password is set.
 */
public class MyInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_pay_password is text, not a boolean, so testing it is a String comparison;
         * Boolean.parseBoolean returns false for any value other than "true", ignoring case.
         */
        private String is_pay_password;
        private String level_name;
        private String mobile;

        public String getIs_pay_password() {
            return is_pay_password;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setIs_pay_password(String is_pay_password) {
            this.is_pay_password = is_pay_password;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
