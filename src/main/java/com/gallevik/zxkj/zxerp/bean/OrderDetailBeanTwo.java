/*
 * Unwraps an order detail response into a top-level code and msg beside the data, which pairs one
 * order header with a list of order lines. Unlike the data-only models, this one keeps code and
 * msg, so a caller can read them from the same parsed object before touching data. The header
 * keeps every value, including amounts, times and statuses, as a String exactly as received, and
 * each line may carry a nested sku_info object. Gson matches JSON keys to these field names
 * exactly, so renaming a field leaves it at its default.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.order.order.info and supplier.order.order.info responses.
 */
public class OrderDetailBeanTwo {
    /**
     * An int, so a missing or JSON null code leaves 0, which cannot be told apart from an explicit
     * 0 in the response.
     */
    private int code;
    /**
     * Null when the response has no data object; check it before calling getOrder_info() or
     * getOrder_product().
     */
    private DataBean data;
    /**
     * Stored as given and may be null; nothing here derives it from code.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Null when order_info is absent, so reading any header field needs a guard on this getter
         * first.
         */
        private OrderInfoBean order_info;
        /**
         * Null when the key is absent and empty for an empty JSON array; entries keep the array's
         * order.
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

        /**
         * Stores the given list reference without copying, so later changes to the caller's list
         * show through getOrder_product().
         */
        public void setOrder_product(List<OrderProductBean> order_product) {
            this.order_product = order_product;
        }

        /**
         * All 36 header fields are Strings, so status codes, amounts and times arrive as text; any
         * numeric or time use needs parsing, and a key missing from the JSON leaves its field
         * null, not an empty string.
         */
        public static class OrderInfoBean {
            /**
             * address, city, district and province are separate fields; joining them into one line
             * is up to the caller, who must guard each part, since "a" + null gives "anull".
             */
            private String address;
            /**
             * Each status comes as a pair, the raw audit_status and audit_status_text; both are
             * kept exactly as sent and neither is derived from the other.
             */
            private String audit_status;
            private String audit_status_text;
            private String buyer_message;
            private String city;
            private String consignee;
            private String customer_id;
            private String customer_name;
            private String delivery_name;
            private String delivery_time;
            /**
             * discount_amount and discount_special are separate text amounts; this class does not
             * combine them with order_amount or need_pay_money, so any total is the server's
             * figure, not one worked out here.
             */
            private String discount_amount;
            private String discount_special;
            private String district;
            /**
             * ex_warehouse_status and its text follow the same raw-and-text pairing as
             * audit_status, and both are stored independently.
             */
            private String ex_warehouse_status;
            private String ex_warehouse_status_text;
            /**
             * freight is text: Double.parseDouble("12.50") gives 12.5 and loses the second
             * decimal, while new BigDecimal("12.50") keeps scale 2 for display.
             */
            private String freight;
            /**
             * is_cold is a String, so a truth test is a text comparison; Boolean.parseBoolean("1")
             * returns false, so a numeric-style value needs an explicit equals check.
             */
            private String is_cold;
            private String mobile;
            /**
             * need_pay_money, order_amount, pay_money and product_price each hold a separate
             * server figure; joining Strings with + concatenates them, so "10" + "5" gives "105"
             * unless both are parsed first.
             */
            private String need_pay_money;
            private String order_amount;
            private String order_from;
            /**
             * order_sn is kept as text; converting it to a number would drop leading zeros, so
             * "007" would become 7.
             */
            private String order_sn;
            /**
             * order_status, pay_status and shipment_status each sit beside their _text field, all
             * four pairs stored independently with no mapping between raw value and text.
             */
            private String order_status;
            private String order_status_text;
            /**
             * order_time, pay_time, ship_time, receive_time and delivery_time are unparsed text;
             * any of them is null when its key is absent, so formatting code must check before
             * parsing.
             */
            private String order_time;
            /**
             * pay_money sits beside need_pay_money, but this class neither compares nor subtracts
             * them; finding any amount still due takes code that parses both.
             */
            private String pay_money;
            private String pay_status;
            private String pay_status_text;
            private String pay_time;
            private String pay_type_name;
            private String product_price;
            private String province;
            private String receive_time;
            private String ship_time;
            private String shipment_status;
            private String shipment_status_text;

