/*
 * Holds a freight template response: String error and error_info plus a list of
 * FreightModelDataBean entries, each carrying a freight_id. The sample shows error "3001" with an
 * empty error_info.
 */
package com.gallevik.zxkj.zxerp.bean;

import java.util.List;

public class FreightModelBean {

    /**
     * error : 3001
     * error_info :
     * data : [{"freight_id":1}]
     */

    private String error;
    private String error_info;
    /**
     * Null until setData runs, and stored without copying.
     */
    private List<FreightModelDataBean> data;

    public List<FreightModelDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getError_info() {
        return error_info;
    }

    public void setData(List<FreightModelDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }
}
