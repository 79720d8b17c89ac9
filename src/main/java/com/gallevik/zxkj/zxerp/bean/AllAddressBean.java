/*
 * Holds a three-level region tree read from JSON: data is a list of provinces, each province's
 * children list holds its cities, and each city's children list holds its districts. Each level
 * carries its own area_id and area_name and a getPickerViewText() that returns area_name, so a
 * picker shows names while the ids stay on the objects. Only districts carry a parent id and a
 * type, both as ints.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Region tree for the address picker: provinces, each with its cities, each with its districts.
 */
public class AllAddressBean {
    /**
     * Null if the data key is missing; otherwise it holds the provinces in the order the JSON
     * lists them, since Gson keeps array order.
     */
    private List<AllProvinceBean> data;

    public List<AllProvinceBean> getData() {
        return data;
    }

    public void setData(List<AllProvinceBean> data) {
        this.data = data;
    }

    public static class AllProvinceBean {
        private String area_id;
        private String area_name;
        /**
         * Cities of this province, null when the JSON omits children, so check it before indexing;
         * for example, province index 2 with city index 0 reads data.get(2).getChildren().get(0).
         */
        private List<CityBean> children;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public List<CityBean> getChildren() {
            return children;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setChildren(List<CityBean> children) {
            this.children = children;
        }

        /**
         * Text shown for this province in the address picker.
         */
        public String getPickerViewText() {
            // Returns the same value as getArea_name(); if area_name is renamed, the JSON key no
            // longer matches and the picker text becomes null.
            return area_name;
        }

        public static class CityBean {
            private String area_id;
            private String area_name;
            /**
             * Districts of this city; null when the JSON omits children.
             */
            private List<DistrictBean> children;

            public String getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public List<DistrictBean> getChildren() {
                return children;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setChildren(List<DistrictBean> children) {
                this.children = children;
            }

            /**
             * Text shown for this city in the address picker.
             */
            public String getPickerViewText() {
                return area_name;
            }

            public static class DistrictBean {
                private String area_id;
                private String area_name;
                /**
                 * Parsed as an int, so a missing key reads as 0, which cannot be told apart from a
                 * real 0.
                 */
                private int area_parent_id;
                /**
                 * Also an int, so it reads as 0 when the key is absent.
                 */
                private int area_type;

                public String getArea_id() {
                    return area_id;
                }

                public String getArea_name() {
                    return area_name;
                }

                public int getArea_parent_id() {
                    return area_parent_id;
                }

                public int getArea_type() {
                    return area_type;
                }

                public void setArea_id(String area_id) {
                    this.area_id = area_id;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public void setArea_parent_id(int area_parent_id) {
                    this.area_parent_id = area_parent_id;
                }

                public void setArea_type(int area_type) {
                    this.area_type = area_type;
                }

                /**
                 * Text shown for this district in the address picker.
                 */
                public String getPickerViewText() {
                    return area_name;
                }
            }
        }
    }
}
