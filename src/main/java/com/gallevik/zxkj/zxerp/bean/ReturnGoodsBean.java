/*
 * Holds one page of return orders in which each row nests a single product object rather than a
 * product list. Callers walk data, then list, then each row, and call getOne_return_product to
 * read the product's name, picture, SKU text, quantity and price. All values are strings set
 * independently, with no checks or derived fields.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Page of return orders: each row carries its return number, status text and the first returned
 * product.
 */
public class ReturnGoodsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count is independent of list and is held as text, so it must be parsed before any
         * arithmetic.
         */
        private String count;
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
            /**
             * A row holds exactly one product object, so other products of the same return cannot
             * be represented here. It is null until set, so readers must check it before calling
             * its getters.
             */
            private OneReturnProductBean one_return_product;
            private String return_sn;
            private String return_status_text;

            public OneReturnProductBean getOne_return_product() {
                return one_return_product;
            }

            public String getReturn_sn() {
                return return_sn;
            }

            public String getReturn_status_text() {
                return return_status_text;
            }

            public void setOne_return_product(OneReturnProductBean one_return_product) {
                this.one_return_product = one_return_product;
            }

            public void setReturn_sn(String return_sn) {
                this.return_sn = return_sn;
            }

            public void setReturn_status_text(String return_status_text) {
                this.return_status_text = return_status_text;
            }

            public static class OneReturnProductBean {
                /**
                 * num and price are strings. A line total such as num "3" times price "12.50",
                 * giving 37.50, must be computed by the caller after parsing both.
                 */
                private String num;
                private String price;
                private String product_name;
                /**
                 * product_pic is held as the text given; nothing here resolves it to a full path.
                 */
                private String product_pic;
                private String sku_str;

                public String getNum() {
                    return num;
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
