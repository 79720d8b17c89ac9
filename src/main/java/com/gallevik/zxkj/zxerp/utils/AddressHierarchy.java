/*
 * Flattens a province, city and district tree from an AllAddressBean into three lists that line up
 * by position, so provinces.get(i), cities.get(i).get(j) and districts.get(i).get(j).get(k)
 * describe one path. loadAddresses fills all three in one pass. The getters return the lists this
 * object holds, so changes a caller makes to them show up here too. The lists stay aligned only
 * when loadAddresses runs once on a new instance, because its loop starts at province index 0
 * after appending.
 */
package com.gallevik.zxkj.zxerp.utils;

import com.gallevik.zxkj.zxerp.bean.AllAddressBean;

import java.util.ArrayList;

/**
 * 地址层次数据类
 */

public class AddressHierarchy {
    private ArrayList<AllAddressBean.AllProvinceBean> provinces;
    /**
     * One list of cities per province, at the same index as that province.
     */
    private ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean>> cities;
    /**
     * For each province, one district list per city, at the same index as that city.
     */
    private ArrayList<ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean.DistrictBean>>> districts;

    public AddressHierarchy() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
    }

    public ArrayList<AllAddressBean.AllProvinceBean> getProvinces() {
        return provinces;
    }

    public void loadAddresses(AllAddressBean bean) {
        provinces.addAll(bean.getData());
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<AllAddressBean.AllProvinceBean.CityBean> city_list = new ArrayList<>();
            city_list.addAll(provinces.get(i).getChildren());
            ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean.DistrictBean>> district_list = new ArrayList<>();
            for (int j = 0; j < city_list.size(); j++) {
                ArrayList<AllAddressBean.AllProvinceBean.CityBean.DistrictBean> district_list_i = new ArrayList<>();
                AllAddressBean.AllProvinceBean.CityBean city = city_list.get(j);
                // A null child list is replaced by a single synthetic 其他 entry with id "0" and
                // parent and type 0, so such a city still has a district at index 0; an empty but
                // non-null list stays empty.
                if (city.getChildren() != null) {
                    district_list_i.addAll(city.getChildren());
                    district_list.add(district_list_i);
                } else {
                    ArrayList<AllAddressBean.AllProvinceBean.CityBean.DistrictBean> other_list = new ArrayList<>();
                    AllAddressBean.AllProvinceBean.CityBean.DistrictBean other = new AllAddressBean.AllProvinceBean.CityBean.DistrictBean();
                    other.setArea_id("0");
                    other.setArea_name("其他");
                    other.setArea_parent_id(0);
                    other.setArea_type(0);
                    other_list.add(other);
                    district_list_i.addAll(other_list);
                    district_list.add(district_list_i);
                }
            }
            // Both per-province lists are added at the end of the iteration, so index i matches
            // provinces.get(i).
            districts.add(district_list);
            cities.add(city_list);
        }
    }

    public ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean>> getCities() {
        return cities;
    }

    public ArrayList<ArrayList<ArrayList<AllAddressBean.AllProvinceBean.CityBean.DistrictBean>>> getDistricts() {
        return districts;
    }
}
