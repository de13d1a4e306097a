/*
 * Shows a list of feeds for one of three languages, chosen by the "selectedId" extra (0 Gujarati,
 * 1 Hindi, 2 English), and places a Google or Facebook banner under it. onCreate shows a loading
 * dialog and attaches VideoChild to the Firebase "NetworkID" node. Each child that node delivers
 * fills the shared ad-id fields and the title and id arrays, picks the ad network, builds the list
 * and closes the dialog. A tapped row passes its id as "lstID", with the same "selectedId", on to
 * Main2Activity. onPause and onResume forward to the Google banner only, while onDestroy destroys
 * either banner and detaches the Firebase listener.
 */
package com.velravia.livenewsgujarati;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.cloudist.acplibrary.ACProgressFlower;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.Serializable;

public class SecondActivity extends AppCompatActivity {
    /**
     * The index order matches the selectedId values 0, 1 and 2 that prepareList uses to pick the
     * action bar title.
     */
    String[] languageNames = {"Gujarati", "Hindi", "English"};
    /**
     * The six title and id arrays start empty and are replaced in VideoChild.onChildAdded, where
     * they become null if the matching Model field is null. The title at index i is shown with the
     * id at index i.
     */
    String[] gujaratiTitles = new String[]{};
    String[] gujaratiIds = new String[]{};
    String[] hindiTitles = new String[]{};
    ListView listView;
    FirebaseDatabase database;
    DatabaseReference networkReference;
    ChildEventListener videoChild;
    String[] hindiIds = new String[]{};
    String[] englishTitles = new String[]{};
    String[] englishIds = new String[]{};
    /**
     * These are filled from the Firebase model before either banner is prepared. prepareGBanner
     * reads SdkId and BannerId, and prepareFbBanner reads FbBannerId.
     */
    public String SdkId,BannerId, FullscreenId, FbBannerId, FbFullscreenId, isGAds, FbAppId;
    /**
     * Shown in onCreate before the layout is set, cancelled on the first child or on a failed
     * read, and dismissed in onDestroy.
     */
    ACProgressFlower progressDialog;
    /**
     * Kept so onPause, onResume and onDestroy can reach the Google banner; it stays null when the
     * Facebook path is taken.
     */
    private AdView adView;
    private com.facebook.ads.AdView fbAdView;


    private InterstitialAd fbinterstitialAd;

