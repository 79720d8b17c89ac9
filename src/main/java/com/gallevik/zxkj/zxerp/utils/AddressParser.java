/*
 * Splits a free-text shipping line into consignee, mobile number, province, city, district and
 * street address, using a SQLite area table copied from the app's assets. openDatabase supplies
 * the database that parseAddress takes. parseAddress pulls out the mobile number with a regex and
 * splits the rest into a short name part and a longer address part. It then hands the address to
 * matchProvince, which calls matchCity, which calls matchDistrict. Each level strips the matched
 * name from the front of the text and passes the remainder and its id down, and results collect in
 * the instance fields.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gallevik.zxkj.zxerp.bean.AddressDisTwo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 地址解析辅助类
 */

public class AddressParser {

    String tag = "AddressSQ";
    /**
     * File that openDatabase copies the bundled area.db to and then opens; dirPath is the folder
     * it creates first.
     */
    String dbPath = "data/data/com.gallevik.zxkj.zxerp/area.db";
    String dirPath = "data/data/com.gallevik.zxkj.zxerp";
    /**
     * Results of the current parse. The match methods write them and parseAddress reads them into
     * the bean, clearing them first so a level that finds nothing gives an empty string rather
     * than the previous call's value.
     */
    String province = "";
    String city = "";
    String district = "";
    String address = "";

    /**
     * Matches the start of addressStr against cities whose parent is province_id. Three passes run
     * in order and the first hit wins: full names, the city_names2 list, then names minus their
     * last character. The city field always gets the full table name, and the remainder and city
     * id go to matchDistrict.
     */
    private void matchCity(SQLiteDatabase db, String addressStr, String province_id) {
        String name;
        String city_name_str = "";//匹配到的市区名称字符串
        String city_id = "";
        ArrayList<String> city_names = new ArrayList<>();
        ArrayList<String> city_names2 = new ArrayList<>();
        ArrayList<String> city_names3 = new ArrayList<>();
        ArrayList<String> city_ids = new ArrayList<>();
        // If no province matched, province_id is the empty string and is still used as the parent
        // id here.
        Cursor cursor = db.rawQuery("select * from area_map where area_parent_id=?", new String[]{province_id});
        while (cursor.moveToNext()) {
            //遍历表里每一行的地区名称和id
            name = cursor.getString(cursor.getColumnIndex("area_name"));
            city_names.add(name);
            city_names2.add(name.substring(0, name.length()));
            // The shortened form lets text without a trailing suffix match, e.g. an entry 广州市 also
            // matches text starting 广州. Every area_name needs at least one character, or
            // substring(0, -1) throws.
            city_names3.add(name.substring(0, name.length() - 1));
            city_ids.add(cursor.getString(cursor.getColumnIndex("area_id")));
        }
        boolean isBreak = false;
        for (int k = 0; k < city_names.size(); k++) {
            // indexOf(...) == 0 is a prefix test; rows are tried in cursor order, so the first row
            // whose name begins the text wins.
            if (addressStr.indexOf(city_names.get(k)) == 0) {
                city = city_names.get(k);
                city_name_str = city_names.get(k);
                city_id = city_ids.get(k);
                isBreak = true;
                break;
            }
        }
        if (!isBreak) {
            for (int k = 0; k < city_names2.size(); k++) {
                if (addressStr.indexOf(city_names2.get(k)) == 0) {
                    city = city_names.get(k);
                    city_name_str = city_names2.get(k);
                    city_id = city_ids.get(k);
                    isBreak = true;
                    break;
                }
            }
        }
        if (!isBreak) {
            for (int k = 0; k < city_names3.size(); k++) {
                if (addressStr.indexOf(city_names3.get(k)) == 0) {
                    city = city_names.get(k);
                    city_name_str = city_names3.get(k);
                    city_id = city_ids.get(k);
                    break;
                }
            }
        }

        // With no match city_name_str is empty, so the whole text goes on unchanged with an empty
        // city_id.
        String remAdd = addressStr.substring(city_name_str.length());
        Log.d(tag, "city_name_str" + city_name_str);
        Log.d(tag, "addressStr" + remAdd);
        matchDistrict(db, remAdd, city_id);
    }

