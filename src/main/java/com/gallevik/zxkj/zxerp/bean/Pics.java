package com.gallevik.zxkj.zxerp.bean;

/**
 * One picture of a return request detail. The app reads none of its fields.
 */
public class Pics {
}