    /**
     * Builds a Facebook banner for FbBannerId. The view joins the fb_banner container only after
     * an ad loads, so a failed load leaves the container empty and the list margin unchanged.
     */
    private void prepareFbBanner() {
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.fb_banner);
        fbAdView= new com.facebook.ads.AdView(this, FbBannerId, AdSize.BANNER_HEIGHT_50);
        fbAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.addView(fbAdView);
                // Gives the list a 140-pixel bottom margin (setMargins takes pixels) and requests
                // a new layout so the change shows while the banner is up.
                ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                marginLayoutParams.setMargins(0,0,0,140);
                listView.requestLayout();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        fbAdView.loadAd();

    }
    private void prepareGBanner() {
        // SdkId and BannerId must already be set by onChildAdded, because the SDK is initialised
        // with SdkId before any request is made.
        MobileAds.initialize(this,SdkId.toString());

        // Stored in adView so the lifecycle methods can pause, resume and destroy it.
        final AdView gAdView = new AdView(this);
        adView = gAdView;
        gAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        gAdView.setAdUnitId(BannerId);

        AdRequest adRequest = new AdRequest.Builder().build();
        if (gAdView.getAdSize() != null && gAdView.getAdUnitId() != null) {
            gAdView.loadAd(adRequest);
        }
        // Only onAdLoaded acts. It makes the ad_View container visible, adds the banner and gives
        // the list the same 140-pixel bottom margin as the Facebook path. A failed load leaves
        // nothing shown.
        gAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                                  @Override
                                  public void onAdClosed() {
                                  }

                                  @Override
                                  public void onAdFailedToLoad(int i) {
                                  }

                                  @Override
                                  public void onAdLeftApplication() {
                                  }

                                  @Override
                                  public void onAdOpened() {
                                  }

                                  @Override
                                  public void onAdClicked() {
                                  }

                                  @Override
                                  public void onAdLoaded() {
                                      LinearLayout layout = (LinearLayout) findViewById(R.id.ad_View);
                                      layout.setVisibility(View.VISIBLE);
                                      // Code to be executed when an ad finishes loading.

                                      layout.addView(gAdView);
                                      ViewGroup.MarginLayoutParams marginLayoutParams= (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
                                      marginLayoutParams.setMargins(0,0,0,140);
                                      listView.requestLayout();

                                  }

                              }
        );
    }

    /**
     * Compares the Serializable "selectedId" extra with the boxed Integers 0, 1 and 2, so it must
     * have been put as an int. Any other value, or a language whose titles are null, returns early
     * and leaves the list without an adapter. Example: extra 1 with hindiTitles {"A","B"} gives a
     * two-row list titled "Hindi".
     */
    private void prepareList() {

        Serializable selected = getIntent().getSerializableExtra("selectedId");
        MyAdapter myAdapter = null;
        if (selected.equals(0) && gujaratiTitles != null) {
            myAdapter = new MyAdapter(this, gujaratiTitles, gujaratiIds);
            getSupportActionBar().setTitle(languageNames[0]);
        } else if (selected.equals(1) && hindiTitles != null) {
            myAdapter = new MyAdapter(this, hindiTitles, hindiIds);
            getSupportActionBar().setTitle(languageNames[1]);
        } else if (selected.equals(2) && englishTitles != null) {
            myAdapter = new MyAdapter(this, englishTitles, englishIds);
            getSupportActionBar().setTitle(languageNames[2]);
        } else {
            return;
        }

        listView.setAdapter(myAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is shown before setContentView and stays up until VideoChild cancels it.
        progressDialog=new ACProgressFlower.Builder(this)
                .direction(100)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        progressDialog.show();

        setContentView(R.layout.second_activity);
        listView = (ListView) findViewById(R.id.listView);
        // Firebase is initialised before getInstance, and the listener is stored so onDestroy can
        // remove it.
        FirebaseApp.initializeApp(this);
        database = FirebaseDatabase.getInstance();
        networkReference = database.getReference("NetworkID");
        videoChild = networkReference.addChildEventListener(new VideoChild());

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reads the list id back from the row's subtitleId text, which MyAdapter filled from the
        // ids array at the same position. It is forwarded as "lstID" along with the original
        // "selectedId" extra.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String subId = (String) ((TextView) view.findViewById(R.id.subtitleId)).getText();
                Intent intent = new Intent(SecondActivity.this, Main2Activity.class);

                intent.putExtra("lstID", subId);
                intent.putExtra("selectedId", getIntent().getSerializableExtra("selectedId"));
                startActivity(intent);
            }
        });
    }




    @Override
    public void onDestroy() {
        // Detaching the listener stops onChildAdded from touching the views and dialog of a
        // destroyed activity.
        networkReference.removeEventListener(videoChild);
        progressDialog.dismiss();
        if (adView != null) {
            adView.destroy();
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this activity, but the item still goes to the superclass, whose
        // return value is used.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Only the Google banner is paused and resumed; the Facebook view is only destroyed.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pairs each title with its id by position. ArrayAdapter takes the row count from titles, so
     * ids needs at least as many entries as titles.
     */
    class MyAdapter extends ArrayAdapter<String> {
        Context context;
        String[] titles;
        String[] ids;

        MyAdapter(Context c, String[] titles, String[] ids) {
            super(c, R.layout.row, R.id.textView1, titles);
            this.context = c;
            this.titles = titles;
            this.ids = ids;
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Each call inflates a new row. The id goes into the subtitleId view that the click
            // listener in onCreate reads back, and the image view keeps whatever the layout
            // defines.
            View row = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row, parent, false);
            ImageView myImage = (ImageView) row.findViewById(R.id.image);
            TextView myViewTitle = (TextView) row.findViewById(R.id.textView1);
            TextView myViewSubTitle = (TextView) row.findViewById(R.id.subtitleId);

            myViewTitle.setText(titles[position]);
            myViewSubTitle.setText(ids[position]);

            return row;
        }
        }
    /**
     * Only onChildAdded and onCancelled act. Later changes or removals under "NetworkID" are ignored.
     */
    private class VideoChild implements ChildEventListener {

        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            // Runs once for each child under "NetworkID", both those already present and any added
            // later, and each run repeats the whole setup below.
            Model model = dataSnapshot.getValue(Model.class);
            SdkId = model.getGsdkID();
            BannerId= model.getGbID();
            FullscreenId= model.getGfsID();
            FbBannerId= model.getFbID();
            FbFullscreenId=model.getFfsID();
            // Each list arrives as one comma-separated string, so "a1,b2" becomes {"a1","b2"}. A
            // missing field gives null, which prepareList treats as no list for that language.
            gujaratiIds = model.getGujID() != null ? model.getGujID().split(",") : null;
            gujaratiTitles = model.getGujTitle() != null ? model.getGujTitle().split(",") : null;
            hindiIds = model.getHinID() != null ? model.getHinID().split(",") : null;
            hindiTitles = model.getHinTitle() != null ? model.getHinTitle().split(",") : null;
            englishIds = model.getEngID() != null ? model.getEngID().split(",") : null;
            englishTitles = model.getEngTitle() != null ? model.getEngTitle().split(",") : null;
            String isGAds=model.getIsGAds();
            // Only the exact string "true" selects the Google banner; null, "TRUE" or any other
            // value falls through to the Facebook banner.
            if(isGAds!=null && isGAds.equals("true")) {
                prepareGBanner();
            }
            else {
                prepareFbBanner();
            }
            // The list is built after the arrays are assigned, because prepareList reads them.
            prepareList();
            // The loading dialog is cancelled here, or in onCancelled when the read fails.
            progressDialog.cancel();
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            // A failed or refused read only closes the dialog, so the list and banner stay empty.
            progressDialog.cancel();

        }
    }
}
