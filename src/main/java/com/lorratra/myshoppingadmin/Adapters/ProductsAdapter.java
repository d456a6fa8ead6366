/*
 * Shows products grouped by subcategory, with a header row before each run of products that share
 * a subcategory. setList keeps two lists: original_list holds the products alone, and list holds
 * headers and products, which is what the rows show. Filtering, sorting by stock or status, and
 * ShowProducts each rebuild list from original_list through createHeaderList and then refresh. The
 * StickyHeaderInterface methods let the decoration find and draw the header above the top visible
 * item. Tapping a product's edit icon passes that product and its position to the listener.
 */
package com.lorratra.myshoppingadmin.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lorratra.myshoppingadmin.Models.ProductObject;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.StickyHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.MyViewHolder> implements StickyHeaderItemDecoration.StickyHeaderInterface, Filterable {

    private Context context;
    /**
     * Items with type 0 are headers and items with type 1 are products. Every adapter position
     * refers to this list.
     */
    private ArrayList<ProductObject> list;
    /**
     * Holds products only, without headers, and every rebuild starts from it. updateItem keeps it
     * in step with list.
     */
    private ArrayList<ProductObject> original_list;
    private final OnItemClickListener listener;

    /**
     * Walks back from the position to the nearest header. For list [H, p, p, H, p], position 2
     * gives 0 and position 4 gives 3. It returns -1 if no header is found.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = -1;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);

        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.sub_category_header;
    }

    /**
     * Used both by the sticky decoration and by onBindViewHolder for header rows.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        ((TextView) header.findViewById(R.id.textViewHeader)).setText(list.get(headerPosition).getSubcategory());
    }

    /**
     * Any exception, such as one from an out-of-range position, makes this return false.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        try {
            if (list.get(itemPosition).getItemType() == 0) {
                return true;
            }
        } catch (Exception e) {

        }

        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(ProductObject item, int position);
    }

    /**
     * This constructor sets no click listener.
     */
    public ProductsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        original_list = new ArrayList<>();
        listener = null;
    }


    public ProductsAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        list = new ArrayList<>();
        original_list = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Both lists share the same product objects. createHeaderList also sets their item type to 1.
     */
    public void setList(ArrayList<ProductObject> list) {
        this.list = createHeaderList(list);
        this.original_list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    //to create header list
    public ArrayList<ProductObject> createHeaderList(ArrayList<ProductObject> list) {
        ArrayList<ProductObject> mainList = new ArrayList<>();
        String category = "";
        for (ProductObject productObject : list) {
            if (!productObject.getSubcategory().equals(category)) {
                category = productObject.getSubcategory();
                ProductObject header = new ProductObject();
                header.setItemType(0);
                header.setSubcategory(productObject.getSubcategory());
                mainList.add(header);
            }
            // This changes the passed-in object, and that object is shared with original_list.
            productObject.setItemType(1);
            mainList.add(productObject);
        }

        return mainList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = null;
        // viewType comes from getItemViewType: 0 inflates the header layout, and any other value
        // inflates the product layout.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.sub_category_header, parent, false);
                return new MyViewHolder(v);
            default:
                v = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.product_item, parent, false);
        }

        assert v != null;
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Header rows show their subcategory. Product rows are bound below.
        if (getItemViewType(position) == 0) {
            bindHeaderData(holder.itemView, position);
        } else {
            holder.textViewName.setText(list.get(position).getName());
            // The second name line is hidden when it is empty and shown otherwise. Both branches
            // are needed because holders are recycled.
            if (!list.get(position).getMalayalam_name().isEmpty()) {
                holder.textViewMalayalamName.setVisibility(View.VISIBLE);
                holder.textViewMalayalamName.setText(list.get(position).getMalayalam_name());
            } else {
                holder.textViewMalayalamName.setVisibility(View.GONE);
            }


            // A stock of exactly "0" is shown in red and anything else in green. The text is the
            // same in both cases, for example "(Stock : 0)".
            if (list.get(position).getStock().equals("0")) {
                holder.textViewStock.setText("(Stock : " + list.get(position).getStock() + ")");
                holder.textViewStock.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.textViewStock.setTextColor(context.getResources().getColor(R.color.green));
                holder.textViewStock.setText("(Stock : " + list.get(position).getStock() + ")");
            }
            holder.textViewOriginalPrice.setText(list.get(position).getOriginal_price());
            holder.textViewSellingPrice.setText(list.get(position).getSelling_price());

            // The image URL is a fixed base path followed by the product's image file name.
            Picasso.with(context).load("https://shop.example/assets/products/original/" +
                    list.get(holder.getAdapterPosition()).getImage()).into(holder.imageViewProduct);
            // A status of "0" shows the ban icon. INVISIBLE keeps the icon's space so the row
            // layout does not shift.
            if(list.get(position).getStatus().equals("0")){
                holder.imageViewBan.setVisibility(View.VISIBLE);
            }else{
                holder.imageViewBan.setVisibility(View.INVISIBLE);
            }

            // The position is looked up when the click happens, so the item passed reflects any
            // moves made since the row was bound.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(list.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * One holder type serves both layouts. Lookups for views the inflated layout lacks return
     * null, so header holders have null product fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout card, expand;
        Context context;
        TextView textViewName, textViewMalayalamName, textViewStock, textViewOriginalPrice, textViewSellingPrice, textViewHeader;
        ImageView imageViewProduct, imageViewBan, edit;

        public MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewMalayalamName = itemView.findViewById(R.id.textViewMalayalamName);
            textViewStock = itemView.findViewById(R.id.textViewStock);
            textViewOriginalPrice = itemView.findViewById(R.id.textViewOriginalPrice);
            textViewSellingPrice = itemView.findViewById(R.id.textViewSellingPrice);
            imageViewBan = itemView.findViewById(R.id.imageViewBan);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct);
            textViewHeader = itemView.findViewById(R.id.textViewHeader);
            edit = itemView.findViewById(R.id.edit);
            card = itemView.findViewById(R.id.card);
        }
    }

    //to identify whether the item is a header or a normal item
    @Override
    public final int getItemViewType(int position) {
        return list.get(position).getItemType();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Otherwise the match is a case-insensitive
                // substring on either the name or the subcategory, so "veg" matches the
                // subcategory "Vegetables". The shown list changes only in publishResults, on the UI
                // thread.
                String charString = charSequence.toString();
                ArrayList<ProductObject> matches;
                if (charString.isEmpty()) {
                    matches = original_list;
                } else {
                    ArrayList<ProductObject> filteredList = new ArrayList<>();
                    for (ProductObject productObject : original_list) {
                        if (productObject.getName().toLowerCase().contains(charString.toLowerCase()) || productObject.getSubcategory().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(productObject);
                        }
                    }

                    matches = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Headers are rebuilt from the matches alone, so only subcategories with at least
                // one match get a header.
                list = createHeaderList((ArrayList<ProductObject>) results.values);
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Sorts a copy of original_list by stock, lowest first. The original order is kept for
     * ShowProducts.
     */
    public void filterAccordingToStock() {
        ArrayList<ProductObject> stockList = new ArrayList<>(original_list);
        Collections.sort(stockList, new StockComparator());
        list = createHeaderList(stockList);
        notifyDataSetChanged();
    }

    public class StockComparator implements Comparator<ProductObject> {

        @Override
        public int compare(ProductObject o1, ProductObject o2) {
            // The comparison is numeric, so "9" comes before "10". A stock that is not an integer
            // string makes the sort throw NumberFormatException.
            return Integer.valueOf(o1.getStock()).compareTo(Integer.valueOf(o2.getStock()));
        }
    }

    /**
     * Sorts a copy of original_list by status as a string, so "0" (shown with the ban icon) comes
     * before "1". Collections.sort is stable, so products with the same status keep their original
     * order.
     */
    public void filterAccordingToBan() {
        ArrayList<ProductObject> banList = new ArrayList<>(original_list);
        Collections.sort(banList, new BanComparator());
        list = createHeaderList(banList);
        notifyDataSetChanged();
    }


    public class BanComparator implements Comparator<ProductObject> {

        @Override
        public int compare(ProductObject o1, ProductObject o2) {
            return o1.getStatus().compareTo(o2.getStatus());
        }
    }

    /**
     * Replaces every entry whose id matches, in both lists. Only rows in the shown list are
     * redrawn, and original_list changes silently.
     */
    public void updateItem(ProductObject productObject){
        for(int i=0;i<list.size();i++){
            if(productObject.getId().equals(list.get(i).getId())){
                list.set(i,productObject);
                notifyItemChanged(i);
            }
        }

        for(int i=0;i<original_list.size();i++){
            if(productObject.getId().equals((original_list.get(i).getId()))){
                original_list.set(i,productObject);
            }
        }
    }

    //show normal product list
    public void ShowProducts(){
        list = createHeaderList(original_list);
        notifyDataSetChanged();
    }

}
