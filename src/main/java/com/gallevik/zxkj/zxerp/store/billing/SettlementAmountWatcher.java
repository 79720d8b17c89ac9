/*
 * Watches a discount entry on StoreSettlementActivity. After each edit leaving one or two
 * characters, a value strictly between 0 and 10 is turned into an amount written to discountInput.
 * Other values have their last character dropped, are written to remarkInput and trigger a range
 * toast.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.text.Editable;
import android.text.TextWatcher;

class SettlementAmountWatcher implements TextWatcher {
    final StoreSettlementActivity activity;

    SettlementAmountWatcher(StoreSettlementActivity storeSettlementActivity) {
        this.activity = storeSettlementActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String discountStr = s.toString();
        // Empty text and text of three or more characters, such as "8.5", are skipped entirely.
        if (discountStr.length() > 0 && discountStr.length() < 3) {
            double discount = 0;
            try {
                // Unparsable text such as "." leaves discount at 0 and so takes the else branch.
                discount = Double.parseDouble(discountStr);
            } catch (Exception e) {
            }
            if (discount > 0 && discount < 10) {
                // For example, input "8" with balanceValue "200" gives 8 × 200 × 0.1 = 160, then
                // 200 − 160 = 40, and roundToCents(40) is written to discountInput.
                double amt = Double.parseDouble(discountStr) * Double.parseDouble(activity.balanceValue) * 0.1;
                amt = Double.parseDouble(activity.balanceValue) - amt;
                activity.discountInput.setText("" + activity.roundToCents(amt));
            } else {
                // For example, "10" is cut to "1", written to remarkInput, and the cursor is moved
                // to the end of that text.
                discountStr = discountStr.substring(0, discountStr.length() - 1).trim();
                activity.remarkInput.setText(discountStr);
                activity.remarkInput.setSelection(discountStr.length());
                activity.showToast("只能输入0-10之间的数!");
            }
        }
    }
}
