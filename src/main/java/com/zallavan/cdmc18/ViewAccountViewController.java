/*
 * Shows the signed-in user's account and lets them update it, delete it or sign out. onCreateView
 * must run first: it sets the context, the preferences editor, the root view and the fields that
 * every other method reads. The shared Singleton holds the current user and the push token, and
 * the private preferences file keeps the user JSON and screen flags between launches. An update
 * posts the form to the server, stores the returned user in the Singleton, then signs in again to
 * save that user locally. Deleting or signing out clears the user, marks the session closed and
 * swaps in the root fragment.
 */
package com.zallavan.cdmc18;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.UserProno.UserProno;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Must be hosted by a SlidingActivity: the close button and the screen swaps cast getActivity() to
 * it.
 */
public class ViewAccountViewController extends Fragment {


    /**
     * Taken from the inflated root view, and used for every Volley queue and framework dialog
     * below.
     */
    Context context;
    private View root;
    /**
     * Private preferences file that holds currentController, UserData, isDeco and UserProno.
     */
    public static final String PREFS_NAME = "app_pref";
    SharedPreferences settings;
    /**
     * A single editor is kept, and each group of writes ends with commit(), which saves to disk
     * before returning.
     */
    SharedPreferences.Editor editor;
    private TextView title_viewaccount;
    private TextView title_explain;
    private ImageButton imageButton;
    private Button btn_updateAccount;
    private Button btn_deleteAccount;
    private Button btn_deco;
    private EditText et_pass;
    private EditText et_mail;
    private EditText et_prenom;
    private EditText et_nom;
    private ImageView bg_main;
    private AdView adview;

    /**
     * Filled by getUserProno. Each successful response appends to this list, which is only
     * replaced when onCreateView runs again.
     */
    private ArrayList<UserProno> _userProno;

