/*
 * Stores the text confirmed in the popup opened by BatchNumberClickListener as the clicked batch
 * number of the returnInfos entry at that listener's position, then redraws the adapter.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import com.gallevik.zxkj.zxerp.bean.QualityStorageBean;
import com.gallevik.zxkj.zxerp.region.popup.OnTextConfirmListener;

class BatchNumberCallback implements OnTextConfirmListener {
    final BatchNumberClickListener listener;

    BatchNumberCallback(BatchNumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextConfirmed(String content) {
        // The adapter and row come from the click listener that opened the popup, so the text
        // lands on the row that was tapped.
        this.listener.adapter.returnInfos.get(this.listener.position).setClick_batch_number(content);
        this.listener.adapter.notifyDataSetChanged();
    }
}
