/*
 * Builds a team's detail screen: a header with the team name, founding and "selectionneur" text,
 * an avatar and ranking text; a row of four stats; up to six palmares rows; and a list of match
 * results. onCreate binds and styles the views and sizes the panels from the screen size, then
 * calls getResultatMatch and setValueToUI. Most text comes from string resources whose names are
 * built from currentId. Team stats come from the Singleton list, or from JSON saved under "Equipe"
 * when that list is empty. Match results come from a POST request when a connection is reported,
 * and are cached per team in shared preferences; offline, that cache is read back instead.
 */
package com.zallavan.cdmc18.FicheEquipe;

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
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.AdresseServeur;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.Tools;
import com.zallavan.cdmc18.equipe.Equipe;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FicheEquipeViewController extends AppCompatActivity {

    /**
     * Preferences file PREFS_NAME. It holds the "Equipe" team list and one "ResultatEquipe"+id
     * match cache per team.
     */
    SharedPreferences settings;
    /**
     * Editor created once in onCreate. The network callback uses it later to write the match
     * cache.
     */
    SharedPreferences.Editor editor;

    public static final String PREFS_NAME = "app_pref";

    private ImageButton imageButton;
    private Context mContext;
    private AdView adview;
    /**
     * Team id from the intent extra "setIdObject". It is appended to resource names and to the
     * cache key, sent as the POST parameter, and parsed as an int to index _statEquipe.
     */
    private String currentId;

    private ScrollView sv;

    private RecyclerView mRecyclerView;                           // Declaring RecyclerView
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Team list indexed by currentId minus one. Taken from the Singleton, or restored from
     * preferences when that list is empty.
     */
    List<Equipe> _statEquipe;

    /**
     * Match rows handed straight to the RecyclerView adapter. Filled either from the offline cache
     * or from the server response.
     */
    private ArrayList<EquipeMatch> _lastmatch_list;

    private RelativeLayout separatorTabBar;
    private ImageView bg_main_up;
    private ImageView img_place;
    private LinearLayout panelheader;
    private LinearLayout panelStat;
    private LinearLayout panelpalmares;
    private LinearLayout panelMatch;
    private LinearLayout panelContent;

    private TextView nopalmares;
    private TextView nomatch;
    private TextView equipe_name;
    private TextView equipe_info;
    private ImageView img_equipe;
    private TextView place;

    private TextView number_stat_1;
    private TextView number_stat_2;
    private TextView number_stat_3;
    private TextView number_stat_4;

    private TextView type_stat_1;
    private TextView type_stat_2;
    private TextView type_stat_3;
    private TextView type_stat_4;

    private TextView annee_1;
    private TextView annee_2;
    private TextView annee_3;
    private TextView annee_4;
    private TextView annee_5;
    private TextView annee_6;

    private TextView number_1;
    private TextView number_2;
    private TextView number_3;
    private TextView number_4;
    private TextView number_5;
    private TextView number_6;

    private TextView type_1;
    private TextView type_2;
    private TextView type_3;
    private TextView type_4;
    private TextView type_5;
    private TextView type_6;

    /**
     * The six palmares rows start INVISIBLE. setVisibleCell reveals them from 1 up to the team's
     * palmares count.
     */
    private LinearLayout palmares1;
    private LinearLayout palmares2;
    private LinearLayout palmares3;
    private LinearLayout palmares4;
    private LinearLayout palmares5;
    private LinearLayout palmares6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //_____________________________________________________________
        // Interface
        setContentView(R.layout.activity_fiche_equipe_view_controller);

        ActionBar ab = getSupportActionBar();
        // The action bar is hidden; the close button at btn_close is the only built-in way back.
        ab.hide();

        mContext = this;

        // Bold font loaded from assets and applied to every text view bound below.
        Typeface custom_font_normal_Bold = Typeface.createFromAsset(getAssets(), "fonts/Montreal-Serial-Bold.ttf");


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Defaults to an empty string when the extra is absent; currentId stays null only when
            // there are no extras at all.
            currentId = extras.getString("setIdObject", "");
        }

        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        _lastmatch_list = new ArrayList<>();

        // Intial ADD
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        // Ad request built with a registered test device, then loaded into the adView banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID")
                .build();

        adview = (AdView) findViewById(R.id.adView);
        adview.loadAd(adRequest);

        nopalmares = (TextView) findViewById(R.id.nopalmares);
        nomatch = (TextView) findViewById(R.id.nomatch);
        place = (TextView) findViewById(R.id.place);
        img_place = (ImageView) findViewById(R.id.img_place);

        type_stat_1 = (TextView) findViewById(R.id.type_stat_1);
        type_stat_2 = (TextView) findViewById(R.id.type_stat_2);
        type_stat_3 = (TextView) findViewById(R.id.type_stat_3);
        type_stat_4 = (TextView) findViewById(R.id.type_stat_4);

        number_stat_1 = (TextView) findViewById(R.id.number_stat_1);
        number_stat_2 = (TextView) findViewById(R.id.number_stat_2);
        number_stat_3 = (TextView) findViewById(R.id.number_stat_3);
        number_stat_4 = (TextView) findViewById(R.id.number_stat_4);

        annee_1 = (TextView) findViewById(R.id.annee_1);
        annee_2 = (TextView) findViewById(R.id.annee_2);
        annee_3 = (TextView) findViewById(R.id.annee_3);
        annee_4 = (TextView) findViewById(R.id.annee_4);
        annee_5 = (TextView) findViewById(R.id.annee_5);
        annee_6 = (TextView) findViewById(R.id.annee_6);

        number_1 = (TextView) findViewById(R.id.number_1);
        number_2 = (TextView) findViewById(R.id.number_2);
        number_3 = (TextView) findViewById(R.id.number_3);
        number_4 = (TextView) findViewById(R.id.number_4);
        number_5 = (TextView) findViewById(R.id.number_5);
        number_6 = (TextView) findViewById(R.id.number_6);

        type_1 = (TextView) findViewById(R.id.type_1);
        type_2 = (TextView) findViewById(R.id.type_2);
        type_3 = (TextView) findViewById(R.id.type_3);
        type_4 = (TextView) findViewById(R.id.type_4);
        type_5 = (TextView) findViewById(R.id.type_5);
        type_6 = (TextView) findViewById(R.id.type_6);

        palmares1 = (LinearLayout) findViewById(R.id.palmares1);
        palmares2 = (LinearLayout) findViewById(R.id.palmares2);
        palmares3 = (LinearLayout) findViewById(R.id.palmares3);
        palmares4 = (LinearLayout) findViewById(R.id.palmares4);
        palmares5 = (LinearLayout) findViewById(R.id.palmares5);
        palmares6 = (LinearLayout) findViewById(R.id.palmares6);

        equipe_name = (TextView) findViewById(R.id.equipe_name);
        equipe_info = (TextView) findViewById(R.id.equipe_info);
        img_equipe = (ImageView) findViewById(R.id.img_equipe);

        panelStat = (LinearLayout) findViewById(R.id.panelStat);
        panelpalmares = (LinearLayout) findViewById(R.id.panelpalmares);
        panelMatch = (LinearLayout) findViewById(R.id.panelMatch);
        panelheader = (LinearLayout) findViewById(R.id.panelheader);
        panelContent = (LinearLayout) findViewById(R.id.panelContent);

        bg_main_up = (ImageView) findViewById(R.id.bg_main_up);
        type_stat_1.setTypeface(custom_font_normal_Bold);
        type_stat_2.setTypeface(custom_font_normal_Bold);
        type_stat_3.setTypeface(custom_font_normal_Bold);
        type_stat_4.setTypeface(custom_font_normal_Bold);

        number_stat_1.setTypeface(custom_font_normal_Bold);
        number_stat_2.setTypeface(custom_font_normal_Bold);
        number_stat_3.setTypeface(custom_font_normal_Bold);
        number_stat_4.setTypeface(custom_font_normal_Bold);

        equipe_name.setTypeface(custom_font_normal_Bold);
        equipe_info.setTypeface(custom_font_normal_Bold);

        annee_1.setTypeface(custom_font_normal_Bold);
        annee_2.setTypeface(custom_font_normal_Bold);
        annee_3.setTypeface(custom_font_normal_Bold);
        annee_4.setTypeface(custom_font_normal_Bold);
        annee_5.setTypeface(custom_font_normal_Bold);
        annee_6.setTypeface(custom_font_normal_Bold);

        number_1.setTypeface(custom_font_normal_Bold);
        number_2.setTypeface(custom_font_normal_Bold);
        number_3.setTypeface(custom_font_normal_Bold);
        number_4.setTypeface(custom_font_normal_Bold);
        number_5.setTypeface(custom_font_normal_Bold);
        number_6.setTypeface(custom_font_normal_Bold);

        type_1.setTypeface(custom_font_normal_Bold);
        type_2.setTypeface(custom_font_normal_Bold);
        type_3.setTypeface(custom_font_normal_Bold);
        type_4.setTypeface(custom_font_normal_Bold);
        type_5.setTypeface(custom_font_normal_Bold);
        type_6.setTypeface(custom_font_normal_Bold);

        place.setTypeface(custom_font_normal_Bold);

        // INVISIBLE rather than GONE, so the hidden rows still keep their space inside the
        // fixed-height palmares panel.
        palmares1.setVisibility(View.INVISIBLE);
        palmares2.setVisibility(View.INVISIBLE);
        palmares3.setVisibility(View.INVISIBLE);
        palmares4.setVisibility(View.INVISIBLE);
        palmares5.setVisibility(View.INVISIBLE);
        palmares6.setVisibility(View.INVISIBLE);

        nopalmares.setTypeface(custom_font_normal_Bold);
        nomatch.setTypeface(custom_font_normal_Bold);

        // Header banner image; the placeolder mipmap is shown if loading fails.
        Glide
                .with(mContext)
                .load(R.drawable.banner)
                .priority(com.bumptech.glide.Priority.IMMEDIATE)
                .error(R.mipmap.placeolder)
                .into(bg_main_up);

        this.separatorTabBar = (RelativeLayout)findViewById(R.id.separatorTabBar);

        Resources res = getResources();
        // Resource name built from the id: id "3" looks up the string "equipe3". getIdentifier
        // returns 0 when no such resource exists, and getString(0) then throws.
        int id_equipe_title = getResources().getIdentifier("equipe" + currentId, "string", getPackageName());
        equipe_name.setText(res.getString(id_equipe_title));

        int imgAvatar;

        // The avatar set depends on the Singleton online flag: "img"+id when online, "f_"+id
        // otherwise. This flag is separate from the Tools.isInternetConnected check used for match
        // results.
        if (Singleton.getInstance().getisOnline()) {
            imgAvatar = getResources().getIdentifier("img" + currentId, "drawable", this.getPackageName());
            Glide
                    .with(getApplication())
                    .load(imgAvatar)
                    .fitCenter()
                    .into(img_equipe);
        } else {
            imgAvatar = getResources().getIdentifier("f_" + currentId, "drawable", this.getPackageName());
            Glide
                    .with(getApplication())
                    .load(imgAvatar)
                    .fitCenter()
                    .into(img_equipe);
        }

        Glide
                .with(getApplication())
                .load(R.drawable.podium)
                .fitCenter()
                .into(img_place);

        // Resource ids for the founding text and the selectionneur text, combined into equipe_info
        // below.
        int id_create = getResources().getIdentifier("create" + currentId, "string", this.getPackageName());
        int id_selectionneur = getResources().getIdentifier("selectionneur" + currentId, "string", this.getPackageName());

        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view_collection);    // Assigning the RecyclerView Object to the xml View

        sv = (ScrollView) findViewById(R.id.scrollView);

        // The scroll to the top is posted with a 50 ms delay, so it runs after onCreate returns
        // instead of during view setup.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0,0);
            }
        }, 50);


        mRecyclerView.setHasFixedSize(true);                        // Letting the system know that the list objects are of fixed size

        // This layout manager is replaced by a new LinearLayoutManager whenever getResultatMatch
        // sets an adapter.
        mLayoutManager = new LinearLayoutManager(this);                 // Creating a layout Manager
        mRecyclerView.setLayoutManager(mLayoutManager);                 // Setting the layout Manager

        // Produces "<FoundedIn> <create> | <Selectionor> <selectionneur>".
        equipe_info.setText(getResources().getString(R.string.FoundedIn)+" "+getResources().getString(id_create)+" | "+getResources().getString(R.string.Selectionor)+" "+getResources().getString(id_selectionneur));

        // getDimension returns pixels as a float; the cast drops the fraction.
        int size_1 = (int) getResources().getDimension(R.dimen.size_1);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width_panel = size.x;
        // Cell width for three columns between two size_1 margins. With a 1080 px width and size_1
        // = 30: (1080 - 60) / 3 = 340, so the palmares and match panels are each 680 px tall.
        int width_match = (width_panel - (size_1*2)) / 3;

        // Header takes 40% of the screen height: 1920 px gives 768.
        int heightScreenPanel = (int)(size.y*0.4);

        // contentSizeAll adds up every panel height plus fixed padding, and becomes panelContent's
        // explicit height.
        int contentSizeAll = heightScreenPanel;

        ViewGroup.LayoutParams params = panelheader.getLayoutParams();
        // Changes the height to the specified *pixels*
        params.height = heightScreenPanel;
        panelheader.setLayoutParams(params);

        params = panelpalmares.getLayoutParams();
        // Changes the height to the specified *pixels*
        params.height = width_match*2;
        panelpalmares.setLayoutParams(params);
        contentSizeAll +=width_match*2;

        // nopalmares gets the same LayoutParams instance, so the placeholder text covers the full
        // palmares panel height.
        nopalmares.setLayoutParams(params);

        params = panelMatch.getLayoutParams();
        // Changes the height to the specified *pixels*
        params.height = width_match*2;
        panelMatch.setLayoutParams(params);
        // Same for nomatch, which covers the match panel's height.
        nomatch.setLayoutParams(params);
        contentSizeAll +=width_match*2;

        display = getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        width_panel = size.x;
        // Stat cells are one quarter of the width between the margins: (1080 - 60) / 4 = 255 px,
        // which is also the stat panel's height.
        int width_list = (width_panel - (size_1*2)) / 4;
        int width_stat = width_list;

        params = panelStat.getLayoutParams();
        params.height = width_stat;
        panelStat.setLayoutParams(params);
        contentSizeAll +=width_list;

        Resources resources = this.getResources();
        final boolean isTablet = resources.getBoolean(R.bool.isTablet);
        // Extra pixels depend on the isTablet resource: 200 for tablets, 100 otherwise.
        if (isTablet){
            contentSizeAll +=200;
        }
        else {
            contentSizeAll +=100;
        }
        // Worked total for a 1080x1920 phone with size_1 = 30: 768 + 680 + 680 + 255 + 100 + 180 +
        // 50 = 2713 px.
        contentSizeAll +=size_1*6;
        contentSizeAll +=50;

        params = panelContent.getLayoutParams();
        // Changes the height to the specified *pixels*
        params.height = contentSizeAll;
        panelContent.setLayoutParams(params);

        // The close button just finishes the activity.
        imageButton=(ImageButton) findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // When the Singleton list is empty, the team list is rebuilt with Gson from the "Equipe"
        // JSON in preferences.
        _statEquipe = Singleton.getInstance().getEquipe();

        try {
            if (_statEquipe.size()<=0){
                settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                String connectionsJSONString = settings.getString("Equipe", null);
                Type type = new TypeToken<List<Equipe>>(){}.getType();
                _statEquipe  = new Gson().fromJson(connectionsJSONString, type);
            }
            // Ranking text from the string "classement"+id. Any exception in this block is
            // swallowed, which leaves place with its layout text.
            int id_place = getResources().getIdentifier("classement" + currentId, "string", this.getPackageName());
            place.setText(getResources().getString(id_place));
        }
        catch (Exception e){}

        // getResultatMatch runs before setValueToUI. On the online path, match rows only show up
        // later, when the Volley response arrives.
        getResultatMatch();
        setValueToUI();

    }

    /**
     * Fills the four stats from the team at index currentId - 1 (id "1" gives index 0). It then
     * reads the palmares count from the string "nbPalmares"+id and shows rows 1 to count. Any
     * exception, such as a non-numeric id, an index out of range or a missing resource, stops the
     * remaining updates silently.
     */
    public void setValueToUI(){

        try{
            number_stat_1.setText(_statEquipe.get(Integer.parseInt(currentId)-1).getgoal_win());
            number_stat_2.setText(_statEquipe.get(Integer.parseInt(currentId)-1).getgoal_lose());
            number_stat_3.setText(_statEquipe.get(Integer.parseInt(currentId)-1).getjaune());
            number_stat_4.setText(_statEquipe.get(Integer.parseInt(currentId)-1).getrouge());

            int nbPalmares = getResources().getIdentifier("nbPalmares"+currentId, "string", this.getPackageName());
            int valPalmares = Integer.parseInt(getResources().getString(nbPalmares));

            // The "no palmares" text stays visible when the count is zero or less; the loop below
            // then does nothing.
            if (valPalmares>0){
                nopalmares.setVisibility(View.INVISIBLE);
            }

            for (int i=1; i<=valPalmares;i++){
                setVisibleCell(i);
            }
        }
        catch (Exception e){}



    }

    /**
     * Fills palmares row i (1 to 6) from three strings keyed by id and row: id 5, row 2 reads
     * "TitlePalmares5_2", "annee5_2" and "nbVic5_2". If i is outside 1 to 6, the lookups still run
     * but no view changes. A missing resource throws into setValueToUI's catch, so later rows are
     * skipped.
     */
    public void setVisibleCell(int i){

        // Smaller text size in pixels, used only for year strings longer than 20 characters so
        // they fit the cell.
        int size_font_annee = (int) getResources().getDimension(R.dimen.font_size_11);

        int idPalmares    = getResources().getIdentifier("TitlePalmares"+currentId+"_"+i, "string", this.getPackageName());
        String valPalmares = getResources().getString(idPalmares);

        int idAnnee    = getResources().getIdentifier("annee"+currentId+"_"+i, "string", this.getPackageName());
        String valAnnee = getResources().getString(idAnnee);

        int idnbVic    = getResources().getIdentifier("nbVic"+currentId+"_"+i, "string", this.getPackageName());
        String valnbVic = getResources().getString(idnbVic);

        if (i==1){
            palmares1.setVisibility(View.VISIBLE);
            type_1.setText(valPalmares);
            annee_1.setText(valAnnee);
            number_1.setText(valnbVic);

            // Long year lists switch to the smaller font; shorter ones keep the layout's size.
            if (valAnnee.length()>20){
                annee_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_font_annee);
            }

        }

        else if (i==2){
            palmares2.setVisibility(View.VISIBLE);
            type_2.setText(valPalmares);
            annee_2.setText(valAnnee);
            number_2.setText(valnbVic);

            if (valAnnee.length()>20){
                annee_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_font_annee);
            }
        }

        else if (i==3){
            palmares3.setVisibility(View.VISIBLE);
            type_3.setText(valPalmares);
            annee_3.setText(valAnnee);
            number_3.setText(valnbVic);

            if (valAnnee.length()>20){
                annee_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_font_annee);
            }
        }

        else if (i==4){
            palmares4.setVisibility(View.VISIBLE);
            type_4.setText(valPalmares);
            annee_4.setText(valAnnee);
            number_4.setText(valnbVic);

            if (valAnnee.length()>20){
                annee_4.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_font_annee);
            }
        }

        else if (i==5){
            palmares5.setVisibility(View.VISIBLE);
            type_5.setText(valPalmares);
            annee_5.setText(valAnnee);
            number_5.setText(valnbVic);

            if (valAnnee.length()>20){
                annee_5.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_font_annee);
            }
        }

        else if (i==6){
            palmares6.setVisibility(View.VISIBLE);
            type_6.setText(valPalmares);
            annee_6.setText(valAnnee);
            number_6.setText(valnbVic);

            if (valAnnee.length()>20){
                annee_6.setTextSize(TypedValue.COMPLEX_UNIT_PX, size_font_annee);
            }
        }


    }

    /**
     * Loads match results for currentId and binds them to the RecyclerView. Without a connection
     * it reads the per-team JSON cache. With one it POSTs to GET_RESULTAT_EQUIPE, and the response
     * both fills the list and refreshes that cache.
     */
    public void getResultatMatch() {

        if (!Tools.isInternetConnected(mContext)) {
            try {
                // Offline path: the list is cleared before the cached rows are added.
                _lastmatch_list.clear();

                Singleton.getInstance().getResultatEquipe();
                settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                // Cache key per team, e.g. "ResultatEquipe3". If nothing is stored, Gson returns
                // null, the loop throws, and the catch leaves the list empty, nomatch visible and
                // no adapter set.
                String connectionsJSONString = settings.getString("ResultatEquipe" + currentId, null);
                Type type = new TypeToken<List<EquipeMatch>>() {
                }.getType();

                for (EquipeMatch _AchatList : (List<EquipeMatch>) new Gson().fromJson(connectionsJSONString, type)) {
                    _lastmatch_list.add(_AchatList);

                }

                // The "no match" placeholder is hidden only when at least one result was loaded.
                if (_lastmatch_list.size()>0){
                    nomatch.setVisibility(View.INVISIBLE);
                }

                // The adapter gets the list itself, so rows come straight from _lastmatch_list.
                RecyclerMatchEquipeViewDataAdapter adapter = new RecyclerMatchEquipeViewDataAdapter(mContext, _lastmatch_list);   // Creating the Adapter of MyRecyclerView

                LinearLayoutManager llm = new LinearLayoutManager(mContext);
                mRecyclerView.setLayoutManager(llm);
                mRecyclerView.setAdapter(adapter);     // Setting the adapter object to the RecyclerView

            } catch (Exception e) {

            }

        } else {
            // A new request queue is created for each call and stopped in both the success and
            // error callbacks.
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.GET_RESULTAT_EQUIPE,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            queue.stop();

                            System.out.println(response);

                            JSONObject jsonObject = null;
                            try {

                                jsonObject = new JSONObject(response);

                                // Only a body with "code" 200 is used. Any other code, or a parse
                                // failure, leaves the list, the cache and the RecyclerView
                                // unchanged.
                                int code = jsonObject.getInt("code");


                                if (code == 200) {
                                    // The "data" array is turned back into a string so LoganSquare
                                    // can parse it into EquipeMatch objects.
                                    JSONArray myArray = jsonObject.getJSONArray("data");
                                    String value = myArray.toString();

                                    // Parse JSON
                                    List<EquipeMatch> _lastmatch = LoganSquare.parseList(value, EquipeMatch.class);

                                    for (EquipeMatch _lastmatch_ : _lastmatch) {
                                        _lastmatch_list.add(_lastmatch_);
                                    }

                                    if (_lastmatch_list.size()>0){
                                        nomatch.setVisibility(View.INVISIBLE);
                                    }

                                    // The results are stored in the Singleton, then serialized
                                    // from there into the per-team cache key that the offline
                                    // branch reads. commit writes synchronously.
                                    Singleton.getInstance().setResultatEquipe(_lastmatch_list);

                                    Gson gson = new Gson();
                                    String json = gson.toJson(Singleton.getInstance().getResultatEquipe());
                                    editor.putString("ResultatEquipe"+currentId, json);
                                    editor.commit();

                                    // The adapter is only attached after a successful 200
                                    // response; until then the RecyclerView has no adapter.
                                    RecyclerMatchEquipeViewDataAdapter adapter = new RecyclerMatchEquipeViewDataAdapter(mContext, _lastmatch_list);   // Creating the Adapter of MyRecyclerView

                                    LinearLayoutManager llm = new LinearLayoutManager(mContext);
                                    mRecyclerView.setLayoutManager(llm);
                                    mRecyclerView.setAdapter(adapter);     // Setting the adapter object to the RecyclerView

                                }

                            } catch (Exception e) {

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
                // POST body parameters. The only one sent is equipe_id, set to currentId.
                @Override
                protected Map<String, String> getParams() {

                    // POST parameters
                    Long tsLong = System.currentTimeMillis() / 1000;
                    String ts = tsLong.toString();

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("equipe_id", currentId);
                    return params;
                }
            };
            // Adding the request starts it; the listeners above run asynchronously once it
            // completes.
            queue.add(postRequest);
        }
    }
}
