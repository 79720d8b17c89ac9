/*
 * Holds a parsed response whose data object carries two independent lists: lines, each with an id,
 * a name, an int is_auth and a discount template name, and templates given by id and name. Gson
 * fills the private fields directly by reflection and matches each JSON key to a field name
 * exactly, so renaming a field such as line_list leaves it null rather than failing. Nothing here
 * links a line's discount_tpl_name to a TplListBean entry, so any pairing has to be done by the
 * caller.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.customer.customer.productLine response.
 */
public class GoodsLineBean {
    /**
     * Null when the response has no data key or it is JSON null, so every getter chain that starts
     * here needs a check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list is null, not empty, when its key is missing; an empty JSON array gives an
         * empty list, so callers must handle both.
         */
        private List<LineListBean> line_list;
        private List<TplListBean> tpl_list;

        public List<LineListBean> getLine_list() {
            return line_list;
        }

        public List<TplListBean> getTpl_list() {
            return tpl_list;
        }

        public void setLine_list(List<LineListBean> line_list) {
            this.line_list = line_list;
        }

        public void setTpl_list(List<TplListBean> tpl_list) {
            this.tpl_list = tpl_list;
        }

        public static class LineListBean {
            private String discount_tpl_name;
            /**
             * The only int in this model: Gson accepts a JSON number or a numeric string here, a
             * non-numeric value makes parsing fail, and an absent or null value leaves it at 0.
             */
            private int is_auth;
            private String line_id;
            private String line_name;
            private String tpl_auth;

            public String getDiscount_tpl_name() {
                return discount_tpl_name;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public String getLine_id() {
                return line_id;
            }

            public String getLine_name() {
                return line_name;
            }

            public String getTpl_auth() {
                return tpl_auth;
            }

            public void setDiscount_tpl_name(String discount_tpl_name) {
                this.discount_tpl_name = discount_tpl_name;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }

            public void setLine_id(String line_id) {
                this.line_id = line_id;
            }

            public void setLine_name(String line_name) {
                this.line_name = line_name;
            }

            public void setTpl_auth(String tpl_auth) {
                this.tpl_auth = tpl_auth;
            }
        }

        public static class TplListBean {
            private String discount_tpl_id;
            private String tpl_name;

            public String getDiscount_tpl_id() {
                return discount_tpl_id;
            }

            public String getTpl_name() {
                return tpl_name;
            }

            public void setDiscount_tpl_id(String discount_tpl_id) {
                this.discount_tpl_id = discount_tpl_id;
            }

            public void setTpl_name(String tpl_name) {
                this.tpl_name = tpl_name;
            }
        }
    }
}
