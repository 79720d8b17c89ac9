/*
 * Turns the three indices chosen in a province, city and district picker into names and area ids,
 * and stores them on EditAddressActivity. It then shows the three names, joined by spaces, in the
 * region text view. The lists are nested by index: cities holds one list per province, and
 * districts holds one list of lists per province and then per city.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.bean.AllAddressBean.AllProvinceBean;
import com.gallevik.zxkj.zxerp.view.pickerview.OptionsSelectListener;

import java.util.ArrayList;

class EditAddressPickListener implements OptionsSelectListener {

    final EditAddressActivity activity;
    /**
     * Raw lists: provinces holds AllProvinceBean items, cities.get(p) is a list of CityBean, and
     * districts.get(p).get(c) is a list of DistrictBean.
     */
    final ArrayList provinces;
    final ArrayList cities;
    final ArrayList districts;

    EditAddressPickListener(EditAddressActivity activity, ArrayList provinces, ArrayList cities, ArrayList districts) {
        this.activity = activity;
        this.provinces = provinces;
        this.cities = cities;
        this.districts = districts;
    }

    @Override
    public void onAddressSelected(int option1, int option2, int options3) {
        activity.provinc_e = ((AllProvinceBean) provinces.get(option1)).getPickerViewText();
        activity.provinceCode = ((AllProvinceBean) provinces.get(option1)).getArea_id();

        // option2 indexes into the city list of the chosen province, so option1 is applied first;
        // for example, option1=2 and option2=0 read cities.get(2).get(0).
        activity.city = ((AllProvinceBean.CityBean) ((ArrayList) cities.get(option1)).get(option2)).getPickerViewText();
        activity.cityCode = ((AllProvinceBean.CityBean) ((ArrayList) cities.get(option1)).get(option2)).getArea_id();

        activity.district = ((AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) districts.get(option1)).get(option2)).get(options3)).getPickerViewText();
        activity.districtCode = ((AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) districts.get(option1)).get(option2)).get(options3)).getArea_id();

        String tx = ((AllProvinceBean) provinces.get(option1)).getPickerViewText()
                + " " + ((AllProvinceBean.CityBean) ((ArrayList) cities.get(option1)).get(option2)).getPickerViewText()
                + " " + ((AllProvinceBean.CityBean.DistrictBean) ((ArrayList) ((ArrayList) districts.get(option1)).get(option2)).get(options3)).getPickerViewText();

        activity.regionTextView.setText(tx);
    }
}
