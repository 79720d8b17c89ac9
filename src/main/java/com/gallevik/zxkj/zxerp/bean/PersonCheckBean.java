/*
 * Shares the outer keys data, mymap and usermap with PersonBean, but each sub-result keeps only an
 * int code. Gson skips the unmodeled data objects, so this parse does not depend on their shape.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Status view of the account page response: only the code of each sub-result (mymap, usermap) is
 * read, to decide whether the full PersonBean can be parsed.
 */
public class PersonCheckBean {
    private PersonData data;

    public PersonData getData() {
        return data;
    }

    public void setData(PersonData data) {
        this.data = data;
    }

    public static class PersonData {
        /**
         * Null when the response has no mymap key, so getCode() cannot be called on it without a
         * check.
         */
        private MyBean mymap;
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
             * A primitive int, so an absent code key reads as 0, not null. A missing code
             * therefore cannot be told apart from one the server sent as 0.
             */
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        public static class UserBean {
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }
    }
}
