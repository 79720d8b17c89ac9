/*
 * Opens the product manifest for a delivery row. It reads the row position from the clicked view's
 * tag and copies each detail line of that delivery into a ProductTwo. It then starts
 * ProductManifestActivity with that list, using the adapter's context.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

import com.gallevik.zxkj.zxerp.activity.ProductManifestActivity;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;

import java.util.ArrayList;
import java.util.List;

class ProductManifestClickListener implements View.OnClickListener {
    final DeliveryAdapter adapter;

    ProductManifestClickListener(DeliveryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // DeliveryAdapter.getView sets this tag to the position on every bind, so it always points
        // at the row currently shown.
        int position = (Integer) v.getTag();
        List<DeliveryBean.DataBean.DetailsBean> details = adapter.deliveries.get(position).getDetails();
        ArrayList<ProductTwo> productList = new ArrayList<>();
        // One ProductTwo is made per detail, in the same order, so a delivery with no details
        // opens an empty manifest.
        for (int i = 0; i < details.size(); i++) {
            DeliveryBean.DataBean.DetailsBean detailsBean = details.get(i);
            ProductTwo productTwo = new ProductTwo();
            productTwo.setProduct_id(detailsBean.getProduct_id());
            productTwo.setSku_id(detailsBean.getSku_id());
            productTwo.setName(detailsBean.getProduct_name());
            productTwo.setSku_str(detailsBean.getSku_text());
            productTwo.setPrice(detailsBean.getSelling_price());
            productTwo.setSku_pic(detailsBean.getProduct_img());
            productTwo.setExpect_qty(detailsBean.getExpect_qty());
            productTwo.setActual_qty(detailsBean.getActual_qty());
            productTwo.setLack_qty(detailsBean.getLack_qty());
            productList.add(productTwo);
        }
        ProductManifestActivity.start(adapter.context, productList);
    }
}
