package com.gallevik.zxkj.zxerp.adaptermg;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean$DataBean$PicListBean;
import com.squareup.picasso.Picasso;

/**
 * Row of the picture strip. It remembers the position it was last bound to and reports that
 * position on click.
 */
public class RvAdapter$ViewHolder extends RecyclerView$ViewHolder implements View.OnClickListener {
    private GoodsDetailBean$DataBean$PicListBean item;
    final RvAdapter adapter;
    ImageView picView;
    TextView nameView;
    int position;

    public RvAdapter$ViewHolder(RvAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        picView = (ImageView) view.findViewById(R.id.banner_img);
        nameView = (TextView) view.findViewById(R.id.banner_text);
        view.setOnClickListener(this);
    }

    public void bind(GoodsDetailBean$DataBean$PicListBean item, int position) {
        this.item = item;
        // Kept so onClick reports the position of the item currently shown, not the first item
        // this recycled holder displayed.
        this.position = position;
        Picasso.with(adapter.activity).load(item.getReal_path()).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(picView);

        // Both branches set the colour, because a recycled holder may still carry the previous
        // item's highlight.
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
