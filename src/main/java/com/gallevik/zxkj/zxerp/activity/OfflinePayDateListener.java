/*
 * Receives the chosen payment time for OffLinePayActivity. The raw text is stored in payTime. It
 * is then parsed with the dash pattern and reformatted with slashes into extraText, which
 * payTimeView shows.
 */
package com.gallevik.zxkj.zxerp.activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

class OfflinePayDateListener implements OnDateSelectListener {
    final OffLinePayActivity activity;

    OfflinePayDateListener(OffLinePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String dateDesc) {
        this.activity.payTime = dateDesc;
        System.out.println("time" + this.activity.payTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date data = sdf.parse(dateDesc);
            // applyPattern reuses the same formatter, so only the separators change.
            sdf.applyPattern("yyyy/MM/dd HH:mm");
            this.activity.extraText = sdf.format(data);
            System.out.println("begin_time" + this.activity.extraText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.activity.payTimeView.setText(this.activity.extraText);
    }
}
