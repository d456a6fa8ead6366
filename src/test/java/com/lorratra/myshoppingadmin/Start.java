/*
 * Walks the app one screen at a time in a single JUnit method: each pass settles the main looper,
 * gathers the visible texts with read, prints them, pictures the page with save, then clicks the
 * first view whose text begins with the next tap. read keeps insertion order, so lines follow the
 * view tree, and a text shown twice keeps its first place but its last view. A click that starts
 * no activity leaves the same page to be read again.
 */
package com.lorratra.myshoppingadmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorratra.myshoppingadmin.Activities.HomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import apistub.ApiStub;

/**
 * The program's start (not a test): the API stand-in, then Home under Robolectric, the app's
 * host. It prints the text of each screen row by row and saves a picture of it in target/. With
 * -Dtaps="Products,Fresh Mart", it taps the views that show those texts, one after the other, and
 * shows each page that a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiStub.start();
        Activity page = Robolectric.buildActivity(HomePage.class).setup().get();
        // An empty entry ends the run after printing: "Products,Fresh Mart" splits as Products,
        // Fresh Mart and then an empty entry, so the last tap's page is still shown; with no taps
        // the first entry is already empty.
        for (String tap : (System.getProperty("taps", "") + ",").split(",", -1)) {
            // Two seconds of 20 ms waits, each running the queued main-looper tasks, so that work
            // posted back from other threads shows before the page is read.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Map<String, View> lines = new LinkedHashMap<>();
            read(page.getWindow().getDecorView(), lines);
            System.out.println("== " + page.getClass().getSimpleName() + " (" + page.getTitle() + ")");
            lines.keySet().forEach(System.out::println);
            save(page);
            if (tap.isEmpty()) {
                return;
            }
            System.out.println("-- tap " + tap);
            // A row's line starts with two spaces, hence the trim; the first match in screen order
            // is clicked, and a tap that matches nothing stops the run.
            lines.entrySet().stream().filter(line -> line.getKey().trim().startsWith(tap)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Nothing shows " + tap)).getValue().performClick();
            // Robolectric records started activities rather than opening them; the next one is
            // built by class name with its Intent, so its extras arrive.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    /** Each text shown, a list's rows one line each, with the view that a tap on it clicks. */
    private static void read(View view, Map<String, View> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Tested before ViewGroup: this RecyclerView is a ListView, and asking its adapter for
        // every row lists the rows that are off screen too.
        if (view instanceof RecyclerView) {
            ListAdapter rows = ((RecyclerView) view).getAdapter();
            for (int i = 0; rows != null && i < rows.getCount(); i++) {
                View row = rows.getView(i, null, (ViewGroup) view);
                Map<String, View> texts = new LinkedHashMap<>();
                read(row, texts);
                // Texts "Fresh Mart" and "Open" in one row give "  Fresh Mart  Open"; rows with
                // equal text share one key, and the later row wins.
                lines.put("  " + String.join("  ", texts.keySet()).trim(), row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                read(((ViewGroup) view).getChildAt(i), lines);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.put(((TextView) view).getText().toString(), view);
        }
    }

    private static void save(Activity page) {
        View screen = page.getWindow().getDecorView();
        try (FileOutputStream out = new FileOutputStream("target/" + page.getClass().getSimpleName() + ".png")) {
            // A zero size makes createBitmap throw, which, like a LinkageError, only prints a
            // note.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception | LinkageError e) {
            System.out.println("(no picture: " + e + ")");
        }
    }
}
