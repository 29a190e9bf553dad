/*
 * Hosts the app's screens in a sliding-menu activity. onCreate goes fullscreen, resets session
 * flags in the app_pref preferences, builds the menu side through setBehindView and loads
 * RootController into the main container. The preference key currentController is the shared state
 * that onBackPressed reads to choose between going back to the root screen and asking to close the
 * app. Screens are swapped by transactionFragments, which also toggles the menu, or by
 * transactionFragmentsFaded, which does not.
 */
package com.zallavan.cdmc18;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;

public class SlidingActivity extends SlidingFragmentActivity {

    Context currentContex;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * Filled by returnCurrentFragment just before onBackPressed removes it; it may be null when
     * the container is empty.
     */
    Fragment closedFragment;
    /**
     * Name of the private preferences file, opened both in onCreate and again in setBehindView, so
     * both read and write the same store.
     */
    public static final String PREFS_NAME = "app_pref";

    CountDownTimer timer;
    ImageView imageViewSplash;
    ArrayList<SectionDataModel> allSampleData;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is laid out without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_sliding);

        currentContex = this;

        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        editor = settings.edit();


        // Runs on every onCreate, including a recreation after rotation, so these flags always
        // start from the same values, with currentController pointing at the root screen.
        editor.putBoolean("DisplaySplash",true);
        editor.putBoolean("alreadyOpen",false);
        editor.putBoolean("isDisconnected",false);
        editor.putBoolean("isDisplayingLogin",false);
        editor.putBoolean("alreadyLoadContentHtml",false);
        editor.putString("currentController",this.getResources().getString(R.string.controller_root));
        // commit writes synchronously, so the values are stored before setBehindView reads the
        // same preferences.
        editor.commit();

        // Restores the stored user into Singleton before MenuFragment is created, so the menu can
        // read it.
        setBehindView();

        SlidingMenu sm = getSlidingMenu();
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setFadeDegree(0.35f);
        // TOUCHMODE_MARGIN lets a swipe open the menu only when it starts at the screen edge,
        // which leaves swipes inside the content to the screens.
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

        // Faded load into the main container, without toggling the menu.
        transactionFragmentsFaded(RootController.newInstance(""), R.id.container);

    }


    /**
     * Sets closedFragment to the screen shown in the container, the one that back closes.
     */
    public void returnCurrentFragment() {
        // findFragmentById returns the fragment most recently added to the container, or null if
        // it holds none.
        closedFragment = getSupportFragmentManager().findFragmentById(R.id.container);

        String currentFragmentName = settings.getString("fragmentName", "");
    }

    @Override
    public void onBackPressed() {

        // The empty default does not equal the root name, so a missing key takes the branch that
        // goes back to the root screen.
        String currentFragmentName = settings.getString("currentController", "");

        // Away from the root controller, back closes the shown screen and returns to the home.
        if(!currentFragmentName.equals(this.getResources().getString(R.string.controller_root)))
        {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.animation_remove, R.anim.animation_remove2);
            returnCurrentFragment();
            if (closedFragment != null)
                ft.remove(closedFragment);
            // add, not replace, so only the fragment removed above leaves the container before the
            // new root screen goes in.
            ft.add(R.id.container, RootController.newInstance(""));
            ft.commit();
            // Resetting the key means the next back press on the root screen shows the close
            // dialog.
            editor.putString("currentController", this.getResources().getString(R.string.controller_root));
            editor.commit();
        }
        else{
            // At the root screen, back asks first: yes finishes the activity, no only dismisses
            // the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(this.getResources().getString(R.string.app_name))
                    .setMessage(this.getResources().getString(R.string.closeapp))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Fades imageViewSplash from opaque to transparent over 1500 ms, speeding up as it goes, then
     * sets it to GONE so it no longer takes layout space.
     */
    public void animationFadeSpalsh(){
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(1500);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                imageViewSplash.setVisibility(View.GONE);
                imageViewSplash.setEnabled(true);
            }
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });
        imageViewSplash.startAnimation(fadeOut);
    }


    private void setBehindView() {
        setBehindContentView (R.layout.menu_slide);

        // Replaces the editor taken in onCreate with one on the same file.
        settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        this.editor = settings.edit();

        // Only a non-empty UserData string is parsed; Gson matches its JSON keys to Utilisateur's
        // field names, such as User_id or Email.
        if(settings.getString("UserData","").length()>0)
        {
            Gson gson = new Gson();
            String json = settings.getString("UserData","");
            Utilisateur user = gson.fromJson(json, Utilisateur.class);
            Singleton.getInstance().setUtilisateur(user);
        }

        // Loaded without toggling, so the menu stays closed at launch.
        transactionFragmentsFaded (MenuFragment.newInstance (), R.id.menu_slide);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // Stays true when the home button is handled here; other items take the parent's answer.
        boolean ret = true;

        switch (item.getItemId ()) {
            case android.R.id.home:
                // The home button opens the menu when closed and closes it when open.
                toggle ();
                break;
            default:
                ret = super.onOptionsItemSelected (item);
        }

        return ret;
    }
    /**
     * Replaces the content of layout with f, then toggles the menu; when called while the menu is
     * open, this closes it. The commit is asynchronous, so f is attached later, not on return.
     */
    public void transactionFragments (Fragment f, int layout) {
        FragmentManager fm = getSupportFragmentManager ();
        FragmentTransaction ft = fm.beginTransaction ();

        ft.replace (layout, f);
        ft.commit ();

        toggle();
    }

    /**
     * Same replacement as transactionFragments with fade animations, but the menu is left as it
     * is.
     */
    public void transactionFragmentsFaded (Fragment f, int layout) {
        FragmentManager fm = getSupportFragmentManager ();
        FragmentTransaction ft = fm.beginTransaction ();
        ft.setCustomAnimations(R.anim.fadeout, R.anim.fadein);
        ft.replace (layout, f);
        ft.commit ();

    }
}
