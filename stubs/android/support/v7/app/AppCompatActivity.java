// Stand-in for the support library's AppCompatActivity (not served here): the platform Activity,
// whose own action bar serves as the support action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Gives the platform ActionBar, not the support library's ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
