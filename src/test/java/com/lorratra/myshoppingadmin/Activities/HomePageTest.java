/*
 * Tests HomePage against ApiStub: the daily summary with its More row, how a reused DailyAdapter
 * holder is reset, the prefix search over shops, the shop tap in each mode and the AddSlider
 * button. open builds the page and waits until all four shops have arrived, since every other
 * check needs them.
 */
package com.lorratra.myshoppingadmin.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorratra.myshoppingadmin.Adapters.DailyAdapter;
import com.lorratra.myshoppingadmin.Models.DailyModel;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

public class HomePageTest extends PageTestBase {

    private HomePage home;
    private RecyclerView shops;

    private void open() throws InterruptedException {
        home = Robolectric.buildActivity(HomePage.class).setup().get();
        shops = home.findViewById(R.id.shop_list);
        await(() -> shops.getCount() == 4);
    }

    /**
     * The summary first shows seven rows, with the More control only on the last one. Clicking it
     * lists all nine, the ninth being Refunds.
     */
    @Test
    public void showsSevenDailyRowsThenAllNineAfterMore() throws Exception {
        open();
        RecyclerView daily = home.findViewById(R.id.daily_list);
        await(() -> daily.getCount() == 7);
        assertEquals(View.GONE, row(daily, 5).findViewById(R.id.more).getVisibility());
        View more = row(daily, 6).findViewById(R.id.more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(9, daily.getCount());
        assertEquals("Refunds", text(row(daily, 8), R.id.name).toString());
    }

    /**
     * One holder is bound at 6, the row with More, then at 0 and at 4. Nothing from the earlier
     * rows may remain: at 4 More is gone, the shape has no background, and the name's typeface and
     * colour match a holder bound only at 4.
     */
    @Test
    public void aDailyHolderBoundAgainForALaterRowLooksLikeANewOne() {
        Context app = RuntimeEnvironment.getApplication();
        // Gson's fromJson on a string reads leniently, so unquoted names and single quotes parse.
        DailyModel model = new Gson().fromJson("{name: 'Orders', amount: '3'}", DailyModel.class);
        DailyAdapter adapter = new DailyAdapter(app, new ArrayList<>(Collections.nCopies(9, model)));
        RecyclerView parent = new RecyclerView(app);
        DailyAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        DailyAdapter.ViewHolder fresh = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 6);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 4);
        adapter.onBindViewHolder(fresh, 4);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.more).getVisibility());
        assertNull(holder.itemView.findViewById(R.id.shape).getBackground());
        TextView name = holder.itemView.findViewById(R.id.name), freshName = fresh.itemView.findViewById(R.id.name);
        assertEquals(freshName.getTypeface(), name.getTypeface());
        assertEquals(freshName.getCurrentTextColor(), name.getCurrentTextColor());
    }

    /**
     * Matching is by the start of the shop name. "fi" keeps Fish Hub with letters 0 to 2
     * highlighted, while "Hub", which occurs only inside a name, matches nothing. Empty text
     * brings all four shops back.
     */
    @Test
    public void shopSearchNarrowsByPrefixAndHighlights() throws Exception {
        open();
        EditText search = home.findViewById(R.id.search);
        search.setText("fi");
        await(() -> shops.getCount() == 1);
        Spanned name = (Spanned) text(row(shops, 0), R.id.shop_name);
        assertEquals("Fish Hub", name.toString());
        BackgroundColorSpan mark = name.getSpans(0, name.length(), BackgroundColorSpan.class)[0];
        assertEquals(0, name.getSpanStart(mark));
        assertEquals(2, name.getSpanEnd(mark));
        search.setText("Hub");
        await(() -> shops.getCount() == 0);
        search.setText("");
        await(() -> shops.getCount() == 4);
    }

    /**
     * The tap stores the shop as the user: shop_id 1 for row 0 and 2 for row 1. The mode picked
     * before the tap decides the page: Products opens CategoryPage, Orders opens OrdersPage.
     */
    @Test
    public void shopTapSavesTheShopAndOpensThePageOfTheMode() throws Exception {
        open();
        home.findViewById(R.id.products).performClick();
        row(shops, 0).performClick();
        assertEquals(CategoryPage.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", SharedPrefManager.getInstance(home).getUser().getShop_id());
        home.findViewById(R.id.orders).performClick();
        row(shops, 1).performClick();
        assertEquals(OrdersPage.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("2", SharedPrefManager.getInstance(home).getUser().getShop_id());
    }

    @Test
    public void slidersButtonOpensAddSlider() throws Exception {
        open();
        home.findViewById(R.id.add_slider).performClick();
        assertEquals(AddSlider.class.getName(), nextStarted().getComponent().getClassName());
    }
}
