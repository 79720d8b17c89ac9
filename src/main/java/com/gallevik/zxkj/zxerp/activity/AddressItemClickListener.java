/*
 * Sends the tapped address back to the screen that opened ReceiverAddressActivity: the row's bean
 * goes under the "address_data" extra with result code 10, and the activity closes.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.AddressList;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final ReceiverAddressActivity activity;

    AddressItemClickListener(ReceiverAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressList.DataBean.ListBean address = (AddressList.DataBean.ListBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("address_data", address);
        // The result has to be set before finish() so that it is delivered with the closing
        // activity.
        this.activity.setResult(10, intent);
        this.activity.finish();
    }
}
