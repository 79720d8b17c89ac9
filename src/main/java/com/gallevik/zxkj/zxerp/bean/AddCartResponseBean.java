package com.gallevik.zxkj.zxerp.bean;

/**
 * Result of adding to, updating or deleting from the cart. Parsed only to check it is well formed;
 * no field is read.
 */
public class AddCartResponseBean {
}
