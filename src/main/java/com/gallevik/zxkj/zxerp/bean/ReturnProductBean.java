/*
 * Holds one returned order line (product id, quantity, remarks) and renders it as a JSON object
 * text through toString.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ReturnProductBean {
    private String num;
    private String order_product_id;
    private String remarks;

    public String getNum() {
        return num;
    }

    public String getOrder_product_id() {
        return order_product_id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    // Escapes a value for use inside a JSON string literal; null stays null
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; replacing quotes first would have the backslashes it adds
        // doubled again. Example: input a"b comes out as a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public String toString() {
        // order_product_id and num go in without quotes, so the result is valid only when they
        // hold numeric text; a null id prints as bare null, but a null remarks prints as the
        // quoted word null. Example: 12, 3, ok gives
        // {"order_product_id":12,"num":3,"remarks":"ok"}.
        return "{\"order_product_id\":" + order_product_id + ",\"num\":" + num + ",\"remarks\":\"" + escapeJson(remarks) + "\"}";
    }
}
