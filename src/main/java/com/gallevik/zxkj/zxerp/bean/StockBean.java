/*
 * Holds a decoded stock list: data wraps a count and a list of stock rows. Each row names a
 * product and ties it to a sku_id, a line_id, a provider_id and a warehouse by id and name, along
 * with its usable_qty. All values are Strings, so counts and quantities must be parsed before
 * arithmetic.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the supplier.inventory.stock.index response.
 */
public class StockBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Read from the response and independent of list.size(); the two are never checked against
         * each other here.
         */
        private String count;
        /**
         * Null when the key is absent; getList returns this same list, so sorting or removing
         * through it changes the bean.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String line_id;
            private String product_name;
            private String provider_id;
            private String sku_id;
            /**
             * Text; compare quantities as numbers, since as Strings "10" sorts before "9".
             */
            private String usable_qty;
            /**
             * warehouse_id and warehouse_name arrive as two separate values; nothing here keeps
             * them matching.
             */
            private String warehouse_id;
            private String warehouse_name;

            public String getLine_id() {
                return line_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProvider_id() {
                return provider_id;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getUsable_qty() {
                return usable_qty;
            }

            public String getWarehouse_id() {
                return warehouse_id;
            }

            public String getWarehouse_name() {
                return warehouse_name;
            }

            public void setLine_id(String line_id) {
                this.line_id = line_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setProvider_id(String provider_id) {
                this.provider_id = provider_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setUsable_qty(String usable_qty) {
                this.usable_qty = usable_qty;
            }

            public void setWarehouse_id(String warehouse_id) {
                this.warehouse_id = warehouse_id;
            }

            public void setWarehouse_name(String warehouse_name) {
                this.warehouse_name = warehouse_name;
            }
        }
    }
}
