/*
 * Shows a list of text tags kept in a list the adapter owns. setTags replaces the contents and
 * notifies the list view. getView inflates item_tag only for rows that cannot be recycled and
 * caches the text view in a TagHolder.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;

public class TagListAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList<String> tags;

    public TagListAdapter(Activity activity) {
        this.activity = activity;
        // Starts empty, so getCount returns 0 until setTags is called.
        this.tags = new ArrayList<String>();
        Log.d("商品详情 设置标签","初始化");
    }

    /**
     * Returns the tag string at a position; it is unrelated to View.getTag.
     */
    public String getTag(int position) {
        return tags.get(position);
    }

    public void setTags(ArrayList<String> tags) {
        // Clearing and then adding copies the tags, so later changes to the argument do not reach
        // the adapter. Passing the adapter's own list here would empty it before the copy.
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Log.d("商品详情 设置标签 长度", ""+tags.size());
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return getTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Writes an empty debug message on every bind.
        Log.d("商品详情 设置标签", "");
        TagHolder holder;
        if (convertView == null) {
            holder = new TagHolder(this);
            convertView = View.inflate(activity, R.layout.item_tag, null);
            holder.tagView = (TextView) convertView.findViewById(R.id.tag_text_view);
            convertView.setTag(holder);
        } else {
            holder = (TagHolder) convertView.getTag();
        }
        // The text is set on every bind so recycled rows show the current tag.
        String tag = tags.get(position);
        holder.tagView.setText(tag);
        return convertView;
    }
}
