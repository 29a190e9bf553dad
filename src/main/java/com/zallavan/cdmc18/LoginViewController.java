/*
 * Runs the sign-in screen: it styles the form, restores a saved user from preferences into the
 * Singleton, and on the connect button checks the network and both fields before posting the
 * credentials with Volley. A 200 reply whose "banned" field is not "0" is parsed with LoganSquare
 * into a Utilisateur, stored in the Singleton and as Gson JSON under "UserData". A second request
 * then fetches that user's UserProno list and stores it under "UserProno". A forgotten-password
 * dialog posts an email to another endpoint. The shared `editor`, built from the "app_pref"
 * preferences in onCreate, must exist before any reply arrives, since both reply handlers write
 * through it.
 */
package com.zallavan.cdmc18;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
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
import com.zallavan.cdmc18.utils.UniColor;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for sign-in; every network reply arrives on a Volley listener declared inline in
 * connexion, forgotPasworld or getUserProno.
 */
public class LoginViewController extends AppCompatActivity implements ServerResponseManager{
    /**
     * Handle to the "app_pref" file; read in onCreate for the saved user and flags, and reassigned
     * by removeOldContent.
     */
    SharedPreferences settings;
    ImageButton imageButton;
    ImageView imageViewSplash;
    /**
     * Read once from the "fromMenu" preference in onCreate; later changes to that preference are
     * not seen by this instance. The positive dialog buttons branch on it.
     */
    Boolean isCommingFromMenu;
    private String currentUnivers = "";
    /**
     * The activity itself, kept as a field so anonymous listeners can build dialogs, queues and
     * the keyboard service, where `this` would be the listener.
     */
    final Context context = this;
    private ImageView appLogo;

    final Context currentContext = getBaseContext();



    private EditText ed_mail;
    private EditText ed_pass;
    private Button button_createAccount;
    private TextView login_subTitle;
    private TextView login_titlecreateAccount;

    private TextView txt_pass;
    private TextView txt_mail;
    private TextView login_forgotpass;

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Guards registerReceiver so the receiver is registered at most once until onPause clears it.
     */
    private boolean isReceiverRegistered;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Name of the private preferences file that holds "UserData", "UserProno" and the screen
     * flags.
     */
    public  static final String PREFS_NAME="app_pref";

    private Button btn_connect;
    /**
     * Cleared and refilled on each successful prono reply, then passed to the Singleton.
     */
    private ArrayList<UserProno> _userProno;
    /**
     * The login queue is stopped inside whichever listener runs, once the single reply has
     * arrived.
     */
    RequestQueue queue;
    StringRequest postRequest;

    private static String TAG = LoginViewController.class.getSimpleName();
    /**
     * Editor shared by the login and prono reply handlers; created in onCreate and replaced
     * whenever removeOldContent runs.
     */
    SharedPreferences.Editor editor;
    CountDownTimer timer;
    CountDownTimer timerValidation;
    int[] mFormats=null;

    Dialog overlayDialog;
    final int REQ_CODE = 12;
    /**
     * Email field of the forgotten-password dialog; kept as a field because forgotPasworld's
     * getParams reads it when the request body is built.
     */
    EditText input;
    UniColor uniColor;



