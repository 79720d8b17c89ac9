/*
 * Holds one product's full detail as Gson reads it. DataBean carries product-level prices and
 * counts, pictures, a SKU list with per-SKU style values, tiered step prices, a purchase price
 * range and promotion info. All prices, stocks and ids stay strings keyed by field name; the only
 * numeric field is the quantity on each SKU. DataBean and every nested type are Serializable, so a
 * parsed product can be passed whole between screens, while the outer wrapper cannot.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the customer.shop.product.detail and supplier.product.product.detail responses.
 */
public class GoodsDetailBean {
    /**
     * Null when the response lacks a data key; check it before reading any product field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are the JSON keys, so renaming any of them leaves that value null after parsing.
     */
    public static class DataBean implements Serializable {
        private ActivityInfo activity_info;
        /**
         * Ids and names come in pairs, such as brand_id with brand_name; each is stored as sent,
         * and nothing here keeps a pair consistent.
         */
        private String brand_id;
        private String brand_name;
        private String cat_id;
        private String cat_name;
        /**
         * cost_price, market_price and whole_price are separate product-level texts; the SKU-level
         * prices in SkuListBean are read independently and never fall back to these.
         */
        private String cost_price;
        private String detail_url;
        private String keyword;
        private String line_id;
        private String line_name;
        /**
         * main_pic is a single object and pic_list is an array; each holds a real_path, and either
         * may be null when its key is missing.
         */
        private MainPicBean main_pic;
        private String market_price;
        private List<PicListBean> pic_list;
        private String product_code;
        private String product_id;
        private String product_name;
        /**
         * Declared as ArrayList rather than List. Gson builds an ArrayList for it, and the getter
         * hands back that same list, so edits made through it change the bean.
         */
        private ArrayList<String> product_tag;
        private PurPriceBean pur_price;
        /**
         * putaway_status is text, so checks on it are string comparisons.
         */
        private String putaway_status;
        /**
         * sale_num and stock_num are text counts; parse them before comparing, because "10" sorts
         * before "9" as text.
         */
        private String sale_num;
        /**
         * One list of values per style, in the order of style_name.
         */
        private List<List<String>> sku_info;
        /**
         * Null when absent; entries keep JSON order and are mutable through their setters, so
         * setting num on one changes the shared object.
         */
        private List<SkuListBean> sku_list;
        private String sort_order;
        private StepPriceBean step_price;
        private String stock_num;
        /**
         * SkuListBean has only style1_value to style3_value, so at most three styles have a place
         * on each SKU.
         */
        private List<String> style_name;
        private String unit_name;
        private String weight;
        /**
         * weight and unit_name are text as sent; no unit conversion happens here.
         */
        private String whole_price;

