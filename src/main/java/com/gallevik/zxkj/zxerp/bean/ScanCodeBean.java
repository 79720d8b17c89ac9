/*
 * Holds product rows under data.list, each with product-level prices, code, stock and sales
 * counts, a main picture, optional activity info and a list of SKUs. Each SKU repeats the
 * product's id, name and code alongside its own barcode, five prices, stock and image, so a SKU
 * can be handled on its own once taken from its product. SkuListBean and its image type are the
 * only Serializable types here. SkuListBean also carries actualStock, which no code here links to
 * the server's stock.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the customer.shop.product.getByBarcode response.
 */
public class ScanCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Declared as ArrayList, not List, so getList returns a concrete ArrayList that callers
         * can pass wherever that type is required. Changing the field type changes the getter's
         * return type for every caller.
         */
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /**
         * One product row; the nested picture, activity and SKU fields may each be null,
         * independently of the string fields.
         */
        public static class ListBean {
            /**
             * activity_info is null until set, so callers must check it before reading labels or
             * detail.
             */
            private ActivityInfo activity_info;
            private MainPicBean main_pic;
            /**
             * market_price and whole_price at product level are separate from the SKU fields with
             * the same names, and nothing here keeps them consistent.
             */
            private String market_price;
            private String product_code;
            private String product_id;
            private String product_name;
            /**
             * sale_num and stock_num are product-level strings, while each SKU has its own stock.
             * Nothing sums the SKU stocks into stock_num, so the two can disagree.
             */
            private String sale_num;
            /**
             * Declared as List, unlike the outer ArrayList. It is null until set, and an empty
             * list means there are no SKUs to choose from.
             */
            private List<SkuListBean> sku_list;
            private String stock_num;
            private String whole_price;

            public ActivityInfo getActivity_info() {
                return activity_info;
            }

            public MainPicBean getMain_pic() {
                return main_pic;
            }

            public String getMarket_price() {
                return market_price;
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

            public String getSale_num() {
                return sale_num;
            }

            public List<SkuListBean> getSku_list() {
                return sku_list;
            }

            public String getStock_num() {
                return stock_num;
            }

            public String getWhole_price() {
                return whole_price;
            }

            public void setActivity_info(ActivityInfo activity_info) {
                this.activity_info = activity_info;
            }

            public void setMain_pic(MainPicBean main_pic) {
                this.main_pic = main_pic;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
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

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            public void setSku_list(List<SkuListBean> sku_list) {
                this.sku_list = sku_list;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            public void setWhole_price(String whole_price) {
                this.whole_price = whole_price;
            }

            /**
             * Keeps only a unique_id string for each activity entry.
             */
            public static class ActivityDetail {
                private String unique_id;

                public String getUnique_id() {
                    return unique_id;
                }

                public void setUnique_id(String unique_id) {
                    this.unique_id = unique_id;
                }
            }

            /**
             * Groups activity entries with their label strings; both lists are null until set.
             */
            public static class ActivityInfo {
                /**
                 * detail and labels are separate lists, and nothing here enforces an index link,
                 * so labels[i] need not belong to detail[i].
                 */
                private List<ActivityDetail> detail;
                private List<String> labels;

                public List<ActivityDetail> getDetail() {
                    return detail;
                }

                public List<String> getLabels() {
                    return labels;
                }

                public void setDetail(List<ActivityDetail> detail) {
                    this.detail = detail;
                }

                public void setLabels(List<String> labels) {
                    this.labels = labels;
                }
            }

            /**
             * Serializable so a SKU can be written with standard Java serialization. This works
             * because every field is a String or a SkuImgBean, which is Serializable too. Adding a
             * field of a non-Serializable type would make writing a SKU throw
             * NotSerializableException whenever that field is non-null.
             */
            public static class SkuListBean implements Serializable {
                private String barcode;
                /**
                 * customer_price, limit_price, vip_price, market_price and whole_price are five
                 * independent price strings. Choosing which one applies is left to the caller, and
                 * each one needs parsing.
                 */
                private String customer_price;
                private String limit_price;
                private String market_price;
                private String product_code;
                private String product_id;
                private String product_name;
                private String sku_id;
                private SkuImgBean sku_img;
                private String sku_str;
                /**
                 * stock is kept apart from actualStock. A difference such as stock "10" against
                 * actualStock "8", giving a gap of 2, exists only after the caller parses both.
                 */
                private String stock;
                private String vip_price;
                private String whole_price;
                /**
                 * Stock counted by the user; not sent by the server.
                 */
                private String actualStock;

                /**
                 * Only setActualStock writes this field in this class, so the getter returns null
                 * until that setter is called.
                 */
                public String getActualStock() {
                    return actualStock;
                }

                public String getBarcode() {
                    return barcode;
                }

                public String getCustomer_price() {
                    return customer_price;
                }

                public String getLimit_price() {
                    return limit_price;
                }

                public String getMarket_price() {
                    return market_price;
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

                public String getVip_price() {
                    return vip_price;
                }

                public String getWhole_price() {
                    return whole_price;
                }

                /**
                 * Stores the value as text without checks, so any string, including an empty one,
                 * is accepted.
                 */
                public void setActualStock(String actualStock) {
                    this.actualStock = actualStock;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public void setCustomer_price(String customer_price) {
                    this.customer_price = customer_price;
                }

                public void setLimit_price(String limit_price) {
                    this.limit_price = limit_price;
                }

                public void setMarket_price(String market_price) {
                    this.market_price = market_price;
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

                public void setVip_price(String vip_price) {
                    this.vip_price = vip_price;
                }

                public void setWhole_price(String whole_price) {
                    this.whole_price = whole_price;
                }

                /**
                 * Serializable so that a SkuListBean holding an image can itself be serialized.
                 * Without it, serializing any SKU with a non-null sku_img would fail.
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
             * Has the same single real_path field as SkuImgBean but is a separate,
             * non-Serializable type, so the two cannot be swapped; ListBean, which holds it, is
             * not Serializable either.
             */
            public static class MainPicBean {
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
