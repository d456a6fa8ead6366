/*
 * Lists shops by name. Tapping a row saves a User built from that shop through SharedPrefManager,
 * then opens CategoryPage or OrdersPage depending on the value page_status set. getfilter keeps
 * names that start with the typed text, ignoring case, and searches the list saved on the first
 * run. The stored text highlights each match in yellow.
 */
package com.lorratra.myshoppingadmin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Activities.CategoryPage;
import com.lorratra.myshoppingadmin.Activities.OrdersPage;
import com.lorratra.myshoppingadmin.Models.ShopModel;
import com.lorratra.myshoppingadmin.Models.User;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopsAdapter extends RecyclerView.Adapter<ShopsAdapter.ViewHolder> {

    Context context;
    ArrayList<ShopModel> model;
    ArrayList<ShopModel> orig;
    /**
     * "products" routes taps to CategoryPage. Any other value, including the default empty string,
     * routes to OrdersPage.
     */
    String page = "";
    SpannableStringBuilder sb;
    String SearchText = "";

    public ShopsAdapter(Context context, ArrayList<ShopModel> model) {
        this.context = context;
        this.model = model;
    }

    /**
     * The value is read when a row is tapped, so calling this later also changes where
     * already-bound rows lead.
     */
    public void page_status(String page) {
        this.page = page;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.shops_list, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ShopModel shop = model.get(i);
        viewHolder.shop_name.setText(shop.getShope_name());
        String fullTextStrings = shop.getShope_name();
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page.equals("products")) {
                    Intent category = new Intent(context, CategoryPage.class);
                    category.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Both branches store the same User built from this shop before starting the
                    // activity. Only the target activity differs.
                    User user = new User(1, "admin", shop.getId(), shop.getShope_name(), "");
                    SharedPrefManager.getInstance(context.getApplicationContext()).userLogin(user);
                    context.startActivity(category);
                } else {
                    Intent category = new Intent(context, OrdersPage.class);
                    category.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    User user = new User(1, "admin", shop.getId(), shop.getShope_name(), "");
                    SharedPrefManager.getInstance(context.getApplicationContext()).userLogin(user);
                    context.startActivity(category);
                }
            }
        });

        if (SearchText.length() > 0) {
            sb = new SpannableStringBuilder(fullTextStrings);
            // search text is matched literally, not as a regular expression
            Pattern p = Pattern.compile(Pattern.quote(SearchText), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(fullTextStrings);
            // Every occurrence is marked. For example, "Ram Rice" searched with "r" highlights
            // 0..1 and 4..5.
            while (m.find()) {
                BackgroundColorSpan highlight = new BackgroundColorSpan(Color.YELLOW);
                sb.setSpan(highlight, m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewHolder.shop_name.setText(sb);
        } else {
            Log.e("find", "fin");
            viewHolder.shop_name.setText(shop.getShope_name());
        }

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shop_name;

        public ViewHolder(View view) {
            super(view);
            shop_name = view.findViewById(R.id.shop_name);
        }
    }

    /**
     * Every Filter returned here shares orig and SearchText through the adapter.
     */
    public Filter getfilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<ShopModel> list = new ArrayList<>();
                Log.e("sear", "yes");
                // The first run saves the adapter's current list. Later runs search that saved
                // list, not the last result.
                if (orig == null) {
                    orig = model;
                }
                if (constraint != null) {
                    // This is a prefix match: "ra" keeps "Ram Stores" but not "Sri Ram Stores".
                    if (orig != null & orig.size() > 0) {
                        for (final ShopModel g : orig) {
                            if (g.getShope_name().toLowerCase()
                                    .startsWith(constraint.toString().toLowerCase()))
                                list.add(g);

                        }
                    }
                    results.values = list;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Stored here, on the UI thread, so that rows bound from now on highlight this text.
                SearchText = constraint.toString();
                // model becomes the filtered list, while orig keeps the full one, so row positions
                // index only the matches.
                model = (ArrayList<ShopModel>) results.values;
                notifyDataSetChanged();

            }
        };
    }



}