        public ActivityInfo getActivity_info() {
            return activity_info;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getLine_id() {
            return line_id;
        }

        public String getLine_name() {
            return line_name;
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

        public String getProduct_code() {
            return product_code;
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

        public String getPutaway_status() {
            return putaway_status;
        }

        public String getSale_num() {
            return sale_num;
        }

        public List<List<String>> getSku_info() {
            return sku_info;
        }

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public String getSort_order() {
            return sort_order;
        }

        public StepPriceBean getStep_price() {
            return step_price;
        }

        public String getStock_num() {
            return stock_num;
        }

        public List<String> getStyle_name() {
            return style_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public String getWeight() {
            return weight;
        }

        public String getWhole_price() {
            return whole_price;
        }

        public void setActivity_info(ActivityInfo activity_info) {
            this.activity_info = activity_info;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public void setLine_name(String line_name) {
            this.line_name = line_name;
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

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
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

        public void setPutaway_status(String putaway_status) {
            this.putaway_status = putaway_status;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public void setSku_info(List<List<String>> sku_info) {
            this.sku_info = sku_info;
        }

        public void setSku_list(List<SkuListBean> sku_list) {
            this.sku_list = sku_list;
        }

        public void setSort_order(String sort_order) {
            this.sort_order = sort_order;
        }

        public void setStep_price(StepPriceBean step_price) {
            this.step_price = step_price;
        }

        public void setStock_num(String stock_num) {
            this.stock_num = stock_num;
        }

        public void setStyle_name(List<String> style_name) {
            this.style_name = style_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWhole_price(String whole_price) {
            this.whole_price = whole_price;
        }

        /**
         * One promotion entry; unique_id, label and desc are text as sent, with no check that
         * unique_id is unique within the list.
         */
        public static class ActivityDetail implements Serializable {
            private String desc;
            private String label;
            private String unique_id;

            public String getDesc() {
                return desc;
            }

            public String getLabel() {
                return label;
            }

            public String getUnique_id() {
                return unique_id;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setUnique_id(String unique_id) {
                this.unique_id = unique_id;
            }
        }

        /**
         * labels is a separate list from detail; nothing keeps them the same length or order, so
         * index i of one is not guaranteed to match index i of the other.
         */
        public static class ActivityInfo implements Serializable {
            /**
             * Both ArrayList and ActivityDetail are Serializable, so the promotion info serializes
             * along with the product.
             */
            private ArrayList<ActivityDetail> detail;
            private List<String> labels;
            private List<LimitActivity> limit_activities;

            public ArrayList<ActivityDetail> getDetail() {
                return detail;
            }

            public List<String> getLabels() {
                return labels;
            }

            /**
             * Null when the product has no limited-price entries; check before looping.
             */
            public List<LimitActivity> getLimit_activities() {
                return limit_activities;
            }

            public void setDetail(ArrayList<ActivityDetail> detail) {
                this.detail = detail;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public void setLimit_activities(List<LimitActivity> limit_activities) {
                this.limit_activities = limit_activities;
            }
        }

        /**
         * A time-limited price tied to one SKU through sku_id; match it against
         * SkuListBean.getSku_id with equals, since both are strings.
         */
        public static class LimitActivity implements Serializable {
            private String activity_price;
            /**
             * started_at and ended_at are kept as text and never parsed here, so any test of
             * whether now falls in the window must parse them first.
             */
            private String ended_at;
            private String sku_id;
            private String started_at;

            public String getActivity_price() {
                return activity_price;
            }

            public String getEnded_at() {
                return ended_at;
            }

            public String getSku_id() {
                return sku_id;
            }

            public String getStarted_at() {
                return started_at;
            }

            public void setActivity_price(String activity_price) {
                this.activity_price = activity_price;
            }

            public void setEnded_at(String ended_at) {
                this.ended_at = ended_at;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public void setStarted_at(String started_at) {
                this.started_at = started_at;
            }
        }

        /**
         * Holds one gallery image path; MainPicBean and SkuImgBean have the same single real_path
         * shape but are separate types.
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

        /**
         * One sellable variant with its own stock, prices and style values; num is its only
         * non-string field.
         */
        public static class SkuListBean implements Serializable {
            /**
             * limit_price, vip_level_price and whole_price are separate texts; the bean does not
             * choose which one applies.
             */
            private String limit_price;
            /**
             * Quantity the user picked; not sent by the server.
             */
            private double num;
            private String product_id;
            private String sku_id;
            /**
             * sku_img may be null when the SKU has no picture key; check it before calling
             * getReal_path.
             */
            private SkuImgBean sku_img;
            private String sku_str;
            /**
             * stock is text; compare it numerically only after parsing, for example a picked num
             * of 12.0 against "10".
             */
            private String stock;
            private String style1_value;
            private String style2_value;
            private String style3_value;
            private String vip_level_price;
            private String whole_price;

            public String getLimit_price() {
                return limit_price;
            }

            /**
             * After parsing, num is 0.0 unless the JSON holds a num key. Because the bean is
             * Serializable, a picked value travels with the SKU when it is passed as an extra.
             */
            public double getNum() {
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

            public String getVip_level_price() {
                return vip_level_price;
            }

            public String getWhole_price() {
                return whole_price;
            }

            public void setLimit_price(String limit_price) {
                this.limit_price = limit_price;
            }

            /**
             * Stores any double without checks, so limits such as zero or the parsed stock count
             * are the caller's to apply.
             */
            public void setNum(double num) {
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

            public void setVip_level_price(String vip_level_price) {
                this.vip_level_price = vip_level_price;
            }

            public void setWhole_price(String whole_price) {
                this.whole_price = whole_price;
            }

            /**
             * Picture for this SKU alone, held as one real_path.
             */
            public static class SkuImgBean implements Serializable {
                private String real_path;

                public String getReal_path() {
                    return real_path;
                }

                public void setReal_path(String real_path) {
                    this.real_path = real_path;
                }
            }
        }

        /**
         * The product's main picture: one real_path, null when the key is missing.
         */
        public static class MainPicBean implements Serializable {
            private String real_path;

            public String getReal_path() {
                return real_path;
            }

            public void setReal_path(String real_path) {
                this.real_path = real_path;
            }
        }

        /**
         * min_price and max_price are stored as sent; nothing here checks that the minimum is not
         * above the maximum.
         */
        public static class PurPriceBean implements Serializable {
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
         * Three price steps: step1 has only a price, while steps 2 and 3 each pair a stepN_num
         * with a stepN_price, all as text.
         */
        public static class StepPriceBean implements Serializable {
            private String step1_price;
            /**
             * Absent steps leave their fields null, so check step2_num and step3_num for null
             * before parsing them.
             */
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
