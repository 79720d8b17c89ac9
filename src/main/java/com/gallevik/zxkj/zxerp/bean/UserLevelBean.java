/*
 * Here data is a top-level JSON array of levels rather than an object, so a response with an
 * object under data fails to parse. Each entry holds a level id and name as strings.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

/**
 * Gson model of the customer.shop.user.level response.
 */
public class UserLevelBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * getPickerViewText returns level_name unchanged, so a level with no name shows as null
         * text in the picker.
         */
        private String level_id;
        private String level_name;

        public String getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        /** 滚轮选择器上显示的文字 */
        public String getPickerViewText() {
            return level_name;
        }
    }
}
