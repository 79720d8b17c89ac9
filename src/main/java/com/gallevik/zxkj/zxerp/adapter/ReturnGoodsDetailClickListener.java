/*
 * Opens ReturnGoodsDetailActivity for the return whose number is stored as the tapped view's tag,
 * using the adapter's fragment activity as both the context and the starter.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailActivity;

class ReturnGoodsDetailClickListener implements View.OnClickListener{
    final ReturnGoodsAdapter2 adapter;
    ReturnGoodsDetailClickListener(ReturnGoodsAdapter2 adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the tag to be a String; ReturnGoodsAdapter2 sets it to the return number
        // on each bind.
        String sn = (String) view.getTag();
        Intent intent = new Intent(adapter.fragment.getActivity(), ReturnGoodsDetailActivity.class);
        // The number travels under the extra key "return_sn".
        intent.putExtra("return_sn", sn);
        adapter.fragment.getActivity().startActivity(intent);
    }
}
