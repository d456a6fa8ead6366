/*
 * Inflates the slider screen layout and binds four slider image views and four matching no-data
 * image views to fields, each looked up by its own id.
 */
package com.lorratra.myshoppingadmin.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorratra.myshoppingadmin.R;

public class AddSlider extends AppCompatActivity {
    /**
     * These view fields stay null until onCreate runs the lookups, so nothing may use them before
     * then.
     */
    ImageView slider1,slider2,slider3,slider4,slider_nodata1,slider_nodata2,slider_nodata3,slider_nodata4;
    public static final int SLIDER1_CAMERA=1;
    public static final int SLIDER2_CAMERA=2;
    public static final int SLIDER3_CAMERA=3;
    public static final int SLIDER4_CAMERA=4;
    public static final int APP_CAMERA=3;
    public static final int _GALLERY=2;
    public static final int APP_GALLERY=4;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 2;
    Bitmap bitmap1,bitmap2,bitmap3,bitmap4;
    Uri uri1,uri2,uri3,uri4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call runs before setContentView so the AppCompat setup is done before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_slider);
        // Each lookup works only after setContentView has inflated activity_add_slider; an id
        // missing from that layout yields null.
        slider1=findViewById(R.id.slider1);
        slider2=findViewById(R.id.slider2);
        slider3=findViewById(R.id.slider3);
        slider4=findViewById(R.id.slider4);
        slider_nodata1=findViewById(R.id.slider_nodata1);
        slider_nodata2=findViewById(R.id.slider_nodata2);
        slider_nodata3=findViewById(R.id.slider_nodata3);
        slider_nodata4=findViewById(R.id.slider_nodata4);
    }
}
