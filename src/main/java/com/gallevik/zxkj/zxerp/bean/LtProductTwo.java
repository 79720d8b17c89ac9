package com.gallevik.zxkj.zxerp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable group of cart rows; keep ArrayList and Serializable item types so the whole graph
 * can be serialized.
 */
public class LtProductTwo implements Serializable {
    /**
     * Declared as ArrayList rather than List, so setters require that type.
     */
    private ArrayList<LtProductTwo$Lt> lt;
    private String name;
    private String pic;

    public ArrayList<LtProductTwo$Lt> getLt() {
        return lt;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public void setLt(ArrayList<LtProductTwo$Lt> lt) {
        this.lt = lt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
