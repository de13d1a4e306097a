// Stand-in for the support library's LinearLayoutManager (not served here): a vertical list,
// which is how the ListView under RecyclerView lays out its rows anyway.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Ignores the context and lays nothing out, unlike the real manager.
     */
    public LinearLayoutManager(Context context) {
    }
}
