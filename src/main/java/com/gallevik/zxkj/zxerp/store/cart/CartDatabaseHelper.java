/*
 * Keeps the store shopping cart in a local SQLite table, StoreShoppingCart, inside the database
 * "Store". Rows are added by insertItem, changed by SkuId through updateItem and emptied by
 * deleteAll, and the alias methods only forward to these. Each write method opens the writable
 * database and closes it again. The query methods return an open Cursor that the caller must read
 * and close. Quantities and prices are stored as text, so queryAll's SUM relies on SQLite turning
 * the Number text into numbers.
 */
package com.gallevik.zxkj.zxerp.store.cart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Store商城数据库操作
 */
public class CartDatabaseHelper extends SQLiteOpenHelper {

    public CartDatabaseHelper(Context context) {
        // Version 1 of "Store" with the default cursor factory; raising this number makes
        // onUpgrade drop and rebuild the table, losing any cart rows.
        super(context, "Store", null, 1);
    }

    /**
     * A new billing starts with an empty cart (this also creates the table before the first write).
     */
    public void init() {
        deleteAll();
    }

    // Same as insertItem (BillingStockInCallback's name)
    public long insertProduct(String productName, String price, String number, String productId
            , String skuId, String skuStr, String activityFlag, String totalPrice, String uniqueId) {
        return insertItem(productName, price, number, productId, skuId, skuStr, activityFlag, totalPrice, uniqueId);
    }

    public long insertItem(String productName, String price, String number, String productId
            , String skuId, String skuStr, String activityFlag, String totalPrice,String uniqueId) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("GoodsName", productName);
        values.put("Price", price);
        values.put("ProductId", productId);
        values.put("SkuId", skuId);
        values.put("Number", number);
        values.put("SkuStr", skuStr);
        values.put("ActivityFlag", activityFlag);
        values.put("TotalPrice", totalPrice);
        values.put("Unique_id", uniqueId);
        // insert returns the new _id, or -1 when the row cannot be written, for example when
        // productName is null, since GoodsName is NOT NULL.
        long rowId = db.insert("StoreShoppingCart", null, values);
        db.close();
        return rowId;
    }

    // One row per SKU, only those whose summed quantity is positive
    public Cursor queryAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Example: rows for SkuId "A" with Number "2" and "-2" sum to 0 and drop out, while a lone
        // "B" row with "1" stays; groups come back ordered by _id.
        Cursor cursor = db.query("StoreShoppingCart", null, null, null, "SkuId", "SUM(Number)>0", "_id", null);
        return cursor;
    }

    public Cursor queryBySkuId(String[] whereArgs) {
        SQLiteDatabase db =this.getReadableDatabase();
        // LIKE treats the argument as a pattern: a value with no % or _ finds rows equal to it,
        // ignoring ASCII case; whereArgs must hold exactly one value for the one placeholder.
        Cursor cursor = db.rawQuery("SELECT * FROM StoreShoppingCart WHERE SkuId LIKE ?", whereArgs);
        return cursor;
    }

    // Other names callers use for queryBySkuId
    public Cursor queryBySkuIds(String[] whereArgs) {
        return queryBySkuId(whereArgs);
    }

    public Cursor queryGoods(String[] whereArgs) {
        return queryBySkuId(whereArgs);
    }

    public Cursor queryProduct(String[] whereArgs) {
        return queryBySkuId(whereArgs);
    }

    // Other names callers use for updateItem
    public void updateCount(String skuId, int number, String totalPrice) {
        updateItem(skuId, number, totalPrice);
    }

    public void updateGoods(String skuId, int number, String totalPrice) {
        updateItem(skuId, number, totalPrice);
    }

    public void updateProduct(String skuId, int number, String totalPrice) {
        updateItem(skuId, number, totalPrice);
    }

    public void updateItem(String skuId, int number,String totalPrice) {
        SQLiteDatabase db = this.getWritableDatabase();

        String[] whereArgs = {skuId};
        ContentValues values = new ContentValues();
        // The int goes into the text column Number, and every row sharing this SkuId gets the same
        // Number and TotalPrice; nothing changes if no row matches.
        values.put("Number", number);
        values.put("TotalPrice",totalPrice);

        db.update("StoreShoppingCart", values, "SkuId = ?", whereArgs);
        db.close();
    }

    // ShopCartDialog's name for deleteAll
    public void clearGoods() {
        deleteAll();
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes the rows but keeps the table; opening the writable database first runs onCreate
        // if the database does not exist yet.
        db.execSQL("DELETE FROM StoreShoppingCart");
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but _id is text, so callers pass and read numbers as strings; _id is the
        // rowid that insert returns.
        db.execSQL("CREATE TABLE StoreShoppingCart("
                + "_id INTEGER PRIMARY KEY, "
                + "GoodsName VARCHAR(30)  NOT NULL, "
                + "Price VARCHAR(20), "
                + "Unique_id VARCHAR(20), "
                + "TotalPrice VARCHAR(20), "
                + "ActivityFlag VARCHAR(30), "
                + "ProductId VARCHAR(20), "
                + "SkuId VARCHAR(20), "
                + "Number VARCHAR(20), "
                + "SkuStr VARCHAR(30))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS StoreShoppingCart");
        onCreate(db);
    }
}
