/*
 * Holds one BltManager, created when this class is first initialized.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

class BltManagerHolder{
    static BltManager manager = new BltManager();
}
