/*
 * Holds a decoded response whose data object carries four Strings, staff_id among them, each null
 * when its key is missing.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * The signed-in shop staff member: name, position and the discount they may grant.
 */
public class StaffInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A number kept as text; parse it before use, e.g. Double.parseDouble("85") gives 85.0,
         * and a null value makes that call throw NullPointerException.
         */
        private String discount_percentage;
        private String position_name;
        private String real_name;
        /**
         * An id String; compare it with equals, not ==.
         */
        private String staff_id;

        public String getDiscount_percentage() {
            return discount_percentage;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setDiscount_percentage(String discount_percentage) {
            this.discount_percentage = discount_percentage;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }
    }
}
