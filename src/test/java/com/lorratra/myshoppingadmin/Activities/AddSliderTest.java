/*
 * Builds AddSlider under Robolectric through its whole start-up and checks that the four slider
 * views and the four no-data views are all found in its layout. Unlike the PageTestBase tests, it
 * does not start ApiStub.
 */
package com.lorratra.myshoppingadmin.Activities;

import static org.junit.Assert.assertNotNull;

import com.lorratra.myshoppingadmin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddSliderTest {

    @Test
    public void opensWithItsFourSlotsAndTheirNoDataViews() {
        AddSlider page = Robolectric.buildActivity(AddSlider.class).setup().get();
        for (int id : new int[]{R.id.slider1, R.id.slider2, R.id.slider3, R.id.slider4,
                R.id.slider_nodata1, R.id.slider_nodata2, R.id.slider_nodata3, R.id.slider_nodata4}) {
            assertNotNull(page.findViewById(id));
        }
    }
}
