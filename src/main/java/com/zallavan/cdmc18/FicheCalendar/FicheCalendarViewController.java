/*
 * Shows the detail screen for one calendar match, where the user can enter a score prediction and
 * see how all predictions split between the two teams. onCreate reads the match id from the
 * launching intent, binds the views and then calls setValueToUI, getUserProno and getData in that
 * order. setValueToUI sets singleItem from the shared Singleton calendar, and the prediction
 * request later reads the team ids from it. Match predictions and the user's own predictions go
 * through Volley POST requests, are stored in the Singleton and are written as Gson JSON into the
 * "app_pref" preferences so they can be read back without a connection.
 */
package com.zallavan.cdmc18.FicheCalendar;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.AdresseServeur;
import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.FicheEquipe.EquipeMatch;
import com.zallavan.cdmc18.FicheResultat.RecyclerTimelineViewDataAdapter;
import com.zallavan.cdmc18.Prono.Match_prono;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.Tools;
import com.zallavan.cdmc18.UserProno.UserProno;
import com.zallavan.cdmc18.equipe.Equipe;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for one match's prediction screen; its state lives in the bound views, the Singleton
 * and the "app_pref" preferences file.
 */
public class FicheCalendarViewController extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerTimelineViewDataAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Team list copied from the Singleton in onCreate.
     */
    List<Equipe> _statEquipe;
    private Context mContext;
    private RelativeLayout separatorTabBar;

    /**
     * The calendar entry being shown; set by setValueToUI and read later by the prediction
     * request's parameters, so it must be set before any prediction is posted.
     */
    public CalendarMatch singleItem;
    /**
     * Match id from the "setIdObject" extra, kept as a string; it also serves as a 1-based
     * position into the Singleton calendar and as the match_id request parameter.
     */
    private String currentId;

    private ArrayList<EquipeMatch> _lastmatch_list;
    /**
     * Prediction totals for this match, filled by getData from the server or from the cache.
     */
    private ArrayList<Match_prono> _listAchat_list;
    /**
     * The user's saved predictions; getUserProno and the successful post responses replace it.
     */
    private ArrayList<UserProno> _useProno;

    private TextView place;
    private TextView match_date;

    private TextView titleAllprono;

    private TextView equipe_name;
    private TextView equipe_name2;

    private EditText prono1;
    private EditText prono2;

    private TextView allprono1;
    private TextView allprono2;

    private ImageView img_equipe;
    private ImageView img_equipe2;

    private ImageView img_equipe_prono1;
    private ImageView img_equipe_prono2;


    private ImageView img_place;
    private ImageView bg_main_up;
    private ImageView bg_main;
    private AdView adview;
    Handler ha;
    private ImageButton imageButton;

    /**
     * Opened on "app_pref"; the editor writes the cached JSON under the keys "Match_prono" and
     * "UserProno".
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    /**
     * Preferences file name, used both here and when getData and createProno reload the cache.
     */
    public static final String PREFS_NAME = "app_pref";

    private RelativeLayout layout_btn;

    /**
     * Public, unlike most other views, and given the bold font in onCreate.
     */
    public TextView label_info;
    private TextView titleprono;
    private LinearLayout panelheader ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fiche_calendar_view_controller);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        mContext = this;
        String fontPathBold = "fonts/Montreal-Serial-Bold.ttf";

        final Typeface custom_font_normal_Bold = Typeface.createFromAsset(getAssets(), fontPathBold);

        // Without extras currentId stays null, and setValueToUI then fails when it parses it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentId = extras.getString("setIdObject", "");
        }

        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        panelheader = (LinearLayout) findViewById(R.id.panelheader);

        // header panel takes 40% of the screen height
        int valueInPixels = (int) getResources().getDimension(R.dimen.size_1);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = (width - (2 * valueInPixels)) / 3; // 33%


        int h = size.y;
        int w = size.y;
        // Example: a display 1920 pixels tall gives (int)(1920 * 0.4) = 768 pixels for the header.
        int heightScreenPanel = (int)(size.y * 0.4); // 40%

        ViewGroup.LayoutParams paramsHeader = panelheader.getLayoutParams();
        paramsHeader.height = heightScreenPanel;
        panelheader.setLayoutParams(paramsHeader);

        _lastmatch_list = new ArrayList<EquipeMatch>();
        _listAchat_list = new ArrayList<Match_prono>();
        // Lists start empty so the later loops and the getData return value never see null before
        // data arrives.
        _useProno = new ArrayList<UserProno>();

        layout_btn = (RelativeLayout) findViewById(R.id.layout_btn);
        label_info = (TextView) findViewById(R.id.label_info);

        place = (TextView) findViewById(R.id.place);
        img_place = (ImageView) findViewById(R.id.img_place);
        match_date = (TextView) findViewById(R.id.match_date);

        titleprono = (TextView) findViewById(R.id.titleprono);
        titleAllprono = (TextView) findViewById(R.id.titleAllprono);
        prono1 = (EditText) findViewById(R.id.prono1);
        prono2 = (EditText) findViewById(R.id.prono2);
        allprono1 = (TextView) findViewById(R.id.allprono1);
        allprono2 = (TextView) findViewById(R.id.allprono2);

        equipe_name = (TextView) findViewById(R.id.equipe_name);
        equipe_name2 = (TextView) findViewById(R.id.equipe_name2);

        img_equipe = (ImageView) findViewById(R.id.img_equipe);
        img_equipe2 = (ImageView) findViewById(R.id.img_equipe2);
        img_equipe_prono1 = (ImageView) findViewById(R.id.img_equipe_prono1);
        img_equipe_prono2 = (ImageView) findViewById(R.id.img_equipe_prono2);

        bg_main_up = (ImageView) findViewById(R.id.bg_main_up);
        bg_main = (ImageView) findViewById(R.id.bg_main);


        titleAllprono.setTypeface(custom_font_normal_Bold);
        titleprono.setTypeface(custom_font_normal_Bold);
        prono1.setTypeface(custom_font_normal_Bold);
        prono2.setTypeface(custom_font_normal_Bold);

        equipe_name.setTypeface(custom_font_normal_Bold);
        equipe_name2.setTypeface(custom_font_normal_Bold);

        allprono1.setTypeface(custom_font_normal_Bold);
        allprono2.setTypeface(custom_font_normal_Bold);
        place.setTypeface(custom_font_normal_Bold);
        match_date.setTypeface(custom_font_normal_Bold);
        label_info.setTypeface(custom_font_normal_Bold);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").build();
        adview = (AdView)this.findViewById(R.id.adView);
        adview.loadAd(adRequest);

        // The send button only posts when both score fields hold text.
        layout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // An empty field shows the "needValueprono" alert and marks that field with an
                // empty error message; createProno runs only when neither field is empty.
                if(prono1.getText().length() == 0){
                    displayBasicAlertDialogSucess(R.string.app_name, R.string.needValueprono, R.string.ok, false, R.string.ok);
                    prono1.setError("");
                }else if(prono2.getText().length() == 0){
                    displayBasicAlertDialogSucess(R.string.app_name, R.string.needValueprono, R.string.ok, false, R.string.ok);
                    prono2.setError("");
                }else{
                    createProno();
                }

            }
        });

        imageButton = (ImageButton) findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                finish();
            }
        });

        _statEquipe = Singleton.getInstance().getEquipe();

        // Order matters: setValueToUI sets singleItem and the header, getUserProno may then lock
        // the form, and getData starts loading the prediction totals.
        setValueToUI();
        getUserProno();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Posts the user id to the user-prediction endpoint; on code 200 it rebuilds _useProno, stores
     * it in the Singleton and persists it as JSON under "UserProno". Other codes, parse errors and
     * network errors leave the Singleton and cache unchanged.
     */
    public void getUserPronostic() {
        RequestQueue queue = Volley.newRequestQueue(mContext);
        StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.GET_USER_PRONO,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println(response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a "code" of 200 counts as success; any other value is silently
                            // ignored.
                            if (jsonObject.getInt("code") == 200) {
                                _useProno = new ArrayList<UserProno>();
                                JSONArray myArray = jsonObject.getJSONArray("data");
                                String value = myArray.toString();

                                // LoganSquare parses the "data" array, re-serialised to a string,
                                // into UserProno objects.
                                for (UserProno _lastmatch : LoganSquare.parseList(value, UserProno.class)) {
                                    _useProno.add(_lastmatch);
                                }

                                Singleton.getInstance().setUserProno(_useProno);

                                Gson gson = new Gson();
                                String json = gson.toJson(Singleton.getInstance().getUserProno());
                                editor.putString("UserProno", json);
                                // commit writes synchronously, so the cache is on disk before the
                                // callback returns.
                                editor.commit();
                            }

                        } catch (Exception localException) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", Singleton.getInstance().getUtilisateur().getUser_id());
                return params;
            }
        };
        queue.add(postRequest);


    }
    /**
     * Posts the entered scores for this match. With a connection, each call builds its own request
     * queue, disables the button until a reply comes, and on code 200 stores the returned
     * prediction list the same way getUserPronostic does.
     */
    public void createProno() {
        if (!Tools.isInternetConnected(mContext)) {

            try {
                _listAchat_list.clear();
                List<Match_prono> _listAchat = Singleton.getInstance().getMatchProno();

                if (_listAchat.size() <= 0) {
                    settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    String connectionsJSONString = settings.getString("Match_prono", null);
                    Type type = new TypeToken<List<Match_prono>>() {
                    }.getType();
                    _listAchat = new Gson().fromJson(connectionsJSONString, type);
                }

                for (Match_prono achat : _listAchat) {
                    _listAchat_list.add(achat);
                }
            } catch (Exception localException) {

            }
        } else {

            _listAchat_list.clear();
            RequestQueue queue = Volley.newRequestQueue(mContext);
            StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.CREATE_PRONO,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Each call creates its own queue, so stopping it once the single
                            // reply has arrived ends that queue's work.
                            queue.stop();
                            System.out.println(response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("code") == 200) {
                                    // A successful save keeps the form disabled, so the same
                                    // prediction cannot be posted twice from this screen.
                                    _useProno = new ArrayList<UserProno>();
                                    layout_btn.setBackgroundColor(Color.parseColor("#DDDDDD"));
                                    layout_btn.setEnabled(false);
                                    prono1.setEnabled(false);
                                    prono2.setEnabled(false);

                                    JSONArray myArray = jsonObject.getJSONArray("data");
                                    String value = myArray.toString();

                                    for (UserProno _lastmatch : LoganSquare.parseList(value, UserProno.class)) {
                                        _useProno.add(_lastmatch);
                                    }

                                    Singleton.getInstance().setUserProno(_useProno);

                                    Gson gson = new Gson();
                                    String json = gson.toJson(Singleton.getInstance().getUserProno());
                                    editor.putString("UserProno", json);
                                    editor.commit();

                                    displayBasicAlertDialogSucess(R.string.app_name, R.string.createpronoSuccess, R.string.ok, false, R.string.ok);
                                }else{
                                    layout_btn.setEnabled(true);
                                    displayBasicAlertDialogSucess(R.string.app_name, R.string.createpronoFail, R.string.ok, false, R.string.ok);
                                }

                            } catch (Exception localException) {
                                // A malformed reply is handled like a rejected one: button enabled
                                // again and failure message shown.
                                layout_btn.setEnabled(true);
                                displayBasicAlertDialogSucess(R.string.app_name, R.string.createpronoFail, R.string.ok, false, R.string.ok);
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failures also re-enable the button, undoing the disable done
                            // before the request was queued.
                            queue.stop();
                            layout_btn.setEnabled(true);
                            displayBasicAlertDialogSucess(R.string.app_name, R.string.createpronoFail, R.string.ok, false, R.string.ok);
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    String winner_id = "0";
                    String winner2_id = "0";
                    int valueProno1 = Integer.parseInt(prono1.getText().toString());
                    int valueProno2 = Integer.parseInt(prono2.getText().toString());
                    // The winner fields name the team that wins the predicted score and stay "0"
                    // for the loser. Example: 2-1 sends winner_id = team 1 and winner2_id = "0";
                    // 0-3 sends "0" and team 2; a 1-1 draw sends both team ids.
                    if (valueProno1 > valueProno2) {
                        winner_id = singleItem.getequipe1();
                    } else if (valueProno1 < valueProno2) {
                        winner2_id = singleItem.getequipe2();
                    } else {
                        winner_id = singleItem.getequipe1();
                        winner2_id = singleItem.getequipe2();
                    }
                    //values users
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("user_id", Singleton.getInstance().getUtilisateur().getUser_id());
                    params.put("match_id", String.valueOf(currentId));
                    params.put("prono_value1_id", prono1.getText().toString());
                    params.put("prono_value2_id", prono2.getText().toString());

                    params.put("prono_equipe1_id", singleItem.getequipe1());
                    params.put("prono_equipe2_id", singleItem.getequipe2());

                    params.put("winner_id", winner_id);
                    params.put("winner2_id", winner2_id);

                    return params;
                }
            };
            // Disabled while the request is pending, so a second tap cannot post it again.
            layout_btn.setEnabled(false);
            queue.add(postRequest);
        }

    }
    /**
     * Builds and shows a simple message dialog. The positive button, labelled with cancelButton,
     * is added only when havevalidButton is true; the negative button, labelled with validButton,
     * is always added. Both buttons only cancel the dialog, and every call in this screen passes
     * false, so these dialogs show a single button.
     */
    public void displayBasicAlertDialogSucess(int title, int messageError, int cancelButton, boolean havevalidButton, int validButton) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(title);
        alert.setMessage(messageError);
        if (havevalidButton) {
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.cancel();
                }
            });
        }

        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }
    public void setValueToUI() {
        // The calendar list must be ordered by match id starting at 1. Example: currentId "5"
        // reads index 4. A non-numeric id throws here.
        singleItem = Singleton.getInstance().getCalendar().get(Integer.parseInt(currentId) - 1);

        Glide.with(mContext).load(R.drawable.banner).priority(Priority.IMMEDIATE).centerCrop().error(R.mipmap.placeolder).into(bg_main_up);
        Glide.with(mContext).load(R.drawable.bg_menu_phone).priority(Priority.IMMEDIATE).centerCrop().error(R.mipmap.placeolder).into(bg_main);

        place.setText(singleItem.getville());

        Resources res = getResources();
        separatorTabBar = (RelativeLayout) findViewById(R.id.separatorTabBar);
        // Team names come from string resources named "equipe" plus the team id. If the resource
        // is missing, getIdentifier returns 0 and getString throws.
        int resId = getResources().getIdentifier("equipe" + singleItem.getequipe1(), "string", getPackageName());
        equipe_name.setText(res.getString(resId));

         resId = getResources().getIdentifier("equipe" + singleItem.getequipe2(), "string", getPackageName());
        equipe_name2.setText(res.getString(resId));


        // The flag images use the "img" drawable prefix when the Singleton flag is online and the
        // "f_" prefix otherwise; each flag is loaded into both the header image and the image next
        // to its score field.
        if (Singleton.getInstance().getisOnline()) {
             resId = getResources().getIdentifier("img" + singleItem.getequipe1(), "drawable", getPackageName());
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe);
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe_prono1);

            resId = getResources().getIdentifier("img" + singleItem.getequipe2(), "drawable", getPackageName());
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe2);
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe_prono2);
        } else {

             resId = getResources().getIdentifier("f_" + singleItem.getequipe1(), "drawable", getPackageName());
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe);
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe_prono1);

             resId = getResources().getIdentifier("f_" + singleItem.getequipe2(), "drawable", getPackageName());
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe2);
            Glide.with(getApplication()).load(resId).fitCenter().into(img_equipe_prono2);
        }

        Glide.with(getApplication()).load(R.drawable.btn_stadium).fitCenter().into(img_place);

        getResources().getIdentifier("create" + singleItem.getequipe1(), "string", getPackageName());
        getResources().getIdentifier("selectionneur" + singleItem.getequipe1(), "string", getPackageName());

       // getdate holds seconds since the epoch as text; getDate turns it into a display string.
       match_date.setText(getDate(singleItem.getdate()));
    }

    /**
     * If the user already predicted this match, the saved scores are shown and the form is locked.
     * The list is scanned for a match_id equal to currentId, and the first hit greys and disables
     * the button, fills both fields and disables them. Setting the input type to TYPE_NULL also
     * keeps the keyboard from opening.
     */
    public void getUserProno() {
            try {
                _useProno = Singleton.getInstance().getUserProno();
                for(int i =0;i < _useProno.size();i++){
                    if(_useProno.get(i).getmatch_id().equals(currentId)){
                        layout_btn.setBackgroundColor(Color.parseColor("#DDDDDD"));
                        layout_btn.setEnabled(false);
                        prono1.setText(_useProno.get(i).getprono_value1_id());
                        prono2.setText(_useProno.get(i).getprono_value2_id());
                        prono1.setEnabled(false);
                        prono2.setEnabled(false);
                        prono1.setInputType(InputType.TYPE_NULL);
                        prono2.setInputType(InputType.TYPE_NULL);
                        return;
                    }
                }

            } catch (Exception localException) {

            }
        }

    /**
     * Loads this match's prediction totals and returns _listAchat_list. Online, the list is filled
     * asynchronously, so at the moment of return it is still empty. Offline, it is filled before
     * returning, but no percentages are animated.
     */
    public ArrayList<Match_prono> getData() {
        if (!Tools.isInternetConnected(mContext)) {

            try {
                _listAchat_list.clear();
                List<Match_prono> _listAchat = Singleton.getInstance().getMatchProno();

                // Offline, the Singleton copy comes first and the stored JSON is used only when it
                // is empty. If nothing is stored, the parse gives no list, the loop throws, and
                // the catch leaves the list empty.
                if (_listAchat.size() <= 0) {
                    settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    String connectionsJSONString = settings.getString("Match_prono", null);
                    Type type = new TypeToken<List<Match_prono>>() {
                    }.getType();
                    _listAchat = new Gson().fromJson(connectionsJSONString, type);
                }

                for (Match_prono achat : _listAchat) {
                    _listAchat_list.add(achat);
                }
            } catch (Exception localException) {

            }
        } else {

            // Cleared before the request so the response does not append to older entries.
            _listAchat_list.clear();
            RequestQueue queue = Volley.newRequestQueue(mContext);
            StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.GET_PRONO_MATCH,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            queue.stop();
                            System.out.println(response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("code") == 200) {
                                    JSONArray myArray = jsonObject.getJSONArray("data");
                                    String value = myArray.toString();

                                    for (Match_prono _AchatList : LoganSquare.parseList(value, Match_prono.class)) {
                                        _listAchat_list.add(_AchatList);
                                    }
                                    // The singleton gets a copy, so clearing this activity's list
                                    // later does not empty it.
                                    Singleton.getInstance().setMatchProno(new ArrayList<Match_prono>(_listAchat_list));

                                    Gson gson = new Gson();
                                    String json = gson.toJson(Singleton.getInstance().getMatchProno());
                                    editor.putString("Match_prono", json);
                                    editor.commit();

                                    // Only the first entry's TOTAL1 and TOTAL2 are used. An empty
                                    // data array throws here, and the catch leaves the percentage
                                    // labels as they were.
                                    float nombre_panel1 = Integer.parseInt(_listAchat_list.get(0).getTOTAL1());
                                    float nombre_panel2 = Integer.parseInt(_listAchat_list.get(0).getTOTAL2());

                                    // If both totals are zero the split is skipped, which avoids
                                    // dividing 0 by 0.
                                    if(nombre_panel1 != 0 || nombre_panel2 != 0 ){


                                        // The larger side's share is computed, truncated, and the
                                        // other side gets the rest, so the two shown values add up
                                        // to 100. Example: totals 3 and 1 give 75.0, then 75 and
                                        // 25; totals 2 and 1 give 66.67, truncated to 66, and the
                                        // other side shows 34.
                                        if(nombre_panel1 > nombre_panel2){
                                            float percentage = (nombre_panel1 / (nombre_panel1 + nombre_panel2))* (float)100;
                                            int iPercent = 100 - (int)percentage;
                                            startCountAnimation((int)percentage,iPercent);
                                        }else{
                                            float percentage = (nombre_panel2 / (nombre_panel2 + nombre_panel1))* (float)100;
                                            int iPercent = 100 - (int)percentage;
                                            startCountAnimation(iPercent,(int)percentage);
                                        }
                                    }
                                }

                            } catch (Exception localException) {

                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            queue.stop();
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // currentId was never converted to a number, so valueOf just passes the same
                    // text through.
                    params.put("match_id", String.valueOf(currentId));
                    return params;
                }
            };
            queue.add(postRequest);
        }

        return _listAchat_list;
    }

    /**
     * Counts the two percentage labels up from 0 to count1 and count2, rewriting the text on every
     * frame with a "%" suffix.
     */
    private void startCountAnimation(int count1,int count2) {
        ValueAnimator animator = ValueAnimator.ofInt(0, count1);
        // A one-sided split, where count1 is 0 or 100 and so count2 is 100 or 0, runs for 1.5
        // seconds; any other split runs for 5 seconds.
        if(count1 == 100 || count1 == 0 ){
           animator.setDuration(1500);
        }else{
            animator.setDuration(5000);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               allprono1.setText(animation.getAnimatedValue().toString() + "%");
            }
        });
        animator.start();


        ValueAnimator animator2 = ValueAnimator.ofInt(0, count2);
        // The second animator tests count1 as well, so both animators always get the same duration
        // and finish together.
        if(count1 == 100 || count1 == 0 ){
            animator2.setDuration(1500);
        }else{
            animator2.setDuration(5000);
        }
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation2) {
                allprono2.setText(animation2.getAnimatedValue().toString() + "%");
            }
        });
        animator2.start();
    }

    /**
     * Converts a seconds-since-epoch string into day name, day, month and time, using the device's
     * default locale and time zone.
     */
    private String getDate(String millis) {

        String dateNewsConverted = "";
        try {
            // Seconds times 1000 gives the milliseconds that Date expects; example: "90" becomes
            // 90000. A non-numeric input throws, and the method then returns the empty string.
            long timestamp = Long.parseLong(millis) * 1000;
            DateFormat sdf = new SimpleDateFormat("EEEE dd MMMM HH:mm");

            java.sql.Date netDate = (new Date(timestamp));
            dateNewsConverted = sdf.format(netDate).toString();
        } catch (Exception localException) {

        }

        return dateNewsConverted;
    }
}
