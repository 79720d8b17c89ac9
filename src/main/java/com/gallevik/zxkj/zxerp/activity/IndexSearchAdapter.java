/*
 * List adapter that shows the activity's saved search keywords, one inflated row per keyword.
 * Clicking a row opens the product search for its word.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;
import java.util.List;

class IndexSearchAdapter extends BaseAdapter {

    final IndexSearchActivity activity;

    IndexSearchAdapter(IndexSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.keywords.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the keyword.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View row = LayoutInflater.from(activity).inflate(
                R.layout.search_history_item, parent, false);
        TextView record = (TextView) row
                .findViewById(R.id.search_history_name);

        // keywords is copied into a list so that it can be indexed by position; the order of the
        // rows follows the iteration order of the collection.
        List<String> words = new ArrayList<String>(activity.keywords);
        String word = words.get(position);
        record.setText(word);
        row.setOnClickListener(new IndexSearchItemListener(this, word));
        return row;
    }
}
