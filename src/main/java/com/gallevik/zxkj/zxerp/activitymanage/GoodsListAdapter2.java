package com.gallevik.zxkj.zxerp.activitymanage;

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

class GoodsListAdapter2 extends BaseAdapter {
    final GoodsListActivity activity;
    private Context context;
    private ArrayList<LtProductTwo> products;

    public GoodsListAdapter2(GoodsListActivity goodslistactivity, ArrayList arraylist, Context context1) {
        activity = goodslistactivity;
        products = arraylist;
        context = context1;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return products.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        GoodsListViewHolder2 viewHolder;
        LtProductTwo lt;
        String imageUrl;
        if (view == null) {
            viewHolder = new GoodsListViewHolder2(this);
            view = View.inflate(context, 2130968992, null);
            viewHolder.picture = (ImageView)view.findViewById(R.id.goodspic);
            viewHolder.title = (TextView)view.findViewById(R.id.goods_title);
            viewHolder.skuList = (ListView)view.findViewById(R.id.nestedlist);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GoodsListViewHolder2)view.getTag();
        }

        lt = products.get(i);
        viewHolder.title.setText(lt.getName());
        imageUrl =  lt.getPic();
        Picasso.with(context).load(imageUrl).placeholder(2130903068).error(2130903068).into(viewHolder.picture);
        viewHolder.skuList.setAdapter(new SkuListAdapter(activity, lt.getLt(), context));
        return view;
    }
}
