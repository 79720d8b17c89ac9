package com.gallevik.zxkj.zxerp.bean;

/**
 * One shipment record: a logistics company given by id, display name and code, a logistics_order
 * reference, and delivery_time and delivery_name. All six values are Strings with no parsing or
 * checks, so delivery_time is raw text that callers must interpret themselves. Each setter simply
 * replaces its field.
 */
public class LogisticsDataBean {
    private String logistics_company_id;
    private String logistics_company;
    /**
     * Kept apart from logistics_company_id and logistics_company, and nothing here keeps the three
     * fields consistent with one another.
     */
    private String logistics_company_code;
    private String logistics_order;
    private String delivery_time;
    private String delivery_name;

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public String getLogistics_company_code() {
        return logistics_company_code;
    }

    public String getLogistics_company_id() {
        return logistics_company_id;
    }

    public String getLogistics_order() {
        return logistics_order;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public void setLogistics_company_code(String logistics_company_code) {
        this.logistics_company_code = logistics_company_code;
    }

    public void setLogistics_company_id(String logistics_company_id) {
        this.logistics_company_id = logistics_company_id;
    }

    public void setLogistics_order(String logistics_order) {
        this.logistics_order = logistics_order;
    }
}
