/*
 * An immutable value holding the stored user's fields. SharedPrefManager writes each field under
 * its own key and builds a new User from them on every getUser call. An id of -1 and null strings
 * mean nothing has been stored yet.
 */
package com.lorratra.myshoppingadmin.Models;

/**
 * The signed-in user: the admin, working as the shop that was picked on Home.
 */
public class User {
    private final int id;
    private final String username;
    private final String shop_id;
    private final String shop_name;
    private final String email;

    public User(int id, String username, String shop_id, String shop_name, String email) {
        this.id = id;
        this.username = username;
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.email = email;
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getEmail() {
        return email;
    }
}
