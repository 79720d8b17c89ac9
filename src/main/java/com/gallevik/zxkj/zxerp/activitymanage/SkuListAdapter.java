package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;

import java.util.ArrayList;

public class SkuListAdapter extends BaseAdapter {
    final GoodsListActivity activity;
    private Context context;
    private ArrayList<LtProductTwo.Lt> skus;

    public SkuListAdapter(GoodsListActivity goodslistactivity, ArrayList arraylist, Context context1)
    {
        activity = goodslistactivity;
        skus = arraylist;
        context = context1;
    }


    @Override
    public int getCount() {
        return skus.size();
    }

    @Override
    public Object getItem(int i) {
        return skus.get(i);
    }

    @Override
    public long getItemId(int i) {
        return skus.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        SkuViewHolder viewHolder;
        String skuName;
        String price;
        String commision;
        View vw;
        if (view == null) {
            viewHolder = new SkuViewHolder(this);
            view = View.inflate(context, 2130968993, null);
            viewHolder.nameView = (TextView)view.findViewById(R.id.goods_sku_name);
            viewHolder.priceView = (TextView)view.findViewById(R.id.goods_sku_price);
            viewHolder.qtyView = (TextView)view.findViewById(R.id.goods_sku_qty);
            viewHolder.nestedList = (ListView)view.findViewById(R.id.nestedlist);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SkuViewHolder)view.getTag();
        }
        LtProductTwo.Lt product = skus.get(i);
        skuName = product.getSku_str();
        viewHolder.nameView.setText(skuName);
        price = "" + product.getPrice();
        viewHolder.priceView.setText(price);
        commision = "" + product.getQty();
        viewHolder.qtyView.setText(commision);
        vw = view;
        return  vw;
    }
}
