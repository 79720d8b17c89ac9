package com.gallevik.zxkj.zxerp.bean;

/**
 * One entry of the data list of ShoppingCarReturnBean. The app reads none of its fields.
 */
public class DimensionBean {
}