    /**
     * Sets up the full-screen form, then wires the close, connect, create-account and
     * forgotten-password actions. A saved user is restored only when "UserData" is non-empty, and
     * removeOldContent resets that key to "".
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar; together with the hidden action bar below, the layout fills the
        // whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login_view_controller);

        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();

        Typeface custom_font_normal_Bold =  Typeface.createFromAsset(getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        // Both typefaces load the same font file, so the labels given the "italic" face use the
        // bold one as well.
        Typeface custom_font_normal_italic =  Typeface.createFromAsset(getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        // Created here so that getUserProno's reply can clear and refill it.
        _userProno=new ArrayList<UserProno>();
        ed_mail =(EditText) findViewById(R.id.et_mail);
        ed_pass =(EditText) findViewById(R.id.et_pass);
        appLogo =(ImageView)findViewById(R.id.appLogo);
        ed_mail.setEnabled(true);
        ed_pass.setEnabled(true);
        button_createAccount =(Button)findViewById(R.id.button_createAccount);
        btn_connect =(Button)findViewById(R.id.btn_connect);
        login_subTitle =(TextView)findViewById(R.id.login_subTitle);
        login_titlecreateAccount =(TextView)findViewById(R.id.login_titlecreateAccount);
        txt_pass =(TextView)findViewById(R.id.txt_pass);
        txt_mail =(TextView)findViewById(R.id.txt_mail);
        login_forgotpass = (TextView)findViewById(R.id.login_forgotpass);

        button_createAccount.setTypeface(custom_font_normal_Bold);
        login_subTitle.setTypeface(custom_font_normal_Bold);
        login_titlecreateAccount.setTypeface(custom_font_normal_Bold);
        txt_pass.setTypeface(custom_font_normal_italic);
        txt_mail.setTypeface(custom_font_normal_italic);
        ed_mail.setTypeface(custom_font_normal_Bold);
        ed_pass.setTypeface(custom_font_normal_Bold);
        btn_connect.setTypeface(custom_font_normal_Bold);
        login_forgotpass.setTypeface(custom_font_normal_Bold);

        btn_connect.setEnabled(true);
        button_createAccount.setEnabled(true);

        imageViewSplash =(ImageView)findViewById(R.id.SplashImage);
        settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        Boolean isDisplaingSplashScreen=settings.getBoolean("DisplaySplash",false);
        isCommingFromMenu=settings.getBoolean("fromMenu",false);

        // noFade makes Picasso show the logo at once, without its cross-fade.
        Picasso.with(this).load(R.mipmap.logo_inapp).noFade().into(appLogo);


        // commit on this editor writes synchronously, so the values are on disk before the handler
        // goes on.
        editor = settings.edit();
        uniColor =new UniColor();
        imageButton =(ImageButton) findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closeKeyboard();
                // The menu lives in the SlidingActivity under this screen (its home fragment opened
                // it), so closing this screen returns there, whether or not it came from the menu.
                if (isCommingFromMenu) {
                    finish();
                }
                else {
                    finish();
                }
            }
        });

        /*Get Current User*/
        if (settings.getString("UserData", "").length() > 0)
        {
            // Restores the user saved by an earlier login as Gson JSON of Utilisateur, the form
            // connexion writes. An empty string means no saved user.
            Gson gson = new Gson();
            String json = settings.getString("UserData", "");
            Utilisateur obj = gson .fromJson(json, Utilisateur.class);
            Singleton.getInstance().setUtilisateur(obj);

        }

        // fitCenter scales the background drawable to fit inside the splash view while keeping its
        // proportions.
        Glide.with(this).load(R.drawable.bg_menu_phone).fitCenter().into(imageViewSplash);

        currentUnivers=Singleton.getInstance().getcurrentUnivers();


        /* =========================== connectToApp ==========================*/

