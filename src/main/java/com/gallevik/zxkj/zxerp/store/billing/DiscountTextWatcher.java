/*
 * Watches the extra-discount input. The typed amount is limited to the activity's maxDiscount, and
 * the activity recalculates its displayed amounts after every non-empty edit.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 优惠输入监听
 */
class DiscountTextWatcher implements TextWatcher {
    final StoreSettlementActivity activity;

    DiscountTextWatcher(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String discountText = s.toString();
        // Clearing the field triggers no recalculation, so the totals keep their last values.
        if (discountText.length() > 0) {
            double discount = 0.00;
            try {
                // Text that cannot be parsed, such as a lone ".", counts as 0 and is never
                // rejected.
                discount = Double.parseDouble(discountText);
            } catch (Exception e) {
            }
            // The value is compared with maxDiscount rounded to cents. For example, with a limit
            // of 12.5, typing 20 goes above it.
            if (discount > activity.roundToCents(activity.maxDiscount)) {
                if (activity.maxDiscount > 0) {
                    // Writing the limit back into the field fires this watcher again with the
                    // clamped text, and that second pass then calls refreshAmounts.
                    activity.discountInput.setText("" + activity.maxDiscount);
                } else {
                    // With no positive limit the field is emptied and the hint shows the limit
                    // instead. The re-fire then sees empty text and does nothing.
                    activity.discountInput.setText("");
                    activity.discountInput.setHint("最大额外优惠是 " + activity.roundToCents(activity.maxDiscount));
                }
                activity.showMessage("超过了最大额外优惠!");
            }
            // 金额是不断变化的,刷新提交金额
            activity.refreshAmounts();
        }
    }
}