    private void matchProvince(SQLiteDatabase db, String addressStr) {
        String name;
        String pro_name_str = "";//匹配到的省份名称字符串
        String province_id = "";
        ArrayList<String> province_names = new ArrayList<>();
        ArrayList<String> province_names2 = new ArrayList<>();
        ArrayList<String> province_names3 = new ArrayList<>();
        ArrayList<String> province_ids = new ArrayList<>();
        boolean isBreak = false;
        // For these four names the first two characters are repeated, e.g. 北京朝阳区 becomes 北京北京朝阳区,
        // so the province step and the city step can each strip one copy.
        if (addressStr.indexOf("北京") == 0 || addressStr.indexOf("天津") == 0 ||
                addressStr.indexOf("上海") == 0 || addressStr.indexOf("重庆") == 0) {
            addressStr = addressStr.substring(0, 2) + addressStr;
        }
        // Provinces are the rows whose parent id is "0".
        Cursor cursor = db.rawQuery("select * from area_map where area_parent_id=?", new String[]{"0"});
        while (cursor.moveToNext()) {
            //遍历表里每一行的地区名称和id
            name = cursor.getString(cursor.getColumnIndex("area_name"));
            province_names.add(name);
            province_names2.add(name.substring(0, name.length()));
            province_names3.add(name.substring(0, name.length() - 1));
            province_ids.add(cursor.getString(cursor.getColumnIndex("area_id")));
        }
        for (int k = 0; k < province_names.size(); k++) {
            if (addressStr.indexOf(province_names.get(k)) == 0) {
                this.province = province_names.get(k);
                pro_name_str = province_names.get(k);
                province_id = province_ids.get(k);
                isBreak = true;
                break;
            }
        }
        if (!isBreak) {
            for (int k = 0; k < province_names2.size(); k++) {
                if (addressStr.indexOf(province_names2.get(k)) == 0) {
                    province = province_names.get(k);
                    pro_name_str = province_names2.get(k);
                    province_id = province_ids.get(k);
                    isBreak = true;
                    break;
                }
            }
        }
        if (!isBreak) {
            // Worked case: with a row 广东省 and text 广东广州…, the first two passes fail, this pass
            // matches 广东, province becomes 广东省, and only two characters are stripped, leaving 广州…
            // for matchCity.
            for (int k = 0; k < province_names3.size(); k++) {
                if (addressStr.indexOf(province_names3.get(k)) == 0) {
                    province = province_names.get(k);
                    pro_name_str = province_names3.get(k);
                    province_id = province_ids.get(k);
                    break;
                }
            }
        }
        String remAdd = addressStr.substring(pro_name_str.length());
        Log.d(tag, "pro_name_str" + pro_name_str);
        Log.d(tag, "addressStr" + remAdd);
        matchCity(db, remAdd, province_id);
    }

    /**
     * Last step of the chain: matches the district under city_id and keeps whatever follows it, or
     * the whole text if nothing matched, as the street part in the address field.
     */
    private void matchDistrict(SQLiteDatabase db, String addressStr, String city_id) {
        String name;
        String dis_name_str = "";//匹配到的市区名称字符串
        String district_id = "";
        ArrayList<String> district_names = new ArrayList<>();
        ArrayList<String> district_names2 = new ArrayList<>();
        ArrayList<String> district_names3 = new ArrayList<>();
        ArrayList<String> district_ids = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from area_map where area_parent_id=?", new String[]{city_id});
        while (cursor.moveToNext()) {
            //遍历表里每一行的地区名称和id
            name = cursor.getString(cursor.getColumnIndex("area_name"));
            district_names.add(name);
            district_names2.add(name.substring(0, name.length()));
            district_names3.add(name.substring(0, name.length() - 1));
            district_ids.add(cursor.getString(cursor.getColumnIndex("area_id")));
        }
        boolean isBreak = false;
        for (int k = 0; k < district_names.size(); k++) {
            if (addressStr.indexOf(district_names.get(k)) == 0) {
                district = district_names.get(k);
                dis_name_str = district_names.get(k);
                district_id = district_ids.get(k);
                isBreak = true;
                break;
            }
        }
        if (!isBreak) {
            for (int k = 0; k < district_names2.size(); k++) {
                if (addressStr.indexOf(district_names2.get(k)) == 0) {
                    district = district_names.get(k);
                    dis_name_str = district_names2.get(k);
                    district_id = district_ids.get(k);
                    isBreak = true;
                    break;
                }
            }
        }
        if (!isBreak) {
            for (int k = 0; k < district_names3.size(); k++) {
                if (addressStr.indexOf(district_names3.get(k)) == 0) {
                    district = district_names.get(k);
                    dis_name_str = district_names3.get(k);
                    district_id = district_ids.get(k);
                    break;
                }
            }
        }
        address = addressStr.substring(dis_name_str.length());
        Log.d(tag, "dis_name_str" + dis_name_str);
        Log.d(tag, "addressStr" + address);

    }

