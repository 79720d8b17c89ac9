/*
 * Stores the confirmed quantity text as click_qty on the return row at the listener's position. It
 * then refreshes the adapter so the row shows the new value.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import com.gallevik.zxkj.zxerp.region.popup.OnTextConfirmListener;

class QtyCallback implements OnTextConfirmListener {
    final QtyClickListener parent;

    QtyCallback(QtyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTextConfirmed(String text) {
        parent.adapter.returnInfos.get(parent.position).setClick_qty(text);
        parent.adapter.notifyDataSetChanged();
    }
}
