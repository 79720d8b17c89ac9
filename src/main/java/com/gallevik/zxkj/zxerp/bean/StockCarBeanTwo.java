/*
 * Holds a decoded cart in three levels: data carries the cart totals and a list of products, each
 * product carries its own prices and a list of SKU rows, and each SKU row carries its quantity,
 * stock and prices. Selection appears as an is_select String at every level, and the three levels
 * are stored independently, so nothing here keeps a product's flag in step with its SKUs' flags.
 * All amounts and counts are Strings and must be parsed before arithmetic.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.product.product.cartList and supplier.product.cart.cartList
 * responses.
 */
public class StockCarBeanTwo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The cart-wide block; every value in it is taken as sent, and none is summed from the product
     * rows.
     */
    public static class DataBean {
        /**
         * Independent of list.size(); Integer.parseInt on it throws NumberFormatException when it
         * is null or not a whole number.
         */
        private String count;
        /**
         * Cart-level flag text; it is not derived from the is_select of the products below.
         */
        private String is_select;
        private List<ListBean> list;
        /**
         * select_price and total_price are two separate Strings; neither is computed here from the
         * rows or from each other.
         */
        private String select_price;
        private String total_price;

        public String getCount() {
            return count;
        }

        public String getIs_select() {
            return is_select;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getSelect_price() {
            return select_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setIs_select(String is_select) {
            this.is_select = is_select;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setSelect_price(String select_price) {
            this.select_price = select_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * One product in the cart; its nested pur_price and step_price are objects and are null
         * when the response leaves them out.
         */
        public static class ListBean {
            private String is_select;
            /**
             * A String kept as received; nothing here checks that it holds a usable path.
             */
            private String main_pic;
            private String product_id;
            private String product_name;
            /**
             * A range object with min_price and max_price rather than a single price.
             */
            private PurPriceBean pur_price;
            /**
             * Text, like every count in this file; compare parsed numbers, since as Strings "100"
             * sorts before "20".
             */
            private String show_stock_num;
            /**
             * Null when the response omits the key; getSku returns this same list, so changes made
             * through it alter the bean.
             */
            private List<SkuBean> sku;
            private StepPriceBean step_price;
            /**
             * Also present on each SkuBean; the product-level and SKU-level values are separate
             * fields and may differ.
             */
            private String whole_price;

            public String getIs_select() {
                return is_select;
            }

            public String getMain_pic() {
                return main_pic;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public PurPriceBean getPur_price() {
                return pur_price;
            }

            public String getShow_stock_num() {
                return show_stock_num;
            }

            public List<SkuBean> getSku() {
                return sku;
            }

            public StepPriceBean getStep_price() {
                return step_price;
            }

            public String getWhole_price() {
                return whole_price;
            }

            public void setIs_select(String is_select) {
                this.is_select = is_select;
            }

            public void setMain_pic(String main_pic) {
                this.main_pic = main_pic;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setPur_price(PurPriceBean pur_price) {
                this.pur_price = pur_price;
            }

            public void setShow_stock_num(String show_stock_num) {
                this.show_stock_num = show_stock_num;
            }

            public void setSku(List<SkuBean> sku) {
                this.sku = sku;
            }

            public void setStep_price(StepPriceBean step_price) {
                this.step_price = step_price;
            }

            public void setWhole_price(String whole_price) {
                this.whole_price = whole_price;
            }

            /**
             * One SKU row of a product; product_id repeats the parent's id, but the two copies are
             * never checked against each other here.
             */
            public static class SkuBean {
                private String is_select;
                /**
                 * Text; Double.parseDouble("9.90") gives 9.9, while new BigDecimal("9.90") keeps
                 * the two decimals exactly.
                 */
                private String price;
                private String price_type;
                private String product_id;
                /**
                 * qty and stock are both text, and nothing here caps qty at stock; parsing "12"
                 * and "8" gives 12 > 8, while comparing the Strings puts "12" first.
                 */
                private String qty;
                private String row_id;
                private String sku_id;
                /**
                 * sku_str is one String; nothing here splits or parses it.
                 */
                private String sku_str;
                private String stock;
                private String whole_price;

                public String getIs_select() {
                    return is_select;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_type() {
                    return price_type;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getQty() {
                    return qty;
                }

                public String getRow_id() {
                    return row_id;
                }

                public String getSku_id() {
                    return sku_id;
                }

                public String getSku_str() {
                    return sku_str;
                }

                public String getStock() {
                    return stock;
                }

                public String getWhole_price() {
                    return whole_price;
                }

                public void setIs_select(String is_select) {
                    this.is_select = is_select;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPrice_type(String price_type) {
                    this.price_type = price_type;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setQty(String qty) {
                    this.qty = qty;
                }

                public void setRow_id(String row_id) {
                    this.row_id = row_id;
                }

                public void setSku_id(String sku_id) {
                    this.sku_id = sku_id;
                }

                public void setSku_str(String sku_str) {
                    this.sku_str = sku_str;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public void setWhole_price(String whole_price) {
                    this.whole_price = whole_price;
                }
            }

            /**
             * A price range for the product; nothing here ensures min_price is at most max_price,
             * and both are Strings, so compare them only after parsing.
             */
            public static class PurPriceBean {
                private String max_price;
                private String min_price;

                public String getMax_price() {
                    return max_price;
                }

                public String getMin_price() {
                    return min_price;
                }

                public void setMax_price(String max_price) {
                    this.max_price = max_price;
                }

                public void setMin_price(String min_price) {
                    this.min_price = min_price;
                }
            }

            /**
             * step2 and step3 each pair a _num with a _price, while step1 has only a price; all
             * five are Strings, and any may be null when the response omits it.
             */
            public static class StepPriceBean {
                private String step1_price;
                private String step2_num;
                private String step2_price;
                /**
                 * Nothing here checks that step3_num is greater than step2_num; compare them as
                 * parsed numbers, since as Strings "10" sorts before "5".
                 */
                private String step3_num;
                private String step3_price;

                public String getStep1_price() {
                    return step1_price;
                }

                public String getStep2_num() {
                    return step2_num;
                }

                public String getStep2_price() {
                    return step2_price;
                }

                public String getStep3_num() {
                    return step3_num;
                }

                public String getStep3_price() {
                    return step3_price;
                }

                public void setStep1_price(String step1_price) {
                    this.step1_price = step1_price;
                }

                public void setStep2_num(String step2_num) {
                    this.step2_num = step2_num;
                }

                public void setStep2_price(String step2_price) {
                    this.step2_price = step2_price;
                }

                public void setStep3_num(String step3_num) {
                    this.step3_num = step3_num;
                }

                public void setStep3_price(String step3_price) {
                    this.step3_price = step3_price;
                }
            }
        }
    }
}
