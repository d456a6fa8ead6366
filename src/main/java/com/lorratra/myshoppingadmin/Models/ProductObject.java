/*
 * Holds one product row as Gson fills it, plus itemType, which stays 0 when the answer has no such
 * key.
 */
package com.lorratra.myshoppingadmin.Models;

/**
 * A product, or with itemType 0 a subcategory header row that ProductsAdapter inserts. The field
 * names are the API's keys.
 */
public class ProductObject {
    private String id;
    private String name;
    private String malayalam_name;
    private String stock;
    private String original_price;
    private String selling_price;
    private String image;
    /**
     * "0" marks a banned product, both when the edit dialog reads this field and when it writes it
     * back; any other value means not banned.
     */
    private String status;
    private String subcategory;
    /**
     * 0 means a header row and any other value a product. SubCategory sets 1 on a product it gets
     * back from a save, because parsing leaves 0.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMalayalam_name() {
        return malayalam_name;
    }

    public String getStock() {
        return stock;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
