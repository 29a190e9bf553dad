/*
 * Fragment that lists calendar matches in a RecyclerView, taken from the server when online and
 * from memory or saved preferences when offline. onCreateView inflates the layout, sets up the ad,
 * the menu and reload buttons and an empty list. onResume shows the loader and starts a one-second
 * timer whose finish calls getData, and onPause cancels that timer, so onCreateView must have run
 * before both. Online, getData posts to the calendar endpoint, parses the data array with
 * LoganSquare, and keeps the result in the Singleton and as Gson JSON under the "Calendar" key.
 * Offline, it rebuilds the list from those copies. Either way it binds a new adapter.
 */
package com.zallavan.cdmc18.Calendar;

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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.AdresseServeur;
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

public class ListCalendarViewController extends Fragment {

    private static final String TAG = "PlanningFragment";
    /**
     * Backing list for every adapter built in getData. It is cleared and refilled in place, and
     * this same object is passed to Singleton.setCalendar.
     */
    public ArrayList<CalendarMatch> _listAchat_list;
    public final static String PREFS_NAME = "app_pref";
    private View root;
    private TextView txt_noBook;
    private TextView title_listAchat;
    private Context context;
    private Context currentContext = getContext();
    private AdView adview;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    AVLoadingIndicatorView avi;
    CountDownTimer timer;
    SharedPreferences settings;
    private ImageButton imageButton;
    private ImageButton btn_reload;
    SharedPreferences.Editor editor;

