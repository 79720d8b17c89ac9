package com.gallevik.zxkj.zxerp.bean;

/**
 * Holds one help notice entry: a help_content_id, "102" in the sample, and its title.
 */
public class Notoice {

    /**
     * help_content_id : 102
     * title : 下单后多久未付款则取消订单
     */

    private String help_content_id;
    private String title;

    public String getHelp_content_id() {
        return help_content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setHelp_content_id(String help_content_id) {
        this.help_content_id = help_content_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
