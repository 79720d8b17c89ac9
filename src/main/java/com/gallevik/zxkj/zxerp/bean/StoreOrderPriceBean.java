/*
 * Holds the priced result of a store order as nested plain objects. A top-level data holder wraps
 * two totals and a product list. That list is split into flat offline lines and online groups, and
 * each online group carries one group-level activity and its own product lines. When a response is
 * read into these types, each field is filled from the JSON key spelled exactly like the field, so
 * renaming a field silently drops that value unless a mapping is added. Every price, count and
 * total is a String, so callers must parse it before any arithmetic, and a key absent from the
 * response leaves its field null.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.order.price response.
 */
public class StoreOrderPriceBean {
    /**
     * Stays null when the response has no data key, so a chained call such as
     * getData().getTotal_price() throws a NullPointerException unless data is checked first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without an enclosing StoreOrderPriceBean instance,
     * which reflective readers need; the same holds for every nested type below.
     */
    public static class DataBean {
        /**
         * A single object, not an array: the JSON product_list must be an object that holds the
         * two lists inside it.
         */
        private ProductListBean product_list;
        /**
         * Both totals keep the text the server sent; nothing here checks that total_price equals
         * the sum of the line totals, or that either value is numeric.
         */
        private String total_preferential;
        private String total_price;

        public ProductListBean getProduct_list() {
            return product_list;
        }

        public String getTotal_preferential() {
            return total_preferential;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setProduct_list(ProductListBean product_list) {
            this.product_list = product_list;
        }

        public void setTotal_preferential(String total_preferential) {
            this.total_preferential = total_preferential;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public static class ProductListBean {
            /**
             * Offline lines are flat while online lines are grouped. Either list is null rather
             * than empty when its key is missing, so iterate only after a null check.
             */
            private List<OfflineProduct> offline_product;
            private List<OnlineProduct> online_product;

            /**
             * Returns the stored list itself, so adding or removing items through it changes this
             * bean.
             */
            public List<OfflineProduct> getOffline_product() {
                return offline_product;
            }

            public List<OnlineProduct> getOnline_product() {
                return online_product;
            }

            public void setOffline_product(List<OfflineProduct> offline_product) {
                this.offline_product = offline_product;
            }

            public void setOnline_product(List<OnlineProduct> online_product) {
                this.online_product = online_product;
            }

            /**
             * One offline line that keeps both a regular price and a vip_price; nothing in this
             * class picks which one applies.
             */
            public static class OfflineProduct {
                private String num;
                private String price;
                /**
                 * price_count is stored beside num and price and is never derived from them here,
                 * so any mismatch in the response passes through unchanged.
                 */
                private String price_count;
                private String product_name;
                private String sku_text;
                private String vip_price;

                public String getNum() {
                    return num;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_count() {
                    return price_count;
                }

                public String getProduct_name() {
                    return product_name;
                }

                public String getSku_text() {
                    return sku_text;
                }

                public String getVip_price() {
                    return vip_price;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPrice_count(String price_count) {
                    this.price_count = price_count;
                }

                public void setProduct_name(String product_name) {
                    this.product_name = product_name;
                }

                public void setSku_text(String sku_text) {
                    this.sku_text = sku_text;
                }

                public void setVip_price(String vip_price) {
                    this.vip_price = vip_price;
                }
            }

            /**
             * One group of online products that share a single Activity and a group-level
             * preferential value.
             */
            public static class OnlineProduct {
                /**
                 * Here activity is a single object, but Products.activity below is a list; if the
                 * JSON shape of either is swapped, reading it fails.
                 */
                private Activity activity;
                private String preferential;
                /**
                 * Product lines of this group only; the same sku may appear in another group,
                 * because nothing here merges or deduplicates lines.
                 */
                private List<Products> products;

                public Activity getActivity() {
                    return activity;
                }

                public String getPreferential() {
                    return preferential;
                }

                public List<Products> getProducts() {
                    return products;
                }

                public void setActivity(Activity activity) {
                    this.activity = activity;
                }

                public void setPreferential(String preferential) {
                    this.preferential = preferential;
                }

                public void setProducts(List<Products> products) {
                    this.products = products;
                }

                /**
                 * Group activity with a label and a description, both shown as plain text; no
                 * field ties it to the per-line ProductsActivity entries.
                 */
                public static class Activity {
                    private String desc;
                    private String label;

                    public String getDesc() {
                        return desc;
                    }

                    public String getLabel() {
                        return label;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }
                }

                public static class Products {
                    /**
                     * Per-line activities as an array of ProductsActivity entries, each carrying
                     * its own unique_id; null when the line has no activity key.
                     */
                    private List<ProductsActivity> activity;
                    /**
                     * Read as given, not computed here: num "2" and selling_price "5.00" do not
                     * yield "10.00" unless the server sent that value.
                     */
                    private String line_total_price;
                    private String num;
                    private String product_name;
                    private String selling_price;
                    private String sku_id;
                    private String sku_str;
                    /**
                     * Kept as raw text; nothing here checks num against it, so any limit must be
                     * enforced by the caller.
                     */
                    private String use_limit;
                    /**
                     * whole_price sits beside selling_price as a separate string; neither is
                     * chosen or compared in this class.
                     */
                    private String whole_price;

                    public List<ProductsActivity> getActivity() {
                        return activity;
                    }

                    public String getLine_total_price() {
                        return line_total_price;
                    }

                    public String getNum() {
                        return num;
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

                    public String getSku_str() {
                        return sku_str;
                    }

                    public String getUse_limit() {
                        return use_limit;
                    }

                    public String getWhole_price() {
                        return whole_price;
                    }

                    public void setActivity(List<ProductsActivity> activity) {
                        this.activity = activity;
                    }

                    public void setLine_total_price(String line_total_price) {
                        this.line_total_price = line_total_price;
                    }

                    public void setNum(String num) {
                        this.num = num;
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

                    public void setSku_str(String sku_str) {
                        this.sku_str = sku_str;
                    }

                    public void setUse_limit(String use_limit) {
                        this.use_limit = use_limit;
                    }

                    public void setWhole_price(String whole_price) {
                        this.whole_price = whole_price;
                    }

                    /**
                     * Two-field entry in which unique_id is the only value that tells one line
                     * activity from another in this model.
                     */
                    public static class ProductsActivity {
                        private String desc;
                        private String unique_id;

                        public String getDesc() {
                            return desc;
                        }

                        public String getUnique_id() {
                            return unique_id;
                        }

                        public void setDesc(String desc) {
                            this.desc = desc;
                        }

                        public void setUnique_id(String unique_id) {
                            this.unique_id = unique_id;
                        }
                    }
                }
            }
        }
    }
}
