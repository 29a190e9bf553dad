/*
 * Full-screen help screen that hides the action bar and shows a page bundled with the app in a
 * WebView. The page is read from the app's own files, so it needs no network. The close button
 * finishes the activity and returns to the previous screen.
 */
package com.zallavan.cdmc18;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;

public class HelpViewController extends AppCompatActivity {

    private ImageButton imageButton;

    private WebView webViewHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_help_view_controller);


        //Cacher la barre de navigation
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();



        this.webViewHelp = (WebView) this.findViewById(R.id.webViewHelp);

        webViewHelp.loadUrl("file:///android_asset/help.html");


        imageButton = (ImageButton) this.findViewById(R.id.btn_close);

        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                //Fermer l'écran

                finish();



            }
        });

    }






}