            public String getAddress() {
                return address;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public String getAudit_status_text() {
                return audit_status_text;
            }

            public String getBuyer_message() {
                return buyer_message;
            }

            public String getCity() {
                return city;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getDelivery_name() {
                return delivery_name;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public String getDiscount_amount() {
                return discount_amount;
            }

            public String getDiscount_special() {
                return discount_special;
            }

            public String getDistrict() {
                return district;
            }

            public String getEx_warehouse_status() {
                return ex_warehouse_status;
            }

            public String getEx_warehouse_status_text() {
                return ex_warehouse_status_text;
            }

            public String getFreight() {
                return freight;
            }

            public String getIs_cold() {
                return is_cold;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNeed_pay_money() {
                return need_pay_money;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getOrder_from() {
                return order_from;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPay_status_text() {
                return pay_status_text;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getPay_type_name() {
                return pay_type_name;
            }

            public String getProduct_price() {
                return product_price;
            }

            public String getProvince() {
                return province;
            }

            public String getReceive_time() {
                return receive_time;
            }

            public String getShip_time() {
                return ship_time;
            }

            public String getShipment_status() {
                return shipment_status;
            }

            public String getShipment_status_text() {
                return shipment_status_text;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public void setAudit_status_text(String audit_status_text) {
                this.audit_status_text = audit_status_text;
            }

            public void setBuyer_message(String buyer_message) {
                this.buyer_message = buyer_message;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public void setDelivery_name(String delivery_name) {
                this.delivery_name = delivery_name;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            public void setDiscount_amount(String discount_amount) {
                this.discount_amount = discount_amount;
            }

            public void setDiscount_special(String discount_special) {
                this.discount_special = discount_special;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setEx_warehouse_status(String ex_warehouse_status) {
                this.ex_warehouse_status = ex_warehouse_status;
            }

            public void setEx_warehouse_status_text(String ex_warehouse_status_text) {
                this.ex_warehouse_status_text = ex_warehouse_status_text;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setIs_cold(String is_cold) {
                this.is_cold = is_cold;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNeed_pay_money(String need_pay_money) {
                this.need_pay_money = need_pay_money;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public void setOrder_from(String order_from) {
                this.order_from = order_from;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setPay_status_text(String pay_status_text) {
                this.pay_status_text = pay_status_text;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public void setPay_type_name(String pay_type_name) {
                this.pay_type_name = pay_type_name;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setReceive_time(String receive_time) {
                this.receive_time = receive_time;
            }

            public void setShip_time(String ship_time) {
                this.ship_time = ship_time;
            }

            public void setShipment_status(String shipment_status) {
                this.shipment_status = shipment_status;
            }

            public void setShipment_status_text(String shipment_status_text) {
                this.shipment_status_text = shipment_status_text;
            }
        }

        /**
         * One ordered line. quantity, real_quantity and can_return_quantity are three independent
         * text counts, none computed from another here, and comparing them needs parsing, since as
         * Strings "12" sorts before "9".
         */
        public static class OrderProductBean {
            private String can_return_quantity;
            /**
             * order_product_id and product_id are separate text fields; nothing here checks that
             * either is unique within order_product.
             */
            private String order_product_id;
            /**
             * pic is a single String, unlike the nested picture object in the product list model,
             * and is passed through unchanged.
             */
            private String pic;
            /**
             * price_type is read as is, and nothing in this class uses it to choose between
             * prices.
             */
            private String price_type;
            private String product_id;
            private String product_name;
            private String quantity;
            private String real_quantity;
            /**
             * No line total is stored, so one has to be computed from selling_price and quantity
             * after parsing both; with BigDecimal, "2.50" times "4" gives 10.00.
             */
            private String selling_price;
            /**
             * Null when the line has no sku_info object or it is JSON null, so
             * getSku_info().getSku_text() needs a guard.
             */
            private SkuInfoBean sku_info;

            public String getCan_return_quantity() {
                return can_return_quantity;
            }

            public String getOrder_product_id() {
                return order_product_id;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice_type() {
                return price_type;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getReal_quantity() {
                return real_quantity;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public SkuInfoBean getSku_info() {
                return sku_info;
            }

            public void setCan_return_quantity(String can_return_quantity) {
                this.can_return_quantity = can_return_quantity;
            }

            public void setOrder_product_id(String order_product_id) {
                this.order_product_id = order_product_id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPrice_type(String price_type) {
                this.price_type = price_type;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setReal_quantity(String real_quantity) {
                this.real_quantity = real_quantity;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public void setSku_info(SkuInfoBean sku_info) {
                this.sku_info = sku_info;
            }

            /**
             * Holds sku_id and sku_text as Strings exactly as received; nothing here splits or
             * parses sku_text.
             */
            public static class SkuInfoBean {
                private String sku_id;
                private String sku_text;

                public String getSku_id() {
                    return sku_id;
                }

                public String getSku_text() {
                    return sku_text;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public void setSku_text(String sku_text) {
                    this.sku_text = sku_text;
                }
            }
        }
    }
}
