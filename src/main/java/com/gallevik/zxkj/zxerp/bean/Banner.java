package com.gallevik.zxkj.zxerp.bean;

/**
 * One entry of the home page banner list. The app reads none of its fields.
 */
public class Banner {
}
