package com.velravia.livenewsgujarati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import youtube.PlaylistItemsServer;

/**
 * The start: runs the app under Robolectric from MainActivity, printing each screen and writing
 * its PNG to target/screens/, then tapping the row named by the next entry of -Dtaps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Starts the YouTube API stand-in on the playlists file of -Dyoutube.playlists. */
    static PlaylistItemsServer startApi() throws Exception {
        // Unset, the sample playlists file is served.
        PlaylistItemsServer api = new PlaylistItemsServer(
                System.getProperty("youtube.playlists", PlaylistItemsServer.DEFAULT_FILE));
        // Set before any screen opens, so the app's requests go to this server.
        System.setProperty("youtube.api", api.base());
        // The request then runs when the fragment asks, and its answer waits on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return api;
    }

    /** Starts the activity of the intent and lets the work it posted run. */
    static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what creation posted: database children, ad loads and finished requests.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts shown on the screen, in layout order. */
    static List<TextView> texts(View view, List<TextView> found) {
        // isShown drops views hidden by themselves or by an ancestor, such as a GONE banner's
        // "Ad".
        if (view instanceof TextView && view.isShown()) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps the list row showing the text, and opens what it starts; null when no row shows it. */
    static Activity tap(Activity screen, String text) throws Exception {
        for (TextView view : texts(screen.findViewById(android.R.id.content), new ArrayList<>())) {
            View row = view;
            // Climbs to the view directly under the list; outside any list it stops at the root
            // view.
            while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
                row = (View) row.getParent();
            }
            if (view.getText().toString().equals(text) && row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                // Rows with their own click listener take the tap; otherwise the list's item
                // listener gets it, as in MainActivity.
                if (row.hasOnClickListeners()) {
                    row.performClick();
                } else {
                    list.performItemClick(row, list.getPositionForView(row), 0);
                }
                return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        PlaylistItemsServer api = startApi();
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        File folder = new File("target/screens");
        folder.mkdirs();
        int step = 1;
        // The appended "|" and limit -1 leave a final empty entry, so the last screen is still
        // saved: "Hindi|Evening" gives three screens.
        for (String text : (System.getProperty("taps", "") + "|").split("\\|", -1)) {
            View decor = screen.getWindow().getDecorView();
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getActionBar().getTitle());
            for (TextView view : texts(screen.findViewById(android.R.id.content), new ArrayList<>())) {
                System.out.println("   " + view.getText());
            }
            // The decor must be laid out; a zero width or height makes createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            File file = new File(folder, step++ + "-" + screen.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (text.isEmpty()) {
                break;
            }
            System.out.println("-> tap " + text);
            screen = tap(screen, text);
            if (screen == null) {
                System.out.println("   no row shows \"" + text + "\"");
                break;
            }
        }
        api.stop();
    }
}
