/*
 * Shows the match list in a fragment, loading it from the server when online and from memory or
 * saved preferences when offline. onResume shows the loader and, after a one-second timer, calls
 * getData; the reload button also calls getData. Online, a reply with code 200 is parsed into
 * CalendarMatch items, which are stored in the Singleton and saved as JSON under "Resultat". The
 * offline path reads that JSON back when the Singleton is empty. Every successful load attaches a
 * fresh RecyclerListResultatViewDataAdapter over _listAchat_list.
 */
package com.zallavan.cdmc18.Resultat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.AdresseServeur;
import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.SlidingActivity;
import com.zallavan.cdmc18.Tools;
import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListResultatViewController extends Fragment {

    /**
     * getData and the adapters it creates share this one list; each load clears and refills it in
     * place rather than replacing it.
     */
    public ArrayList<CalendarMatch> _listAchat_list;
    private Context context;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    public static final String PREFS_NAME = "app_pref";
    SharedPreferences.Editor editor;
    SharedPreferences settings;
    private TextView title_listAchat;
    private ImageButton imageButton;
    private static final String TAG = "PlanningFragment";
    /**
     * Evaluated when the object is built, before the fragment is attached, so this starts as null;
     * onCreateView sets it to the root view's context before getData uses it.
     */
    private Context currentContext = getContext();
    private View root;
    CountDownTimer timer;
    private ImageButton btn_reload;
    private TextView txt_noBook;

    private AdView adview;

    AVLoadingIndicatorView avi;

    /**
     * The name is stored under "fragment_name" in the arguments Bundle, which the system restores
     * if it recreates the fragment.
     */
    public static ListResultatViewController newInstance(String fragmentName) {
        ListResultatViewController currentfragment = new ListResultatViewController();
        Bundle args = new Bundle();
        args.putString("fragment_name", fragmentName);
        currentfragment.setArguments(args);
        return currentfragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.activity_list_resultat_view_controller, container, false);

        context = root.getContext();

        // The editor is kept in a field so the network callback in getData can save the downloaded
        // list.
        settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        currentContext = root.getContext();

        Typeface custom_font_normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");

        title_listAchat = (TextView) root.findViewById(R.id.title_listAchat);
        txt_noBook = (TextView) root.findViewById(R.id.txt_noBook);
        // Alpha 0 hides the empty-list text but keeps it in the layout; getData raises it to 1 on
        // failures.
        txt_noBook.setAlpha(0f);
        title_listAchat.setTypeface(custom_font_normal);

        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").build();
        adview = (AdView) root.findViewById(R.id.adView);
        adview.loadAd(adRequest);

        imageButton = (ImageButton) root.findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                ((SlidingActivity)getActivity()).showMenu();

            }

        });

            // Shows the loader, empties the list, and reloads through the same getData path used
            // on resume.
            btn_reload = (ImageButton) root.findViewById(R.id.btn_reload);
            btn_reload.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View arg0) {
                    avi.setVisibility(View.VISIBLE);
                    _listAchat_list.clear();
                    getData();
                }

            });

        // These fields are set before the view is returned, so the reload listener above, which
        // reads them, cannot run before they exist.
        _listAchat_list = new ArrayList<>();
        avi = (AVLoadingIndicatorView) root.findViewById(R.id.material_design_linear_scale_progress_loader);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.my_recycler_view_collection);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        return root;
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can execute only once.
     */
    public void startASycnc() {
            StartAsyncTask startAsyncTask = new StartAsyncTask();
            startAsyncTask.execute();
    }
    public class StartAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list stays hidden until getData attaches an adapter and makes it visible again.
        avi.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        // A 1000 ms total with a 1000 ms interval means onFinish runs once, about one second
        // later, on the main thread where getData can touch views.
        timer = new CountDownTimer(1000, 1000){
            public void onTick(long millisUntilFinished){

            }

            public void onFinish(){
                getData();
                startASycnc();
                // getData has only queued the request on the online path when this runs, so the
                // loader is hidden before the reply arrives.
                avi.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts a new timer
        timer.cancel();
    }

    /**
     * Compares the display's full height with the height left for the app and reports a bar only
     * when the gap equals the system navigation_bar_height. Example: real 1920, usable 1794 and a
     * 126-pixel bar give a gap of 126 and true, while a gap of 63 gives false. Only heights are
     * compared, so a side bar gives false. If that dimension is missing, navBarHeight stays 0 and
     * the result is false.
     */
    public boolean hasNavBar (Context context)
    {
        Point realSize = new Point();
        Point screenSize = new Point();
        boolean hasNavigationBar = false;
        DisplayMetrics metrics = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        realSize.x = metrics.widthPixels;
        realSize.y = metrics.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        if (realSize.y != screenSize.y)
        {
            int difference = realSize.y - screenSize.y;
            int navBarHeight = 0;
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier ("navigation_bar_height", "dimen", "android");
            if (resourceId > 0)
                navBarHeight = resources.getDimensionPixelSize (resourceId); if (navBarHeight != 0)
                if (difference == navBarHeight)
                    hasNavigationBar = true;
        }
        return hasNavigationBar;
    }


    /**
     * Returns _listAchat_list at once. On the online path the list is still empty at that point,
     * and the response callback fills it in place later.
     */
    public ArrayList<CalendarMatch> getData(){

        boolean isConnected = Tools.isInternetConnected(context);
        txt_noBook.setAlpha(0f);

        if(isConnected == false){

            // Any exception below lands in the catch that shows the empty-list text. This includes
            // the NullPointerException from iterating when no "Resultat" string was ever saved and
            // Gson returns null.
            try{

                _listAchat_list.clear();

                List<CalendarMatch> _listAchat = Singleton.getInstance().getCalendar();

                // Offline: fall back to the list cached in the preferences
                if(_listAchat.size() <= 0){

                    settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

                    String connectionsJSONString = settings.getString("Resultat", null);
                    Type type = new TypeToken<List<CalendarMatch>>(){}.getType();
                    // The TypeToken keeps the List<CalendarMatch> element type that erasure would
                    // otherwise lose, matching the Gson output written by the online path.
                    _listAchat = new Gson().fromJson(connectionsJSONString, type);
                }

                for (CalendarMatch _AchatList : _listAchat) {
                    _listAchat_list.add(_AchatList);
                }



                // Every load replaces the previous adapter and layout manager with new ones.
                RecyclerListResultatViewDataAdapter adapter = new RecyclerListResultatViewDataAdapter(currentContext, _listAchat_list);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setVisibility(View.VISIBLE);

            }catch (Exception e){
                avi.setVisibility(View.INVISIBLE);
                txt_noBook.setAlpha(1);
            }

        }
        else{

            _listAchat_list.clear();

            // Each call creates a new queue, and both listeners stop it after the single reply.
            RequestQueue queue = Volley.newRequestQueue(context);

            StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.GET_CALENDAR,
                    new Response.Listener<String>(){
                        @Override
                        public void onResponse(String response) {
                            queue.stop();

                            System.out.println(response);

                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                // getInt throws when "code" is missing or not numeric, which ends
                                // in the catch below like any other bad reply.
                                int code = jsonObject.getInt("code");

                                if (code == 200) {

                                    JSONArray myArray = jsonObject.getJSONArray("data");
                                    String value = myArray.toString();
                                    // LoganSquare parses from text, so the "data" array is
                                    // serialised back to a string first.
                                    List<CalendarMatch> d_AchatList = LoganSquare.parseList(value, CalendarMatch.class);

                                    for (CalendarMatch _AchatList : d_AchatList) {
                                        _listAchat_list.add(_AchatList);
                                    }

                                    // Saving the list to the Singleton and to preferences here is
                                    // what lets the offline branch show it later.
                                    Singleton.getInstance().setCalendar(_listAchat_list);

                                    Gson gson = new Gson();
                                    String json = gson.toJson(Singleton.getInstance().getCalendar());
                                    editor.putString("Resultat", json);
                                    // commit writes synchronously and returns a success flag,
                                    // which is ignored here.
                                    editor.commit();

                                    avi.setVisibility(View.INVISIBLE);

                                    RecyclerListResultatViewDataAdapter adapter = new RecyclerListResultatViewDataAdapter(currentContext, _listAchat_list);
                                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                                    mRecyclerView.setLayoutManager(layoutManager);
                                    mRecyclerView.setAdapter(adapter);
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                } else {

                                    // Any other code hides the loader and shows the empty-list text.
                                    avi.setVisibility(View.INVISIBLE);
                                    txt_noBook.setAlpha(1);

                                }

                            } catch (Exception e) {
                                avi.setVisibility(View.INVISIBLE);
                                txt_noBook.setAlpha(1);
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            queue.stop();
                            // After a network error only the loader is hidden; the list stays
                            // cleared and the empty-list text stays at alpha 0.
                            avi.setVisibility(View.INVISIBLE);
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // The empty map sends a POST with no form fields.
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };

            queue.add(postRequest);

        }

        return _listAchat_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int choice = bundle.getInt("currentContext", 1);

        }
    }
}
