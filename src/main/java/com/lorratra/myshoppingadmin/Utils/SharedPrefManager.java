/*
 * Stores the signed-in user in one private preferences file and reads it back. One shared instance
 * serves the whole app; it is created on the first getInstance call with that call's context, and
 * later contexts are ignored. Home stores the tapped shop through userLogin, and the other pages
 * read its shop_id back with getUser.
 */
package com.lorratra.myshoppingadmin.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorratra.myshoppingadmin.Models.User;

/**
 * Keeps the signed-in user in SharedPreferences.
 */
public class SharedPrefManager {
    private static final String SHARED_PREF_NAME = "myshoppingadmin";
    private static SharedPrefManager mInstance;
    private final Context mCtx;

    private SharedPrefManager(Context context) {
        mCtx = context;
    }

    public static synchronized SharedPrefManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    /**
     * apply writes to disk in the background, but the in-memory preferences change at once, so a
     * getUser call right after sees the new user.
     */
    public void userLogin(User user) {
        mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
                .putInt("id", user.getId())
                .putString("username", user.getUsername())
                .putString("shop_id", user.getShop_id())
                .putString("shop_name", user.getShop_name())
                .putString("email", user.getEmail())
                .apply();
    }

    public User getUser() {
        SharedPreferences prefs = mCtx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return new User(prefs.getInt("id", -1), prefs.getString("username", null),
                prefs.getString("shop_id", null), prefs.getString("shop_name", null),
                prefs.getString("email", null));
    }
}
