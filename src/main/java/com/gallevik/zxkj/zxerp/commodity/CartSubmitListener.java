/*
 * Turns the per-SKU quantities held by the popup's adapter into a cart list and hands it to the
 * pager for submission. If nothing usable was picked, it shows a "choose a spec first" toast
 * instead. The list lives on the host popup and is rebuilt from scratch on every tap.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CartSubmitListener implements View.OnClickListener {

    final SkuPopup host;

    CartSubmitListener(SkuPopup host) {
        this.host = host;
    }

    public void onClick(View view) {
        HashMap<String, String> num = host.skuListAdapter.getQuantities();
        if(!num.isEmpty()){
            List<AddCartMyBean> addCartMyBeans = new ArrayList<>();
            List<String> skuIds = new ArrayList<>();
            host.cartList = new ArrayList<>();
            for (String key : num.keySet()) {
                // Entries whose quantity string is exactly "0" are skipped, so {"a":"2","b":"0"}
                // yields one bean.
                if(!num.get(key).equals("0")){
                    AddCartMyBean bean = new AddCartMyBean();
                    bean.setSku_id(key);
                    bean.setBuy_num(num.get(key));
                    bean.setPrice_type(host.priceMode);
                    host.cartList.add(bean);
                }
            }
            if(host.cartList.size() > 0){
                // ArrayList.toString wraps each bean's own toString in square brackets, so the
                // submitted text depends on that format.
                String cartStr = host.cartList.toString();
                host.pager.submitCart(cartStr);
            }else{
                Toast.makeText(host.pager.getActivity(), "请先选择规格", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(host.pager.getActivity(), "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
}
