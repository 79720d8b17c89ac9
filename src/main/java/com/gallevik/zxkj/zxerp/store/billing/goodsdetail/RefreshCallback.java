/*
 * Single-method callback interface; each implementer decides what refresh does.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

public interface RefreshCallback
{

    public abstract void refresh();
}
