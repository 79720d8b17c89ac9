/*
 * Opens ReturnGoodsDetailThreeActivity for the return number held as a String tag on the clicked
 * button, passing it as the return_sn extra.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailThreeActivity;

class ReturnDetailThreeClickListener implements View.OnClickListener {
    final ReturnGoodsAdapter adapter;

    ReturnDetailThreeClickListener(ReturnGoodsAdapter adapterInstance) {
        adapter = adapterInstance;
    }

    @Override
    public void onClick(View v) {
        // ReturnGoodsAdapter sets this tag to the row's return number when its type is "4".
        String returnSn = (String) v.getTag();
        Intent intent = new Intent(adapter.fragment.getActivity(), ReturnGoodsDetailThreeActivity.class);
        intent.putExtra("return_sn", returnSn);
        adapter.fragment.getActivity().startActivity(intent);
    }
}
