/*
 * Shows category names in a list and opens the SubCategory screen for the tapped row, passing that
 * category's id and name. getfilter narrows the list to names that start with the typed text,
 * ignoring case. The first filter run saves the adapter's starting list in orig, so every later
 * search runs against the full set rather than the last result. publishResults swaps the filtered
 * list into model and stores the text in SearchText, which onBindViewHolder then uses to highlight
 * each match in blue.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Activities.SubCategory;
import com.lorratra.myshoppingadmin.Models.CategoryModel;
import com.lorratra.myshoppingadmin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    Context context;
    ArrayList<CategoryModel> model;
    /**
     * Holds the full list once the first filter has run. From then on model holds whatever the
     * last filter kept.
     */
    ArrayList<CategoryModel> orig;
    SpannableStringBuilder sb;
    /**
     * An empty string means no highlighting. publishResults sets this on the UI thread.
     */
    String SearchText = "";

    public CategoryAdapter(Context context, ArrayList<CategoryModel> model) {
        this.context = context;
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.category_layout, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Rows are read from model, so after filtering, i indexes the filtered rows and not the
        // full list.
        final CategoryModel category = model.get(i);
        viewHolder.name.setText(category.getName());
        String fullTextString = category.getName();
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent subcategory=new Intent(context, SubCategory.class);
                subcategory.putExtra("cat_id", category.getId());
                subcategory.putExtra("cat_name",category.getName());
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                subcategory.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(subcategory);
            }
        });
        if (SearchText.length() > 0) {
            sb = new SpannableStringBuilder(fullTextString);
            // search text is matched literally, not as a regular expression
            Pattern p = Pattern.compile(Pattern.quote(SearchText), Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(fullTextString);
            // Each occurrence gets its own span. For example, "Tea Set" searched with "t"
            // highlights 0..1 ("T") and 6..7 ("t").
            while (m.find()) {
                BackgroundColorSpan highlight = new BackgroundColorSpan(Color.BLUE);
                sb.setSpan(highlight, m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewHolder.name.setText(sb);
        } else {
            Log.e("find", "fin");
            viewHolder.name.setText(category.getName());
        }
    }


    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * A new Filter is made on each call, but all of them share orig and SearchText through the
     * adapter.
     */
    public Filter getfilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                final List<CategoryModel> list = new ArrayList<>();
                Log.e("sear", "yes");
                if (orig == null) {
                    orig = model;
                }
                if (constraint != null) {
                    // This is a prefix match: "te" keeps "Tea" but not "Green Tea". The highlight
                    // in onBindViewHolder, by contrast, marks every occurrence anywhere in the
                    // name.
                    if (orig != null & orig.size() > 0) {
                        for (final CategoryModel g : orig) {
                            if (g.getName().toLowerCase()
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
                model = (ArrayList<CategoryModel>) results.values;
                notifyDataSetChanged();

            }
        };
    }

}
