/*
 * Three-wheel picker for province, city and district. With linkage, the lower wheels are rebuilt
 * from nested lists whenever a wheel above changes. updateSecond fills the city wheel from
 * options2Items[province] and then calls updateThird, which fills the district wheel from
 * options3Items[province][city]. Without linkage the three lists are shown flat and independent.
 * onConfirm reports the three current indices, not the items.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import android.content.Context;

import com.gallevik.zxkj.zxerp.view.pickerview.adapter.ArrayWheelAdapter;
import com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 省市区三级联动选择框。
 * 联动时 options2 按省分组（每省一个城市列表），options3 按省、市分组（每市一个区列表）。
 */
public class AddressPickerView<T> extends BasePickerView {

    final WheelView firstWheel;
    final WheelView secondWheel;
    final WheelView thirdWheel;
    private List<?> options1Items;
    private List<?> options2Items;
    private List<?> options3Items;
    private boolean linkage;
    private OnAddressPickListener optionsSelectListener;
    private OptionsSelectListener addressSelectListener;

    public AddressPickerView(Context context) {
        super(context);
        firstWheel = addWheel();
        secondWheel = addWheel();
        thirdWheel = addWheel();
        firstWheel.setOnItemSelectedListener(new OptionsLinkageListener(this, 1));
        // Only the first two wheels get linkage listeners, tagged 1 and 2; the third wheel has
        // none.
        secondWheel.setOnItemSelectedListener(new OptionsLinkageListener(this, 2));
    }

    public void setPicker(ArrayList<T> options1, List<?> options2, List<?> options3, boolean linkage) {
        this.options1Items = options1;
        this.options2Items = options2;
        this.options3Items = options3;
        this.linkage = linkage;
        firstWheel.setAdapter(new ArrayWheelAdapter<>(options1));
        if (linkage) {
            // With linkage, options2 and options3 are never shown whole; only the group for the
            // current province and city is.
            updateSecond();
        } else {
            secondWheel.setAdapter(new ArrayWheelAdapter<>(options2));
            thirdWheel.setAdapter(new ArrayWheelAdapter<>(options3));
        }
    }

    // 调用方也用 setData
    public void setData(ArrayList<T> options1, List<?> options2, List<?> options3, boolean linkage) {
        setPicker(options1, options2, options3, linkage);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        firstWheel.setCyclic(cyclic1);
        secondWheel.setCyclic(cyclic2);
        thirdWheel.setCyclic(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        firstWheel.setCurrentItem(option1);
        if (linkage) {
            // Each level is rebuilt before its index is set; otherwise the second wheel would
            // still hold the previous province's cities and option2 would index the wrong list.
            // updateSecond resets the city to 0 and rebuilds districts, and updateThird then
            // redoes the districts for option2.
            updateSecond();
        }
        secondWheel.setCurrentItem(option2);
        if (linkage) {
            updateThird();
        }
        thirdWheel.setCurrentItem(option3);
    }

    // 调用方也用 setSelectedItem
    public void setSelectedItem(int option1, int option2, int option3) {
        setSelectOptions(option1, option2, option3);
    }

    /**
     * 字号，单位 sp
     */
    public void setTextSize(float textSize) {
        firstWheel.setTextSize(textSize);
        secondWheel.setTextSize(textSize);
        thirdWheel.setTextSize(textSize);
    }

    public void setOnOptionsSelectListener(OnAddressPickListener listener) {
        this.optionsSelectListener = listener;
    }

    public void setOnAddressPickListener(OptionsSelectListener listener) {
        this.addressSelectListener = listener;
    }

    // 取分组列表里第 index 组，没有时为空列表
    private static List<?> group(List<?> groups, int index) {
        // Anything unusable gives an empty wheel instead of an exception: a null list, an index
        // past the end (such as 5 in a 3-province list), or an entry that is not itself a list.
        if (groups == null || index < 0 || index >= groups.size() || !(groups.get(index) instanceof List)) {
            return Collections.emptyList();
        }
        return (List<?>) groups.get(index);
    }

    // 省变了：城市换成该省的，并选第一个
    void updateSecond() {
        if (!linkage) {
            return;
        }
        secondWheel.setAdapter(new ArrayWheelAdapter<>(group(options2Items, firstWheel.getCurrentItem())));
        // Resetting to 0 keeps the index inside the new, possibly shorter, city list.
        secondWheel.setCurrentItem(0);
        updateThird();
    }

    // 市变了：区换成该市的，并选第一个
    void updateThird() {
        if (!linkage) {
            return;
        }
        List<?> cityGroups = group(options3Items, firstWheel.getCurrentItem());
        // Example: province 2 and city 1 show options3Items.get(2).get(1).
        thirdWheel.setAdapter(new ArrayWheelAdapter<>(group(cityGroups, secondWheel.getCurrentItem())));
        thirdWheel.setCurrentItem(0);
    }

    @Override
    void onConfirm() {
        // Without first-level items, nothing is reported.
        if (options1Items == null || options1Items.isEmpty()) {
            return;
        }
        int option1 = firstWheel.getCurrentItem();
        int option2 = secondWheel.getCurrentItem();
        int option3 = thirdWheel.getCurrentItem();
        if (optionsSelectListener != null) {
            // Both listeners receive the same three indices; callers map them back to items
            // themselves.
            optionsSelectListener.onOptionsSelect(option1, option2, option3);
        }
        if (addressSelectListener != null) {
            addressSelectListener.onAddressSelected(option1, option2, option3);
        }
    }
}
