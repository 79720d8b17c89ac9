/*
 * Declares an empty package-private class with no members.
 */
package com.gallevik.zxkj.zxerp.utils;

class EmptyPlaceholder {
}
