/*
 * Holds one shop's id and name as Gson fills them; the tapped shop's id becomes the stored
 * shop_id.
 */
package com.lorratra.myshoppingadmin.Models;

/**
 * A shop from the store list. The field names are the API's keys, shope_name spelling included.
 */
public class ShopModel {
    private String id;
    private String shope_name;

    public String getId() {
        return id;
    }

    public String getShope_name() {
        return shope_name;
    }
}
