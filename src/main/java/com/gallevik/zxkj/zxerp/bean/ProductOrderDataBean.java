/*
 * Holds one order line as a flat record of text values, each private field paired with a getter
 * that returns it and a setter that overwrites it. Nothing is validated, parsed or derived:
 * prices, dates, ids and the is_ fields all stay strings exactly as set, and every field is null
 * until something assigns it. The snake_case names carry into the accessor names, so any
 * reflection-based mapping by field or bean property name sees names like actual_price. The fields
 * are the only state, and no call order is required.
 */
package com.gallevik.zxkj.zxerp.bean;

/**
 * Only the implicit no-argument constructor exists, which lets code build an empty instance and
 * fill it afterwards; declaring a constructor with parameters would remove it unless a no-argument
 * one is added back. The class overrides neither equals nor hashCode, so two instances holding
 * identical strings compare unequal and act as distinct keys in hash maps and sets.
 */
public class ProductOrderDataBean {
    /**
     * Field and accessor declarations are interleaved throughout the class; their order has no
     * effect on behaviour, since every accessor reaches its field by name.
     */
    private String actual_additional_fee;

    /**
     * Returns the stored reference unchanged, which is null on a fresh instance until
     * setActual_additional_fee or a mapper assigns it.
     */
    public String getActual_additional_fee() {
        return actual_additional_fee;
    }

    /**
     * Prices are kept as text, so ordering them with String.compareTo is lexical, not numeric:
     * "9.00" sorts after "12.50" because '9' is greater than '1'. Parse to a numeric type such as
     * BigDecimal before comparing or adding, and handle null or non-numeric text at that point.
     */
    private String actual_price;
    /**
     * Held as text, so a value like "00123" keeps its leading zeros, which a conversion to a
     * number would drop.
     */
    private String bar_code;
    private String brand_id;
    private String brand_name;
    /**
     * Free text with no fixed set of allowed values; this class attaches no meaning to particular
     * codes.
     */
    private String cancel_product_pay_type;
    private String city_name;
    private String color;
    private String compensation;
    private String compensation_info;
    /**
     * cut_price, discount and express_fee are independent of actual_price and selling_price:
     * setting any of them recomputes nothing, so a caller that changes one figure must update
     * related ones itself.
     */
    private String cut_price;
    private String delivery_name;
    private String delivery_status;
    /**
     * Times and dates here are stored unparsed. Comparing two such strings orders them character
     * by character, which matches time order only when both use the same fixed-width layout.
     */
    private String delivery_time;

    public String getActual_price() {
        return actual_price;
    }

    private String discount;
    private String express_fee;
    private String goods_code;
    private String inner_code;
    /**
     * The is_ fields are strings rather than booleans. Test them with the constant on the left, as
     * in EXPECTED.equals(getIs_add()), so a null field yields false instead of a
     * NullPointerException.
     */
    private String is_add;
    private String is_coldedselling;
    private String is_print;
    private String is_return;

    public String getBar_code() {
        return bar_code;
    }

