/*
 * Tests that OrdersPage loads the stored shop's two order lines from ApiStub and shows the first
 * line's name, amount and quantity in their display forms.
 */
package com.lorratra.myshoppingadmin.Activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Models.User;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrdersPageTest extends PageTestBase {

    @Test
    public void showsTheSignedInShopsOrderLines() throws Exception {
        // shop_id must be stored first, because the page sends it with its request.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication())
                .userLogin(new User(1, "admin", "1", "Fresh Mart", ""));
        OrdersPage page = Robolectric.buildActivity(OrdersPage.class).setup().get();
        // The page has no layout resource, so the list is found as the first child of the content
        // frame instead of by id.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> list.getCount() == 2);
        View line = row(list, 0);
        assertEquals("Banana", text(line, R.id.name).toString());
        assertEquals("Rs.250", text(line, R.id.price).toString());
        assertEquals("( 3 )", text(line, R.id.qty).toString());
    }
}
