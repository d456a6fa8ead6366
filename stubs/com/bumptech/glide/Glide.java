/*
 * Stand-in for Glide 4, whose androidx dependencies no registry here serves: it hands the loading
 * on to Picasso and tells the listener how it went. Only the calls that the app makes are here.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class Glide {
    private final Context context;
    private String url;
    private RequestListener<Drawable> listener;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener is required here, though it is optional in Glide.
     */
    public void into(final ImageView view) {
        Picasso.with(context).load(url).into(view, new Callback() {
            @Override
            public void onSuccess() {
                // The image is already shown, so a true return cannot keep it out as it would in
                // Glide.
                listener.onResourceReady(view.getDrawable(), url, null, DataSource.REMOTE, true);
            }

            @Override
            public void onError() {
                listener.onLoadFailed(new GlideException("Could not load " + url), url, null, true);
            }
        });
    }
}
