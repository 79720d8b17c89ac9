/*
 * Carries two independent lists in one response object: brands under brandIndexMap and tags under
 * productTagMap. Each list sits in a wrapper object whose data field holds it. A brand name is
 * reached as getData().getBrandIndexMap().getData().get(i).getBrand_name(), and a tag name along
 * the matching productTagMap path. Either wrapper can be null on its own, so each path needs its
 * own null checks.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Batch response for the goods filter: the brand list and the product tags, each under its own key
 * with its own data block.
 */
public class CommodityBrandListBean {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {
        /**
         * The two map fields are siblings with no link between them, so an empty brand list says
         * nothing about the tag list.
         */
        private BrandIndexMapBean brandIndexMap;
        private ProductTagMapBean productTagMap;

        public BrandIndexMapBean getBrandIndexMap() {
            return brandIndexMap;
        }

        public ProductTagMapBean getProductTagMap() {
            return productTagMap;
        }

        public void setBrandIndexMap(BrandIndexMapBean brandIndexMap) {
            this.brandIndexMap = brandIndexMap;
        }

        public void setProductTagMap(ProductTagMapBean productTagMap) {
            this.productTagMap = productTagMap;
        }

        public static class BrandIndexMapBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String brand_id;
                private String brand_name;

                public String getBrand_id() {
                    return brand_id;
                }

                public String getBrand_name() {
                    return brand_name;
                }

                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                public void setBrand_name(String brand_name) {
                    this.brand_name = brand_name;
                }
            }
        }

        public static class ProductTagMapBean {
            private List<DataBeanX> data;

            public List<DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanX> data) {
                this.data = data;
            }

            /**
             * DataBean and DataBeanX are separate nested types with different fields, so a brand
             * entry cannot be stored in the tag list, or a tag entry in the brand list.
             */
            public static class DataBeanX {
                private String tag_id;
                private String tag_name;

                public String getTag_id() {
                    return tag_id;
                }

                public String getTag_name() {
                    return tag_name;
                }

                public void setTag_id(String tag_id) {
                    this.tag_id = tag_id;
                }

                public void setTag_name(String tag_name) {
                    this.tag_name = tag_name;
                }
            }
        }
    }
}
