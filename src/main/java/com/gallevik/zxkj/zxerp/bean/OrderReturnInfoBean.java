/*
 * Holds the detail of a return as Gson reads it, in two parts under data: the return's own fields
 * and the returned items. The items sit one level deeper than the return fields, under
 * return_product, then data, then list, mirroring the JSON. Reaching an item therefore takes
 * getData().getReturn_product().getData().getList(). Any level on that chain is null when its key
 * is absent. All leaf values are Strings.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.order.orderReturn.info and supplier.order.orderReturn.info responses.
 */
public class OrderReturnInfoBean {
    /**
     * Null when the response has no data object, which also makes both nested parts unreachable.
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
         * A single object, not a list; it is null independently of return_product.
         */
        private ReturnInfoBean return_info;
        /**
         * Wraps its own data object rather than a bare array, which adds a level to the chain; an
         * array under return_product makes Gson throw JsonSyntaxException.
         */
        private ReturnProductBean return_product;

        public ReturnInfoBean getReturn_info() {
            return return_info;
        }

        public ReturnProductBean getReturn_product() {
            return return_product;
        }

        public void setReturn_info(ReturnInfoBean return_info) {
            this.return_info = return_info;
        }

        public void setReturn_product(ReturnProductBean return_product) {
            this.return_product = return_product;
        }

        /**
         * Return fields; all are text, so created_at must be parsed before any date sort or
         * comparison.
         */
        public static class ReturnInfoBean {
            private String address;
            private String created_at;
            /**
             * The logistics code and name are separate fields and can each be null when absent.
             */
            private String logistics_code;
            private String logistics_name;
            private String order_sn;
            private String return_sn;
            private String return_status_text;

            public String getAddress() {
                return address;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getLogistics_code() {
                return logistics_code;
            }

            public String getLogistics_name() {
                return logistics_name;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getReturn_sn() {
                return return_sn;
            }

            public String getReturn_status_text() {
                return return_status_text;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setLogistics_code(String logistics_code) {
                this.logistics_code = logistics_code;
            }

            public void setLogistics_name(String logistics_name) {
                this.logistics_name = logistics_name;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setReturn_sn(String return_sn) {
                this.return_sn = return_sn;
            }

            public void setReturn_status_text(String return_status_text) {
                this.return_status_text = return_status_text;
            }
        }

        /**
         * Its nested DataBean is a separate type from the DataBean classes of the other beans, so
         * code referring to it needs the full path through
         * OrderReturnInfoBean.DataBeanX.ReturnProductBean.
         */
        public static class ReturnProductBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * Null when the key is absent and empty for an empty array; check both before
                 * showing items.
                 */
                private List<ListBean> list;

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                /**
                 * One returned item; order_sn appears on each item as well as in the return
                 * fields, and nothing here checks that they match.
                 */
                public static class ListBean {
                    /**
                     * Quantity and price are both text, so a line total needs both parsed, for
                     * example "2" and "9.50" give 19.00.
                     */
                    private String num;
                    private String order_sn;
                    private String price;
                    private String product_name;
                    private String product_pic;
                    /**
                     * Kept as a single string, as sent.
                     */
                    private String sku_str;

                    public String getNum() {
                        return num;
                    }

                    public String getOrder_sn() {
                        return order_sn;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getProduct_name() {
                        return product_name;
                    }

                    public String getProduct_pic() {
                        return product_pic;
                    }

                    public String getSku_str() {
                        return sku_str;
                    }

                    public void setNum(String num) {
                        this.num = num;
                    }

                    public void setOrder_sn(String order_sn) {
                        this.order_sn = order_sn;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setProduct_name(String product_name) {
                        this.product_name = product_name;
                    }

                    public void setProduct_pic(String product_pic) {
                        this.product_pic = product_pic;
                    }

                    public void setSku_str(String sku_str) {
                        this.sku_str = sku_str;
                    }
                }
            }
        }
    }
}
