/*
 * Holds a list of coupon entries, each a flat set of strings: an id, a code, a name, a
 * description, a remark, a status, a supplier id, and the condition and preferential values.
 * Nothing here groups coupons by supplier or status, so filtering means comparing these strings.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.coupon.coupon and customer.shop.coupon.receivedCoupon responses.
 */
public class CouponBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This per-coupon code is a String and separate from the int code in CommonBean, so
         * reading one does not give the other.
         */
        private String code;
        /**
         * condition and preferential are strings, so any numeric use needs a parse first; compared
         * as text, "100" sorts before "50".
         */
        private String condition;
        private String coupon_id;
        private String description;
        private String name;
        private String preferential;
        private String remark;
        /**
         * status is text rather than a number or enum, so a mistyped literal in a comparison fails
         * silently instead of at compile time.
         */
        private String status;
        /**
         * supplier_id links a coupon to a supplier only by an id string; no supplier object is
         * nested here.
         */
        private String supplier_id;

        public String getCode() {
            return code;
        }

        public String getCondition() {
            return condition;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getPreferential() {
            return preferential;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPreferential(String preferential) {
            this.preferential = preferential;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }
    }
}
