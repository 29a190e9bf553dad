/*
 * Activity that only shows the activity_cell_content layout when created and has no behaviour of
 * its own.
 */
package com.zallavan.cdmc18;

import android.app.Activity;
import android.os.Bundle;

public class Cell_content extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_cell_content);

    }
}
