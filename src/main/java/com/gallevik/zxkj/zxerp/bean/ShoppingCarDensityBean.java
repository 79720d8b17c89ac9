/*
 * Holds one cart line at SKU level: brand, product and SKU ids, two names, a picture, a size, a
 * quantity and four price-related values (discount, market price, price, selling price). Each
 * field is a string with a plain getter and setter, so no relation among the prices is enforced
 * here.
 */
package com.gallevik.zxkj.zxerp.bean;

public class ShoppingCarDensityBean {
    private String brand_id;
    /**
     * discount is stored as given; nothing derives it from market_price and price, so it can
     * disagree with them.
     */
    private String discount;
    private String market_price;
    private String name;
    /**
     * num is a quantity held as text; a total such as num 2 times price 15.5 gives 31.0 only after
     * both are parsed.
     */
    private String num;
    private String pic;
    /**
     * price and selling_price are distinct fields, and callers decide which one to use for totals.
     */
    private String price;
    private String product_id;
    private String selling_price;
    private String size;
    /**
     * sku_id and sku_name are set independently of product_id and name; nothing checks that they
     * belong together.
     */
    private String sku_id;
    private String sku_name;

    public String getBrand_id() {
        return brand_id;
    }

    public String getDiscount() {
        return discount;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getSize() {
        return size;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }
}
