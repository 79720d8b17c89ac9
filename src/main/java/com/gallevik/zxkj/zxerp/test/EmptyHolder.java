/*
 * Empty package-private class with no members.
 */
package com.gallevik.zxkj.zxerp.test;

class EmptyHolder {
}
