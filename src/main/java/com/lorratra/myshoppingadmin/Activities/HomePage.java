/*
 * Builds the admin's start screen from two separate server requests: the day's summary rows and
 * the list of shops. Each request runs off the UI thread through Api and fills its own list when
 * its answer arrives, in whichever order they come back. The shop adapter takes the search filter
 * and the mode set by the Products and Orders buttons. The tests show that tapping a shop stores
 * it as the user and opens CategoryPage or OrdersPage, which read the shop id back.
 */
package com.lorratra.myshoppingadmin.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Adapters.DailyAdapter;
import com.lorratra.myshoppingadmin.Adapters.ShopsAdapter;
import com.lorratra.myshoppingadmin.Models.DailyModel;
import com.lorratra.myshoppingadmin.Models.ShopModel;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.SearchWatcher;
import com.lorratra.myshoppingadmin.WebServices.Api;
import com.lorratra.myshoppingadmin.WebServices.URLs;

import java.util.ArrayList;

/**
 * The start: the day's summary, the shop list with its search, the Products and Orders buttons
 * that choose the page a shop tap opens, and the way to AddSlider.
 */
public class HomePage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        RecyclerView dailyList = findViewById(R.id.daily_list);
        dailyList.setLayoutManager(new LinearLayoutManager(this));
        // The summary adapter is only created once the rows arrive, so until then the list has no
        // adapter and stays empty.
        Api.list(this, URLs.DAILY_DATA, DailyModel.class,
                rows -> dailyList.setAdapter(new DailyAdapter(getApplicationContext(), rows)));

        ArrayList<ShopModel> shops = new ArrayList<>();
        ShopsAdapter shopsAdapter = new ShopsAdapter(getApplicationContext(), shops);
        RecyclerView shopList = findViewById(R.id.shop_list);
        shopList.setLayoutManager(new LinearLayoutManager(this));
        shopList.setAdapter(shopsAdapter);
        Api.list(this, URLs.STORE_LIST, ShopModel.class, rows -> {
            shops.addAll(rows);
            shopsAdapter.notifyDataSetChanged();
        });
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchWatcher(shopsAdapter.getfilter()));
        findViewById(R.id.products).setOnClickListener(v -> shopsAdapter.page_status("products"));
        findViewById(R.id.orders).setOnClickListener(v -> shopsAdapter.page_status("orders"));
        findViewById(R.id.add_slider).setOnClickListener(v -> startActivity(new Intent(this, AddSlider.class)));
    }
}
