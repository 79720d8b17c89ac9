/*
 * Shows a list of image paths as RecyclerView tiles in the fragment_banner_item layout, using only
 * its image view. Each tile loads its path with Glide, center-cropped with a cross-fade and a
 * placeholder. The exception is the entry whose path is exactly "paizhao", which shows the paizhao
 * drawable directly. Clicking a tile passes the view and its last bound position to the
 * EditGoodsClickCallback.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;

public class RvEditGoodsAdapter extends RecyclerView.Adapter<RvEditGoodsAdapter.ViewHolder> {
    private ArrayList<String> paths;
    Activity activity;
    /**
     * Package-visible so ViewHolder.onClick can reach it; set through setClickCallback.
     */
    EditGoodsClickCallback clickCallback;
    public RvEditGoodsAdapter(Activity activity, ArrayList<String> paths){
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RvEditGoodsAdapter.ViewHolder holder, int position){
        holder.bind(paths.get(position), position);
    }

    @Override
    public RvEditGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_banner_item, parent, false);
        return new RvEditGoodsAdapter.ViewHolder(this, view);
    }


    public void setClickCallback(EditGoodsClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemCount() {
        // A null path list counts as empty.
        return paths == null ? 0 : paths.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        final RvEditGoodsAdapter adapter;
        private ImageView imageView;

        public ViewHolder(RvEditGoodsAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            imageView = (ImageView) view.findViewById(R.id.banner_img);
            view.setOnClickListener(this);
        }

        public void bind(String path, int position) {
            // Kept for onClick, which reports the position from the last bind rather than looking
            // it up at click time.
            this.position = position;
            // The marker entry is matched by exact string equality, so it must appear in paths as
            // that literal text.
            if (path.equals("paizhao")) {
                imageView.setImageResource(R.mipmap.paizhao);
            } else {
                Glide.with(adapter.activity).load(path).placeholder(R.mipmap.edit_goods_placeholder).error(R.mipmap.edit_goods_placeholder).centerCrop().crossFade().into(imageView);
            }
        }

        @Override
        public void onClick(View view) {
            adapter.clickCallback.onItemClick(view, position);
        }
    }
}
