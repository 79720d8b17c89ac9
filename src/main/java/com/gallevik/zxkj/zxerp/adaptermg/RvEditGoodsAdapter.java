package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView$Adapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;

/**
 * Picture list for editing goods. Each entry is a path, and the entry "paizhao" stands for the
 * camera tile.
 */
public class RvEditGoodsAdapter extends RecyclerView$Adapter<RvEditGoodsAdapter$ViewHolder> {
    private ArrayList<String> paths;
    Activity activity;
    /**
     * Must be set before any item is clicked; the view holder calls it without a null check.
     */
    EditGoodsClickCallback clickCallback;
    public RvEditGoodsAdapter(Activity activity, ArrayList<String> paths){
        this.paths = paths;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RvEditGoodsAdapter$ViewHolder holder, int position){
        holder.bind(paths.get(position), position);
    }

    @Override
    public RvEditGoodsAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Reuses the banner row layout; only its image view is filled.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_banner_item, parent, false);
        return new RvEditGoodsAdapter$ViewHolder(this, view);
    }


    public void setClickCallback(EditGoodsClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return paths == null ? 0 : paths.size();
    }

}
