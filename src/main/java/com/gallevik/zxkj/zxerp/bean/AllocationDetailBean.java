/*
 * Models one allot record in detail: data.allot_info holds its serial number, creation time and
 * creator, and data.detail lists its lines. Each line carries a SKU id and description, the
 * product name, the planned qty, the actual out and in quantities, an inout_data_id and a main_pic
 * object with a real_path. All values are strings that Gson reads through matching field names,
 * and missing objects or keys read as null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.allot.detail response.
 */
public class AllocationDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Header of the record, null if allot_info is absent, so check it before reading the
         * serial number.
         */
        private AllotInfoBean allot_info;
        /**
         * One entry per line item, in JSON order; null when detail is absent and empty when it is
         * an empty array.
         */
        private List<DetailBean> detail;

        public AllotInfoBean getAllot_info() {
            return allot_info;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setAllot_info(AllotInfoBean allot_info) {
            this.allot_info = allot_info;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public static class AllotInfoBean {
            private String allot_sn;
            private String created_at;
            private String created_by;

            public String getAllot_sn() {
                return allot_sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCreated_by() {
                return created_by;
            }

            public void setAllot_sn(String allot_sn) {
                this.allot_sn = allot_sn;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }
        }

        public static class DetailBean {
            /**
             * actual_in_qty, actual_out_qty and qty are separate strings and nothing here relates
             * them, so a difference such as qty 10 against actual_out_qty 8 must be computed by
             * parsing each one.
             */
            private String actual_in_qty;
            private String actual_out_qty;
            private String inout_data_id;
            /**
             * A nested object rather than a URL string, so the image path is read through
             * getMain_pic().getReal_path(), and main_pic is null when the JSON omits it.
             */
            private MainPicBean main_pic;
            private String product_name;
            private String qty;
            private String sku_id;
            /**
             * Text beside sku_id that describes the SKU, kept as sent.
             */
            private String sku_str;

            public String getActual_in_qty() {
                return actual_in_qty;
            }

            public String getActual_out_qty() {
                return actual_out_qty;
            }

            public String getInout_data_id() {
                return inout_data_id;
            }

            public MainPicBean getMain_pic() {
                return main_pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getQty() {
                return qty;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getSku_str() {
                return sku_str;
            }

            public void setActual_in_qty(String actual_in_qty) {
                this.actual_in_qty = actual_in_qty;
            }

            public void setActual_out_qty(String actual_out_qty) {
                this.actual_out_qty = actual_out_qty;
            }

            public void setInout_data_id(String inout_data_id) {
                this.inout_data_id = inout_data_id;
            }

            public void setMain_pic(MainPicBean main_pic) {
                this.main_pic = main_pic;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_str(String sku_str) {
                this.sku_str = sku_str;
            }

            /**
             * Only real_path is mapped, so Gson ignores any other keys inside main_pic.
             */
            public static class MainPicBean {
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
