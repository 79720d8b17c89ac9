/*
 * Shows a fixed array of strings as a single-choice list in row_text_choice rows and highlights
 * the row at selectedIndex with a coloured label and a visible check icon. setSelectedIndex only
 * changes the field, so callers must call notifyDataSetChanged for the highlight to move.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

public class TextChoiceAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private String[] items;

    /**
     * An index outside 0 to items.length - 1, such as -1, highlights no row.
     */
    private int selectedIndex = 4;


    public TextChoiceAdapter(Context context, String[] items, int selectedIndex) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.items = items;
        this.selectedIndex = selectedIndex;

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextChoiceHolder holder;
        if(convertView == null){
            holder = new TextChoiceHolder(this);
            convertView = View.inflate(context, R.layout.row_text_choice, null);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            holder.checkIcon = (ImageView)convertView.findViewById(R.id.check_icon);

            convertView.setTag(holder);
        }else {
            holder = (TextChoiceHolder) convertView.getTag();
        }

        // Labels are read by position straight from the array given to the constructor.
        String content = items[position];

        holder.label.setText(content);

        //highlight the selected item
        if(selectedIndex == position){
            // Both branches set the colour and the icon's visibility, so a recycled row never
            // keeps a previous highlight.
            holder.label.setTextColor(Color.parseColor("#007DFF"));
            holder.checkIcon.setVisibility(View.VISIBLE);
        }else{
            holder.label.setTextColor(Color.parseColor("#333333"));
            holder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

}
