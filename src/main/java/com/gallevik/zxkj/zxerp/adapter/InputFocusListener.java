/*
 * Adds a new InputTextWatcher to the row's count input whenever the input itself reports focus,
 * and calls clearTextChangedListeners on it otherwise. The input's own focus state is checked, not
 * the hasFocus argument. The watcher reads holder, adapter and stock from here.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

/**
 * Description:输入框焦点改变监听
 */
class InputFocusListener implements View.OnFocusChangeListener {
    final SkuListAdapter2 adapter;
    final SkuViewHolder holder;
    final int stock;

    InputFocusListener(SkuListAdapter2 adapter, SkuViewHolder holder, int stock) {
        this.adapter = adapter;
        this.holder = holder;
        this.stock = stock;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //根据是否获取焦点实现不同操作
        if (holder.countInput.hasFocus()) {
            holder.countInput.addTextChangedListener(new InputTextWatcher(this));
        } else {
            holder.countInput.clearTextChangedListeners();
        }
    }
}
