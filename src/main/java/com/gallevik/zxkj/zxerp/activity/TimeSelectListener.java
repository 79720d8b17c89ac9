/*
 * Stores the picked pay time and reformats it from "yyyy-MM-dd HH:mm" into remarkHint as
 * "yyyy/MM/dd HH:mm", so the dashes become slashes and the time part is unchanged. The result is
 * then shown on payTimeView.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class TimeSelectListener implements OnDateSelectListener
{
    final RechargeUnderLineActivity activity;
    
    TimeSelectListener(RechargeUnderLineActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDateSelected(final String payTime) {
        activity.payTime = payTime;
        System.out.println("time" + activity.payTime);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            final Date date = simpleDateFormat.parse(payTime);
            simpleDateFormat.applyPattern("yyyy/MM/dd HH:mm");
            activity.remarkHint = simpleDateFormat.format(date);
            System.out.println("begin_time" + activity.remarkHint);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // If parsing fails, remarkHint keeps its previous value and the view shows that, while
        // payTime still holds the raw string.
        activity.payTimeView.setText(activity.remarkHint);
    }
}
