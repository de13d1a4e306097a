/*
 * Lists the languages string array and, on a tap, starts SecondActivity carrying the tapped row's
 * position as "selectedId".
 */
package com.velravia.livenewsgujarati;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The first screen: the three languages, in SecondActivity's order. A tap passes the row's index
 * on as the "selectedId" extra.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView languageList = (ListView) findViewById(R.id.languageList);
        // Rows keep the array's order, so a row's position is its language index; AppTest taps
        // "Hindi" and expects 1.
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.languages)));
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                // Integer.valueOf makes Java choose putExtra(String, Serializable) over the int
                // overload; the receiver gets an Integer either way, e.g. 1 for the second row.
                intent.putExtra("selectedId", Integer.valueOf(position));
                startActivity(intent);
            }
        });
    }
}
