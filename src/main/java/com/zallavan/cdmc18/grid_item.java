/*
 * Activity that only shows the grid item layout.
 */
package com.zallavan.cdmc18;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class grid_item extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_item);


    }
}
