/*
 * Each message adds 1000 to SkuAdapter.currentTime, redraws the list so countdowns refresh, then
 * queues the next message one second later.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.os.Handler;
import android.os.Message;

/**
 * 每秒刷新一次列表，用于倒计时显示
 */
class TickHandler extends Handler {
    final SkuAdapter adapter;

    TickHandler(SkuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg)

    {
        adapter.currentTime += 1000;
        adapter.notifyDataSetChanged();

        adapter.ticker.sendEmptyMessageDelayed(0, 1000);
    }
}
