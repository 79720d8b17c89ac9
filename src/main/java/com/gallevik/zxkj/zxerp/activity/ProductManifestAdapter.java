/*
 * Backs a list view with ProductManifestActivity's products. The count and the items are read
 * directly from activity.products, so the list reflects that collection as it stands whenever the
 * view asks. Each row shows the name, SKU text, expected, lacking and actual quantities, plus an
 * image loaded with Picasso.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.squareup.picasso.Picasso;

class ProductManifestAdapter extends BaseAdapter {
    final ProductManifestActivity activity;

    ProductManifestAdapter(ProductManifestActivity activity) {
        this.activity = activity;
    }

    public ProductTwo getProduct(int position) {
        return activity.products.get(position);
    }

    @Override
    public int getCount() {
        // The size is read at call time, so it must match the list the view was last notified
        // about.
        return activity.products.size();
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductManifestViewHolder holder;
        // A new row is inflated and its views are looked up once, then kept in a holder stored as
        // the view's tag. Recycled rows reuse that holder and only have their contents rebound
        // below.
        if(convertView==null){
            holder = new ProductManifestViewHolder(activity);
            convertView   = LayoutInflater.from(activity).inflate(R.layout.item_productmanifest,null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.product_image);//商品图片
            holder.nameText = (TextView) convertView.findViewById(R.id.sub_name_text);//商品名名称
            holder.skuText = (TextView) convertView.findViewById(R.id.sku_text);//sku_str
            holder.expectQtyText = (TextView) convertView.findViewById(R.id.plan_text);//出库计划
            holder.lackQtyText = (TextView) convertView.findViewById(R.id.short_text);//缺货数量
            holder.actualQtyText = (TextView) convertView.findViewById(R.id.real_text);//实发数量

            convertView.setTag(holder);
        }else{
            holder = (ProductManifestViewHolder) convertView.getTag();
        }
        ProductTwo product = activity.products.get(position);
        // Every text field is rewritten on each call, so a recycled row keeps nothing from the
        // product it showed before.
        holder.nameText.setText(product.getName());

        holder.skuText.setText(product.getSku_str());
        holder.expectQtyText.setText("预出库："+product.getExpect_qty());
        holder.lackQtyText.setText("缺货数："+ product.getLack_qty());
        holder.actualQtyText.setText("发货数："+product.getActual_qty());

        String skuPic = product.getSku_pic();
        // The same drawable serves as placeholder and error image, so a failed or missing URL
        // leaves the loading picture in place.
        Picasso.with(activity).load(skuPic).placeholder(R.mipmap.loading_data_default).error(R.mipmap.loading_data_default).into(holder.productImage);


        return convertView;
    }
}
