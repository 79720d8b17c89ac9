/*
 * Holds the accounts offered for switching users. A data object wraps a list of entries, and each
 * entry carries a user id, a user type, a username and two name fields, all kept as Strings from
 * the response.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the front.passport.account.index response.
 */
public class SwitchUserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when the response has no list key, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * customer_name and supplier_company_name are separate fields; nothing here requires
             * either to be set, and an absent key leaves it null.
             */
            private String customer_name;
            private String supplier_company_name;
            private String user_id;
            /**
             * A String, so callers compare it as text; no set of allowed values is enforced in
             * this class.
             */
            private String user_type;
            private String username;

            public String getCustomer_name() {
                return customer_name;
            }

            public String getSupplier_company_name() {
                return supplier_company_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getUsername() {
                return username;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public void setSupplier_company_name(String supplier_company_name) {
                this.supplier_company_name = supplier_company_name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
