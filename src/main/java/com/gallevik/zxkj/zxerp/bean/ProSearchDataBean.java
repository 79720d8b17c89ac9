package com.gallevik.zxkj.zxerp.bean;

/**
 * One entry of the product search result list. The app reads none of its fields.
 */
public class ProSearchDataBean {
}
