/*
 * Holds one decoded check: data pairs a check_info header, with the check number, when it was
 * checked and by whom, with a detail block whose list holds the checked rows. Each row gives a
 * product name, SKU text, location name, and expected and actual quantities as Strings, plus a
 * nested main_pic object with the picture path. The header and the rows sit in separate objects,
 * and nothing here ties the rows back to the header's check_sn.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.check.detail response.
 */
public class StoreInventoryDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the response omits it; check it before reading check_sn.
         */
        private CheckInfoBean check_info;
        /**
         * Not the row list itself: the rows sit one level down, so they are reached through
         * getDetail().getList().
         */
        private DetailPageBean detail;

        public CheckInfoBean getCheck_info() {
            return check_info;
        }

        public DetailPageBean getDetail() {
            return detail;
        }

        public void setCheck_info(CheckInfoBean check_info) {
            this.check_info = check_info;
        }

        public void setDetail(DetailPageBean detail) {
            this.detail = detail;
        }

        public static class CheckInfoBean {
            private String check_sn;
            private String checked_at;
            private String checked_by;

            public String getCheck_sn() {
                return check_sn;
            }

            public String getChecked_at() {
                return checked_at;
            }

            public String getChecked_by() {
                return checked_by;
            }

            public void setCheck_sn(String check_sn) {
                this.check_sn = check_sn;
            }

            public void setChecked_at(String checked_at) {
                this.checked_at = checked_at;
            }

            public void setChecked_by(String checked_by) {
                this.checked_by = checked_by;
            }
        }

        /**
         * The detail block of the check; its rows are DetailBean.
         */
        public static class DetailPageBean {
            /**
             * Null when the detail object has no list key; the getter returns this same list.
             */
            private List<DetailBean> list;

            public List<DetailBean> getList() {
                return list;
            }

            public void setList(List<DetailBean> list) {
                this.list = list;
            }
        }

        public static class DetailBean {
            /**
             * actual_qty and expect_qty are both Strings; compare them as parsed numbers, e.g. 10
             * against 9, since as text "10" sorts before "9". No difference between them is stored
             * here.
             */
            private String actual_qty;
            private String expect_qty;
            private String locate_name;
            /**
             * An object, not a path String; it is null when the row has no picture, so
             * getMain_pic().getReal_path() then throws NullPointerException.
             */
            private MainPicBean main_pic;
            private String product_name;
            private String sku_str;

            public String getActual_qty() {
                return actual_qty;
            }

            public String getExpect_qty() {
                return expect_qty;
            }

            public String getLocate_name() {
                return locate_name;
            }

            public MainPicBean getMain_pic() {
                return main_pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getSku_str() {
                return sku_str;
            }

            public void setActual_qty(String actual_qty) {
                this.actual_qty = actual_qty;
            }

            public void setExpect_qty(String expect_qty) {
                this.expect_qty = expect_qty;
            }

            public void setLocate_name(String locate_name) {
                this.locate_name = locate_name;
            }

            public void setMain_pic(MainPicBean main_pic) {
                this.main_pic = main_pic;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setSku_str(String sku_str) {
                this.sku_str = sku_str;
            }

            public static class MainPicBean {
                /**
                 * The only field of the picture object, kept exactly as received.
                 */
                private String real_path;

                public String getReal_path() {
                    return real_path;
                }

                public void setReal_path(String real_path) {
                    this.real_path = real_path;
                }
            }
        }
    }
}