        btn_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectToApp();
            }
        });
        /* =========================== =end ================================*/


        /*=========================== CreateAccount =======================*/
        button_createAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCreateAccountScreen();
            }
        });
        /*=========================== end-CreateAccount ========================*/


        if (Build.VERSION.SDK_INT <=22) {

                // On API 22 and lower the Firebase token is read at once. Any exception is
                // ignored, and setuserToken is then not called, so the Singleton keeps its
                // previous token. Newer versions create the registration receiver instead.
                try {
                    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                    Singleton.getInstance().setuserToken(refreshedToken);
                } catch (Exception ex) {
                }

        }
        else {
            // Reacts to the "registrationComplete" local broadcast once onResume registers it,
            // reading "sentTokenToServer" from the default preferences.
            mRegistrationBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    SharedPreferences sharedPreferences =
                            PreferenceManager.getDefaultSharedPreferences(context);
                    boolean sentToken = sharedPreferences
                            .getBoolean("sentTokenToServer", false);
                }
            };
        }

        /*========================= forgottenPassword============*/

        login_forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection only an information dialog appears; with one,
                // displayAlertDialog asks for the address.
                if (!Tools.isInternetConnected(getBaseContext())){
                    displayBasicAlertDialog(R.string.app_name, R.string.needNetwokrToForgotPasse, R.string.ok, false, R.string.ok);
                }
                else {
                    // The third argument labels the positive button and the fifth the negative
                    // one. Here alert_valid becomes the positive label that triggers the reset
                    // request, and alert_cancel the negative label.
                    displayAlertDialog(R.string.alert_forgotPass_title, R.string.alert_forgotPass_description, R.string.alert_valid, true, R.string.alert_cancel);
                }

            }
        });
        /*========================= end-forgottenPassword==========*/
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever field has focus.
     * HIDE_NOT_ALWAYS leaves it open if it was shown with SHOW_FORCED.
     */
    public void closeKeyboard()
    {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Fades the image from opaque to transparent over 1.5 s on an accelerating curve. When the
     * fade ends, the image is set to GONE, so it leaves the layout, and "DisplaySplash" is stored
     * as false.
     */
    public void animationFadeSpalsh(final ImageView currentImage){

        Animation fadetype=new AlphaAnimation(1.0f,0.0f);
        fadetype.setInterpolator(new AccelerateInterpolator());
        fadetype.setDuration(1500);

        fadetype.setAnimationListener(new Animation.AnimationListener(){
            public void onAnimationEnd(Animation arg0) {
                currentImage.setVisibility(View.GONE);
                currentImage.setEnabled(true);
                // Opens the preferences afresh instead of using the editor field; both refer to
                // the same "app_pref" file.
                SharedPreferences settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
                SharedPreferences.Editor editor= settings.edit();
                editor.putBoolean("DisplaySplash", false);
                editor.commit();
            }

            public void onAnimationRepeat(Animation animation) {}

            public void onAnimationStart(Animation animation) {}
        });

        currentImage.startAnimation(fadetype);
    }


    private void startCountAnimation() {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, 91250);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        animator.start();
    }

    /* ================================CreateAccount====================================*/

    public  void  displayCreateAccountScreen()
    {

        // No flags and no finish call, so this login screen stays in the back stack under the
        // registration screen.
        Intent view_createAccount = new Intent(LoginViewController.this, CreateAccountViewController.class);
        startActivity(view_createAccount);

    }

    /* ================================ end-CreateAccount================================*/


    /*================================connectToApp=============================*/
    public void connectToApp()
    {
        // The button is disabled first, so repeated taps cannot start a second login. Each early
        // exit below re-enables it; on the network path the Volley listeners do so.
        findViewById(R.id.btn_connect).setEnabled(false);

        // Checks run in order: connection, then email, then password. Only the first failure is
        // reported.
        if (!Tools.isInternetConnected(LoginViewController.this)){
            displayBasicAlertDialog(R.string.app_name, R.string.needNetwokrToConnect, R.string.ok, false, R.string.ok);
            findViewById(R.id.btn_connect).setEnabled(true);
        }
        else if (ed_mail.getText().toString().trim().equals("")) {

            // setError shows the message on the field itself. Because of trim(), an email of only
            // spaces counts as empty.
            ed_mail.setError(getResources().getString(R.string.needUser));

            findViewById(R.id.btn_connect).setEnabled(true);

        } else if (ed_pass.getText().toString().trim().equals("")) {

            // The password is trimmed only for this emptiness check; connexion sends it exactly as
            // typed.
            ed_pass.setError(getResources().getString(R.string.needPass));

            findViewById(R.id.btn_connect).setEnabled(true);

        } else {
            connexion();

        }

    }

    /*================================ end-connectToApp===========================*/

    public boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /*================================WS==============================*/
    public  void  connexion()
    {
        // A fresh queue is made on every login attempt.
        queue = Volley.newRequestQueue(this);
        postRequest = new StringRequest(Request.Method.POST, AdresseServeur.AUTHENTIFICATE,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // stop() ends this queue's dispatcher threads now that its only reply has
                        // arrived.
                        queue.stop();

                        System.out.println(response);
                        try {

                            JSONObject jsonObject =new JSONObject(response);

                            if (jsonObject.getInt("code")==200)
                            {
                                JSONObject data = jsonObject.getJSONObject("data");

                                // A "banned" value of "0" (text or number) is treated as not yet
                                // activated and stops the login.
                                if (data.getString("banned").equals("0"))
                                {
                                    displayBasicAlertDialog(R.string.app_name, R.string.accountNoActivate, R.string.ok, false, R.string.ok);
                                    findViewById(R.id.btn_connect).setEnabled(true);
                                    return;
                                }


                                // LoganSquare's parseList expects a JSON array, so the single user
                                // object is wrapped in brackets. The loop then leaves the last
                                // parsed user, here the only one, in the Singleton.
                                String value = "[" + data.toString() + "]";
                                List<Utilisateur> user = LoganSquare.parseList(value, Utilisateur.class);

                                for (Utilisateur my_profil : user) {
                                    Singleton.getInstance().setUtilisateur(my_profil);

                                }

                                // The user is saved under "UserData", the key onCreate reads on
                                // the next start to restore the session.
                                Gson gson = new Gson();
                                String json = gson .toJson(Singleton.getInstance().getUtilisateur());
                                editor.putString("UserData", json);
                                editor.commit();
                                // With havevalidButton false, the success dialog has only its
                                // negative button, which hides the keyboard and finishes this
                                // screen.
                                displayBasicAlertDialogSucess(R.string.app_name, R.string.connexionsucess, R.string.ok, false, R.string.ok);
                                // The prono request that follows reads user_id from the Singleton
                                // user set above, so it must run after the loop.
                                findViewById(R.id.btn_connect).setEnabled(true);


                                /*==========================User Prono===================*/
                                getUserProno();

                            }

                            else {
                                // Every non-200 code gets the same not-activated message as a
                                // "banned" value of "0".
                                displayBasicAlertDialog(R.string.app_name, R.string.accountNoActivate, R.string.ok, false, R.string.ok);
                                findViewById(R.id.btn_connect).setEnabled(true);
                            }

                        } catch (Exception ex) {
                            // A malformed body, or a missing "code" or "data" field, lands here
                            // and is told as a server error.
                            displayBasicAlertDialog(R.string.app_name, R.string.returncode500, R.string.ok, false, R.string.ok);
                            findViewById(R.id.btn_connect).setEnabled(true);
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // On a network or HTTP error only the button is re-enabled; no dialog is
                        // shown.
                        queue.stop();
                        findViewById(R.id.btn_connect).setEnabled(true);
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                String currentLang=Locale.getDefault().getDisplayLanguage();
                // Only the locale's country code is sent, lowercased, as "lang": a locale with
                // country "FR" gives "fr".
                String countryCode=context.getResources().getConfiguration().locale.getCountry();
                try {
                    // The token is read again here because Volley calls getParams when it builds
                    // the body. On failure the Singleton keeps its earlier token.
                    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                    Singleton.getInstance().setuserToken(refreshedToken);
                }
                catch (Exception ex){

                }



                Map<String, String>  params = new HashMap<String, String>();
                params.put("Email", ed_mail.getText().toString().trim());
                params.put("Mdp", ed_pass.getText().toString());

                // A null token is sent as an empty string, so the "token" field is always in the
                // form.
                if (Singleton.getInstance().getuserToken()==null){
                    params.put("token", "");
                }
                else {
                    params.put("token", Singleton.getInstance().getuserToken());
                }
                params.put("plateforme", "2");
                params.put("lang", countryCode.toLowerCase());

                return params;
            }

        };
        queue.add(postRequest);

    }
    /*================================end-WS==========================*/


    /*================================displayBasicAlertDialog===================================*/
    public void displayBasicAlertDialog(int title,int messageError,int cancelButton,boolean havevalidButton,int validButton)
    {
        // The third argument labels the positive button and the fifth the negative one. The
        // positive button is added only when havevalidButton is true; every call in this file
        // passes false, so only the negative button, which cancels the dialog, appears.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(messageError);

        if (havevalidButton)
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Positive path: signs the user out through removeOldContent and hides the
                    // keyboard, then branches on isCommingFromMenu.
                    removeOldContent();
                    closeKeyboard();
                    if (isCommingFromMenu) {
                        ((SlidingActivity)getApplicationContext()).showMenu();
                    }
                    else {
                        finish();
                    }

                }
            });
        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Same layout as displayBasicAlertDialog, but its negative button also hides the keyboard and
     * finishes the activity, which closes the login screen after a successful sign-in.
     */
    public void displayBasicAlertDialogSucess(int title,int messageError,int cancelButton,boolean havevalidButton,int validButton)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(messageError);

        if (havevalidButton)
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    removeOldContent();
                    closeKeyboard();
                    if (isCommingFromMenu) {
                        ((SlidingActivity)getApplicationContext()).showMenu();
                    }
                    else {
                        finish();
                    }

                }
            });
        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                closeKeyboard();
                finish();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Clears the session: it drops the Singleton user, sets "UserData" to "" so onCreate will not
     * restore it, stores the root controller name and sets the "isDisplayingLogin" and
     * "isDisconnected" flags.
     */
    public void removeOldContent(){


        Singleton.getInstance().setUtilisateur(null);
        // Reassigns the shared settings and editor fields, so later writes in this activity go
        // through this new editor.
        settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
        editor = settings.edit();
        editor.putString("currentController", getResources().getString(R.string.controller_root));
        editor.putBoolean("isDisplayingLogin", true);
        editor.putBoolean("isDisconnected", true);
        editor.putString("UserData", "");

        // One synchronous commit writes all four values together.
        editor.commit();
    }


    /**
     * Each call creates a new EditText and replaces the input field, which forgotPasworld's
     * request reads.
     */
    public void displayAlertDialog(int title,int messageError,int cancelButton,boolean havevalidButton,int validButton)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(messageError);

        input = new EditText(context);
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        alert.setView(input);
        if (havevalidButton)
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    String srt=input.getEditableText().toString();

                    // An empty entry just closes the dialog with no message. A non-empty entry
                    // must pass isValidEmail before a request is sent; otherwise the not-found
                    // message is shown.
                    if (!input.getEditableText().toString().isEmpty()) {
                        if (isValidEmail(srt))
                            forgotPasworld(srt);
                        else
                            displayBasicAlertDialog(R.string.app_name, R.string.loginNotFound, R.string.ok, false, R.string.ok);
                    }
                }
            });
        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();

            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }
    /*================================end-displayBasicAlertDialog================================*/

    /*======================ForgotPassword===================================*/
    public  void forgotPasworld(final String str_email)
    {
        // If the connection has dropped by the time the email is confirmed, nothing is sent and
        // nothing is shown.
        if (Tools.isInternetConnected(this)) {

            // This local queue and request shadow the fields of the same names, so a reset request
            // never stops or replaces the login queue.
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.FORGOT_PASSWORD,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            queue.stop();

                            System.out.println(response);
                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                // Codes 200 and 404 both show the same done message; any other
                                // code shows emailNotExist.
                                if (jsonObject.getInt("code") == 200) {
                                    displayBasicAlertDialog(R.string.app_name, R.string.alert_forgotPasswordDone, R.string.ok, false, R.string.alert_cancel);
                                } else if (jsonObject.getInt("code") == 404) {
                                    displayBasicAlertDialog(R.string.app_name, R.string.alert_forgotPasswordDone, R.string.ok, false, R.string.alert_cancel);
                                } else {
                                    displayBasicAlertDialog(R.string.app_name, R.string.emailNotExist, R.string.ok, false, R.string.alert_cancel);
                                }

                            } catch (Exception ex) {
                                // A body that cannot be parsed shows the same returncode500
                                // message as a network error below.
                                displayBasicAlertDialog(R.string.app_name, R.string.returncode500, R.string.ok, false, R.string.alert_cancel);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            queue.stop();
                            displayBasicAlertDialog(R.string.app_name, R.string.returncode500, R.string.ok, false, R.string.alert_cancel);
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    // Reads the input field when Volley builds the body: the same untrimmed text
                    // that passed isValidEmail.
                    params.put("Email", input.getText().toString());


                    return params;
                }

            };
            queue.add(postRequest);

        }

    }
    /*=====================end-ForgotPassword=============================*/


    @Override
    public void onBackPressed() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registers again each time the screen returns to the foreground; the flag prevents a
        // double registration.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause and clears the flag, so the next onResume registers
        // again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        isReceiverRegistered = false;
        super.onPause();
    }

    private void registerReceiver(){
        if(!isReceiverRegistered) {
            // Only "registrationComplete" broadcasts sent through LocalBroadcastManager in this
            // process reach the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter("registrationComplete"));
            isReceiverRegistered = true;
        }
    }


    @Override
    public void onPreExecute(String requestUrl) {

    }

    @Override
    public void onPostExecute(String requestUrl) {
        switch (requestUrl)
        {

        }

    }

    @Override
    public void manageServerResponse(String requestUrl, JSONObject response) {
    }

    /*========================User-Prono===========================*/
    public void getUserProno(){
        // Fetches the signed-in user's prono list. It is called only from connexion's success
        // path, after a user is in the Singleton, because getParams reads that user's user_id.
        RequestQueue queue_DisplayUserProno;
        StringRequest postRequest_DisplayUserProno;

        queue_DisplayUserProno = Volley.newRequestQueue(context);
        postRequest_DisplayUserProno = new StringRequest(Request.Method.POST, AdresseServeur.GET_USER_PRONO,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        queue_DisplayUserProno.stop();

                        System.out.println(response);
                        try {

                            JSONObject  jsonObject = new JSONObject(response);

                            // A non-200 code changes nothing, and any exception is caught without
                            // a message to the user.
                            if (jsonObject.getInt("code")==200) {
                                JSONArray myArray = jsonObject.getJSONArray("data");
                                String value = myArray.toString();
                                List<UserProno> userPronos = LoganSquare.parseList(value, UserProno.class);

                                // Cleared first, so a second successful login in the same
                                // activity does not add a duplicate set of entries.
                                _userProno.clear();
                                for (UserProno userProno : userPronos) {
                                    _userProno.add(userProno);

                                }

                                // Stored in the Singleton and as Gson JSON under "UserProno", in
                                // the same preferences as "UserData".
                                Singleton.getInstance().setUserProno(_userProno);
                                Gson gson = new Gson();
                                String json_userProno = gson.toJson(Singleton.getInstance().getUserProno());
                                editor.putString("UserProno", json_userProno);
                                editor.commit();

                            }



                        }
                        catch (Exception ex){

                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(com.android.volley.VolleyError error) {
                        // An error only stops the queue; the login has already succeeded and no
                        // dialog is shown.
                        queue_DisplayUserProno.stop();
                    }
                })
        {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String>  params = new HashMap<String, String>();
                params.put("user_id",Singleton.getInstance().getUtilisateur().getUser_id());
                return params;
            }
        };
        queue_DisplayUserProno.add(postRequest_DisplayUserProno);
    }

    /*========================end===========================*/
}
