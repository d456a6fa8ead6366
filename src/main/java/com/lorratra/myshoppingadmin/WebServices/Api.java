/*
 * Sends each request on a new thread as a URL-encoded form POST and parses the JSON answer with
 * Gson into the type the caller names. The callback, or the error toast, is posted to a Handler on
 * the main looper, so both run on the UI thread and may touch views.
 */
package com.lorratra.myshoppingadmin.WebServices;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Posts form fields to a URLs endpoint off the UI thread and hands the parsed answer back on the UI
 * thread. A failure is shown as a short message instead. Fields are given as name, value pairs.
 */
public class Api {

    /** For endpoints that answer an array of rows. */
    public static <T> void list(Context context, String url, Class<T> row, Consumer<ArrayList<T>> done, String... fields) {
        // Gson needs the full ArrayList-of-row type, which erasure hides from T. Given the bare
        // ArrayList class, the elements would come back as maps instead of rows.
        post(context, url, TypeToken.getParameterized(ArrayList.class, row).getType(), done, fields);
    }

    public static <T> void post(Context context, String url, Type type, Consumer<T> done, String... fields) {
        Handler ui = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder form = new StringBuilder();
                // Fields must come in name, value pairs. For example, "shop_id", "1" gives
                // shop_id=1, and a second pair appends &cat_id=11. An odd count throws inside the
                // try and ends in the toast.
                for (int i = 0; i < fields.length; i += 2) {
                    form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8"))
                            .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                T answer;
                // getInputStream throws for an error status, so a failing server also ends in the
                // toast instead of the callback.
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    answer = new Gson().fromJson(in, type);
                }
                ui.post(() -> done.accept(answer));
            } catch (Exception e) {
                ui.post(() -> Toast.makeText(context, "Could not reach the server: " + e.getMessage(),
                        Toast.LENGTH_LONG).show());
            }
        }).start();
    }
}
