/*
 * Holds one category's id and name as Gson fills them from the server's answer; neither field has
 * a setter.
 */
package com.lorratra.myshoppingadmin.Models;

/**
 * A category of the signed-in shop. The field names are the API's keys.
 */
public class CategoryModel {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
