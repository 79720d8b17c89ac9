package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallevik.zxkj.zxerp.R;

public class RvEditGoodsAdapter$ViewHolder extends RecyclerView$ViewHolder implements View.OnClickListener {
    private int position;
    final RvEditGoodsAdapter adapter;
    private ImageView imageView;

    public RvEditGoodsAdapter$ViewHolder(RvEditGoodsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.banner_img);
        view.setOnClickListener(this);
    }

    /**
     * The path must not be null, because equals is called on it.
     */
    public void bind(String path, int position) {
        this.position = position;
        // The "paizhao" entry shows a fixed local image and is never loaded as a path.
        if (path.equals("paizhao")) {
            imageView.setImageResource(R.mipmap.paizhao);
        } else {
            // Every other entry is loaded from its path through Glide.
            Glide.with((Activity) adapter.activity).load(path).a(2130903071).b(2130903071).a().c().into(imageView);
        }
    }

    @Override
    public void onClick(View view) {
        adapter.clickCallback.onItemClick(view, position);
    }
}
