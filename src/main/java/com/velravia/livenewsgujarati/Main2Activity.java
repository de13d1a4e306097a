package com.velravia.livenewsgujarati;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts ChannelFragment, which reads the "lstID" extra of this activity's intent.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosted ChannelFragment reads the "lstID" extra itself, so nothing more happens here.
        setContentView(R.layout.activity_main2);
    }
}