    /**
     * Puts the name under "fragment_name" in the arguments Bundle, which Android keeps when it
     * re-creates the fragment.
     */
    public static ListCalendarViewController newInstance(String fragmentName) {
        ListCalendarViewController currentfragment = new ListCalendarViewController();
        Bundle args = new Bundle();

        args.putString("fragment_name", fragmentName);
        currentfragment.setArguments(args);
        return currentfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.activity_list_calendar_view_controller, container, false);
        context = root.getContext();
        // The editor is kept in a field so the network callback in getData can save the fetched
        // calendar with it.
        settings = getActivity().getSharedPreferences(ListCalendarViewController.PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        currentContext =  root.getContext();
        Typeface custom_font_normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        title_listAchat  = (TextView) root.findViewById(R.id.title_listAchat);
        txt_noBook = (TextView) root.findViewById(R.id.txt_noBook);
        // The empty-list text starts transparent. getData resets it to 0 on each call and raises
        // it to 1 when the offline copy cannot be read or the server code is not 200.
        txt_noBook.setAlpha(0f);
        title_listAchat.setTypeface(custom_font_normal);
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();


        adview = (AdView) root.findViewById(R.id.adView);
        adview.loadAd(adRequest);

        imageButton = (ImageButton)root.findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((SlidingActivity)getActivity()).showMenu();
            }
        });

        btn_reload = (ImageButton)root.findViewById(R.id.btn_reload);
        // Reload clears the shared list and calls getData at once, without the one-second delay
        // used on resume.
        btn_reload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                avi.setVisibility(View.VISIBLE);
                _listAchat_list.clear();
                getData();
            }
        });

        // Created here rather than in onCreate; it must exist before onResume's timer or the
        // reload button reaches getData.
        _listAchat_list = new ArrayList<CalendarMatch>();
        avi = (AVLoadingIndicatorView) root.findViewById(R.id.material_design_linear_scale_progress_loader);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.my_recycler_view_collection);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        return root;
    }

    public void startASycnc() {
        new StartAsyncTask().execute();
    }

    public class StartAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

    /**
     * Each resume hides the list and shows the loader, then fetches after one second. onFinish
     * hides the loader right after getData returns, which for an online fetch is before the reply
     * arrives; onResponse hides it again on success.
     */
    public void onResume() {

        super.onResume();
        avi.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        timer  = new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                getData();
                startASycnc();
                avi.setVisibility(View.INVISIBLE);
            }
        }.start();




    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling keeps a pending onFinish from calling getData after pause; a request already
        // queued is not cancelled by this.
        timer.cancel();
    }

    /**
     * Compares the full display height with the usable height and reports a bar only when the gap
     * equals the system navigation_bar_height. For example, with real 1920 and usable 1794 and a
     * 126 px bar dimension it gives true, but a 63 px gap gives false. The display comes from the
     * activity; the argument only supplies resources.
     */
    public boolean hasNavBar (Context context)
    {
        Point realSize = new Point();
        Point screenSize = new Point();
        boolean hasNavBar = false;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        realSize.x = dm.widthPixels;
        realSize.y = dm.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        if (realSize.y != screenSize.y) {
                int difference = realSize.y - screenSize.y;
                int navBarHeight = 0;
                Resources resources = context.getResources();

                // getIdentifier returns 0 when no such dimension exists, leaving navBarHeight 0
                // and the result false.
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

                if (resourceId > 0) {
                    navBarHeight = resources.getDimensionPixelSize(resourceId);
                }
                if (navBarHeight != 0 && difference == navBarHeight ) {
                    hasNavBar = true;
                }

        }

        return hasNavBar;
    }

    /**
     * Returns the shared list at once. Offline it is already filled; online it is still empty at
     * return and fills only when the reply arrives.
     */
    public ArrayList<CalendarMatch> getData() {
        txt_noBook.setAlpha(0);
        // Offline, the in-memory Singleton copy is used first, and the JSON saved under "Calendar"
        // is read only when that copy is empty.
        if (Tools.isInternetConnected(this.context) == false) {
            try{
                _listAchat_list.clear();
                List<CalendarMatch> _listAchat =  Singleton.getInstance().getCalendar();
                if ( _listAchat.size() <= 0) {
                    settings = getActivity().getSharedPreferences(ListCalendarViewController.PREFS_NAME, Context.MODE_PRIVATE);
                    String connectionsJSONString = settings.getString("Calendar", null);
                    Type type = new TypeToken<List<CalendarMatch>>(){}.getType();
                    // Gson returns null when nothing was saved, so the loop below throws and the
                    // catch shows the empty-list text.
                    _listAchat = new Gson().fromJson(connectionsJSONString, type);
                }
                for (CalendarMatch calendarMatch : _listAchat) {
                    _listAchat_list.add(calendarMatch);
                }
                // A new adapter and layout manager are bound on each call, replacing whatever was
                // shown before.
                RecyclerListCalendarViewDataAdapter adapter = new RecyclerListCalendarViewDataAdapter(currentContext, _listAchat_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setVisibility(View.VISIBLE);

            } catch (final Exception e) {
                txt_noBook.setAlpha(1);
            }
        } else {
            // Online, a new Volley queue is made for each call and stopped in either callback.
            // Volley delivers replies on the main thread, so the callbacks can touch views.
            _listAchat_list.clear();
            // j'instancie la bibliothèque
            RequestQueue queue = Volley.newRequestQueue(context);

            // je fais une requête sur cette URL
            StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.GET_CALENDAR,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The reply must be a JSON object with an int "code". A missing or
                            // non-numeric code throws into the catch below, and only 200 goes on
                            // to read "data".
                            queue.stop();
                            System.out.println(response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                if (jsonObject.getInt("code") == 200) {
                                    JSONArray myArray = jsonObject.getJSONArray("data");
                                    // The array is turned back into text so LoganSquare can parse
                                    // it into CalendarMatch objects through their JSON mapper.
                                    String value = myArray.toString();
                                    // Emptied again here, so a second pending request replaces
                                    // the list instead of appending to it.
                                    _listAchat_list.clear();
                                    for (CalendarMatch _AchatList : LoganSquare.parseList(value, CalendarMatch.class)) {
                                        _listAchat_list.add(_AchatList);
                                    }
                                    // The Singleton and the saved JSON are what the offline branch
                                    // reads back, so both are replaced only after a successful
                                    // parse.
                                    Singleton.getInstance().setCalendar(_listAchat_list);
                                    Gson gson = new Gson();
                                    // Saved with Gson so the offline branch can read it back with
                                    // Gson's TypeToken, even though the server data came in
                                    // through LoganSquare.
                                    String json = gson.toJson(Singleton.getInstance().getCalendar());

                                    editor.putString("Calendar", json);
                                    editor.commit();
                                    avi.setVisibility(View.INVISIBLE);
                                    RecyclerListCalendarViewDataAdapter adapter = new RecyclerListCalendarViewDataAdapter(currentContext, _listAchat_list);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                                    mRecyclerView.setLayoutManager(layoutManager);
                                    mRecyclerView.setAdapter(adapter);
                                    mRecyclerView.setVisibility(View.VISIBLE);

                                } else {
                                    // Any other code shows the empty-list text.
                                    txt_noBook.setAlpha(1);
                                }

                            } catch (final Exception e) {
                                // A JSON or parse error only hides the loader; the empty-list text
                                // stays hidden and the list stays as cleared.
                                avi.setVisibility(View.INVISIBLE);
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP error the loader is hidden, but no message or
                            // cached data is shown.
                            queue.stop();
                            avi.setVisibility(View.INVISIBLE);
                        }
                    }) {
                // The map is empty, so Volley encodes no parameters into the POST body.
                @Override
                protected Map<String, String> getParams() {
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

        Bundle bundle = this.getArguments();  //here you get data from bundle.
        if (bundle != null) {
            bundle.getInt("currentContext", 1);
        }
    }


}
