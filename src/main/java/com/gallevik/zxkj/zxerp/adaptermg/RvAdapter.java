/*
 * Shows picture beans as RecyclerView tiles, each with an image loaded by Picasso and a caption
 * strip whose background marks the selected tile. onCreateViewHolder inflates fragment_banner_item
 * and builds a ViewHolder that listens for clicks on the whole tile, and onBindViewHolder hands
 * the bean and its position to bind. A click reports the bound position to the
 * BannerSelectListener, while the selection itself lives in the public selectedPosition field.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
    public List<GoodsDetailBean.DataBean.PicListBean> items;
    public Activity activity;
    BannerSelectListener itemClickCallback;

    /**
     * Defaults to 0, so the first tile is highlighted until it is changed; a change recolours
     * tiles only when they are bound again.
     */
    public int selectedPosition;
    public RvAdapter(Activity activity, List<GoodsDetailBean.DataBean.PicListBean> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RvAdapter.ViewHolder holder, int position){
        holder.bind(items.get(position), position);
    }

    @Override
    public RvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_banner_item, parent, false);
        return new RvAdapter.ViewHolder(this, view);
    }


    public void setItemClickCallback(BannerSelectListener itemClickCallback){
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private GoodsDetailBean.DataBean.PicListBean item;
        final RvAdapter adapter;
        ImageView picView;
        TextView nameView;
        int position;

        public ViewHolder(RvAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            picView = (ImageView) view.findViewById(R.id.banner_img);
            nameView = (TextView) view.findViewById(R.id.banner_text);
            view.setOnClickListener(this);
        }

        public void bind(GoodsDetailBean.DataBean.PicListBean item, int position) {
            this.item = item;
            // Stored so onClick can report the position this holder was last bound to.
            this.position = position;
            Picasso.with(adapter.activity).load(item.getReal_path()).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(picView);

            // With selectedPosition 1, the tile at position 1 gets a blue caption background and
            // every other tile gets gray.
            if (position == adapter.selectedPosition) {
                nameView.setBackgroundColor(Color.BLUE);
            } else {
                nameView.setBackgroundColor(Color.GRAY);
            }

        }

        @Override
        public void onClick(View view) {
            adapter.itemClickCallback.onPositionSelected(position);
        }
    }
}
