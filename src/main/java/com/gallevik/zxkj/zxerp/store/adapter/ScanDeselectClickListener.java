/*
 * Clears the selected flag of the item at the tapped icon's tagged position, redraws the list so
 * the unselected icon shows, and passes the icon to the adapter's action listener.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;

class ScanDeselectClickListener implements View.OnClickListener
{
    final ScanCodeAdapter adapter;

    ScanDeselectClickListener(ScanCodeAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        StoreScanCodeBean.DataBean.ListBean entity = adapter.items.get((int)v.getTag());
        entity.setSelect(false);
        adapter.notifyDataSetChanged();
        adapter.actionListener.onViewClick(v);
    }
}
