/*
 * Lists the products of the category whose id and name arrive as the cat_id and cat_name extras;
 * the name becomes the title. The fetched rows go to ProductsAdapter.setList. The same adapter
 * then serves as the search filter, the source of the sticky headers and the target of the Stock,
 * Ban and All buttons. Tapping a product's edit control calls onItemClick, which fills a dialog
 * from the product, posts the changed fields and swaps the server's answer into the list.
 */
package com.lorratra.myshoppingadmin.Activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Adapters.ProductsAdapter;
import com.lorratra.myshoppingadmin.Models.ProductObject;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.SearchWatcher;
import com.lorratra.myshoppingadmin.Utils.StickyHeaderItemDecoration;
import com.lorratra.myshoppingadmin.WebServices.Api;
import com.lorratra.myshoppingadmin.WebServices.URLs;

/**
 * A category's products under their subcategory headers, the current header stuck over the list,
 * with a search, the Stock, Ban and All orders, and a dialog that edits a product.
 */
public class SubCategory extends AppCompatActivity implements ProductsAdapter.OnItemClickListener {
    /**
     * Kept in a field so the dialog's save callback can update the list; the tests also read it
     * directly.
     */
    ProductsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        setTitle(getIntent().getStringExtra("cat_name"));
        // The activity is both the adapter's context and the click listener it calls back.
        adapter = new ProductsAdapter(this, this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addItemDecoration(new StickyHeaderItemDecoration(adapter));
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new SearchWatcher(adapter.getFilter()));
        findViewById(R.id.stock).setOnClickListener(v -> adapter.filterAccordingToStock());
        findViewById(R.id.ban).setOnClickListener(v -> adapter.filterAccordingToBan());
        findViewById(R.id.all).setOnClickListener(v -> adapter.ShowProducts());
        Api.list(this, URLs.URL_GET_ALL_PRODUCTS, ProductObject.class, adapter::setList,
                "cat_id", getIntent().getStringExtra("cat_id"));
    }

    @Override
    public void onItemClick(ProductObject item, int position) {
        View form = getLayoutInflater().inflate(R.layout.edit_product, null);
        EditText stock = form.findViewById(R.id.stock);
        EditText originalPrice = form.findViewById(R.id.original_price);
        EditText sellingPrice = form.findViewById(R.id.selling_price);
        CheckBox banned = form.findViewById(R.id.banned);
        stock.setText(item.getStock());
        originalPrice.setText(item.getOriginal_price());
        sellingPrice.setText(item.getSelling_price());
        // A status of "0" means banned, so the box is ticked for it. On save, "0" is sent back
        // when the box is ticked and "1" otherwise.
        banned.setChecked(item.getStatus().equals("0"));
        new AlertDialog.Builder(this).setTitle(item.getName()).setView(form)
                .setPositiveButton("Save", (dialog, which) -> {
                    // The Stock order needs a number in every row.
                    if (stock.getText().length() == 0) {
                        // An AlertDialog button always dismisses its dialog, so the dialog still
                        // closes here and the edit must be started again.
                        Toast.makeText(this, "Enter the stock", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Gson builds the returned product with itemType 0, the value that marks a
                    // header row. Setting it to 1 makes the product a normal row again before
                    // updateItem replaces it in the list.
                    Api.post(this, URLs.URL_EDIT_PRODUCT, ProductObject.class, (ProductObject saved) -> {
                        saved.setItemType(1);
                        adapter.updateItem(saved);
                    }, "id", item.getId(), "stock", stock.getText().toString(),
                            "original_price", originalPrice.getText().toString(),
                            "selling_price", sellingPrice.getText().toString(),
                            "status", banned.isChecked() ? "0" : "1");
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
