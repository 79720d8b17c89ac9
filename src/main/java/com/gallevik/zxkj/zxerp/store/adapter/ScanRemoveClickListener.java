/*
 * Removes the item at the remove icon's tagged position from the adapter's list and redraws, which
 * shifts every later row up one place.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;

class ScanRemoveClickListener implements View.OnClickListener
{
    final ScanCodeAdapter adapter;

    ScanRemoveClickListener(ScanCodeAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        StoreScanCodeBean.DataBean.ListBean entity = adapter.items.get((int)v.getTag());
        adapter.items.remove(entity);
        adapter.notifyDataSetChanged();
    }
}
