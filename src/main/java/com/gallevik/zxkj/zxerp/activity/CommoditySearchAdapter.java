/*
 * List adapter over CommoditySearchActivity's keywords collection. Each row is a history_item
 * layout showing one keyword and, when clicked, opens product selection for that keyword.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;

class CommoditySearchAdapter extends BaseAdapter {
    final CommoditySearchActivity activity;

    CommoditySearchAdapter(CommoditySearchActivity commoditySearchActivity) {
        activity = commoditySearchActivity;
    }

    @Override
    public int getCount() {
        return activity.keywords.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the keyword.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated for every row, and the passed-in view argument is not reused.
        View inflatedView = LayoutInflater.from(activity).inflate(R.layout.history_item, viewGroup, false);
        TextView keywordView = (TextView) inflatedView.findViewById(R.id.keyword);
        // The keywords collection is copied into a list so it can be indexed by position. Its
        // iteration order therefore sets the row order, and every call copies all the keywords.
        String keyword = new ArrayList<>(activity.keywords).get(i);
        keywordView.setText(keyword);
        inflatedView.setOnClickListener(new CommodityClickListener(this, keyword));
        return inflatedView;
    }
}
