package com.velravia.livenewsgujarati;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velravia.livenewsgujarati.fragments.ChannelFragment;
import com.velravia.livenewsgujarati.models.YoutubeDataModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import youtube.PlaylistItemsServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PlaylistItemsServer api;

    /**
     * Builds one playlistItems entry whose id, title and videoId all equal title; e.g. "Rain" gets
     * description "About Rain" and a fixed publishedAt that the details screen shows.
     */
    private static String item(String kind, String title) {
        return "{\"id\":\"" + title + "\",\"snippet\":{\"title\":\"" + title + "\",\"description\":\"About " + title
                + "\",\"publishedAt\":\"2026-12-01T08:00:00Z\",\"thumbnails\":{\"high\":{\"url\":\"http://localhost/t.jpg\"}},"
                + "\"resourceId\":{\"kind\":\"" + kind + "\",\"videoId\":\"" + title + "\"}}}";
    }

    /**
     * Each call makes a new file in the rule's folder, deleted after the test, and returns its
     * path for a system property.
     */
    private String write(String json) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), json);
        return file.getPath();
    }

    @Before
    public void startApi() throws Exception {
        // PL2 holds Flood, a playlist-kind item More, and Rain; the videos screen later shows only
        // Flood and Rain.
        System.setProperty("youtube.playlists", write("{\"PL2\":[" + item("youtube#video", "Flood") + ","
                + item("youtube#playlist", "More") + "," + item("youtube#video", "Rain") + "]}"));
        // Launch.startApi also points youtube.api at the server and makes AsyncTask run inline, so
        // it must come before any screen opens.
        api = Launch.startApi();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * One NetworkID child with only Hindi titles and ids; selectedId picks the language, and
     * isGAds picks the banner.
     */
    private Activity playlists(String isGAds, int selectedId) throws Exception {
        System.setProperty("firebase.database", write("{\"NetworkID\":{\"c\":{\"gsdkID\":\"app\",\"gbID\":\"unit\","
                + "\"fbID\":\"placement\",\"isGAds\":\"" + isGAds + "\",\"hinTitle\":\"Morning,Evening\",\"hinID\":\"PL1,PL2\"}}}"));
        return Launch.open(intent(SecondActivity.class).putExtra("selectedId", selectedId));
    }

    private static List<String> shown(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (TextView view : Launch.texts(screen.findViewById(android.R.id.content), new ArrayList<>())) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void tappingALanguageOpensItsPlaylists() throws Exception {
        // Cleared so the database stub falls back to its default file for the SecondActivity that
        // the tap opens.
        System.clearProperty("firebase.database");
        Activity next = Launch.tap(Launch.open(intent(MainActivity.class)), "Hindi");
        assertEquals(SecondActivity.class, next.getClass());
        assertEquals(1, next.getIntent().getSerializableExtra("selectedId"));
    }

    @Test
    public void listsTheChosenLanguagesPlaylistsWithTheirIds() throws Exception {
        Activity screen = playlists("true", 1);
        assertEquals("Hindi", screen.getActionBar().getTitle());
        // Each playlist row shows its title then its id; the banner adds the trailing "Ad".
        assertEquals(asList("Morning", "PL1", "Evening", "PL2", "Ad"), shown(screen));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
        // Destroyed before the looper idles, so the child callbacks posted by the database stub
        // come after onDestroy; they must leave no adapter set.
        SecondActivity left = Robolectric.buildActivity(SecondActivity.class, screen.getIntent()).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(left.listView.getAdapter());
    }

    @Test
    public void googleBannerOnlyWhenIsGAdsIsTrue() throws Exception {
        Activity google = playlists("true", 1);
        assertEquals(View.VISIBLE, google.findViewById(R.id.ad_View).getVisibility());
        assertEquals(1, ((ViewGroup) google.findViewById(R.id.ad_View)).getChildCount());
        assertEquals(0, ((ViewGroup) google.findViewById(R.id.fb_banner)).getChildCount());
        // 140 matches the stub banners' height, so the list's bottom margin makes room for the
        // banner.
        assertEquals(140, ((ViewGroup.MarginLayoutParams) google.findViewById(R.id.listView).getLayoutParams()).bottomMargin);

        // Only the exact lowercase "true" selects Google; "TRUE" hides ad_View and fills
        // fb_banner.
        Activity facebook = playlists("TRUE", 1);
        assertEquals(View.GONE, facebook.findViewById(R.id.ad_View).getVisibility());
        assertEquals(1, ((ViewGroup) facebook.findViewById(R.id.fb_banner)).getChildCount());
    }

    @Test
    public void languageWithoutPlaylistsLeavesTheListEmpty() throws Exception {
        // The database gives index 2 no titles or ids, so no adapter is ever set.
        assertNull(((ListView) playlists("true", 2).findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void tappingAPlaylistOpensItsVideos() throws Exception {
        Activity videos = Launch.tap(playlists("true", 1), "Evening");
        assertEquals("PL2", videos.getIntent().getStringExtra("lstID"));
        assertEquals(1, videos.getIntent().getSerializableExtra("selectedId"));
        assertEquals(asList("Flood", "Rain"), shown(videos));
    }

    @Test
    public void parsingKeepsTheVideosReadBeforeAMalformedItem() throws Exception {
        // Removes only videoId, so this item's resourceId lacks it.
        String broken = item("youtube#video", "Broken").replace(",\"videoId\":\"Broken\"", "");
        List<YoutubeDataModel> videos = new ChannelFragment().parseVideoListFromResponse(new JSONObject(
                "{\"items\":[{\"id\":\"Bare\",\"snippet\":{}}," + item("youtube#video", "Flood") + "," + broken + "," + item("youtube#video", "Rain") + "]}"));
        // Bare and Rain, which comes after Broken, are both missing from the result; only Flood is
        // returned.
        assertEquals(1, videos.size());
        assertEquals("Flood", videos.get(0).getTitle());
    }

    @Test
    public void tappingAVideoShowsItsDetails() throws Exception {
        // Opened straight from Main2Activity with lstID PL2, so its fragment lists that playlist's
        // videos.
        Activity details = Launch.tap(Launch.open(intent(Main2Activity.class).putExtra("lstID", "PL2")), "Rain");
        assertEquals(asList("Rain", "2026-12-01T08:00:00Z", "About Rain"), shown(details));
    }
}
