/*
 * Stand-in for androidx.recyclerview's RecyclerView, which no registry here serves: a ListView
 * that asks the adapter for its row count and view types, creates and binds a holder for every
 * row it shows, shows the rows again on every notify call, and lets each ItemDecoration draw over
 * the list after the rows are drawn. Only the members that the app calls are here.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class RecyclerView extends ListView {
    public static final int NO_POSITION = -1;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The manager is ignored and rows always stack vertically, whereas androidx's RecyclerView
     * lays out nothing until a manager is set.
     */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void setAdapter(Adapter<?> adapter) {
        super.setAdapter(adapter.rows);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidate();
    }

    /** The adapter position of a row that is shown, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        return getPositionForView(child);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDrawOver(canvas, this, new State());
        }
    }

    public abstract static class LayoutManager {
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The rows as the ListView sees them: a new holder for every row it asks for. */
        final BaseAdapter rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_VIEW_TYPE_IGNORE;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new holder is created and bound for every row asked for, and convertView is
                // never reused, unlike androidx, which recycles holders.
                VH holder = onCreateViewHolder(parent, Adapter.this.getItemViewType(position));
                holder.position = position;
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            rows.notifyDataSetChanged();
        }

        /**
         * Rebinds every row, unlike androidx, where only the row at position is rebound.
         */
        public final void notifyItemChanged(int position) {
            rows.notifyDataSetChanged();
        }
    }
}
