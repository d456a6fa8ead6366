/*
 * Shows order lines, each with an image loaded by Glide from the order's URL, its name, its price
 * after "Rs." and its quantity in parentheses. The adapter reads the list it was given as is, with
 * no filtering or reordering.
 */
package com.lorratra.myshoppingadmin.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lorratra.myshoppingadmin.Models.OrdersModel;
import com.lorratra.myshoppingadmin.R;

import java.util.ArrayList;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    Context context;
    ArrayList<OrdersModel> model;

    public OrdersAdapter(Context context, ArrayList<OrdersModel> model) {
        this.context = context;
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        OrdersModel order = model.get(i);
        String url = order.getImg();
        // Both callbacks return false, so Glide still places the image or handles the failure
        // itself. The listener adds no behaviour of its own.
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(viewHolder.img);
        viewHolder.name.setText(order.getName());
        // An amount of "250" shows as "Rs.250", and a quantity of 3 shows as "( 3 )".
        viewHolder.price.setText("Rs." + order.getAmt());
        viewHolder.qty.setText("( " + order.getQty() + " )");

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, price, qty;
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The order image sits in the view with id imageView8.
            img = itemView.findViewById(R.id.imageView8);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            qty = itemView.findViewById(R.id.qty);
        }
    }
}