    /**
     * Stores the given name under "fragment_name" in the arguments; onCreate checks for arguments
     * but reads nothing from them.
     */
    public static ViewAccountViewController newInstance(String fragmentName ) {
        ViewAccountViewController fragment = new ViewAccountViewController();
        Bundle args = new Bundle();
        args.putString("fragment_name", fragmentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        root = inflater.inflate(R.layout.activity_view_account_view_controller, container, false);
        context = root.getContext();
        settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
        MobileAds.initialize(getActivity(), "ADMOB_APP_ID_PLACEHOLDER");
        // Get the ad view.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adview = (AdView)root.findViewById(R.id.adView);
        adview.loadAd(adRequest);
        //Find the font
        Typeface custom_font_normal_Bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        Typeface custom_font_normal_italic = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        Typeface custom_font_normal_Medium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");


        title_viewaccount = (TextView)root.findViewById(R.id.title_viewaccount);
        title_explain = (TextView)root.findViewById(R.id.title_explain);
        btn_updateAccount = (Button)root.findViewById(R.id.btn_updateAccount);
        btn_deleteAccount = (Button)root.findViewById(R.id.btn_deleteAccount);
        btn_deco = (Button)root.findViewById(R.id.btn_deco);
        _userProno =  new ArrayList<UserProno>();
        et_pass = (EditText) root.findViewById(R.id.et_pass);
        et_mail = (EditText) root.findViewById(R.id.et_mail);
        et_prenom = (EditText) root.findViewById(R.id.et_prenom);
        et_nom = (EditText) root.findViewById(R.id.et_nom);



        btn_deleteAccount.setTypeface(custom_font_normal_Bold);
        btn_deco.setTypeface(custom_font_normal_Bold);
        btn_updateAccount.setTypeface(custom_font_normal_Bold);
        title_viewaccount.setTypeface(custom_font_normal_italic);
        title_explain.setTypeface(custom_font_normal_italic);
        et_pass.setTypeface(custom_font_normal_Bold);
        et_mail.setTypeface(custom_font_normal_Bold);
        et_prenom.setTypeface(custom_font_normal_Bold);
        et_nom.setTypeface(custom_font_normal_Bold);



        // With nobody logged in (the login screen was closed), the login screen opens, as on the home screen.
        if (Singleton.getInstance().getUtilisateur() == null) {
            startActivity(new Intent(getActivity(), LoginViewController.class));
        }
        else {
            // Fills the form from the stored user, including the password, which updateAccount
            // sends back as Mdp.
            et_mail.setText(Singleton.getInstance().getUtilisateur().getEmail());
            et_pass.setText(Singleton.getInstance().getUtilisateur().getPass());
            et_nom.setText(Singleton.getInstance().getUtilisateur().getNom());
            et_prenom.setText(Singleton.getInstance().getUtilisateur().getPrenom());
        }

        // chargement de l'image de bg avec glide
        bg_main = (ImageView)root.findViewById(R.id.bg_main);
        Glide
                .with(this)
                .load(R.drawable.bg_app)
                .centerCrop()
                .into(bg_main);

        // The email field is locked, so the Email sent by the update and the re-login is the one
        // loaded from the user.
        root.findViewById(R.id.et_mail).setEnabled(false);
        imageButton = (ImageButton)root.findViewById(R.id.btn_close);

        imageButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                ((SlidingActivity)getActivity()).showMenu();
            }
        });

        btn_updateAccount.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                updateAccount();

            }
        });

        btn_deleteAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // The clicked button is passed on so the confirmation dialog is built from its
                // context and resources.
                displayAlertTypeParam(arg0);

            }
        });

        btn_deco.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                disconnect();

            }
        });

        return root;
    }




    /**
     * Checks are made in order: network first, then a password that is not blank. Only when both
     * pass is the request sent.
     */
    public void updateAccount(){


        if(!Tools.isInternetConnected(context)){

            // Without a connection the method stops here and nothing is posted.
            displayBasicAlertDialog(R.string.app_name,R.string.needNetwokrToConnect,R.string.ok,false,R.string.ok);
            return;
        }

        // Trimming means a password of spaces only counts as empty, though the value posted is not
        // trimmed.
        if(et_pass.getText().toString().trim().equals("")){

            et_pass.setError(getResources().getString(R.string.needPass));
            root.findViewById(R.id.btn_updateAccount).setEnabled(true);
        }
        else{



            updateAccountOnServer();



        }
    }

    /**
     * A new queue is made for each call. Both listeners stop it once the single request is
     * answered, so its threads do not outlive the request.
     */
    public void updateAccountOnServer(){

        RequestQueue queue = Volley.newRequestQueue(context);
        String url = AdresseServeur.UPDATE_ACCOUNT;

        // Request a string response
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        // response
                        System.out.println(response);

                        try
                        {

                            JSONObject jsonObject = new JSONObject(response);

                            // getInt throws when "code" is missing or not a number, which lands in
                            // the catch below.
                            int code = jsonObject.getInt("code");


                            if(code==200){

                                JSONObject data = jsonObject.getJSONObject("data");
                                // The single "data" object is wrapped in brackets so parseList can
                                // read it, giving a one-element list whose item becomes the
                                // Singleton user.
                                String value = "["+data.toString()+"]";
                                List<Utilisateur> user  = LoganSquare.parseList(value, Utilisateur.class);

                                for(Utilisateur my_profil : user)
                                {

                                    Singleton.getInstance().setUtilisateur(my_profil);
                                }


                                // On success a dialog is shown, then connexion() signs in again
                                // with the same email and password, and that saves the new user to
                                // preferences.
                                displayBasicAlertDialogValid(R.string.app_name,R.string.updateAccountSuccess,R.string.ok,false,R.string.ok);

                                root.findViewById(R.id.btn_updateAccount).setEnabled(true);

                                // On se connect automatiquement
                                connexion();
                            }
                            else if(code==404){

                                // Only 200, 404 and 500 are handled; any other code shows nothing.
                                displayBasicAlertDialog(R.string.app_name,R.string.emailNotExist,R.string.ok,false,R.string.ok);
                                root.findViewById(R.id.btn_updateAccount).setEnabled(true);

                            }

                            else if(code==500){

                                displayBasicAlertDialog(R.string.app_name,R.string.returncode500,R.string.ok,false,R.string.ok);
                                root.findViewById(R.id.btn_updateAccount).setEnabled(true);

                            }


                        }
                        catch(Exception e)
                        {
                            // Any failure while parsing or handling the reply shows the same
                            // generic server-error message.
                            displayBasicAlertDialog(R.string.app_name,R.string.returncode500,R.string.ok,false,R.string.ok);
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        // A network or HTTP error shows the generic server-error message.
                        displayBasicAlertDialog(R.string.app_name,R.string.returncode500,R.string.ok,false,R.string.ok);
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams()
            {
                // Uses the country part of the locale, so fr_FR gives "FR", which is sent as "fr".
                String lang = context.getResources().getConfiguration().locale.getCountry();

                Map<String, String>  params = new HashMap<String, String>();

                // On edit son compte utilisateur courant
                params.put("Email", et_mail.getText().toString().trim());
                params.put("Mdp", et_pass.getText().toString());
                params.put("Nom", et_nom.getText().toString());
                params.put("Prenom", et_prenom.getText().toString());
                // Sent as a fixed value; connexion() sends the same constant.
                params.put("plateforme","2");
                // Read when Volley builds the body, so it needs a user in the Singleton at send
                // time.
                params.put("User_id",Singleton.getInstance().getUtilisateur().getUser_id());
                params.put("lang", lang.toLowerCase());

                // With no push token known yet, an empty string is sent instead.
                if(Singleton.getInstance().getuserToken()==null){
                    params.put("token", "");
                }
                else{
                    params.put("token",Singleton.getInstance().getuserToken());
                }
                return params;
            }
        };
        queue.add(postRequest);


    }

    /**
     * Clears the user in memory and in preferences. The root controller is saved as
     * currentController, and isDeco is set to "1" to mark the sign-out.
     */
    public void disconnect(){

        Singleton.getInstance().setUtilisateur(null);
        Gson gson = new Gson();
        String json = gson.toJson(Singleton.getInstance().getUtilisateur());
        editor.putString("currentController", getResources().getString(R.string.controller_root));
        editor.putString("UserData", "");
        editor.putString("isDeco", "1");
        editor.commit();

        ((SlidingActivity)getActivity()).transactionFragments(RootController.newInstance(""),R.id.container);
    }

    public void deleteAccountOnServer(){

        // Follows the same queue pattern as updateAccountOnServer; only User_id is posted.
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = AdresseServeur.DELETE_ACCOUNT;

        // Request a string response
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        // response
                        System.out.println(response);

                        try
                        {

                            JSONObject jsonObject = new JSONObject(response);

                            int code = jsonObject.getInt("code");


                            if(code==200){

                                // The success dialog uses the context captured earlier, so it
                                // still shows while the fragment is being replaced.
                                displayBasicAlertDialogValid(R.string.app_name,R.string.deleteAccountSuccess,R.string.ok,false,R.string.ok);
                                // Does the same clearing as disconnect(): no user, empty UserData,
                                // root controller, isDeco "1", then the switch to RootController.
                                Singleton.getInstance().setUtilisateur(null);
                                Gson gson = new Gson();
                                String json = gson.toJson(Singleton.getInstance().getUtilisateur());
                                editor.putString("currentController", getResources().getString(R.string.controller_root));
                                editor.putString("UserData", "");
                                editor.putString("isDeco", "1");
                                editor.commit();

                                ((SlidingActivity)getActivity()).transactionFragments(RootController.newInstance(""),R.id.container);
                            }
                            else if(code==404){

                                displayBasicAlertDialog(R.string.app_name,R.string.emailNotExist,R.string.ok,false,R.string.ok);
                                // On failure the update button, not the delete button, is
                                // re-enabled.
                                root.findViewById(R.id.btn_updateAccount).setEnabled(true);

                            }

                            else if(code==500){

                                displayBasicAlertDialog(R.string.app_name,R.string.returncode500,R.string.ok,false,R.string.ok);
                                root.findViewById(R.id.btn_updateAccount).setEnabled(true);

                            }


                        }
                        catch(Exception e)
                        {
                            displayBasicAlertDialog(R.string.app_name,R.string.returncode500,R.string.ok,false,R.string.ok);
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        displayBasicAlertDialog(R.string.app_name,R.string.returncode500,R.string.ok,false,R.string.ok);
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams()
            {
                String lang = context.getResources().getConfiguration().locale.getCountry();

                Map<String, String>  params = new HashMap<String, String>();

                params.put("User_id",Singleton.getInstance().getUtilisateur().getUser_id());

                return params;
            }
        };
        queue.add(postRequest);
    }



    /**
     * Signs in again with the current email and password. On code 200 it saves the Singleton user
     * as Gson JSON under UserData; the reply's data is not read. Other codes, parse errors and
     * network errors are ignored silently.
     */
    public void connexion(){

        RequestQueue queue = Volley.newRequestQueue(context);
        String url = AdresseServeur.AUTHENTIFICATE;

        // Request a string response
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        // response
                        System.out.println(response);

                        try
                        {

                            JSONObject jsonObject = new JSONObject(response);

                            int code = jsonObject.getInt("code");


                            if(code==200){

                                // Saves the user already set by updateAccountOnServer, so this
                                // runs only after that user is in place.
                                editor.putString("UserData", new Gson().toJson(Singleton.getInstance().getUtilisateur()));
                                editor.commit();

                            }


                        }
                        catch(Exception e)
                        {

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        // error
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {

                String name = Locale.getDefault().getDisplayLanguage();
                String lang = context.getResources().getConfiguration().locale.getCountry();

                try{
                   // Fetches the push token while the body is built and stores it in the Singleton
                   // before it is read below. If this throws, the token kept earlier, or an empty
                   // one, is sent.
                   String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                   Singleton.getInstance().setuserToken(refreshedToken);
                }
                catch(Exception e)
                {

                }

                Map<String, String>  params = new HashMap<String, String>();
                params.put("Email", et_mail.getText().toString().trim());
                params.put("Mdp", et_pass.getText().toString());

                if(Singleton.getInstance().getuserToken()==null){
                    params.put("token", "");
                }
                else{
                    params.put("token",Singleton.getInstance().getuserToken());
                }
                params.put("plateforme","2");
                // Same rule as in updateAccountOnServer: the country code in lower case, such as
                // "us" for en_US.
                params.put("lang", lang.toLowerCase()); // langue

                return params;
            }
        };
        queue.add(postRequest);
    }

    /**
     * Opens a list dialog that cannot be cancelled, so the user has to tap one of the two items.
     */
    public void displayAlertTypeParam(View v){

        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(v.getResources().getString(R.string.deleteAccountPop));
        builder.setCancelable(false);

        final CharSequence[] items = {v.getResources().getString(R.string.deleteButton),
                v.getResources().getString(R.string.cancelButton)};

        // ajoutons les ecouteurs de click
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the delete item and starts the server call; index 1, cancel, only
                // closes the dialog.
                switch (which) {
                    case 0: // supprime le compte utilisateur
                        deleteAccountOnServer();

                        break;

                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }


    /**
     * The positive button takes the label passed as cancelButton, and the negative button takes
     * validButton. When havevalidButton is false, only the negative button is added.
     */
    public void displayBasicAlertDialogValid(int title,int messageError,int cancelButton,boolean havevalidButton,int validButton)
    {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(messageError);

        if(havevalidButton==true)
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                }
            });


        // Its handler is empty; the dialog still closes because a tap on a dialog button dismisses
        // it by default.
        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
            }
        });

        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }

    /**
     * Works like displayBasicAlertDialogValid, except the negative button calls cancel(), which
     * also runs any cancel listener.
     */
    public void displayBasicAlertDialog(int title,int messageError,int cancelButton,boolean havevalidButton,int validButton)
    {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(context);

        alert.setTitle(title);
        alert.setMessage(messageError);

        if(havevalidButton==true)
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int whichButton)
                {
                }
            });


        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.cancel();
            }
        });

        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();

    }


    /**
     * Posts user_id and, on code 200, parses the "data" array into UserProno items and appends
     * them to _userProno. The list is then put in the Singleton and saved as Gson JSON under
     * "UserProno". Errors are ignored.
     */
    public void getUserProno(){


        RequestQueue queue = Volley.newRequestQueue(context);
        String url = AdresseServeur.GET_USER_PRONO;

        // Request a string response
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // response
                        System.out.println(response);

                        try
                        {

                            JSONObject jsonObject = new JSONObject(response);

                            int code = jsonObject.getInt("code");
                            if(code==200){

                                // getJSONArray throws when "data" is not an array, and the empty
                                // catch below then leaves the list and preferences as they were.
                                JSONArray myArray = jsonObject.getJSONArray("data");
                                String value = myArray.toString();

                                List<UserProno> userPronos  = LoganSquare.parseList(value, UserProno.class);

                                for(UserProno userProno : userPronos)
                                {
                                    _userProno.add(userProno);
                                }



                                Singleton.getInstance().setUserProno(_userProno);

                                Gson gson = new Gson();
                                String json = gson.toJson(Singleton.getInstance().getUserProno());
                                editor.putString("UserProno", json);
                                editor.commit();


                            }


                        }
                        catch(Exception e)
                        {


                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error


                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new HashMap<String, String>();

                // The key here is lower-case "user_id", unlike "User_id" in the update and delete
                // requests.
                params.put("user_id", Singleton.getInstance().getUtilisateur().getUser_id() );

                return params;
            }
        };
        queue.add(postRequest);
    }
}
