/*
 * Tests SubCategory against ApiStub using the Fruits category. It covers headers and stock
 * styling, search, the Stock, Ban and All orders, editing through the dialog, refusing an empty
 * stock, and the sticky header. open starts the page with the cat_id and cat_name extras and waits
 * for all seven rows: five products and two headers. rows renders the list as one string, so a
 * whole order is checked in a single assertion.
 */
package com.lorratra.myshoppingadmin.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Adapters.ProductsAdapter;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.StickyHeaderItemDecoration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class SubCategoryTest extends PageTestBase {

    private SubCategory page;
    private RecyclerView list;

    /** Opens Fruits: [Local] Banana 12, Mango 0, Papaya 7 (banned), [Imported] Apple 20, Kiwi 3 (banned). */
    private void open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategory.class)
                .putExtra("cat_id", "11").putExtra("cat_name", "Fruits");
        page = Robolectric.buildActivity(SubCategory.class, intent).setup().get();
        list = page.findViewById(R.id.list);
        await(() -> list.getCount() == 7);
    }

    /** Each row's product name, or [subcategory] for a header row. */
    private String rows() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            // A header row is recognised simply by having the header text view.
            if (row.findViewById(R.id.textViewHeader) != null) {
                rows.append('[').append(text(row, R.id.textViewHeader)).append("] ");
            } else {
                rows.append(text(row, R.id.textViewName)).append(' ');
            }
        }
        return rows.toString().trim();
    }

    private AlertDialog edit(int position, String stock) {
        // Taps the edit control of the row at that position and takes the dialog it opened.
        row(list, position).findViewById(R.id.edit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.stock)).setText(stock);
        return dialog;
    }

    /**
     * Row 2 is Mango with stock 0, shown in red, while Banana's 12 is green. The ban icon is
     * hidden for Banana and shown for Papaya at row 3.
     */
    @Test
    public void showsHeadersStockColoursAndBanIcons() throws Exception {
        open();
        assertEquals("Fruits", page.getTitle().toString());
        assertEquals("[Local] Banana Mango Papaya [Imported] Apple Kiwi", rows());
        TextView stock = row(list, 2).findViewById(R.id.textViewStock);
        assertEquals("(Stock : 0)", stock.getText().toString());
        assertEquals(page.getColor(R.color.red), stock.getCurrentTextColor());
        assertEquals(page.getColor(R.color.green), ((TextView) row(list, 1).findViewById(R.id.textViewStock)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.imageViewBan).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.imageViewBan).getVisibility());
    }

    @Test
    public void searchMatchesANameOrASubcategoryAndEmptyBringsAllBack() throws Exception {
        open();
        EditText search = page.findViewById(R.id.search);
        // On a device the filtering half runs on a worker thread, so it leaves the shown list alone.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        filtering.invoke(page.adapter.getFilter(), "kiw");
        // Still seven: computing the results alone must not change what the adapter shows.
        assertEquals(7, page.adapter.getItemCount());
        // Typed into the field, "kiw" keeps Kiwi under its Imported header. "LOC" matches the
        // Local subcategory name regardless of case and brings back that whole group.
        search.setText("kiw");
        await(() -> list.getCount() == 2);
        assertEquals("[Imported] Kiwi", rows());
        search.setText("LOC");
        await(() -> list.getCount() == 4);
        assertEquals("[Local] Banana Mango Papaya", rows());
        search.setText("");
        await(() -> list.getCount() == 7);
    }

    /**
     * Stock orders products by stock, lowest first, across subcategories: Mango 0, Kiwi 3, Papaya
     * 7, Banana 12, Apple 20. A header is repeated wherever the subcategory changes between
     * neighbours, so Local appears twice. Ban puts the banned Papaya and Kiwi first, and All
     * restores the fetched order.
     */
    @Test
    public void stockSortsLowestFirstBanPutsBannedFirstAllRestores() throws Exception {
        open();
        page.findViewById(R.id.stock).performClick();
        assertEquals("[Local] Mango [Imported] Kiwi [Local] Papaya Banana [Imported] Apple", rows());
        page.findViewById(R.id.ban).performClick();
        assertEquals("[Local] Papaya [Imported] Kiwi [Local] Banana Mango [Imported] Apple", rows());
        page.findViewById(R.id.all).performClick();
        assertEquals("[Local] Banana Mango Papaya [Imported] Apple Kiwi", rows());
    }

    /**
     * Edits Banana at row 1, setting stock 1 and ticking the banned box, which starts unticked for
     * an unbanned product. The row updates once the answer arrives, and reopening the page fetches
     * stock 1 back from ApiStub.
     */
    @Test
    public void editSavedThroughTheDialogChangesTheRowAndTheServersRow() throws Exception {
        open();
        AlertDialog dialog = edit(1, "1");
        dialog.findViewById(R.id.banned).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> text(row(list, 1), R.id.textViewStock).toString().equals("(Stock : 1)"));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.imageViewBan).getVisibility());
        // updateItem changed the unfiltered list too, so the Stock order sees the new stock.
        page.findViewById(R.id.stock).performClick();
        // Banana now sorts second with stock 1, after Mango's 0 and before Kiwi's 3.
        assertEquals("[Local] Mango Banana [Imported] Kiwi [Local] Papaya [Imported] Apple", rows());
        open();
        assertEquals("(Stock : 1)", text(row(list, 1), R.id.textViewStock).toString());
    }

    /**
     * An empty stock shows the message and sends nothing, so after reopening Banana still has its
     * fetched stock of 12.
     */
    @Test
    public void emptyStockIsNotSent() throws Exception {
        open();
        edit(1, "").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter the stock", ShadowToast.getTextOfLatestToast());
        open();
        assertEquals("(Stock : 12)", text(row(list, 1), R.id.textViewStock).toString());
    }

    /**
     * Native graphics mode makes list.draw produce real pixels, so the drawn header can be read
     * back from a bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headerPositionsAndTheStickyHeaderOfTheTopRowsGroup() throws Exception {
        open();
        // In the fetched order, Mango at 2 belongs to the Local header at 0. The Imported header
        // at 4 is its own header position, and Kiwi at 6 belongs to it. An adapter with no rows
        // gives -1.
        assertEquals(0, page.adapter.getHeaderPositionForItem(2));
        assertEquals(4, page.adapter.getHeaderPositionForItem(4));
        assertEquals(4, page.adapter.getHeaderPositionForItem(6));
        assertEquals(-1, new ProductsAdapter(page).getHeaderPositionForItem(0));

        // [Local] Mango [Imported] Kiwi [Local] Papaya Banana [Imported] Apple
        page.findViewById(R.id.stock).performClick();
        Bitmap screen = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
        // With Mango on top, the top row is not a header, so the pinned header is its group's
        // header at position 0.
        list.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.draw(new Canvas(screen));
        // The page's own decoration has drawn the grey header over Mango.
        assertEquals(0xFFE0E0E0, screen.getPixel(1, 1));

        // A second decoration wraps the adapter only to record the text of each header it fills.
        // This lets the test see which group's header each draw picks.
        String[] bound = new String[1];
        list.addItemDecoration(new StickyHeaderItemDecoration(new StickyHeaderItemDecoration.StickyHeaderInterface() {
            public int getHeaderPositionForItem(int itemPosition) {
                return page.adapter.getHeaderPositionForItem(itemPosition);
            }

            public int getHeaderLayout(int headerPosition) {
                return page.adapter.getHeaderLayout(headerPosition);
            }

            public void bindHeaderData(View header, int headerPosition) {
                page.adapter.bindHeaderData(header, headerPosition);
                bound[0] = text(header, R.id.textViewHeader).toString();
            }

            public boolean isHeader(int itemPosition) {
                return page.adapter.isHeader(itemPosition);
            }
        }));
        // With Mango at 1 on top, the header filled is Local from position 0. With Kiwi at 3 on
        // top, it is Imported from position 2.
        for (int top : new int[]{1, 3}) {
            list.setSelection(top);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(top, list.getFirstVisiblePosition());
            list.draw(new Canvas(screen));
            assertEquals(top == 1 ? "Local" : "Imported", bound[0]);
        }
    }
}
