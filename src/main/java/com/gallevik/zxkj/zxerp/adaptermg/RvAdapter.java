package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView$Adapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean$DataBean$PicListBean;

import java.util.List;

/**
 * Horizontal picture strip. The item at selectedPosition gets a highlighted caption.
 */
public class RvAdapter extends RecyclerView$Adapter<RvAdapter$ViewHolder> {
    public List<GoodsDetailBean$DataBean$PicListBean> items;
    public Activity activity;
    /**
     * Must be set before any item is clicked; the view holder calls it without a null check.
     */
    BannerSelectListener itemClickCallback;

    /**
     * Defaults to 0, so the first item starts highlighted. Changing it does not redraw anything;
     * the caller must notify the adapter.
     */
    public int selectedPosition;
    public RvAdapter(Activity activity, List<GoodsDetailBean$DataBean$PicListBean> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RvAdapter$ViewHolder holder, int position){
        holder.bind(items.get(position), position);
    }

    @Override
    public RvAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_banner_item, parent, false);
        return new RvAdapter$ViewHolder(this, view);
    }


    public void setItemClickCallback(BannerSelectListener itemClickCallback){
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return items == null ? 0 : items.size();
    }

}
