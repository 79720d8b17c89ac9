/*
 * ListView adapter for ProductTwo items. Each row shows a product's name, sku text, price,
 * quantity and sku picture, and recycled rows are reused through a ProductTwoViewHolder kept in
 * the view tag. Rows are read straight from the held list, so a change made through setProducts,
 * or to the list itself, appears only after the owning ListView gets notifyDataSetChanged.
 */
package com.gallevik.zxkj.zxerp.zlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductTwoAdapter extends BaseAdapter {
    private ArrayList<ProductTwo> products;
    private Context context;


    public ProductTwoAdapter(ArrayList<ProductTwo> products,
                             Context context) {
        this.products = products;
        this.context = context;
    }

    public void setProducts(ArrayList<ProductTwo> products){
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the product's hashCode, so equal products get the same id.
        return products.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductTwoViewHolder productViewHolder = null;

        // Views are looked up only when a row is first inflated. Both paths then reach the binding
        // below, which must overwrite every field that a recycled row may still show.
        if (convertView == null) {
            productViewHolder = new ProductTwoViewHolder(this);
            convertView = View.inflate(context, R.layout.productitem, null);
            productViewHolder.picture = (ImageView) convertView.findViewById(R.id.product_pic);
            productViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
            productViewHolder.skuView = (TextView) convertView.findViewById(R.id.tv_product_sku);
            productViewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_product_price);
            productViewHolder.quantityView = (TextView) convertView.findViewById(R.id.tv_product_quantity);
            productViewHolder.subList = (ListView) convertView.findViewById(R.id.listView);
            convertView.setTag(productViewHolder);
        } else {
            productViewHolder = (ProductTwoViewHolder) convertView.getTag();
        }

        ProductTwo product = products.get(position);

        productViewHolder.nameView.setText(product.getName());
        productViewHolder.skuView.setText(product.getSku_str());
        // For example, price 9.9 and qty 2 are shown as ¥9.9 and 实际数量： x2.
        productViewHolder.priceView.setText("¥" + product.getPrice());
        productViewHolder.quantityView.setText("实际数量： x" + product.getQty());
        String pic = product.getSku_pic();

        // Targeting the holder's ImageView lets Picasso replace a pending load from the row's
        // earlier use. ic_test stands in while loading and on failure.
        Picasso.with(context)
                .load(pic)
                .placeholder(R.mipmap.ic_test)
                .error(R.mipmap.ic_test)
                .into(productViewHolder.picture);


        return convertView;
    }

}
