/*
 * Switches between two layouts on the confirm order screen when the checked button in MyRadioGroup
 * changes. Checking rb_delivery shows the first layout and hides the second. Checking rb_self does
 * the reverse.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.LinearLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.utils.MyRadioGroup;
import com.gallevik.zxkj.zxerp.utils.OnRadioCheckedListener;

class SendTypeRadioGroupListener implements OnRadioCheckedListener {
    final ConfirmOrderMgActivity activity;
    final LinearLayout layoutOne;
    final LinearLayout layoutTwo;

    SendTypeRadioGroupListener(ConfirmOrderMgActivity activity, LinearLayout layoutOne, LinearLayout layoutTwo) {
        this.activity = activity;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
    }

    @Override
    public void onCheckedChanged(MyRadioGroup myRadioGroup, int checkedId) {
        // Any other checked id matches no case and leaves both layouts as they were, so only these
        // two buttons ever change what is shown.
        switch (checkedId) {
            case R.id.rb_delivery:
                layoutOne.setVisibility(View.VISIBLE);
                layoutTwo.setVisibility(View.GONE);
                break;
            case R.id.rb_self:
                layoutOne.setVisibility(View.GONE);
                layoutTwo.setVisibility(View.VISIBLE);
                break;
        }
    }
}
