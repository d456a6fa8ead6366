/*
 * Shows the categories of the shop whose id SharedPrefManager holds, fetched once from the server,
 * and narrows them as the search field changes. The adapter and the answer callback share the
 * categories list, so the rows are added into that same list in place and only then is the adapter
 * told to redraw.
 */
package com.lorratra.myshoppingadmin.Activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Adapters.CategoryAdapter;
import com.lorratra.myshoppingadmin.Models.CategoryModel;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.SearchWatcher;
import com.lorratra.myshoppingadmin.Utils.SharedPrefManager;
import com.lorratra.myshoppingadmin.WebServices.Api;
import com.lorratra.myshoppingadmin.WebServices.URLs;

import java.util.ArrayList;

/**
 * The categories of the shop picked on Home, with a search by name.
 */
public class CategoryPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ArrayList<CategoryModel> categories = new ArrayList<>();
        CategoryAdapter adapter = new CategoryAdapter(getApplicationContext(), categories);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchWatcher(adapter.getfilter()));
        // The request sends shop_id from the stored user, so a shop must have been saved before
        // this page opens. Api runs this callback on the UI thread.
        Api.list(this, URLs.URL_GET_CATEGORY, CategoryModel.class, rows -> {
            categories.addAll(rows);
            adapter.notifyDataSetChanged();
        }, "shop_id", SharedPrefManager.getInstance(this).getUser().getShop_id());
    }
}
