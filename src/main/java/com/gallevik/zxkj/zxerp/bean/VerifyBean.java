/*
 * Wraps a single register_code string, which is read and written only through its getter and
 * setter; the field has package access.
 */
package com.gallevik.zxkj.zxerp.bean;

public class VerifyBean {
    String register_code;

    public String getRegister_code() {
        return register_code;
    }

    public void setRegister_code(String register_code) {
        this.register_code = register_code;
    }
}
