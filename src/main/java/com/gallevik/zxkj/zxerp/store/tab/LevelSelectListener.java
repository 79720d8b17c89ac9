/*
 * Applies the level chosen in the wheel picker. The picker position indexes the activity's level
 * list, and that entry's id and name are stored and shown. Prices are then refetched for the
 * stored barcode at the new level.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.UserLevelBean;
import com.gallevik.zxkj.zxerp.utils.OnWheelItemSelectedListener;

class LevelSelectListener implements OnWheelItemSelectedListener {

    final LevelCallback levelCallback;

    LevelSelectListener(LevelCallback levelCallback) {

        this.levelCallback = levelCallback;
    }

    @Override
    public void onItemSelected(View view, int position) {

        UserLevelBean.DataBean result = levelCallback.activity.levels.get(position);
        levelCallback.activity.levelId = result.getLevel_id();
        String level_name = result.getLevel_name();
        levelCallback.activity.levelView.setText(level_name);
        levelCallback.activity.fetchProductByBarcode();

    }
}
