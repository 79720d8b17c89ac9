/*
 * ListView adapter for LtProductTwo items. Each row shows the product name and picture, and its
 * nested ListView gets a fresh LtItemAdapter over the product's Lt entries. Rows read straight
 * from the list held here, so after setProducts the owning ListView needs notifyDataSetChanged
 * before it shows the new items.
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
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LtProductTwoAdapter extends BaseAdapter {
    private ArrayList<LtProductTwo> products;
    private Context context;


    public LtProductTwoAdapter(ArrayList<LtProductTwo> products,
                               Context context) {
        this.products = products;
        this.context = context;
    }

    public void setProducts(ArrayList<LtProductTwo> products){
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
        // Row ids come from the product's hashCode.
        return products.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LtProductTwoViewHolder productViewHolder = null;
        if (convertView == null) {
            productViewHolder = new LtProductTwoViewHolder(this);
            convertView = View.inflate(context, R.layout.ltproductitem, null);
            productViewHolder.picture = (ImageView) convertView.findViewById(R.id.product_pic);
            productViewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
            productViewHolder.subList = (ListView) convertView.findViewById(R.id.listView);
            convertView.setTag(productViewHolder);
        } else {
            productViewHolder = (LtProductTwoViewHolder) convertView.getTag();
        }

        LtProductTwo product = products.get(position);
        productViewHolder.nameView.setText(product.getName());
        String pic = product.getPic();

        // Loading into the holder's ImageView lets Picasso replace any pending load from the row's
        // previous use. ic_test shows while the picture loads and when the load fails.
        Picasso.with(context)
                .load(pic)
                .placeholder(R.mipmap.ic_test)
                .error(R.mipmap.ic_test)
                .into(productViewHolder.picture);
        //拿到这个商品的LT集合
        LtItemAdapter subListAdapter;
        // A new LtItemAdapter is built on every call, including for recycled rows, so the nested
        // list shows this product's Lt entries rather than those of the row's previous product.
        subListAdapter = new LtItemAdapter(product.getLt(), context);
        productViewHolder.subList.setAdapter(subListAdapter);
        return convertView;
    }
}
