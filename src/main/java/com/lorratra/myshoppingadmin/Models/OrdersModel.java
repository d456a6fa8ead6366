/*
 * Holds one order line as Gson fills it from the server's answer; all four values stay as the
 * server's text and none has a setter.
 */
package com.lorratra.myshoppingadmin.Models;

/**
 * One order line: the product's image address, name, amount and quantity.
 */
public class OrdersModel {
    private String img;
    private String name;
    private String amt;
    private String qty;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getAmt() {
        return amt;
    }

    public String getQty() {
        return qty;
    }
}
