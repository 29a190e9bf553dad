/*
 * Account creation screen that collects mail, password, last name and first name and sends them to
 * the account creation web service. onCreate finds the views, applies the bold font and wires
 * three actions: close finishes the screen, the mention link opens the mentions screen, and the
 * create button calls createAccount. createAccount checks the network and the fields, and only
 * then calls createAccountOnServer, which posts the form with Volley. The server's numeric reply
 * code picks one of two dialog helpers. The create button's enabled state is the shared state
 * across these steps: it is disabled on press and re-enabled by whichever branch ends the attempt.
 */
package com.zallavan.cdmc18;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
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
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CreateAccountViewController extends AppCompatActivity {

    private ImageView appLogo;
    private TextView title_createAccount;
    private EditText et_mail;
    private EditText et_pass;
    private EditText et_nom;
    private EditText et_prenom;
    private Button btn_createAccount;
    private TextView btn_mention;
    private Button button_displayMention;
    String currentUnivers;
    private ImageButton imageButton;
    /**
     * Set to this activity in onCreate; getParams reads the locale through it because inside the
     * anonymous request "this" is the request, not the activity.
     */
    private Context mContext;

    ImageView imageViewSplash;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the window is already full screen when the layout is first
        // drawn.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_account_view_controller);


        //Cacher la barre de navigation
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        mContext = this;

        // Only this bold font is applied below: to the title, the four inputs, the mention link
        // and the create button.
        Typeface custom_font_normal_Bold = Typeface.createFromAsset(getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        Typeface custom_font_normal = Typeface.createFromAsset(getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        Typeface custom_font_medium = Typeface.createFromAsset(getAssets(), "fonts/Montreal-Serial-Bold.ttf");




        // Every lookup below must come after setContentView, or findViewById would return null and
        // the setTypeface calls would throw.
        this.title_createAccount = (TextView) this.findViewById(R.id.title_createAccount);
        imageViewSplash=(ImageView)this.findViewById(R.id.SplashImage);
        this.appLogo = (ImageView) this.findViewById(R.id.appLogo);
        this.btn_mention = (TextView) this.findViewById(R.id.btn_mention);
        this.btn_createAccount = (Button) this.findViewById(R.id.btn_createAccount);
        this.et_pass =(EditText) this.findViewById(R.id.et_pass);
        this.et_mail = (EditText) this.findViewById(R.id.et_mail);
        this.et_nom = (EditText) this.findViewById(R.id.et_nom);
        this.et_prenom = (EditText) this.findViewById(R.id.et_prenom);



        this.title_createAccount.setTypeface(custom_font_normal_Bold);
        this.et_mail.setTypeface(custom_font_normal_Bold);
        this.et_pass.setTypeface(custom_font_normal_Bold);
        this.et_prenom.setTypeface(custom_font_normal_Bold);
        this.et_nom.setTypeface(custom_font_normal_Bold);
        this.btn_mention.setTypeface(custom_font_normal_Bold);
        // Opens the mentions screen without finishing this one, so whatever has been typed is
        // still there on return.
        this.btn_mention.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                displayMentionScreen();
            }
        });
        this.btn_createAccount.setTypeface(custom_font_normal_Bold);


        imageButton = (ImageButton) this.findViewById(R.id.btn_close);

        // Closing drops the form as it is, without any request to the server.
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                //Fermer l'écran

                finish();



            }
        });


        /** LOGO APP */

        Glide
                .with(this)
                .load(R.drawable.bg_menu_phone)
                .fitCenter()
                .into(imageViewSplash);
        // noFade makes the logo appear at once instead of fading in.
        Picasso.with(this)
                .load(R.mipmap.logo_inapp)
                .noFade()
                .into(appLogo);




        currentUnivers = Singleton.getInstance().getcurrentUnivers();

        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked}, // checked
                new int[] {} // default
        };

        // The server is never called straight from here; createAccount must let the input through
        // first.
        btn_createAccount.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                createAccount();

            }
        });

    }

    /**
     * The button stays disabled until a validation branch, a server reply or a failed request
     * re-enables it; a reply with no matching code leaves it disabled.
     */
    public  void createAccount() {
        //Désactiver le bouton
        findViewById(R.id.btn_createAccount).setEnabled(false);
        //vérifier la connexion Internet
        if (Tools.isInternetConnected(this) == false){
            //No connection
            displayBasicAlertDialog(R.string.app_name, R.string.needNetwokrToCreateAccount, R.string.ok,false,R.string.ok);
            // Re-enabled before returning so the user can try again once a connection is back.
            findViewById(R.id.btn_createAccount).setEnabled(true);
            return;
        }


        if (this.et_mail.getText().toString().trim().equals("")){
            //Tell user to enter a mail
            this.et_mail.setError(getResources().getString(R.string.needUser));
            findViewById(R.id.btn_createAccount).setEnabled(true);
        }else if (this.et_pass.getText().toString().trim().equals("")){
            //Tell user to enter a password
            this.et_pass.setError(getResources().getString(R.string.needPass));
            findViewById(R.id.btn_createAccount).setEnabled(true);
        }else if (isValidEmail(this.et_mail.getText().toString()) == false){
            //Invalid mail
            this.et_mail.setError(getResources().getString(R.string.loginNotFound));
            findViewById(R.id.btn_createAccount).setEnabled(true);
        }else{
            //Valide i can create the account
            createAccountOnServer();
        }
    }

    /**
     * Builds a new request queue on each call, stopped once it answers; the reply listeners run on
     * the main thread, which is why they touch views directly.
     */
    public void createAccountOnServer(){
        // The listeners below call queue.stop(), so this local must stay effectively final to be
        // captured by the anonymous classes.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.CREATE_ACCOUNT,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();
                        // response
                        System.out.println(response);

                        try {
                            JSONObject dicResponse = new JSONObject(response);
                            // Only 200, 404, 401 and 501 are handled; any other code does nothing
                            // and the button stays disabled. A body that is not JSON or lacks
                            // "code" is told as a failed creation.
                            int code = dicResponse.getInt("code");
                            // Success uses the dialog whose button finishes the screen. Every
                            // other code keeps the form open so it can be corrected.
                            if (code == 200){//Le compte a ete cree
                                displayBasicAlertDialogCreate(R.string.app_name, R.string.createAccountSuccess, R.string.ok,false,R.string.ok);
                                findViewById(R.id.btn_createAccount).setEnabled(true);
                            }else if (code == 404){//le login existe deja
                                displayBasicAlertDialog(R.string.app_name, R.string.mailAlreadyExist, R.string.ok,false,R.string.ok);
                                findViewById(R.id.btn_createAccount).setEnabled(true);
                            }else if (code == 401){
                                displayBasicAlertDialog(R.string.app_name, R.string.passNotFound, R.string.ok,false,R.string.ok);
                                findViewById(R.id.btn_createAccount).setEnabled(true);
                                // For 401 and 501 only the password is cleared, so it must be
                                // typed again. For 404 both fields are kept so the mail can be
                                // edited.
                                et_pass.setText("");
                            }else if (code == 501){
                                displayBasicAlertDialog(R.string.app_name, R.string.createAccountFail, R.string.ok,false,R.string.ok);
                                findViewById(R.id.btn_createAccount).setEnabled(true);
                                et_pass.setText("");
                            }
                        }catch (Exception e){
                            displayBasicAlertDialog(R.string.app_name, R.string.createAccountFail, R.string.ok,false,R.string.ok);
                            findViewById(R.id.btn_createAccount).setEnabled(true);
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley sends timeouts, network failures and non-2xx HTTP statuses here
                        // rather than to onResponse.
                        queue.stop();
                        displayBasicAlertDialog(R.string.app_name, R.string.createAccountFail, R.string.ok,false,R.string.ok);
                        findViewById(R.id.btn_createAccount).setEnabled(true);
                    }
                }
        ) {
            // Volley calls this while building the POST body, so the fields are read when the
            // request is sent rather than when it was created. The values are sent form-encoded.
            @Override
            protected Map<String, String> getParams()
            {
                // Country part of the device locale, e.g. "FR" for fr_FR, sent lowercased as "fr".
                // It is empty when the locale has no country.
                String countryCode = mContext.getResources().getConfiguration().locale.getCountry();
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Email", et_mail.getText().toString().trim());
                // Unlike the mail, the password is sent exactly as typed, spaces included.
                params.put("Mdp", et_pass.getText().toString());
                params.put("Nom", et_nom.getText().toString());
                params.put("Prenom", et_prenom.getText().toString());
                params.put("plateforme","2");
                params.put("lang",countryCode.toLowerCase());
                // A missing token is sent as an empty string because Volley URL-encodes each map
                // value, and encoding a null value would fail.
                if (Singleton.getInstance().getuserToken() == null){
                    params.put("token","");
                }else{
                    params.put("token",Singleton.getInstance().getuserToken());
                }
                return params;
            }

        };
        // Adding the request hands it to the queue's background threads. This method returns at
        // once, and the outcome arrives only through the listeners.
        queue.add(postRequest);
    }


    /**
     * The label ids are used crosswise: cancelButton labels the optional positive button, which
     * only dismisses, and validButton labels the negative button, which finishes the screen. All
     * ids are string resources, and the only caller passes false, so just the finishing button is
     * shown.
     */
    public void displayBasicAlertDialogCreate(int title, int messageError,int cancelButton,boolean havevalidButton,int validButton) {
        //Le bouton négatif ferme l'écran
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setMessage(messageError);
        if (havevalidButton ==  true){
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });
        }

        alert.setNegativeButton(validButton,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
                dialog.cancel();
            }
        });
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Same layout as displayBasicAlertDialogCreate with the roles swapped: the negative button
     * only dismisses, and the optional positive button finishes the activity. Every call in this
     * class passes false, so the dialog only ever closes itself and the form stays open.
     */
    public void displayBasicAlertDialog(int title, int messageError,int cancelButton,boolean havevalidButton,int validButton) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setMessage(messageError);
        if (havevalidButton ==  true){
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    finish();
                }
            });
        }

        alert.setNegativeButton(validButton,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        final AlertDialog alertDialog = alert.create();

        alertDialog.show();


    }


    public boolean isValidEmail(String email) {
        String regex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }




    /**
     * The back button on the mentions screen returns to this form.
     */
    public void displayMentionScreen() {
        //ouvrir l'écran des mentions
        Intent intent = new Intent(this, MentionViewController.class);
        startActivity(intent);

    }

}
