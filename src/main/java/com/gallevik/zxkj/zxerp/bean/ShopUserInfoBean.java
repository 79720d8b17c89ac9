/*
 * Holds a decoded user response: data gives the user_id and mobile as Strings, and a nested detail
 * object that carries the nickname.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Gson model of the customer.shop.user.info response.
 */
public class ShopUserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A nested object, not a String; when the response omits it this is null, so
         * getDetail().getNickname() throws NullPointerException.
         */
        private DetailBean detail;
        private String mobile;
        /**
         * An id kept as a String; compare it with equals.
         */
        private String user_id;

        public DetailBean getDetail() {
            return detail;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public static class DetailBean {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
