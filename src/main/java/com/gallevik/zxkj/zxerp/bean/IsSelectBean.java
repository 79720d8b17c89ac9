package com.gallevik.zxkj.zxerp.bean;

/**
 * Pairs a content string with an is_error string. Both fields have no access modifier, so other
 * classes in this package can read and write them directly, not only through the accessors.
 */
public class IsSelectBean {
    String content;
    String is_error;

    public String getContent() {
        return content;
    }

    public String getIs_error() {
        return is_error;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIs_error(String is_error) {
        this.is_error = is_error;
    }
}
