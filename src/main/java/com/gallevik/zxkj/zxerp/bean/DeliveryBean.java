/*
 * Models delivery records for an order as Gson reads them. Each DataBean is one record with
 * expected and actual totals, a per-SKU breakdown in details, and a list of parcels in ext_list.
 * Each parcel lists its own goods in ext_data. All quantities, prices and times stay strings
 * matched to JSON keys by field name. Only the parcel types are Serializable, so a parcel, not a
 * whole record, can go into an intent extra.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the customer.order.order.out and supplier.order.order.out responses.
 */
public class DeliveryBean {
    /**
     * Null when the response has no data key; entries keep the order of the JSON array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * actual_total_qty and expect_total_qty arrive as separate values; nothing here sums
         * details to derive or check them.
         */
        private String actual_total_qty;
        /**
         * This record-level delivery_time is distinct from the one in each ExtListBean; the bean
         * keeps both without relating them.
         */
        private String delivery_time;
        /**
         * Null when the key is absent, so loops over details need a null check; an empty JSON
         * array gives an empty list.
         */
        private List<DetailsBean> details;
        private String expect_total_qty;
        private List<ExtListBean> ext_list;
        /**
         * purchase_sn and status are stored exactly as sent; status is text, so checks against it
         * are string comparisons, not numeric ones.
         */
        private String purchase_sn;
        private String status;

        public String getActual_total_qty() {
            return actual_total_qty;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public String getExpect_total_qty() {
            return expect_total_qty;
        }

        public List<ExtListBean> getExt_list() {
            return ext_list;
        }

        public String getPurchase_sn() {
            return purchase_sn;
        }

        public String getStatus() {
            return status;
        }

        public void setActual_total_qty(String actual_total_qty) {
            this.actual_total_qty = actual_total_qty;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public void setExpect_total_qty(String expect_total_qty) {
            this.expect_total_qty = expect_total_qty;
        }

        public void setExt_list(List<ExtListBean> ext_list) {
            this.ext_list = ext_list;
        }

        public void setPurchase_sn(String purchase_sn) {
            this.purchase_sn = purchase_sn;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * One expected-versus-actual line per SKU. It is not Serializable, so writing it through
         * Java serialization throws NotSerializableException.
         */
        public static class DetailsBean {
            private String actual_qty;
            private String expect_qty;
            /**
             * lack_qty is its own field and is not computed here: expect "5" and actual "3" do not
             * by themselves set lack_qty to "2".
             */
            private String lack_qty;
            private String product_id;
            private String product_img;
            private String product_name;
            /**
             * selling_price is text; Gson stores a JSON number here as its literal text, so parse
             * it before any arithmetic.
             */
            private String selling_price;
            private String sku_id;
            private String sku_text;

            public String getActual_qty() {
                return actual_qty;
            }

            public String getExpect_qty() {
                return expect_qty;
            }

            public String getLack_qty() {
                return lack_qty;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_img() {
                return product_img;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getSku_text() {
                return sku_text;
            }

            public void setActual_qty(String actual_qty) {
                this.actual_qty = actual_qty;
            }

            public void setExpect_qty(String expect_qty) {
                this.expect_qty = expect_qty;
            }

            public void setLack_qty(String lack_qty) {
                this.lack_qty = lack_qty;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_img(String product_img) {
                this.product_img = product_img;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_text(String sku_text) {
                this.sku_text = sku_text;
            }
        }

        /**
         * Serializable, with only String fields and an ext_data list that Gson builds as an
         * ArrayList of Serializable ExtDataBean, so a parsed parcel serializes whole into an
         * extra.
         */
        public static class ExtListBean implements Serializable {
            private String delivery_company;
            private String delivery_number;
            private String delivery_time;
            /**
             * Goods in this parcel; null if the key is absent, so check before iterating.
             */
            private List<ExtDataBean> ext_data;
            /**
             * logistics_info and sign_status are stored as sent; nothing here parses or validates
             * them.
             */
            private String logistics_info;
            /**
             * The parcel holds no reference back to its DataBean, so code that needs purchase_sn
             * together with a parcel must carry it alongside.
             */
            private String purchase_ext_id;
            private String sign_status;

            public String getDelivery_company() {
                return delivery_company;
            }

            public String getDelivery_number() {
                return delivery_number;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public List<ExtDataBean> getExt_data() {
                return ext_data;
            }

            public String getLogistics_info() {
                return logistics_info;
            }

            public String getPurchase_ext_id() {
                return purchase_ext_id;
            }

            public String getSign_status() {
                return sign_status;
            }

            public void setDelivery_company(String delivery_company) {
                this.delivery_company = delivery_company;
            }

            public void setDelivery_number(String delivery_number) {
                this.delivery_number = delivery_number;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            public void setExt_data(List<ExtDataBean> ext_data) {
                this.ext_data = ext_data;
            }

            public void setLogistics_info(String logistics_info) {
                this.logistics_info = logistics_info;
            }

            public void setPurchase_ext_id(String purchase_ext_id) {
                this.purchase_ext_id = purchase_ext_id;
            }

            public void setSign_status(String sign_status) {
                this.sign_status = sign_status;
            }

            /**
             * One product in a parcel. It carries sku_str but no sku_id, so matching it to a
             * DetailsBean line cannot use the id.
             */
            public static class ExtDataBean implements Serializable {
                private String product_img;
                private String product_name;
                /**
                 * quantity is text, such as "3"; parse it before adding parcel counts.
                 */
                private String quantity;
                private String sku_str;

                public String getProduct_img() {
                    return product_img;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getSku_str() {
                    return sku_str;
                }

                public void setProduct_img(String product_img) {
                    this.product_img = product_img;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public void setSku_str(String sku_str) {
                    this.sku_str = sku_str;
                }
            }
        }
    }
}
