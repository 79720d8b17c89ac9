/*
 * Turns a date picked for one row from yyyy-MM-dd into yyyy/MM/dd, saves it as that row's clicked
 * date and redraws the list. The listener that opened the picker supplies the adapter and row.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import com.gallevik.zxkj.zxerp.bean.QualityStorageBean;
import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateCallback implements OnDateSelectListener {
    final DateClickListener listener;

    DateCallback(DateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSelected(String date) {
        // The input pattern must match the format string that DateClickListener gives the picker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String text = null;
        try {
            Date spectime = sdf.parse(date);
            // The same formatter is reused: applyPattern switches it to the slash form after
            // parsing, so only the separators change.
            sdf.applyPattern("yyyy/MM/dd");
            text = sdf.format(spectime);
            System.out.println(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing fails, text stays null and null is stored as the row's date, and the list is
        // still refreshed.
        this.listener.adapter.returnInfos.get(this.listener.position).setClick_date(text);
        this.listener.adapter.notifyDataSetChanged();
    }
}
