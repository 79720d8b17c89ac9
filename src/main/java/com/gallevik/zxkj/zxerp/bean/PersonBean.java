/*
 * Mirrors the account page response, which wraps two independent sub-results under data: mymap
 * with the distributor profile and usermap with the login account, each wrapping its own data
 * object. Reaching a field takes four steps, such as getData().getMymap().getData().getMobile().
 * Any step returns null when its key is absent, so each level needs a check. PersonCheckBean
 * shares the outer keys but reads only the codes, which lets a caller test both sub-results before
 * relying on this full model.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Account page data: data holds two sub-results, mymap (the distributor's own profile) and usermap
 * (the login account), each with its own data block.
 */
public class PersonBean {
    private PersonData data;

    public PersonData getData() {
        return data;
    }

    public void setData(PersonData data) {
        this.data = data;
    }

    public static class PersonData {
        /**
         * The profile sub-result. Its code is read through PersonCheckBean; only its data object
         * is modeled here.
         */
        private MyBean mymap;
        /**
         * The login account sub-result. As with mymap, only its data object is modeled here.
         */
        private UserBean usermap;

        public MyBean getMymap() {
            return mymap;
        }

        public UserBean getUsermap() {
            return usermap;
        }

        public void setMymap(MyBean mymap) {
            this.mymap = mymap;
        }

        public void setUsermap(UserBean usermap) {
            this.usermap = usermap;
        }

        public static class MyBean {
            /**
             * Null if the mymap object has no data key.
             */
            private MyDataBean data;

            public MyDataBean getData() {
                return data;
            }

            public void setData(MyDataBean data) {
                this.data = data;
            }

            public static class MyDataBean {
                /**
                 * All profile fields are text. A missing key leaves its field null, so showing a
                 * field needs a null check or a fallback.
                 */
                private String customer_name;
                private String email;
                private String mobile;
                private String position;
                private String qq;

                public String getCustomer_name() {
                    return customer_name;
                }

                public String getEmail() {
                    return email;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getPosition() {
                    return position;
                }

                public String getQq() {
                    return qq;
                }

                public void setCustomer_name(String customer_name) {
                    this.customer_name = customer_name;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public void setQq(String qq) {
                    this.qq = qq;
                }
            }
        }

        public static class UserBean {
            private UserDataBean data;

            public UserDataBean getData() {
                return data;
            }

            public void setData(UserDataBean data) {
                this.data = data;
            }

            public static class UserDataBean {
                /**
                 * The center_ fields come from the usermap block. They are stored apart from the
                 * email and mobile of mymap, and nothing here relates the two.
                 */
                private String center_email;
                private String center_mobile;
                private String username;

                public String getCenter_email() {
                    return center_email;
                }

                public String getCenter_mobile() {
                    return center_mobile;
                }

                public String getUsername() {
                    return username;
                }

                public void setCenter_email(String center_email) {
                    this.center_email = center_email;
                }

                public void setCenter_mobile(String center_mobile) {
                    this.center_mobile = center_mobile;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
