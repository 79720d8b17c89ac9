/*
 * Takes the date string chosen in a picker, reformats it, stores it in the activity's deliveryDate
 * and shows it in deliveryDateText.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts the picked date from dashes to slashes, e.g. "2020-01-05 09:30" becomes "2020/01/05
 * 09:30".
 */
class DatePickedCallback implements OnDateSelectListener {
  final ReturnGoodsDetailTwoActivity activity;

  DatePickedCallback(ReturnGoodsDetailTwoActivity returnGoodsDetailTwoActivity) {
    this.activity = returnGoodsDetailTwoActivity;
  }

  @Override
  public void onDateSelected(String dateStr) {
    // The incoming string must match yyyy-MM-dd HH:mm. Anything else makes parse throw, and the
    // update is skipped.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    try {
      Date date = simpleDateFormat.parse(dateStr);
      // The same formatter is reused; the pattern changes only after parsing.
      simpleDateFormat.applyPattern("yyyy/MM/dd HH:mm");
      // deliveryDate is assigned only on success, so it holds either the slash form or its old
      // value.
      this.activity.deliveryDate = simpleDateFormat.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // On a parse failure the previous deliveryDate is shown again, possibly null.
    this.activity.deliveryDateText.setText(this.activity.deliveryDate);
  }
}
