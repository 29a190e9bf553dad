/*
 * Shows a grid of numbered entries whose layout depends on device size and whose contents come
 * from getData, either a fixed list or the result of a server search. onCreateView reads the saved
 * search term and display type from the app_pref preferences, builds the grid with a column count
 * and spacing set by screen size, and returns the view. onResume then waits one second behind a
 * loading indicator before calling getData. getData fills the shared _planning_list, swaps in a
 * new RecyclerAdapterGrilleEquipe, and shows either the grid or the empty-state text. Search
 * failures are reported through displayBasicAlertDialog.
 */
package com.zallavan.cdmc18.equipe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class EquipeGrilleFragment extends Fragment {
    private View root;
    private final static String TAG = "EquipeGrilleFragment";
    public static final String PREFS_NAME = "app_pref";
    private int typeAffichage;
    private RecyclerView.LayoutManager mLayoutManager;
    private EquipeCard mAdapterLibrary;
    private RecyclerAdapterEquipe mAdapterLibraryCard;
    private RecyclerView my_recycler_view;
    private TextView txt_noBook;
    ArrayList<String> mylist;
    private RecyclerView mRecyclerView;
    SharedPreferences.Editor editor;
    String[] values;
    CountDownTimer timer;
    private String currentUnivers;
    private ImageView bg_main;
    private static int currentMonth;
    private static int currentYears;
    private ArrayList<String> _planning_list;
    AVLoadingIndicatorView avi;

    private Context context;
    private Handler mHandler;
    private int sizeheight;
    private LinearLayout panelContent;
    private TextView title_planning;

    SharedPreferences settings;
    private String searchvalue;

    /**
     * Month and year go into static fields, not fragment arguments, so every instance shares them
     * and the latest call's values are the ones kept.
     */
    public static EquipeGrilleFragment newInstance(int month,int years) {
        // Instantiate a new fragment
        EquipeGrilleFragment currentfragment = new EquipeGrilleFragment();
        currentMonth        = month;
        currentYears        = years;
        return currentfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.activity_equipe_grille_fragment, container, false);
        context     = root.getContext();
        mHandler    = new Handler();
        // Settings are read once per view creation, so a search term saved later only takes effect
        // when the view is created again.
        settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        currentUnivers = Singleton.getInstance().getcurrentUnivers();
        typeAffichage = settings.getInt("TypeAffichage", 0);
        searchvalue = settings.getString("searchBdd", "");
        editor = settings.edit();
        mylist = new ArrayList<String>();

        //recuperation de la police
        Typeface custom_font_normal_Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        //recuperation element start de recherche
        txt_noBook = (TextView) root.findViewById(R.id.txt_noBook);
        txt_noBook.setTypeface(custom_font_normal_Bold);
        // The empty-state text starts hidden at alpha 0; getData raises it to 1 only when a loaded
        // list turns out empty.
        txt_noBook.setAlpha(0f);
        _planning_list  = new ArrayList<>();


        avi = (AVLoadingIndicatorView) root.findViewById(R.id.material_design_linear_scale_progress_loader);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.my_recycler_view);


        mRecyclerView.setHasFixedSize(true);

        // Tablets get five columns with 5dp spacing and phones three columns with 3dp spacing. The
        // dp values go through dpToPx because the decoration works in pixels.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (tabletSize) {
            //DETECTION TABLET
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context,5);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, dpToPx(5), true));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }else{
            //smartphone
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context,3);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, dpToPx(3), true));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        mRecyclerView.setAdapter(mAdapterLibraryCard);
        return root;
        }

        /**
         * Converts density-independent pixels to whole pixels for this screen, rounding to the
         * nearest pixel: at density 2.0, 3dp becomes 6px and 5dp becomes 10px.
         */
        private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        }

    /**
     * Runs getData on a background thread through StartAsyncTask, whereas onResume's timer calls
     * it on the main thread.
     */
    public void startASycnc() {
        new StartAsyncTask().execute();
    }

    public class StartAsyncTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getData();
            return null;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Shown during the one-second wait; onFinish hides it as soon as getData returns.
        avi.setVisibility(View.VISIBLE);
        // A new timer is made on each resume; onPause cancels it, so a screen left before it ends
        // loads nothing and quick resumes queue one load.
        timer = new CountDownTimer(1000, 1000) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                getData();
                avi.setVisibility(View.INVISIBLE);
            }
        }.start();

    }

    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
    }


    //Navigation Soft reperer
    public boolean hasNavBar (Context m_context)
    {
        Point realSize = new Point();
        Point screenSize = new Point();
        boolean hasNavBar = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        realSize.x = metrics.widthPixels;
        realSize.y = metrics.heightPixels;
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        // A nonzero gap between the full display height and the height left for the app counts as
        // a navigation bar only when it equals the system's navigation_bar_height. For example, a
        // 1920px display with 1794px usable gives a gap of 126, which is true only if that
        // dimension is also 126px. A gap of 0 gives false.
        int difference=realSize.y - screenSize.y;

        if(difference!=0)
        {
            int navBarHeight=0;
            Resources resources = m_context.getResources();
            // getIdentifier returns 0 when the dimension does not exist, which leaves navBarHeight
            // at 0 and the result false.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0)
            {
                navBarHeight=resources.getDimensionPixelSize(resourceId);
            }
            if(navBarHeight!=0)
            {
                if(difference==navBarHeight)
                {
                    hasNavBar = true;
                }
            }
        }
        return hasNavBar;
    }


    /**
     * Returns the list at once; on the search path it is filled later by the network callback, and
     * online with no term by the posted work, so the return value is empty then.
     */
    public ArrayList<String> getData() {
        // Search runs only when a search term was saved and only online, so a saved term with no
        // connection loads nothing. With no term, ids 1 to 32 load: at once offline, and through
        // the main thread's handler online.
        if (searchvalue.length() > 0){
            if (Tools.isInternetConnected(context)) {
                // Cleared before the request is queued, so the list stays empty until the response
                // arrives.
                _planning_list.clear();
                // A new Volley queue is built on every call rather than reused, and stopped once its
                // one request is answered.
                RequestQueue queue = Volley.newRequestQueue(context);
                String url =AdresseServeur.RECHERCHE;
                // Request a string response from the provided URL.
                StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                queue.stop();
                                // response
                                System.out.println(response);
                                try {
                                    // The parsed array is not kept; parsing only checks that the
                                    // response is a JSON array, and any other text falls into the
                                    // catch and the no-result dialog.
                                    new JSONArray(response);
                                    // Adds 33 entries, 0 through 32, whereas the two paths with no
                                    // search term add 32, 1 through 32.
                                    for (int i =  0; i <= 32; i++) {
                                         _planning_list.add(String.valueOf(i));
                                       }
                                    if (_planning_list.size() > 0){
                                        // true is passed only on this search path, while both
                                        // paths with no search term pass false. The grid
                                        // background color is also set only here.
                                        RecyclerAdapterGrilleEquipe adapter = new RecyclerAdapterGrilleEquipe(getActivity(), _planning_list,true);
                                        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.background_gridColo));
                                        mRecyclerView.setAdapter(adapter);
                                        if (_planning_list.size() > 0){
                                            mRecyclerView.setVisibility(View.VISIBLE);
                                            avi.setVisibility(View.INVISIBLE);
                                            txt_noBook.setAlpha(0f);
                                        }else{
                                            mRecyclerView.setVisibility(View.INVISIBLE);
                                            avi.setVisibility(View.INVISIBLE);
                                            txt_noBook.setAlpha(1f);
                                        }
                                    }else{
                                        displayBasicAlertDialog(R.string.app_name,R.string.placeholder_noresultsearch,R.string.ok,false,R.string.ok);
                                    }
                                }catch (Exception e){
                                    avi.setVisibility(View.INVISIBLE);
                                    displayBasicAlertDialog(R.string.app_name,R.string.placeholder_noresultsearch,R.string.ok,false,R.string.ok);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Like onResponse, this stops the queue and shows the same
                                // no-result dialog, so a network failure and an unusable response
                                // look alike to the user.
                                queue.stop();
                                // error
                                avi.setVisibility(View.INVISIBLE);
                                displayBasicAlertDialog(R.string.app_name,R.string.placeholder_noresultsearch,R.string.ok,false,R.string.ok);
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String>  params = new HashMap<String, String>();
                        params.put("texte", searchvalue);
                        return params;
                    }
                };
                queue.add(postRequest);
            }
        }else if (!Tools.isInternetConnected(context)) {
            //if not connected
            //recuperation mon samplelist
            _planning_list.clear();
            // Any exception while building the list or adapter is caught and ignored, leaving the
            // grid as it was.
            try {
                for (int i =  1; i <= 32; i++) {
                    _planning_list.add(String.valueOf(i));
                }
                RecyclerAdapterGrilleEquipe adapter = new RecyclerAdapterGrilleEquipe(getActivity(), _planning_list,false);
                mRecyclerView.setAdapter(adapter);
                if (_planning_list.size() > 0){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    avi.setVisibility(View.INVISIBLE);
                    txt_noBook.setAlpha(0f);
                }else{
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    avi.setVisibility(View.INVISIBLE);
                    txt_noBook.setAlpha(1f);
                }
            }catch (Exception e){
            }
        }else{
            _planning_list.clear();
            // Posting to the handler made in onCreateView runs the view updates on the main
            // thread, even when getData was called from StartAsyncTask's background thread.
            mHandler.post(new Runnable() {
                public void run() {
                    try {
                        for (int i =  1; i <= 32; i++) {
                            _planning_list.add(String.valueOf(i));
                        }
                        RecyclerAdapterGrilleEquipe adapter = new RecyclerAdapterGrilleEquipe(getActivity(), _planning_list, false);
                        mRecyclerView.setAdapter(adapter);
                        if (_planning_list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            avi.setVisibility(View.INVISIBLE);
                            txt_noBook.setAlpha(0f);
                        } else {
                            mRecyclerView.setVisibility(View.INVISIBLE);
                            avi.setVisibility(View.INVISIBLE);
                            txt_noBook.setAlpha(1f);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Hidden at once, before the posted work has run.
            avi.setVisibility(View.INVISIBLE);
        }
        return _planning_list;
    }


    /**
     * Shows a dialog with the given title and message. The positive button appears only when
     * havevalidButton is true, is labeled with cancelButton, and just closes the dialog. The
     * negative button is always added, labeled with validButton, and cancels the dialog. Every
     * call in this class passes false and ok, so only a single OK button appears.
     */
    public void displayBasicAlertDialog(int title,final int messageError,int cancelButton,boolean havevalidButton,int validButton) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(messageError);
        if (havevalidButton){
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
        }
        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }




    /**
     * Gives every cell equal gaps in a grid of spanCount columns by splitting spacing between
     * neighbouring cells according to their column. includeEdge adds the same gap on the outer
     * left, right and top edges too.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Treats every item as spanning one column, so position modulo spanCount is its
            // column.
            int column = position % spanCount; // item column
            if (includeEdge) {
                // Integer division rounds each term down. With 3 columns and spacing 10, columns
                // 0, 1 and 2 get left 10, 7, 4 and right 3, 6, 10, so each inner gap is 3+7 or
                // 6+4, that is 10, and both outer edges are 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top offset, while every row gets a bottom one, so rows
                // end up one spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same 3 columns and spacing 10 give left 0, 3, 6 and right 7,
                // 4, 0: the outer edges are 0 and the inner gaps are 10.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Here every row but the first gets a top offset, so rows are separated with no
                // gap above the first.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    }
