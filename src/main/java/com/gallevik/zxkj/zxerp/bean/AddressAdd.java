/*
 * Keeps the data block of an add-address response as an untyped Object, so any JSON shape there
 * parses and callers only test it for null.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Result of adding a delivery address. Only checked for a data block; its content is never read.
 */
public class AddressAdd {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
