/*
 * Shows the bundled CGU.html asset full-screen in a WebView, with a close button that finishes the
 * activity.
 */
package com.zallavan.cdmc18;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;

public class MentionViewController extends AppCompatActivity {


    private ImageButton imageButton;
    private WebView webViewCGU;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mention_view_controller);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        webViewCGU =(WebView)findViewById(R.id.webViewCGU);
        webViewCGU.loadUrl("file:///android_asset/CGU.html");

        imageButton =(ImageButton) findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing returns to the screen that started this one.
                finish();
            }
        });


    }
}
