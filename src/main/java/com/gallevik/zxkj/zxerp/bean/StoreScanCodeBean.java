/*
 * Holds one set of stock records for a store check. A data holder carries a count and a list of
 * rows, and each row names a product SKU, its location, two stock figures and an image path. Every
 * row value apart from the image object and the select flag is a String taken unchanged from the
 * response. The rows also hold a mutable select flag that lives on the shared row objects in the
 * list.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.check.stockList response.
 */
public class StoreScanCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive int, so it is 0 when the key is absent, and non-numeric text makes Gson reject
         * the response. It is never checked against list.size(), so the two can differ.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list itself and is null when the response has no list key.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * The one camelCase field, so its JSON key must be spelled actualStock exactly, unlike
             * the snake_case keys around it.
             */
            private String actualStock;
            private String locate;
            private String locate_id;
            private String product_id;
            private String product_name;
            private String sku_id;
            /**
             * A nested object that is null when the key is missing, so getSku_img().getReal_path()
             * needs a null check first.
             */
            private SkuImgBean sku_img;
            private String sku_str;
            /**
             * stock and actualStock are both kept as strings, and nothing here compares them or
             * computes any difference.
             */
            private String stock;
            /**
             * A primitive that starts false whenever the response omits it. Because setSelect
             * changes the row object held in the list, every holder of that list sees the change.
             */
            private boolean select;

            public String getActualStock() {
                return actualStock;
            }

            public String getLocate() {
                return locate;
            }

            public String getLocate_id() {
                return locate_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getSku_id() {
                return sku_id;
            }

            public SkuImgBean getSku_img() {
                return sku_img;
            }

            public String getSku_str() {
                return sku_str;
            }

            public String getStock() {
                return stock;
            }

            public boolean isSelect() {
                return select;
            }

            public void setActualStock(String actualStock) {
                this.actualStock = actualStock;
            }

            public void setLocate(String locate) {
                this.locate = locate;
            }

            public void setLocate_id(String locate_id) {
                this.locate_id = locate_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setSku_img(SkuImgBean sku_img) {
                this.sku_img = sku_img;
            }

            public void setSku_str(String sku_str) {
                this.sku_str = sku_str;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public static class SkuImgBean {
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
