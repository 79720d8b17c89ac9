package com.gallevik.zxkj.zxerp.bean;

/**
 * One entry of the data list of VersionBean. The app reads none of its fields.
 */
public class VersionUpdateBean {
}
