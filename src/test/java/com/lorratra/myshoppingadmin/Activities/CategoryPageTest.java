/*
 * Tests CategoryPage end to end against ApiStub. The stored shop's three categories load, the
 * search narrows them and marks the typed letters, and a tap opens SubCategory with the category's
 * id and name.
 */
package com.lorratra.myshoppingadmin.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Models.User;
import com.lorratra.myshoppingadmin.R;
import com.lorratra.myshoppingadmin.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CategoryPageTest extends PageTestBase {

    @Test
    public void listsTheShopsCategoriesSearchesAndOpensSubCategory() throws Exception {
        // The page reads shop_id from the stored user, so the user must be saved before the
        // activity is built.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication())
                .userLogin(new User(1, "admin", "1", "Fresh Mart", ""));
        CategoryPage page = Robolectric.buildActivity(CategoryPage.class).setup().get();
        RecyclerView list = page.findViewById(R.id.list);
        await(() -> list.getCount() == 3);
        ((EditText) page.findViewById(R.id.search)).setText("fr");
        await(() -> list.getCount() == 1);
        Spanned name = (Spanned) text(row(list, 0), R.id.name);
        assertEquals("Fruits", name.toString());
        // The highlight span ends at 2, the length of the typed "fr".
        assertEquals(2, name.getSpanEnd(name.getSpans(0, name.length(), BackgroundColorSpan.class)[0]));
        row(list, 0).performClick();
        Intent next = nextStarted();
        assertEquals(SubCategory.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("cat_id"));
        assertEquals("Fruits", next.getStringExtra("cat_name"));
    }
}
