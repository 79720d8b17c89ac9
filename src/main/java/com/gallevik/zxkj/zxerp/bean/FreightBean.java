/*
 * Holds a freight quote response: an error code and error_info text, both Strings, plus a list of
 * FreightDataBean rows. The sample shows error "2" with one priced row in data.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class FreightBean {

    /**
     * error : 2
     * error_info : 新增成功
     * data : [{"address_id":"1","delivery_type_id":1,"price":"23.000","cut_price":"0.000","total_price":"23.000","total_free":0}]
     */

    private String error;
    private String error_info;
    /**
     * Null until setData runs; the list reference is stored and returned as is, without copying.
     */
    private List<FreightDataBean> data;

    public List<FreightDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<FreightDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
