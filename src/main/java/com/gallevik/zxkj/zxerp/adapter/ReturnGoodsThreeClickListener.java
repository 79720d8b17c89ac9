/*
 * Opens ReturnGoodsDetailThreeActivity for the return number stored as the tapped view's tag. The
 * owner adapter's fragment activity serves as both the intent context and the activity that starts
 * it.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.activity.ReturnGoodsDetailThreeActivity;

class ReturnGoodsThreeClickListener implements View.OnClickListener{
    final ReturnGoodsAdapter owner;
    ReturnGoodsThreeClickListener(ReturnGoodsAdapter owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        // The tag must be a String, or the cast throws ClassCastException; null passes through as
        // a null extra.
        String returnSn = (String) view.getTag();
        Intent intent = new Intent(owner.fragment.getActivity(), ReturnGoodsDetailThreeActivity.class);
        // Sent under the extra key "return_sn".
        intent.putExtra("return_sn", returnSn);
        owner.fragment.getActivity().startActivity(intent);
    }
}
