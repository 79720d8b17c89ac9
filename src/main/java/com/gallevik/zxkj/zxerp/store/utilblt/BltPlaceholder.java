/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

class BltPlaceholder {
}
