/*
 * Shows products in a ListView, one row each with the product's name, SKU text, price after a yuan
 * sign, a quantity line and an image that Picasso loads from the SKU picture URL. The list arrives
 * through setProducts, which has to run before the ListView first asks for the count. Rows reuse
 * their views through a holder kept in the view's tag.
 */
package com.gallevik.zxkj.zxerp.adapter;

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

public class ProductAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ProductTwo> products;

    /**
     * Only swaps the reference; it does not call notifyDataSetChanged.
     */
    public void setProducts(ArrayList<ProductTwo> products) {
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
        // The id comes from the product's hashCode rather than from its position.
        return products.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Context is taken from the parent on each bind, since no constructor supplies one;
        // inflate and Picasso both use it.
        context = parent.getContext();
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder(this);
            convertView = View.inflate(context, R.layout.product_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.product_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.product_name);
            holder.skuView = (TextView) convertView.findViewById(R.id.sku);
            holder.priceView = (TextView) convertView.findViewById(R.id.product_price);
            holder.quantityView = (TextView) convertView.findViewById(R.id.quantity);
            holder.skuListView = (ListView) convertView.findViewById(R.id.sku_list);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }
        ProductTwo product = products.get(position);
        holder.nameView.setText(product.getName());
        holder.skuView.setText(product.getSku_str());
        holder.priceView.setText("¥" + product.getPrice());
        holder.quantityView.setText("实际数量： x" + product.getQty());
        String imageUrl = product.getSku_pic();
        // The default image fills the view while loading and again if the load fails.
        Picasso.with(context).load(imageUrl).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(holder.imageView);
        return convertView;
    }
}
