/*
 * Holds one decoded order as data: an order_info header and an order_product list of rows. The
 * header mixes types: most values are Strings, need_pay_money is a boxed Double, order_balance is
 * a double, and order_status and pay_status are ints, so absent keys give null for the Strings and
 * the Double but 0 for the primitives. Only the row class is Serializable, so a single row can go
 * through Java serialization while the header and wrapper cannot. No amount is computed here;
 * every total, price and quantity is stored as received.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Store order detail (cashier flow): the order header and its product rows.
 */
public class StoreOrderFlowBean {
    /**
     * Null when the response lacks data; every read goes through getData() first, so check it.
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
         * The header object; null if the response omits it, which makes
         * getOrder_info().getOrder_sn() throw NullPointerException.
         */
        private OrderInfoBean order_info;
        /**
         * Holds the same list object that the getter returns, so removing rows through it changes
         * the bean.
         */
        private List<OrderProductBean> order_product;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public List<OrderProductBean> getOrder_product() {
            return order_product;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public void setOrder_product(List<OrderProductBean> order_product) {
            this.order_product = order_product;
        }

        /**
         * Not Serializable, unlike OrderProductBean, so it cannot be written with Java
         * serialization as it stands.
         */
        public static class OrderInfoBean {
            private String address;
            /**
             * already_refund_price and apply_refund_price are two independent Strings; nothing
             * here checks one against the other or against order_amount.
             */
            private String already_refund_price;
            private String apply_refund_price;
            /**
             * A status kept as text, unlike the int order_status and pay_status; compare it with
             * String.equals rather than ==.
             */
            private String can_return_status;
            private String coupon_amount;
            /**
             * discount_amount, coupon_amount and promotion_amount are separate Strings; nothing
             * here subtracts them from order_amount.
             */
            private String discount_amount;
            /**
             * A flag kept as text; it needs equals or parsing, unlike the int fields.
             */
            private String is_return_shelf;
            /**
             * Boxed, as the screen keeps it in a Double that stays null until the order arrives.
             */
            private Double need_pay_money;
            /**
             * Text, while need_pay_money is a Double: Double.parseDouble("100.00") gives 100.0,
             * and a null order_amount makes that call throw NullPointerException.
             */
            private String order_amount;
            /**
             * Compared with 0 to decide whether a refund can be offered.
             */
            private double order_balance;
            private String order_bar_code;
            /**
             * Also carried on each OrderProductBean row; those copies are not checked against this
             * one.
             */
            private String order_sn;
            /**
             * Numeric status; values below 4 are orders still in progress.
             */
            private int order_status;
            private String order_time;
            /**
             * pay_money is text while need_pay_money is a Double; the two are separate fields, and
             * neither is derived from the other.
             */
            private String pay_money;
            /**
             * 1 means paid.
             */
            private int pay_status;
            private String pay_type_name;
            private String promotion_amount;
            private String shop_name;
            private String staff_id;
            private String staff_name;
            private String telephone;

            public String getAddress() {
                return address;
            }

            public String getAlready_refund_price() {
                return already_refund_price;
            }

            public String getApply_refund_price() {
                return apply_refund_price;
            }

            public String getCan_return_status() {
                return can_return_status;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public String getIs_return_shelf() {
                return is_return_shelf;
            }

            /**
             * Returns null until a value has been set, so unboxing it into a double, as in double
             * d = getNeed_pay_money(), throws NullPointerException.
             */
            public Double getNeed_pay_money() {
                return need_pay_money;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            /**
             * A primitive, so it is 0.0 when the response omits the key; a missing balance and a
             * zero balance look the same.
             */
            public double getOrder_balance() {
                return order_balance;
            }

            public String getOrder_bar_code() {
                return order_bar_code;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            /**
             * Returns 0 when the response omits the key, so a missing status also falls below 4.
             */
            public int getOrder_status() {
                return order_status;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getPay_money() {
                return pay_money;
            }

            /**
             * Returns 0 when the key is absent, so a missing status reads as not 1.
             */
            public int getPay_status() {
                return pay_status;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public String getPromotion_amount() {
                return promotion_amount;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getStaff_id() {
                return staff_id;
            }

            public String getStaff_name() {
                return staff_name;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAlready_refund_price(String already_refund_price) {
                this.already_refund_price = already_refund_price;
            }

            public void setApply_refund_price(String apply_refund_price) {
                this.apply_refund_price = apply_refund_price;
            }

            public void setCan_return_status(String can_return_status) {
                this.can_return_status = can_return_status;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public void setDiscount_amount(String discount_amount) {
                this.discount_amount = discount_amount;
            }

            public void setIs_return_shelf(String is_return_shelf) {
                this.is_return_shelf = is_return_shelf;
            }

            public void setNeed_pay_money(Double need_pay_money) {
                this.need_pay_money = need_pay_money;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setOrder_balance(double order_balance) {
                this.order_balance = order_balance;
            }

            public void setOrder_bar_code(String order_bar_code) {
                this.order_bar_code = order_bar_code;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public void setPromotion_amount(String promotion_amount) {
                this.promotion_amount = promotion_amount;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setStaff_id(String staff_id) {
                this.staff_id = staff_id;
            }

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }

        /**
         * One product row of the order; it is Serializable, and all nine fields are Strings, which
         * are serializable too, so a row can be written out whole.
         */
        public static class OrderProductBean implements Serializable {
            /**
             * can_return_quantity and real_quantity are separate Strings; nothing here keeps the
             * returnable count at or below the real one, so compare them as parsed numbers.
             */
            private String can_return_quantity;
            /**
             * Stored as received, not computed from selling_price and real_quantity; a caller that
             * needs the product must parse both, e.g. "12.50" and "2" give 25.0.
             */
            private String one_total;
            /**
             * The row's own id, distinct from order_sn, which the row shares with the header.
             */
            private String order_product_id;
            private String order_sn;
            private String pic;
            private String product_name;
            private String real_quantity;
            private String selling_price;
            private String sku_text;

            public String getCan_return_quantity() {
                return can_return_quantity;
            }

            public String getOne_total() {
                return one_total;
            }

            public String getOrder_product_id() {
                return order_product_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getPic() {
                return pic;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getReal_quantity() {
                return real_quantity;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getSku_text() {
                return sku_text;
            }

            public void setCan_return_quantity(String can_return_quantity) {
                this.can_return_quantity = can_return_quantity;
            }

            public void setOne_total(String one_total) {
                this.one_total = one_total;
            }

            public void setOrder_product_id(String order_product_id) {
                this.order_product_id = order_product_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setReal_quantity(String real_quantity) {
                this.real_quantity = real_quantity;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public void setSku_text(String sku_text) {
                this.sku_text = sku_text;
            }
        }
    }
}
