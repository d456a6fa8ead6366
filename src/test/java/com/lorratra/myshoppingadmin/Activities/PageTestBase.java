/*
 * Shared helpers for page tests under Robolectric. Api's answers are posted to the main looper and
 * run only when a helper idles it.
 */
package com.lorratra.myshoppingadmin.Activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apistub.ApiStub;

/** Pages under Robolectric, with their data from a fresh API stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTestBase {

    @Before
    public void startApi() throws Exception {
        ApiStub.start();
    }

    /** Runs the UI thread until ok holds, while the answers come in. */
    static void await(BooleanSupplier ok) throws InterruptedException {
        // Polls up to 200 times with 20 ms sleeps, about four seconds in all. This gives Api's
        // worker thread time to answer and then runs what it posted. The final assert fails the
        // test on timeout.
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ok.getAsBoolean());
    }

    /** The row at position as the list shows it. */
    static View row(RecyclerView list, int position) {
        // Asks the adapter for a new view of that position instead of finding a child on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    static Intent nextStarted() {
        // Each call takes the next started intent off Robolectric's queue, so consecutive calls
        // return consecutive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
