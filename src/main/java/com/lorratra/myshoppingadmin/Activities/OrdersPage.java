/*
 * Shows the order lines of the shop id stored by SharedPrefManager. They appear in a RecyclerView
 * that is built in code and set as the whole content view, with no layout resource.
 */
package com.lorratra.myshoppingadmin.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Adapters.OrdersAdapter;
import com.lorratra.myshoppingadmin.Models.OrdersModel;
import com.lorratra.myshoppingadmin.Utils.SharedPrefManager;
import com.lorratra.myshoppingadmin.WebServices.Api;
import com.lorratra.myshoppingadmin.WebServices.URLs;

/**
 * The order lines of the shop picked on Home.
 */
public class OrdersPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        // The adapter is attached only when the rows arrive. A failed request leaves the list
        // empty and shows Api's message instead.
        Api.list(this, URLs.GET_ORDERS, OrdersModel.class,
                rows -> list.setAdapter(new OrdersAdapter(getApplicationContext(), rows)),
                "shop_id", SharedPrefManager.getInstance(this).getUser().getShop_id());
    }
}
