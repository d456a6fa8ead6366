/*
 * Stand-in for androidx.recyclerview's LinearLayoutManager, which no registry here serves. The
 * stand-in RecyclerView is a ListView, which always lays its rows out in one vertical line, so
 * this manager has nothing left to do.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * The context is ignored here; androidx's constructor sets up a vertical, non-reversed layout.
     */
    public LinearLayoutManager(Context context) {
    }
}
