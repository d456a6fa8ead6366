/*
 * Shows daily figures as animated name and amount cards, with at most seven rows at first. A
 * "more" button on the seventh row sets loadmore, and getItemCount then returns the whole list.
 * The first four rows get the oval3 background and the light font. Every bind also replays the
 * down_to_top animation on the card.
 */
package com.lorratra.myshoppingadmin.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Models.DailyModel;
import com.lorratra.myshoppingadmin.R;

import java.util.ArrayList;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.ViewHolder> {

    Context context;
    ArrayList<DailyModel> daily_model;
    /**
     * While false, only the first seven rows show. Only the more button sets it, and it is never
     * reset here, so the full list stays visible afterwards.
     */
    boolean loadmore = false;
    Typeface bold, medium;

    public DailyAdapter(Context context, ArrayList<DailyModel> daily_model) {
        this.context = context;
        this.daily_model = daily_model;
        loadmore = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.daily_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Both typefaces are loaded from assets again on every bind. Despite its name, medium
        // holds the light font file.
        bold = Typeface.createFromAsset(context.getAssets(), "fonts/montserrat_bold.ttf");
        medium = Typeface.createFromAsset(context.getAssets(), "fonts/montserrat_light.ttf");
        final DailyModel model = daily_model.get(i);
        viewHolder.name.setText(model.getName());
        if (!model.getName().equals("Sales Count")){
            viewHolder.amount.setText(model.getAmount());
        }else {
            viewHolder.amount.setText(model.getAmount());
        }
        // The first four rows get the oval3 background and the light font. Rows 0 and 2 also get
        // the dark text color. Every other row gets the layout's look back, which a recycled
        // holder may have lost: amount shares name's look and is never restyled.
        viewHolder.shape.setBackground(null);
        viewHolder.name.setTypeface(viewHolder.amount.getTypeface());
        viewHolder.name.setTextColor(viewHolder.amount.getTextColors());
        if (i == 0) {
            viewHolder.shape.setBackgroundResource(R.drawable.oval3);
            viewHolder.name.setTypeface(medium);
            viewHolder.name.setTextColor(Color.parseColor("#3c3c3b"));
        }
        if (i == 1) {
            viewHolder.shape.setBackgroundResource(R.drawable.oval3);
            viewHolder.name.setTypeface(medium);
        }
        if (i == 2) {
            viewHolder.shape.setBackgroundResource(R.drawable.oval3);
            viewHolder.name.setTypeface(medium);
            viewHolder.name.setTextColor(Color.parseColor("#3c3c3b"));
        }
        if (i == 3) {
            viewHolder.shape.setBackgroundResource(R.drawable.oval3);
            viewHolder.name.setTypeface(medium);
        }
        Log.e("loadmore", String.valueOf(loadmore));
        // The animation replays on every bind, including the rebinds that follow
        // notifyDataSetChanged after "more" is tapped.
        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.down_to_top);
        viewHolder.card.startAnimation(myAnim);

        // With the cap at 7, only index 6 passes this check, so the button sits on the last
        // visible row. It appears only when there are more than 7 items to reveal, and is hidden
        // on every other row.
        viewHolder.more.setVisibility(View.GONE);
        if (i > 5) {
            if (daily_model.size() > 7) {
                if (!loadmore) {
                    viewHolder.more.setVisibility(View.VISIBLE);
                }
            }
        }

        // A new listener is set on each bind. Tapping sets loadmore and refreshes the list, so
        // getItemCount grows to the full size. After that, the !loadmore check above keeps the
        // button hidden on every row.
        viewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadmore = true;
                viewHolder.more.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // With 10 items this returns 7 before "more" is tapped and 10 after. With 5 items it
        // always returns 5.
        if (loadmore) {
            return daily_model.size();
        } else {
            if (daily_model.size() > 7) {
                return 7;
            } else {
                return daily_model.size();
            }

        }
    }

    /**
     * shape is a TextView whose background onBindViewHolder swaps. card is the view that gets
     * animated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, amount,shape;
        Button more;
        LinearLayout card;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
            more = itemView.findViewById(R.id.more);
            card = itemView.findViewById(R.id.card);
            shape = itemView.findViewById(R.id.shape);

        }
    }
}
