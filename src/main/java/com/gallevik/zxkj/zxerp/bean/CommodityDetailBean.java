/*
 * Describes one product as a nested object tree: top-level product fields, picture wrappers, a min
 * and max price pair, a stepped price block and a list of per-SKU records. Style data comes in
 * three related shapes: style_name lists the style labels, sku_info holds the value lists, and
 * each SkuListBean stores its own values in three fixed slots, style1_value to style3_value.
 * Prices, counts and stock are all strings, so every calculation parses them first. Each
 * SkuListBean also carries an int num that starts at 0 and changes only through setNum.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the customer.product.product.detail and customer.shop.product.detail responses.
 */
public class CommodityDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String detail_url;
        /**
         * main_pic, each PicListBean and each SkuImgBean are three separate classes with the same
         * single real_path field. A value of one type cannot be assigned to another without
         * copying the string across.
         */
        private MainPicBean main_pic;
        private String market_price;
        private List<PicListBean> pic_list;
        private String product_id;
        private String product_name;
        /**
         * Typed as ArrayList rather than List, so the setter accepts only an ArrayList. The getter
         * hands back the stored list itself, so changes made through it show up in this bean.
         */
        private ArrayList<String> product_tag;
        /**
         * pur_price holds min_price and max_price as strings. Comparing them as text is lexical,
         * so "9" sorts after "10", and a numeric check needs both parsed.
         */
        private PurPriceBean pur_price;
        private String sale_num;
        private String show_stock_num;
        /**
         * One list of values per style, in the order of style_name.
         */
        private List<List<String>> sku_info;
        /**
         * Uses the same ArrayList typing as product_tag. getSku_list returns the stored list, so
         * calling setNum on an element it returns changes that SKU's num inside this bean.
         */
        private ArrayList<SkuListBean> sku_list;
        private StepPriceBean step_price;
        /**
         * The type puts no limit on the length of style_name, but each SKU has only three style
         * value slots. A fourth style name has no per-SKU value field to match it.
         */
        private List<String> style_name;
        private String whole_price;

        public String getDetail_url() {
            return detail_url;
        }

        public MainPicBean getMain_pic() {
            return main_pic;
        }

        public String getMarket_price() {
            return market_price;
        }

        public List<PicListBean> getPic_list() {
            return pic_list;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public ArrayList<String> getProduct_tag() {
            return product_tag;
        }

        public PurPriceBean getPur_price() {
            return pur_price;
        }

        public String getSale_num() {
            return sale_num;
        }

        public String getShow_stock_num() {
            return show_stock_num;
        }

        public List<List<String>> getSku_info() {
            return sku_info;
        }

        public ArrayList<SkuListBean> getSku_list() {
            return sku_list;
        }

        public StepPriceBean getStep_price() {
            return step_price;
        }

        public List<String> getStyle_name() {
            return style_name;
        }

        public String getWhole_price() {
            return whole_price;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public void setMain_pic(MainPicBean main_pic) {
            this.main_pic = main_pic;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setPic_list(List<PicListBean> pic_list) {
            this.pic_list = pic_list;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_tag(ArrayList<String> product_tag) {
            this.product_tag = product_tag;
        }

        public void setPur_price(PurPriceBean pur_price) {
            this.pur_price = pur_price;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public void setShow_stock_num(String show_stock_num) {
            this.show_stock_num = show_stock_num;
        }

        public void setSku_info(List<List<String>> sku_info) {
            this.sku_info = sku_info;
        }

        public void setSku_list(ArrayList<SkuListBean> sku_list) {
            this.sku_list = sku_list;
        }

        public void setStep_price(StepPriceBean step_price) {
            this.step_price = step_price;
        }

        public void setStyle_name(List<String> style_name) {
            this.style_name = style_name;
        }

        public void setWhole_price(String whole_price) {
            this.whole_price = whole_price;
        }

        /**
         * Implements Serializable while its enclosing DataBean and the other nested classes do
         * not. A single PicListBean can be serialized through java.io, but the whole detail object
         * cannot.
         */
        public static class PicListBean implements Serializable {
            private String real_path;

            public String getReal_path() {
                return real_path;
            }

            public void setReal_path(String real_path) {
                this.real_path = real_path;
            }
        }

        public static class SkuListBean {
            private String customer_price;
            /**
             * min_buy_num and max_buy_num are strings while num is an int. Checking a chosen
             * quantity against them needs Integer.parseInt or similar, which throws
             * NumberFormatException on empty or non-numeric text.
             */
            private String max_buy_num;
            private String min_buy_num;
            /**
             * Quantity the user picked; not sent by the server.
             */
            private int num;
            /**
             * product_id is repeated on each SKU, separate from DataBean.product_id, and nothing
             * here keeps the two equal.
             */
            private String product_id;
            private String sku_id;
            private SkuImgBean sku_img;
            /**
             * sku_str is a single string beside the three style slots, and nothing in this class
             * builds it from them or keeps them in step.
             */
            private String sku_str;
            private String stock;
            /**
             * style1_value to style3_value are separate fields rather than a list, so code that
             * works by style position must map positions 0, 1 and 2 to these getters by hand.
             */
            private String style1_value;
            private String style2_value;
            private String style3_value;
            /**
             * This whole_price belongs to the SKU and is distinct from DataBean.whole_price. Both
             * are plain strings, and no link is kept between them.
             */
            private String whole_price;

            public String getCustomer_price() {
                return customer_price;
            }

            public String getMax_buy_num() {
                return max_buy_num;
            }

            public String getMin_buy_num() {
                return min_buy_num;
            }

            public int getNum() {
                return num;
            }

            public String getProduct_id() {
                return product_id;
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

            public String getStyle1_value() {
                return style1_value;
            }

            public String getStyle2_value() {
                return style2_value;
            }

            public String getStyle3_value() {
                return style3_value;
            }

            public String getWhole_price() {
                return whole_price;
            }

            public void setCustomer_price(String customer_price) {
                this.customer_price = customer_price;
            }

            public void setMax_buy_num(String max_buy_num) {
                this.max_buy_num = max_buy_num;
            }

            public void setMin_buy_num(String min_buy_num) {
                this.min_buy_num = min_buy_num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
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

            public void setStyle1_value(String style1_value) {
                this.style1_value = style1_value;
            }

            public void setStyle2_value(String style2_value) {
                this.style2_value = style2_value;
            }

            public void setStyle3_value(String style3_value) {
                this.style3_value = style3_value;
            }

            public void setWhole_price(String whole_price) {
                this.whole_price = whole_price;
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

        public static class MainPicBean {
            private String real_path;

            public String getReal_path() {
                return real_path;
            }

            public void setReal_path(String real_path) {
                this.real_path = real_path;
            }
        }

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
         * Step 1 has a price but no count field, while steps 2 and 3 each pair a count with a
         * price. A step whose values were never set leaves both of its fields null.
         */
        public static class StepPriceBean {
            private String step1_price;
            private String step2_num;
            private String step2_price;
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