    /**
     * Like the other is_ fields, a string checked by text comparison; the class enforces no set of
     * values.
     */
    private String is_virtual;
    private String lack_date;
    private String lack_reason;
    private String locate;
    private String lock_sn;
    /**
     * lock_sn and lock_status are separate fields; setting one never clears or changes the other.
     */
    private String lock_status;
    private String logistics_company_code;
    private String logistics_company_id;
    private String logistics_company_name;
    /**
     * The four logistics fields are set independently, so nothing keeps the company id, code and
     * name consistent with each other or with logistics_order.
     */
    private String logistics_order;
    private String market_price;
    private String order_id;
    private String order_product_id;
    private String order_sn;
    /**
     * Identifiers such as order_id, order_sn and other_ext_order_id are strings; compare them with
     * equals, since == tests object identity and can be false for equal text.
     */
    private String other_ext_order_id;
    private String other_product_id;
    /**
     * Stores the text only; nothing in the class loads or checks what it refers to.
     */
    private String pic;
    private String pick_order_status;
    private String porder_sn;
    private String product_color;
    private String product_id;
    private String product_name;
    private String product_status;
    private String purchase_date;
    private String purchase_price;
    private String purchase_sn;
    private String return_completed_time;
    private String return_id;
    /**
     * sale_discount is a separate field from discount; neither is derived from the other.
     */
    private String sale_discount;
    private String sales_way_id;
    private String selling_price;
    private String show_size;
    private String size;
    private String sku_id;
    /**
     * show_size, size, sku_size and true_size are four unrelated fields that may hold different
     * text for the same line; none is computed from another.
     */
    private String sku_size;
    private String stock_channels_id;
    private String stock_item_id;
    private String stock_status;
    private String stock_user_id;
    private String supplier_id;
    private String true_size;
    private String update_date;
    /**
     * A plain string with no behaviour of its own; the class does not compare or increment it when
     * other fields change.
     */
    private String version;
    private String warehouse_id;
    private String warehouse_name;
    /**
     * Weight is text as well, with no unit or numeric check applied.
     */
    private String weight;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCancel_product_pay_type() {
        return cancel_product_pay_type;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getColor() {
        return color;
    }

    public String getCompensation() {
        return compensation;
    }

    public String getCompensation_info() {
        return compensation_info;
    }

    public String getCut_price() {
        return cut_price;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpress_fee() {
        return express_fee;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public String getInner_code() {
        return inner_code;
    }

    public String getIs_add() {
        return is_add;
    }

    public String getIs_coldedselling() {
        return is_coldedselling;
    }

    public String getIs_print() {
        return is_print;
    }

    public String getIs_return() {
        return is_return;
    }

    public String getIs_virtual() {
        return is_virtual;
    }

    public String getLack_date() {
        return lack_date;
    }

    public String getLack_reason() {
        return lack_reason;
    }

    public String getLocate() {
        return locate;
    }

    public String getLock_sn() {
        return lock_sn;
    }

    public String getLock_status() {
        return lock_status;
    }

    public String getLogistics_company_code() {
        return logistics_company_code;
    }

    public String getLogistics_company_id() {
        return logistics_company_id;
    }

    public String getLogistics_company_name() {
        return logistics_company_name;
    }

    public String getLogistics_order() {
        return logistics_order;
    }

    public String getMarket_price() {
        return market_price;
    }

    /**
     * Returns null if the id was never set, so a caller that uses it as a key must handle that
     * case.
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_product_id() {
        return order_product_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOther_ext_order_id() {
        return other_ext_order_id;
    }

    public String getOther_product_id() {
        return other_product_id;
    }

    public String getPic() {
        return pic;
    }

    public String getPick_order_status() {
        return pick_order_status;
    }

    public String getPorder_sn() {
        return porder_sn;
    }

    public String getProduct_color() {
        return product_color;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_status() {
        return product_status;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getPurchase_sn() {
        return purchase_sn;
    }

    public String getReturn_completed_time() {
        return return_completed_time;
    }

    public String getReturn_id() {
        return return_id;
    }

    public String getSale_discount() {
        return sale_discount;
    }

    public String getSales_way_id() {
        return sales_way_id;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getShow_size() {
        return show_size;
    }

    public String getSize() {
        return size;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_size() {
        return sku_size;
    }

    public String getStock_channels_id() {
        return stock_channels_id;
    }

    public String getStock_item_id() {
        return stock_item_id;
    }

    public String getStock_status() {
        return stock_status;
    }

    public String getStock_user_id() {
        return stock_user_id;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getTrue_size() {
        return true_size;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getVersion() {
        return version;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Setters store the argument as given: null is accepted, and text is neither trimmed nor
     * converted, so an empty string stays empty rather than becoming null.
     */
    public void setActual_additional_fee(String actual_additional_fee) {
        this.actual_additional_fee = actual_additional_fee;
    }

    /**
     * Each call replaces the previous value outright; no earlier value is kept.
     */
    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCancel_product_pay_type(String cancel_product_pay_type) {
        this.cancel_product_pay_type = cancel_product_pay_type;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompensation(String compensation) {
        this.compensation = compensation;
    }

    public void setCompensation_info(String compensation_info) {
        this.compensation_info = compensation_info;
    }

    public void setCut_price(String cut_price) {
        this.cut_price = cut_price;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public void setInner_code(String inner_code) {
        this.inner_code = inner_code;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public void setIs_coldedselling(String is_coldedselling) {
        this.is_coldedselling = is_coldedselling;
    }

    public void setIs_print(String is_print) {
        this.is_print = is_print;
    }

    public void setIs_return(String is_return) {
        this.is_return = is_return;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }

    public void setLack_date(String lack_date) {
        this.lack_date = lack_date;
    }

    public void setLack_reason(String lack_reason) {
        this.lack_reason = lack_reason;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setLock_sn(String lock_sn) {
        this.lock_sn = lock_sn;
    }

    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
    }

    public void setLogistics_company_code(String logistics_company_code) {
        this.logistics_company_code = logistics_company_code;
    }

    public void setLogistics_company_id(String logistics_company_id) {
        this.logistics_company_id = logistics_company_id;
    }

    public void setLogistics_company_name(String logistics_company_name) {
        this.logistics_company_name = logistics_company_name;
    }

    public void setLogistics_order(String logistics_order) {
        this.logistics_order = logistics_order;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Nothing prevents changing the id after the instance is in use; hash-based collections are
     * unaffected because hashCode stays identity-based here.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_product_id(String order_product_id) {
        this.order_product_id = order_product_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOther_ext_order_id(String other_ext_order_id) {
        this.other_ext_order_id = other_ext_order_id;
    }

    public void setOther_product_id(String other_product_id) {
        this.other_product_id = other_product_id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPick_order_status(String pick_order_status) {
        this.pick_order_status = pick_order_status;
    }

    public void setPorder_sn(String porder_sn) {
        this.porder_sn = porder_sn;
    }

    public void setProduct_color(String product_color) {
        this.product_color = product_color;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public void setPurchase_sn(String purchase_sn) {
        this.purchase_sn = purchase_sn;
    }

    public void setReturn_completed_time(String return_completed_time) {
        this.return_completed_time = return_completed_time;
    }

    public void setReturn_id(String return_id) {
        this.return_id = return_id;
    }

    public void setSale_discount(String sale_discount) {
        this.sale_discount = sale_discount;
    }

    public void setSales_way_id(String sales_way_id) {
        this.sales_way_id = sales_way_id;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setShow_size(String show_size) {
        this.show_size = show_size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_size(String sku_size) {
        this.sku_size = sku_size;
    }

    public void setStock_channels_id(String stock_channels_id) {
        this.stock_channels_id = stock_channels_id;
    }

    public void setStock_item_id(String stock_item_id) {
        this.stock_item_id = stock_item_id;
    }

    public void setStock_status(String stock_status) {
        this.stock_status = stock_status;
    }

    public void setStock_user_id(String stock_user_id) {
        this.stock_user_id = stock_user_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setTrue_size(String true_size) {
        this.true_size = true_size;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    /**
     * The fields are plain mutable state with no synchronization, so an instance shared between
     * threads needs outside coordination for writes to be seen consistently.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
