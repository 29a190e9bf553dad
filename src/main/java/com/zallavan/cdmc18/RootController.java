/*
 * Builds the home screen: it inflates the layout, sets the title font and makes the close button
 * open the sliding menu. Each time the view is created it stores the connectivity state in the
 * shared Singleton. Only when online does it POST through Volley for team statistics. A 200 reply
 * becomes a list of Equipe objects, which goes into the Singleton and is saved as JSON in the
 * "app_pref" preferences. The request runs asynchronously, so the login check below runs before
 * any statistics arrive.
 */
package com.zallavan.cdmc18;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.zallavan.cdmc18.equipe.Equipe;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Home screen. It records whether the device is online, loads the team statistics the team and
 * match sheets read, and opens the login screen when no user is logged in.
 */
public class RootController extends Fragment {

    private static final String TAG = "RootController";
    /**
     * Public, so other classes can open the same preferences file where the "Equipe" copy is kept.
     */
    public static final String PREFS_NAME = "app_pref";

    private View root;
    private TextView title_root;
    private ImageButton imageButton;
    /**
     * Set in onCreateView. The response listener writes through editor, so getEquipeStat needs the
     * view to have been created first.
     */
    SharedPreferences settings;
    SharedPreferences.Editor editor;

    /**
     * The name goes under "fragment_name" in the arguments; nothing in this class reads it back.
     */
    public static RootController newInstance(String fragmentName) {
        RootController fragment = new RootController();
        Bundle args = new Bundle();
        args.putString("fragment_name", fragmentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.activity_root_controller, container, false);
        settings = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Typeface custom_font_normal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        title_root = (TextView) root.findViewById(R.id.title_root);
        title_root.setTypeface(custom_font_normal);

        imageButton = (ImageButton) root.findViewById(R.id.btn_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                ((SlidingActivity) getActivity()).showMenu();
            }
        });

        // Checked again on every view creation, so the flag reflects the latest check and not the
        // state at launch.
        Singleton.getInstance().setisOnline(Tools.isInternetConnected(getActivity()));
        // Offline, the statistics saved under "Equipe" by an earlier run stay as they are.
        if (Singleton.getInstance().getisOnline()) {
            getEquipeStat();
        }

        // Runs whether online or not, so an offline start with no stored user still goes to the
        // login screen.
        if (Singleton.getInstance().getUtilisateur() == null) {
            startActivity(new Intent(getActivity(), LoginViewController.class));
        }
        return root;
    }

    public void getEquipeStat() {
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        StringRequest postRequest = new StringRequest(Request.Method.POST, AdresseServeur.GET_EQUIPE_STAT,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 200 changes anything. Another code, a missing "data" array
                            // or a parse error ends in the catch and leaves both the Singleton and
                            // the saved copy as they were.
                            if (jsonObject.getInt("code") == 200) {
                                String value = jsonObject.getJSONArray("data").toString();
                                ArrayList<Equipe> equipes = new ArrayList<Equipe>(LoganSquare.parseList(value, Equipe.class));
                                Singleton.getInstance().setEquipe(equipes);
                                // The list is written with Gson, although it was parsed with
                                // LoganSquare. commit writes synchronously on the main thread,
                                // where Volley delivers responses.
                                editor.putString("Equipe", new Gson().toJson(equipes));
                                editor.commit();
                            }
                        } catch (Exception e) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        queue.add(postRequest);
    }
}
