package com.gallevik.zxkj.zxerp.bean;

/**
 * One entry of the share list in ShareDataBean. The app reads none of its fields.
 */
public class Share_list {
}
