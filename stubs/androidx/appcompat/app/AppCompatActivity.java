/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which no registry here serves: the pages
 * use nothing beyond a plain Activity, so that is all it is.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, unlike androidx's, which builds on FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
