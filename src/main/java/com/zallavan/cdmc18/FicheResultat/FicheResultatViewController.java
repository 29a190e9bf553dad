/*
 * Shows one calendar match in detail and keeps it refreshed while the screen is open. onCreate
 * reads the setIdObject extra as a 1-based position into Singleton's calendar and sizes the
 * header. It then calls setValueToUI to fill the names, scores, venue and team images, and fills
 * the RecyclerView from the match's ';'-separated timeline. A Handler then calls getData every
 * minute. Online, getData posts to the calendar endpoint, replaces Singleton's calendar, saves it
 * as JSON under "Calendar" in app_pref and redraws through setValueToUI; offline, it only refills
 * its own list from Singleton or from that saved JSON.
 */
package com.zallavan.cdmc18.FicheResultat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.Tools;
import com.zallavan.cdmc18.equipe.Equipe;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FicheResultatViewController extends AppCompatActivity {
    /**
     * Preferences file used by both onCreate's editor and getData's offline read. The calendar is
     * stored in it under the "Calendar" key.
     */
    public static final String PREFS_NAME = "app_pref";
    private ImageView bg_main, bg_main_up;
    private AdView adview;
    List<Equipe> _statEquipe;
    private RecyclerTimelineViewDataAdapter adapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RelativeLayout separatorTabBar;
    private ArrayList<EquipeMatch> _lastmatch_list;
    private ArrayList<CalendarMatch> _listAchat_list;
    private RecyclerView mRecyclerView;
    private TextView equipe_name, equipe_name2, place, score1, score2;

    private ImageView img_equipe, img_equipe2, img_place;
    /**
     * A 1-based position string from the setIdObject extra. setValueToUI subtracts one, so "3"
     * selects calendar index 2. It stays null when the intent has no extras, and Integer.parseInt
     * then throws.
     */
    private String currentId;
    private LinearLayout panelheader;
    private Context mContext;
    private ImageButton imageButton;
    /**
     * The match currently displayed. Every setValueToUI call reassigns it, and the timeline is
     * built from it right after.
     */
    public CalendarMatch singleItem;
    public TextView label_info;
    SharedPreferences settings;
    SharedPreferences.Editor editor;
    AVLoadingIndicatorView avi;
    /**
     * Created in onCreate without a looper argument, so it is bound to the main thread and the
     * refresh runs there.
     */
    Handler ha;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar. Together with hiding the action bar below, this lets the content
        // fill the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fiche_resultat_view_controller);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        mContext = this;

        Typeface custom_font_normal_Bold = Typeface.createFromAsset(getAssets(),
                "fonts/Montreal-Serial-Bold.ttf");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Defaults to "" when the key is absent. That value does not parse as a number, so
            // setValueToUI would throw on it.
            currentId = extras.getString("setIdObject", "");
        }

        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // One editor is kept for the activity's lifetime, and getData's success path writes
        // through it.
        editor = settings.edit();

        avi = (AVLoadingIndicatorView) findViewById(R.id.material_design_linear_scale_progress_loader);


        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();



        adview = (AdView) findViewById(R.id.adView);

        adview.loadAd(adRequest);

        _lastmatch_list = new ArrayList<EquipeMatch>();
        _listAchat_list = new ArrayList<CalendarMatch>();

        label_info= (TextView) findViewById(R.id.label_info);
        place = (TextView) findViewById(R.id.place);
        img_place = (ImageView) findViewById(R.id.img_place);
        score1 = (TextView) findViewById(R.id.score1);
        score2 = (TextView) findViewById(R.id.score2);
        equipe_name = (TextView) findViewById(R.id.equipe_name);
        equipe_name2 = (TextView) findViewById(R.id.equipe_name2);
        img_equipe = (ImageView) findViewById(R.id.img_equipe);
        img_equipe2 = (ImageView) findViewById(R.id.img_equipe2);
        bg_main_up = (ImageView) findViewById(R.id.bg_main_up);
        bg_main = (ImageView) findViewById(R.id.bg_main);




        equipe_name.setTypeface(custom_font_normal_Bold);
        equipe_name2.setTypeface(custom_font_normal_Bold);
        place.setTypeface(custom_font_normal_Bold);
        score1.setTypeface(custom_font_normal_Bold);
        score2.setTypeface(custom_font_normal_Bold);
        label_info.setTypeface(custom_font_normal_Bold);


        // The spinner stays hidden until the first timed refresh shows it.
        avi.setVisibility(View.INVISIBLE);


        panelheader = (LinearLayout) findViewById(R.id.panelheader);

        int valueInPixels = (int) getResources().getDimension(R.dimen.size_1);
        Display display = getWindowManager(). getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);


        int width = size.x;

        int columnWidth = ((width -(valueInPixels*2)) / 3);

        int heightScreen = size.y;

        // The header takes 40% of the screen height
        int heightScreenPanel = size.y;
        // The cast truncates: a 1920-pixel-tall display gives 768, and a 1001-pixel one gives 400.
        heightScreenPanel = (int) (heightScreenPanel * 0.4);

        ViewGroup.LayoutParams _paramsHeader = panelheader.getLayoutParams();
        _paramsHeader.height = heightScreenPanel;
        panelheader.setLayoutParams(_paramsHeader);


        // Recycler View
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view_collection);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // relaying itself out.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);


        // get Object from identifier
        imageButton = (ImageButton) findViewById(R.id.btn_close);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();

            }
        });

        _statEquipe = Singleton.getInstance().getEquipe();
        // Must run before the timeline block because it assigns singleItem, which the next line
        // dereferences.
        setValueToUI();
        if(singleItem.gettimeline().length() > 0) {
            // "a;b" splits into two entries. String.split drops trailing empty strings, so "a;"
            // gives one entry and ";" gives none, which the length check below guards.
            String[] separated = singleItem.gettimeline().split(";");
            if(separated.length > 0) {
                ArrayList<String> timelineEntries = new ArrayList<>(Arrays.asList(separated));
                // Each time the timeline is built, a new adapter and layout manager replace the
                // ones set on the RecyclerView.
                adapter = new RecyclerTimelineViewDataAdapter(mContext, timelineEntries);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
            }
        }

        // Refresh the match data every minute
        ha = new Handler();
        // The first run comes after 60 s. The Runnable shows the spinner, calls getData, then
        // reposts itself for another 60 s, and this continues until onDestroy removes it.
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {
                avi.setVisibility(View.VISIBLE);
                getData();
                ha.postDelayed(this, 60000);
            }
        }, 60 * 1000);

    }


    @Override
    public void onDestroy(){
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, so the
        // self-reposting refresh cannot run against a destroyed activity.
        ha.removeCallbacksAndMessages(null);

    }


    public void setValueToUI(){
        // Indexes Singleton's calendar with currentId minus one. An id outside 1..size throws
        // IndexOutOfBoundsException, and nothing in this method catches it.
        singleItem = Singleton.getInstance().getCalendar().get(Integer.parseInt(currentId) -1);


        Glide.with(mContext).load(R.drawable.banner).priority(Priority.IMMEDIATE).error(R.mipmap.placeolder).into(bg_main_up);
        Glide.with(mContext).load(R.drawable.bg_menu_phone).priority(Priority.IMMEDIATE).centerCrop().error(R.mipmap.placeolder).into(bg_main);

        place.setText(singleItem.getville());
        separatorTabBar = (RelativeLayout) findViewById(R.id.separatorTabBar);

        Resources res = getResources();

        // Team names come from string resources named "equipe" plus the team value, so 5 gives
        // "equipe5". getIdentifier returns 0 when no such resource exists, and getString(0) then
        // throws Resources.NotFoundException.
        int resID = getResources().getIdentifier("equipe" + singleItem.getequipe1() , "string", getPackageName());


        equipe_name.setText(res.getString(resID));


        resID = getResources().getIdentifier("equipe" + singleItem.getequipe2() , "string", getPackageName());


        equipe_name2.setText(res.getString(resID));



        // Uses the same naming rule as the match list: "img" plus the team value when online, "f_"
        // plus it otherwise.
        if (Singleton.getInstance().getisOnline()){
            int imageResource = getResources().getIdentifier("img" + singleItem.getequipe1() , "drawable", getPackageName());

            Glide.with(getApplication())
                    .load(imageResource)
                    .fitCenter()
                    .into(img_equipe);

            imageResource = getResources().getIdentifier("img" + singleItem.getequipe2() , "drawable", getPackageName());
            Glide.with(getApplication())
                    .load(imageResource)
                    .fitCenter()
                    .into(img_equipe2);
        }else{
            int imageResource = getResources().getIdentifier("f_" + singleItem.getequipe1() , "drawable", getPackageName());

            Glide.with(getApplication())
                    .load(imageResource)
                    .fitCenter()
                    .into(img_equipe);

            imageResource = getResources().getIdentifier("f_" + singleItem.getequipe2() , "drawable", getPackageName());
            Glide.with(getApplication())
                    .load(imageResource)
                    .fitCenter()
                    .into(img_equipe2);
        }

        Glide.with(getApplication())
                .load(R.drawable.btn_stadium)
                .fitCenter()
                .into(img_place);

        resID = getResources().getIdentifier("create" + singleItem.getequipe1() , "string", getPackageName());

        resID = getResources().getIdentifier("selectionneur" + singleItem.getequipe1() , "string", getPackageName());


        score1.setText(singleItem.getresultat1());
        score2.setText(singleItem.getresultat2());


        // Both scores must parse as integers; non-numeric text throws NumberFormatException out of
        // this method.
        int iscore1 = Integer.parseInt(singleItem.getresultat1());
        int iscore2 = Integer.parseInt(singleItem.getresultat2());

        // With "3" and "1", score1 turns green and score2 red, and the reverse happens for "1" and
        // "3". A draw sets no color, so both scores keep their current color.
        if(iscore1 > iscore2){
            score1.setTextColor(getResources().getColor(R.color.green_color));
            score2.setTextColor(getResources().getColor(R.color.red_color));
        }else if(iscore1 < iscore2){
            score1.setTextColor(getResources().getColor(R.color.red_color));
            score2.setTextColor(getResources().getColor(R.color.green_color));
        }


    }
    /**
     * Reloads the calendar from the server, or from the cached copy when offline.
     */
    public ArrayList<CalendarMatch> getData() {

        // The offline branch runs synchronously. It refills _listAchat_list from Singleton's
        // calendar, or from the saved JSON when that is empty, and does not redraw the screen.
        if (!Tools.isInternetConnected(mContext)) {
            try {
                this._listAchat_list.clear();

                List<CalendarMatch> _listAchat = Singleton.getInstance().getCalendar();



                if (_listAchat.size() <= 0){
                    settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                    String connectionsJSONString = settings.getString("Calendar", null);
                    Type type = new TypeToken<List<CalendarMatch>>(){}.getType();
                    // Gson returns null when no JSON was saved, and the loop below then throws.
                    // The catch absorbs that, so the list just stays empty.
                    _listAchat = new Gson().fromJson(connectionsJSONString, type);
                }

                for (final CalendarMatch _Achat : _listAchat) {
                    _listAchat_list.add(_Achat);

                }

            } catch (Exception e) {

            }
            // Hidden at once because the offline path leaves no request pending.
            avi.setVisibility(View.INVISIBLE);

        } else {


            // Cleared before the request runs, so the list this method returns stays empty until
            // the response arrives.
            this._listAchat_list.clear();
            // Instantiate the RequestQueue.
            RequestQueue queue = Volley.newRequestQueue(mContext);
            String url = AdresseServeur.GET_CALENDAR;

            // Request a string response from the provided URL.
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Each getData call creates its own queue. Stopping it once its single
                            // request has answered ends that queue's dispatch threads.
                            queue.stop();
                            // response
                            System.out.println(response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getInt throws when "code" is missing or non-numeric. The catch
                                // below turns that into just hiding the spinner.
                                int  code = jsonObject.getInt("code");

                                // Only a body with code 200 updates anything; other codes only
                                // hide the spinner.
                                if(code == 200){
                                    JSONArray myArray = jsonObject.getJSONArray("data");
                                    String value = myArray.toString();

                                    // LoganSquare maps the "data" array, re-serialized to a
                                    // string, into CalendarMatch objects.
                                    List<CalendarMatch> temlist = (LoganSquare.parseList(value,CalendarMatch.class));

                                    for (final CalendarMatch _AchatList : temlist) {
                                        _listAchat_list.add(_AchatList);
                                    }


                                    // Order matters here. The Singleton calendar must be replaced
                                    // before setValueToUI reads it again, and the JSON saved next
                                    // is what the offline branch later falls back to.
                                    Singleton.getInstance().setCalendar(_listAchat_list);

                                    Gson gson = new Gson();
                                    String json = gson.toJson(Singleton.getInstance().getCalendar());
                                    editor.putString("Calendar", json);
                                    // commit writes synchronously, so the saved copy is on disk
                                    // before the redraw.
                                    editor.commit();

                                    // Redraws with the same currentId against the new list, then
                                    // rebuilds the timeline the same way onCreate does.
                                    setValueToUI();
                                    avi.setVisibility(View.INVISIBLE);
                                    if(singleItem.gettimeline().length() > 0){
                                        String[] separated = singleItem.gettimeline().split(";");
                                        if(separated.length > 0) {
                                            ArrayList<String> timelineEntries = new ArrayList<>(Arrays.asList(separated));
                                            adapter = new RecyclerTimelineViewDataAdapter(mContext, timelineEntries);
                                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
                                            mRecyclerView.setLayoutManager(layoutManager);
                                            mRecyclerView.setAdapter(adapter);
                                        }

                                    }


                                } else {
                                    avi.setVisibility(View.INVISIBLE);
                                }

                            } catch (Exception e) {
                                avi.setVisibility(View.INVISIBLE);
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The error path also stops the queue. It leaves the list, Singleton
                            // and preferences untouched.
                            queue.stop();
                            // error
                            avi.setVisibility(View.INVISIBLE);
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // The POST carries no form parameters.
                    Map<String, String> params = new HashMap<String, String>();

                    return params;
                }
            };
            queue.add(postRequest);

        }

        // Returned immediately. Online, the request is still in flight and this list is empty;
        // offline, it holds whatever the branch above loaded.
        return _listAchat_list;
    }


}
