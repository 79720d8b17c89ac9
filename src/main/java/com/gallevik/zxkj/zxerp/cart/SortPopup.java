/*
 * A drop-down list of five sort orders, shown under a given view. initView builds the window once.
 * Each show call makes a new TextChoiceAdapter seeded with selectedIndex, so the choice stored by
 * SortItemClickListener stays highlighted the next time the list opens. anchorLayout is made
 * visible while the popup shows, and SortDismissListener hides it again when the popup closes.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TextChoiceAdapter;

public class SortPopup {
    SortSelectListener callback;
    private View contentView;
    RelativeLayout anchorLayout;
    public PopupWindow popupWindow;
    private ListView sortList;
    /**
     * An index into the sort options. The default of 4 is the last of the five entries.
     */
    public int selectedIndex = 4;
    public View maskView;
    private Activity activity;

    public SortPopup(Activity activity, RelativeLayout anchorLayout) {
        this.activity = activity;
        this.anchorLayout = anchorLayout;
        initView();
    }

    public void initView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.view_sort_popup, null, false);
        maskView = contentView.findViewById(R.id.blank_mask);
        sortList = contentView.findViewById(R.id.sort_list);
        // Full width and wrap-content height. Passing true makes the window focusable.
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupTop);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    public void show(View parentView) {
        // 显示PopupWindow
        popupWindow.showAsDropDown(parentView, 0, 0);
        // The callback's position refers to this array's order, from 0 to 4.
        String[] sortArray = new String[]{"销量从高到低", "销量从低到高", "价格从低到高", "价格从高到低", "最新上架"};

        // 创建适配器
        TextChoiceAdapter adapter = new TextChoiceAdapter(
                activity,
                sortArray,
                selectedIndex  // 当前选中项
        );

        // 设置适配器
        sortList.setAdapter(adapter);

        // 设置点击监听
        sortList.setOnItemClickListener(new SortItemClickListener(this, adapter));
        // SortDismissListener sets this back to GONE when the popup closes.
        anchorLayout.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new SortDismissListener(this));
    }

    public void setCallback(SortSelectListener callback) {
        this.callback = callback;
    }
}