    /**
     * Opens the area database at dbPath if the file exists. Otherwise it creates the folder,
     * copies assets/area.db there, and calls itself so that the now-present file is opened by the
     * first branch. Returns null if the copy throws IOException.
     */
    public SQLiteDatabase openDatabase(Context context) {
        SQLiteDatabase db = null;
        System.out.println("filePath:" + dbPath);
        File jhPath = new File(dbPath);
        //查看数据库文件是否存在
        if (jhPath.exists()) {
            Log.d(tag, "存在数据库");
            //存在则直接返回打开的数据库
            db = SQLiteDatabase.openOrCreateDatabase(jhPath, null);
            return db;
        } else {
            //不存在先创建文件夹
            File pathStr = new File(dirPath);
            Log.i(tag, "pathStr=" + pathStr);
            // A failed mkdir, including when the folder already exists, is only logged, and the
            // copy is still tried.
            if (pathStr.mkdir()) {
                Log.d(tag, "创建成功");
            } else {
                Log.d(tag, "创建失败");
            }
            try {
                InputStream is = context.getAssets().open("area.db");
                Log.d(tag, "" + is);
                FileOutputStream fos = new FileOutputStream(jhPath);
                Log.d(tag, "fos=" + fos);
                Log.d(tag, "jhPath=" + jhPath);
                //将assets中的数据库文件复制到area.db中
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    Log.d(tag, "复制地址数据库");
                    fos.write(buffer, 0, count);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            //如果没有这个数据库，先创建一个数据库，然后执行上面的复制数据库的操作，再次执行自己，相当于又去走了一次上面的if条件分枝
            db = openDatabase(context);
            return db;
        }
    }

    /**
     * Returns an AddressDisTwo built from one pasted line; any part that cannot be found is an
     * empty string. db must come from openDatabase.
     */
    public AddressDisTwo parseAddress(SQLiteDatabase db, String address) {
        String name = "";
        String org_add = "";
        //解析电话号码
        String mobile = "";
        // An 11-digit mobile: a three-digit prefix from the listed ranges followed by eight
        // digits; only the first match is kept.
        Pattern p = Pattern.compile("((13[0-9])|(15[0-3, 5-9])|(18[0-9])|(17[0-8])|(147)|(166)|(19[0-9]))\\d{8}");
        Matcher m = p.matcher(address);
        if (m.find()) {
            mobile = m.group();
        }
        //解析姓名和地址
        String[] temp = address.split("((13[0-9])|(15[0-3, 5-9])|(18[0-9])|(17[0-8])|(147)|(166)|(19[0-9]))\\d{8}");
        for (String part : temp) {
            // Parts of five or more characters count as the address and shorter ones as the name;
            // when several fall in one group, the last wins.
            if (part.length() >= 5) {
                org_add = part;
            } else {
                name = part;
            }
        }
        //解析姓名时，是否含分割符号 ，
        name = name.replaceAll("[,，]", "");
        name = name.trim();
        org_add = org_add.replaceAll("[,，]", "");
        org_add = org_add.trim();
        Log.d(tag, "name" + name + "mobile" + mobile + "org_add" + org_add);
        province = "";
        city = "";
        district = "";
        this.address = "";
        // Runs the province, city and district chain; when it returns, the four fields hold this
        // call's results.
        matchProvince(db, org_add);
        AddressDisTwo addressDis = new AddressDisTwo();
        addressDis.setConsignee(name);
        addressDis.setMobile(mobile);
        addressDis.setProvince(province);
        addressDis.setCity(city);
        addressDis.setDistrict(district);
        addressDis.setAddress(this.address);
        return addressDis;
    }
}
