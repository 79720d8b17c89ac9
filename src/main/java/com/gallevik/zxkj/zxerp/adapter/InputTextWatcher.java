/*
 * Applies a count typed into a row's input once the text changes, using the row, adapter and stock
 * held by the InputFocusListener that created it. Empty text, or a row whose stock is zero, only
 * shows the minus button. A negative number shows a toast and saves nothing. A number from zero up
 * to one below stock is saved in the adapter's quantities map and the matching SKU bean. A number
 * at or above stock saves the stock itself and shows an out-of-stock toast. Both saving paths then
 * call updateCallback and refresh the list.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;

/**
 * Description:输入框内容监听
 */
class InputTextWatcher implements TextWatcher {
    final InputFocusListener focusListener;

    InputTextWatcher(InputFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String numText = s.toString();
        // Nothing is saved on this path, so an emptied input keeps the count that was saved
        // before.
        if (numText.equals("") || focusListener.stock == 0) {
            focusListener.holder.zeroCountView.setVisibility(View.GONE);
            focusListener.holder.decreaseView.setVisibility(View.VISIBLE);
        } else {
            // Input type is numeric, but a value beyond int range makes parseInt throw, so it is
            // taken as the nearest int extreme.
            int quantity;
            try {
                quantity = Integer.parseInt(numText);
            } catch (NumberFormatException e) {
                // "99999999999" becomes Integer.MAX_VALUE and so takes the stock-capped branch
                // below.
                quantity = numText.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            }
            if (quantity < focusListener.stock) {
                if (quantity < 0) {
                    focusListener.holder.zeroCountView.setVisibility(View.GONE);
                    focusListener.holder.decreaseView.setVisibility(View.VISIBLE);
                    Toast.makeText(focusListener.adapter.context, "请输入一个大于0的数字", Toast.LENGTH_SHORT).show();
                } else {
                    focusListener.holder.zeroCountView.setVisibility(View.GONE);
                    focusListener.holder.decreaseView.setVisibility(View.VISIBLE);
                    // The input's plain tag holds the SKU id set in getView, so it keys both the
                    // map and the bean lookup. With stock 10, typing "7" saves "7".
                    focusListener.adapter.quantities.put((String) focusListener.holder.countInput.getTag(), String.valueOf(quantity));
                    for (CommodityDetailBean.DataBean.SkuListBean item : focusListener.adapter.items) {
                        if (item.getSku_id().equals((String) focusListener.holder.countInput.getTag())) {
                            item.setNum(quantity);
                        }
                    }
                    focusListener.adapter.updateCallback.refreshSkuNums();
                    focusListener.adapter.notifyDataSetChanged();
                    Log.d("输入框走了", "走了走了!!!!!!!!!!!!!!!!!!!!!!");
                }
            } else {
                focusListener.holder.zeroCountView.setVisibility(View.VISIBLE);
                focusListener.holder.decreaseView.setVisibility(View.VISIBLE);
                // With stock 10, typing "12" saves "10" and sets the bean's num to 10. The text is
                // not changed here, but the list refresh lets getView rebind the input from
                // quantities.
                focusListener.adapter.quantities.put((String) focusListener.holder.countInput.getTag(), String.valueOf(focusListener.stock));
                for (CommodityDetailBean.DataBean.SkuListBean item : focusListener.adapter.items) {
                    if (item.getSku_id().equals((String) focusListener.holder.countInput.getTag())) {
                        item.setNum(focusListener.stock);
                    }
                }
                focusListener.adapter.updateCallback.refreshSkuNums();
                focusListener.adapter.notifyDataSetChanged();
                Log.d("输入框走了", "走了走了_____________________________");

                Toast.makeText(focusListener.adapter.context, "库存不足", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
