/*
 * Opens ReturnProDetailActivity with the return number of the tapped search result. The number is
 * read from the list's adapter by position, so it matches the row on screen.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;

class SearchSelectReturnItemClickListener implements AdapterView.OnItemClickListener {
    final SearchSelectReturnActivity activity;

    SearchSelectReturnItemClickListener(SearchSelectReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReturnProDetailActivity.start(this.activity, ((SelectReturnBean.ReturnInfoBean) parent.getAdapter().getItem(position)).getReturn_sn());
    }
}
