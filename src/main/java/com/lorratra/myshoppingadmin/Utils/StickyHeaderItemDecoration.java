/*
 * Draws one pinned group header on top of a RecyclerView after its rows are drawn. Through
 * StickyHeaderInterface it asks which header belongs to the top row, which layout that header
 * uses, how to fill it and which rows are headers. On every draw the header view is inflated,
 * filled, measured and laid out again; it is never added to the list as a child.
 */
package com.lorratra.myshoppingadmin.Utils;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the topmost row's group over the top of the list. When the next group's
 * header reaches the drawn header's bottom edge, it pushes the drawn one up.
 */
public class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface mListener;

    public StickyHeaderItemDecoration(StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Child 0 is the topmost row on screen. When there are no rows, or the top row has no
        // adapter position yet, nothing is drawn.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        if (headerPosition == -1) {
            return;
        }
        View header = LayoutInflater.from(parent.getContext())
                .inflate(mListener.getHeaderLayout(headerPosition), parent, false);
        mListener.bindHeaderData(header, headerPosition);
        // The width is exactly the list's and the height is whatever the header needs. Without
        // measure and layout the view would have zero size and draw nothing.
        header.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The row under the header's bottom edge pushes the header up if it starts a new group.
            if (child.getTop() <= header.getHeight() && child.getBottom() > header.getHeight()) {
                if (mListener.isHeader(parent.getChildAdapterPosition(child))) {
                    // Example: with a 40 px header and a header row spanning 30 to 90, the offset
                    // is 30 − 40 = −10, so the pinned header is drawn 10 px higher. Only the first
                    // row crossing the edge is checked.
                    offset = child.getTop() - header.getHeight();
                }
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }

    public interface StickyHeaderInterface {

        /** The position of the header of the item's group, or -1 when none comes before it. */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }
}
