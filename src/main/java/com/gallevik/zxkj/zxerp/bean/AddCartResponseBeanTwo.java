package com.gallevik.zxkj.zxerp.bean;

/**
 * Result of changing a cart quantity. Parsed only to check it is well formed; no field is read.
 */
public class AddCartResponseBeanTwo {
}
