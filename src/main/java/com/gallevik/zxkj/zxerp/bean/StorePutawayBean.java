/*
 * Carries the details of one order return as nested plain objects. A data holder pairs a single
 * return-info record with a list of returned product lines. The return info keeps the return's
 * numbers, statuses, display texts, warehouse names and money amounts, all as Strings taken
 * unchanged from the response, so callers must parse status codes and amounts or compare them as
 * text. Each returned line records a requested num and price and also an actual_num and
 * actual_price, and nothing here relates the two pairs. A key absent from the response leaves its
 * field null, and every nested type is static so it can be built on its own.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.orderReturn.info response.
 */
public class StorePutawayBean {
    /**
     * Null when the response lacks a data key; check it before calling getReturn_info or
     * getReturn_product.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * return_info must be a JSON object and return_product a JSON array; if either arrives in
         * the other shape, reading fails.
         */
        private ReturnInfoBean return_info;
        private List<ReturnProductBean> return_product;

        /**
         * Returns the stored object itself, so setter calls on it change this bean's state.
         */
        public ReturnInfoBean getReturn_info() {
            return return_info;
        }

        /**
         * Null rather than empty when no return_product key is present, so guard before iterating.
         */
        public List<ReturnProductBean> getReturn_product() {
            return return_product;
        }

        public void setReturn_info(ReturnInfoBean return_info) {
            this.return_info = return_info;
        }

        public void setReturn_product(List<ReturnProductBean> return_product) {
            this.return_product = return_product;
        }

        /**
         * Every field is a String, so values the server sends as numbers or booleans are kept as
         * their text.
         */
        public static class ReturnInfoBean {
            private String coupon_amount;
            /**
             * The timestamp stays in whatever text form the server uses; no date parsing happens
             * here.
             */
            private String created_at;
            private String created_by;
            /**
             * The status texts are stored independently of return_status and the shelf statuses,
             * so nothing keeps a code and its text in step.
             */
            private String examine_status_text;
            /**
             * Held as a String, not a boolean, so callers must compare text rather than test a
             * flag.
             */
            private String is_purchase;
            /**
             * Two shelf statuses are kept side by side, each with its own warehouse name in
             * return_warehouse_name and virtual_shelf_warehouse_name.
             */
            private String on_shelf_status;
            /**
             * The money fields are separate strings: nothing here adds refund_ok_money and
             * refund_wait_money or compares them with order_balance, coupon_amount or
             * promotion_amount.
             */
            private String order_balance;
            private String order_sn;
            private String promotion_amount;
            private String refund_ok_money;
            private String refund_wait_money;
            private String return_reason;
            /**
             * return_sn and order_sn are distinct identifiers; both are plain text and neither is
             * checked for presence.
             */
            private String return_sn;
            private String return_status;
            private String return_status_text;
            private String return_warehouse_name;
            private String virtual_shelf_status;
            private String virtual_shelf_warehouse_name;

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCreated_by() {
                return created_by;
            }

            public String getExamine_status_text() {
                return examine_status_text;
            }

            public String getIs_purchase() {
                return is_purchase;
            }

            public String getOn_shelf_status() {
                return on_shelf_status;
            }

            public String getOrder_balance() {
                return order_balance;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPromotion_amount() {
                return promotion_amount;
            }

            public String getRefund_ok_money() {
                return refund_ok_money;
            }

            public String getRefund_wait_money() {
                return refund_wait_money;
            }

            public String getReturn_reason() {
                return return_reason;
            }

            public String getReturn_sn() {
                return return_sn;
            }

            public String getReturn_status() {
                return return_status;
            }

            public String getReturn_status_text() {
                return return_status_text;
            }

            public String getReturn_warehouse_name() {
                return return_warehouse_name;
            }

            public String getVirtual_shelf_status() {
                return virtual_shelf_status;
            }

            public String getVirtual_shelf_warehouse_name() {
                return virtual_shelf_warehouse_name;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCreated_by(String created_by) {
                this.created_by = created_by;
            }

            public void setExamine_status_text(String examine_status_text) {
                this.examine_status_text = examine_status_text;
            }

            public void setIs_purchase(String is_purchase) {
                this.is_purchase = is_purchase;
            }

            public void setOn_shelf_status(String on_shelf_status) {
                this.on_shelf_status = on_shelf_status;
            }

            public void setOrder_balance(String order_balance) {
                this.order_balance = order_balance;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPromotion_amount(String promotion_amount) {
                this.promotion_amount = promotion_amount;
            }

            public void setRefund_ok_money(String refund_ok_money) {
                this.refund_ok_money = refund_ok_money;
            }

            public void setRefund_wait_money(String refund_wait_money) {
                this.refund_wait_money = refund_wait_money;
            }

            public void setReturn_reason(String return_reason) {
                this.return_reason = return_reason;
            }

            public void setReturn_sn(String return_sn) {
                this.return_sn = return_sn;
            }

            public void setReturn_status(String return_status) {
                this.return_status = return_status;
            }

            public void setReturn_status_text(String return_status_text) {
                this.return_status_text = return_status_text;
            }

            public void setReturn_warehouse_name(String return_warehouse_name) {
                this.return_warehouse_name = return_warehouse_name;
            }

            public void setVirtual_shelf_status(String virtual_shelf_status) {
                this.virtual_shelf_status = virtual_shelf_status;
            }

            public void setVirtual_shelf_warehouse_name(String virtual_shelf_warehouse_name) {
                this.virtual_shelf_warehouse_name = virtual_shelf_warehouse_name;
            }
        }

        /**
         * One returned product line, identified by both sku_code and sku_id and described by
         * product_name and sku_str.
         */
        public static class ReturnProductBean {
            /**
             * actual_num and actual_price sit beside num and price. For example, num "3" with
             * actual_num "2" is kept as two strings, and no difference is computed here.
             */
            private String actual_num;
            private String actual_price;
            private String num;
            private String price;
            private String product_name;
            /**
             * sku_code and sku_id are two separate identifiers, so a lookup must use the one its
             * source expects.
             */
            private String sku_code;
            private String sku_str;
            private String sku_id;

            public String getActual_num() {
                return actual_num;
            }

            public String getActual_price() {
                return actual_price;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getSku_code() {
                return sku_code;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getSku_str() {
                return sku_str;
            }

            public void setActual_num(String actual_num) {
                this.actual_num = actual_num;
            }

            public void setActual_price(String actual_price) {
                this.actual_price = actual_price;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setSku_code(String sku_code) {
                this.sku_code = sku_code;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_str(String sku_str) {
                this.sku_str = sku_str;
            }
        }
    }
}
