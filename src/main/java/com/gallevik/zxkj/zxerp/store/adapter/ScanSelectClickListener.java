/*
 * Sets the selected flag of the item at the tapped icon's tagged position, redraws the list so the
 * selected icon shows, and hands the icon to the adapter's action listener.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;

class ScanSelectClickListener implements View.OnClickListener
{
    final ScanCodeAdapter adapter;

    ScanSelectClickListener(ScanCodeAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        StoreScanCodeBean.DataBean.ListBean entity = adapter.items.get((int)v.getTag());
        entity.setSelect(true);
        adapter.notifyDataSetChanged();
        adapter.actionListener.onViewClick(v);
    }
}
