/*
 * Shows one video: the YoutubeDataModel serialized into the launching intent fills the title,
 * published-time and description views.
 */
package com.velravia.livenewsgujarati;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.velravia.livenewsgujarati.models.YoutubeDataModel;

/**
 * Shows the title, published time and description of the video passed by ChannelFragment.
 */
public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // The key is the class's toString(), "class " plus its full name, so the sender must use
        // the same expression; without the extra, model is null and the setText lines throw.
        YoutubeDataModel model = (YoutubeDataModel) getIntent().getSerializableExtra(YoutubeDataModel.class.toString());
        ((TextView) findViewById(R.id.textViewName)).setText(model.getTitle());
        ((TextView) findViewById(R.id.textViewDate)).setText(model.getPublishedAt());
        ((TextView) findViewById(R.id.textViewDes)).setText(model.getDescription());
    }
}
