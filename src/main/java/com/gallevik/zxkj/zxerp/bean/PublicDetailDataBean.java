/*
 * Holds one content entry as eleven text fields, such as title, content and category ids, each
 * read and written unchanged through its accessor and null until set.
 */
package com.gallevik.zxkj.zxerp.bean;

public class PublicDetailDataBean {
    private String channels_id;

    /**
     * content is kept exactly as given; the class does no escaping or length check, so any markup
     * in it passes through untouched.
     */
    private String content;

    private String help_category_id;

    private String help_content_id;

    /**
     * is_top is a string, so checks must compare text, with the constant on the left of equals to
     * keep a null field from throwing.
     */
    private String is_top;

    /**
     * sort_order is text; String comparison puts "10" before "2", so parse it before ordering
     * entries numerically.
     */
    private String sort_order;

    private String status;

    private String title;

    private String update_ip;

    /**
     * update_time stays unparsed text, and update_ip is not checked for form.
     */
    private String update_time;

    private String user_name;

    public String getChannels_id() {
        return channels_id;
    }

    public String getContent() {
        return content;
    }

    public String getHelp_category_id() {
        return help_category_id;
    }

    public String getHelp_content_id() {
        return help_content_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_ip() {
        return update_ip;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setChannels_id(String channels_id) {
        this.channels_id = channels_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHelp_category_id(String help_category_id) {
        this.help_category_id = help_category_id;
    }

    public void setHelp_content_id(String help_content_id) {
        this.help_content_id = help_content_id;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_ip(String update_ip) {
        this.update_ip = update_ip;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
