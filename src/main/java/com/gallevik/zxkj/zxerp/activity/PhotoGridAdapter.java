/*
 * Supplies photo entries to a grid on ReturnProductDetailActivity. Each entry is either a path
 * that Glide loads or the marker "paizhao", which shows the btn_return image instead. Rows are
 * recycled through a PhotoViewHolder stored in each row's tag.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;

class PhotoGridAdapter extends BaseAdapter {
    private ArrayList<String> photos;
    private LayoutInflater inflater;

    final ReturnProductDetailActivity activity;

    public PhotoGridAdapter(ReturnProductDetailActivity activity, ArrayList photos) {
        this.activity = activity;
        // The caller's list is stored as is rather than copied, so the removal below and any later
        // changes to that list appear in the grid.
        this.photos = photos;
        // A list of exactly 7 loses its last entry and becomes 6; lists of any other size are left
        // as they are.
        if (photos.size() == 7) {
            photos.remove(photos.size() - 1);
        }
        inflater = LayoutInflater.from(activity);
    }

    public String getPhoto(int index) {
        return photos.get(index);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        // A new row is inflated and its ImageView cached in a holder only when no recycled view is
        // offered; otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new PhotoViewHolder(this);
            convertView = inflater.inflate(R.layout.item_photo_grid, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        String photoPath = photos.get(position);
        if (photoPath.equals("paizhao")) {
            holder.image.setImageResource(R.mipmap.btn_return);
        } else {
            Log.d("", photoPath);
            // Glide shows app_logo while loading and again if loading fails, crops the image to
            // fill the cell and fades it in.
            Glide.with(activity).load(photoPath)
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo).centerCrop().crossFade().into(holder.image);
        }
        return convertView;
    }
}
