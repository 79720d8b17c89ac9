/*
 * Builds a bottom-anchored three-column picker for provinces, cities and districts from one flat
 * list of regions linked by parent ids. show keeps only entries whose parent id is "0" as
 * provinces and wires item listeners that each receive the full list, so each tap filters children
 * into the city or district list held here. The listeners write selectedId and selectedName, which
 * the confirm listener hands to the RegionSelectListener, so setListener must be called before
 * confirm is tapped. The activity window is dimmed while the popup is open and restored on
 * dismiss.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.RegionListAdapter;
import com.gallevik.zxkj.zxerp.bean.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class RegionPopup {
    Activity activity;
    private View contentView;
    public PopupWindow popupWindow;
    private List<RegionBean.DataBean> provinces;
    List<RegionBean.DataBean> cities;
    List<RegionBean.DataBean> districts;

    private ListView provinceList;
    ListView cityList;
    ListView districtList;

    LinearLayout cityLayout;
    LinearLayout districtLayout;

    RegionListAdapter provinceAdapter;
    RegionListAdapter cityAdapter;
    RegionListAdapter districtAdapter;

    /**
     * Written by the province, city and district listeners and blanked whenever the tapped row has
     * children, so confirm succeeds only once a row without children is chosen.
     */
    String selectedId;
    String selectedName;

    RegionSelectListener listener;

    public RegionPopup(Activity activity) {
        this.activity = activity;
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();

        initView();
    }

    /**
     * Called from the constructor; inflates the layout, creates a focusable full-width,
     * content-height window that closes on outside touches, and wires confirm and cancel.
     */
    public void initView() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        contentView = layoutInflater.inflate(R.layout.popup_region, null, false);
        provinceList = contentView.findViewById(R.id.provinceList);
        cityList = contentView.findViewById(R.id.cityList);
        districtList = contentView.findViewById(R.id.districtList);

        cityLayout = contentView.findViewById(R.id.cityLayout);
        districtLayout = contentView.findViewById(R.id.districtLayout);

        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.RegionPopupAnimation);
        // An empty bitmap drawable gives the window a background with no visible image.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

        TextView confirmButton = contentView.findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));

        TextView cancelButton = contentView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new CancelClickListener2(this));
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Clears all three lists so each call starts from the province column alone; data must be
     * non-null and every entry must have a non-null parent id.
     */
    public void show(List<RegionBean.DataBean> data, View v) {
        if (provinces != null)
            provinces.clear();
        if (cities != null)
            cities.clear();
        if (districts != null) {
            districts.clear();
        }

        for (RegionBean.DataBean regionBean : data) {
            if (regionBean.getParent_region_id().equals("0")) {
                provinces.add(regionBean);
            }
        }
        provinceAdapter = new RegionListAdapter(activity, provinces);
        provinceList.setAdapter(provinceAdapter);
        // Listeners are recreated on every show so that they filter the data passed in this call.
        provinceList.setOnItemClickListener(new ProvinceClickListener(this, data));
        cityList.setOnItemClickListener(new CityClickListener(this, data));
        districtList.setOnItemClickListener(new DistrictClickListener(this));

        // Alpha 0.7 dims the activity window behind the popup; the dismiss listener sets it back
        // to 1.0.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new RegionDismissListener(this));
    }
}
