/*
 * Shows one row of the team list. The constructor finds the row's views, sets their typefaces and
 * tints the type label with the main colour of the universe held in the shared Singleton. A tap on
 * the row starts FicheEquipeViewController with no extras. bind keeps the row's string in
 * currentObject, loads the buy image into the action button, and makes that button's click pass
 * the string to displayAlertTypeParam. setAction posts an action and an object string with Volley
 * when online, and a non-empty reply opens a dialog through displayBasicAlertDialog.
 */
package com.zallavan.cdmc18.equipe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.FicheEquipe.FicheEquipeViewController;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.Tools;
import com.zallavan.cdmc18.utils.UniColor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class MyViewHolderEquipe extends RecyclerView.ViewHolder implements View.OnClickListener {

    Context mContext;

    private TextView tx_titre;
    private TextView tx_editeur;
    private TextView tx_type;
    private ImageView imageView;
    private TextView tx_date;
    private ImageButton img_action;
    String colorCodeUnivers;
    UniColor uniColor;
    private int currentColor;
    private String currentObject;

    public MyViewHolderEquipe( View itemView,  Typeface currentTypeFaceRegular,  Typeface currentTypeFaceBold) {
        super(itemView);
        itemView.setOnClickListener(this);
        // The universe code is read once, when the holder is built, so a recycled holder keeps the
        // colour that was current at that point.
        colorCodeUnivers=Singleton.getInstance().getcurrentUnivers();
        uniColor=new UniColor();
        currentColor=uniColor.getMainColorFromUni(itemView.getContext(), colorCodeUnivers);
        this.mContext = itemView.getContext();

        tx_titre = (TextView) itemView.findViewById(R.id.text_title);
        tx_editeur = (TextView) itemView.findViewById(R.id.text_auteur);
        tx_type = (TextView) itemView.findViewById(R.id.text_type);
        tx_type.setTextColor(currentColor);
        imageView = (ImageView) itemView.findViewById(R.id.image_background);
        tx_date = (TextView) itemView.findViewById(R.id.text_date);

        img_action = (ImageButton) itemView.findViewById(R.id.img_action);

        tx_titre.setTypeface(currentTypeFaceRegular);
        tx_editeur.setTypeface(currentTypeFaceBold);
        tx_type.setTypeface(currentTypeFaceBold);
        tx_date.setTypeface(currentTypeFaceBold);

    }

    public void onClick(View view) {
        Intent intent = new Intent(mContext, FicheEquipeViewController.class);
        mContext.startActivity(intent);
    }


    public void bind(final String myObject) {
       try {

           // The click listener reads this field when the click happens, not when it is set, so a
           // recycled holder sends the string from its latest bind.
           currentObject=myObject;
           Glide.with(img_action.getContext())
                   .load(R.drawable.btn_buy)
                   .thumbnail(0.5f)
                   .crossFade()
                   .fitCenter()
                   .diskCacheStrategy(DiskCacheStrategy.ALL)
                   .into(img_action);

            img_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                 displayAlertTypeParam(v,currentObject);

                }
            });
        } catch (Exception e) {

        }
    }

    public void displayAlertTypeParam(View v,final String idVolume) {



    }

    private void setAction(View v,String typeUrl, final String typeAction, final String valueAction, final int alertCongrat){

        boolean unnavailable;

        // When offline, nothing is queued and no dialog appears.
        unnavailable=!Tools.isInternetConnected(v.getContext());

        if(!unnavailable) {
            // A new RequestQueue is built from the holder's context on each call.
            RequestQueue queue = Volley.newRequestQueue(mContext);
            StringRequest postRequest = new StringRequest(Request.Method.POST, typeUrl,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            System.out.println(response);
                            try {

                                // An empty reply shows nothing. Any other reply shows alertCongrat
                                // under the app name with a single OK button, because
                                // havevalidButton is passed as false.
                                if(response.length()>0) {
                                    displayBasicAlertDialog(R.string.app_name, alertCongrat, R.string.ok, false, R.string.ok);

                                }

                            } catch (Exception e) {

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
                    // Volley calls getParams to build the form-encoded POST body, which has the
                    // two fields action and objets.
                    Map<String, String>  params = new HashMap<String, String>();
                    params.put("action", typeAction);
                    params.put("objets", valueAction);

                    return params;
                }
            };
            queue.add(postRequest);
        }
    }

    /**
     * If havevalidButton is false, only the negative button is added, labelled with validButton.
     * If it is true, a positive button labelled with cancelButton is also added; its click does
     * nothing beyond the dialog's own dismissal.
     */
    public void displayBasicAlertDialog(final int title, final int messageError,final int cancelButton, boolean havevalidButton, final int validButton){
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(title);
        alert.setMessage(messageError);
        if(havevalidButton) {
            alert.setPositiveButton(cancelButton,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
        }

        alert.setNegativeButton(validButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        // Canceled.
                    }
                });


        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }
    private String getDate(long timeStamp){

        try{
            // timeStamp is in milliseconds since the epoch. A new formatter is made on each call
            // and uses the default locale and time zone. Any exception returns an empty string.
            DateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            java.sql.Date netDate = (new Date(timeStamp));
            return sdf.format(netDate);
        }
        catch(Exception ex){
            return "";
        }
    }
}
