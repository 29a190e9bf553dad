/*
 * Binds a list of CalendarMatch entries to RecyclerView rows and handles taps on them. A row takes
 * one of two layouts. When the label is empty it shows two team images and a title built from
 * per-team string resources. Otherwise it shows the two team codes, the scores and a title looked
 * up from the label. Scores are coloured by comparing them, and a "-1" first result shows
 * placeholder text. A tap reads the row position back from the title view's tag, then either opens
 * FicheResultatViewController with a 1-based index or shows an alert. The font sizes and the
 * typeface are computed once in the constructor and shared by every bind.
 */
package com.zallavan.cdmc18.Resultat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.FicheResultat.FicheResultatViewController;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.Tools;
import com.bumptech.glide.Glide;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecyclerListResultatViewDataAdapter extends RecyclerView.Adapter<RecyclerListResultatViewDataAdapter.MyViewHolder> {

    /**
     * The constructor stores the caller's list reference as is, and getItemCount and the click
     * handler read from it. Changes the caller makes to that list therefore show up here directly.
     */
    private ArrayList<CalendarMatch> listAchat_list;
    private Context mContext;
    private int currentColor;
    public Typeface customTypefaec_bold;
    public Typeface customTypefaec_regular;
    /**
     * The int sizes come from the pixel float that getDimension returns and are truncated by the
     * cast, so 23.6 becomes 23. fontSizeEquipe keeps the fraction.
     */
    int fontSizeAnnee;
    int fontSizeOriginal;
    float fontSizeEquipe;
    /**
     * Loads the typeface from assets and resolves the dimensions once, so each bind reuses them
     * instead of reading the asset per row.
     */
    public RecyclerListResultatViewDataAdapter(Context context, ArrayList<CalendarMatch> mlistAchat_list) {
        mContext = context;
        listAchat_list = mlistAchat_list;
        customTypefaec_regular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montreal-Serial-Bold.ttf");
        fontSizeAnnee = (int) mContext.getResources().getDimension(R.dimen.font_size_3);
        fontSizeOriginal = (int) mContext.getResources().getDimension(R.dimen.font_size_9);
        fontSizeEquipe = mContext.getResources().getDimension(R.dimen.font_size_1);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing the
        // parent still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_recycler_list_resultat_view_data_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Treats the input as seconds since the epoch and multiplies by 1000 to get milliseconds, so
     * "1529000000" becomes 1529000000000. The result is formatted as weekday, day, month and
     * hour:minute in the default locale and time zone. Null or non-numeric input throws inside the
     * try and yields "".
     */
    private String getDate(String datetime){
        String date = "";
        try {
            long timeStamp = Long.parseLong(datetime) * 1000;
            DateFormat sdf = new SimpleDateFormat("EEEE dd MMMM HH:mm");
            // Create a DateFormatter object for displaying date in specified format.
            Date netDate = (new Date(timeStamp));
            date = sdf.format(netDate);
        } catch(Exception ex) {

        }
        return date;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {

            final CalendarMatch singleItem = listAchat_list.get(position);
            holder.text_score1.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.text_score2.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.text_score1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeOriginal);
            holder.text_score2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeOriginal);
            // The position is stored on the title view so that MyViewHolder.onClick can find the
            // item, which it reads back with toString and parseInt.
            holder.text_title.setTag(position);
            // getIdentifier returns 0 when "equipe" plus the team code has no string resource, and
            // getString(0) then throws. The outer catch swallows that and leaves the rest of the
            // row as it was.
            if(singleItem.getlabel().equals("")) {
                int idNameEquipe1 = mContext.getResources().getIdentifier("equipe" + singleItem.getequipe1(), "string", mContext.getPackageName());
                int idNameEquipe2 = mContext.getResources().getIdentifier("equipe" + singleItem.getequipe2(), "string", mContext.getPackageName());
                holder.text_title.setText(mContext.getResources().getString(idNameEquipe1) + " - " + mContext.getResources().getString(idNameEquipe2));
                holder.text_title.setTypeface(customTypefaec_regular);
                holder.img_equipe1.setVisibility(View.VISIBLE);
                holder.img_equipe2.setVisibility(View.VISIBLE);
                holder.equipe_name1.setVisibility(View.INVISIBLE);
                holder.equipe_name2.setVisibility(View.INVISIBLE);
                holder.text_score1.setVisibility(View.INVISIBLE);
                holder.text_score2.setVisibility(View.INVISIBLE);
                holder.text_title.setVisibility(View.VISIBLE);
                Resources resources = mContext.getResources();
                // When the Singleton reports online, the drawables are named "img" plus the team
                // code, and otherwise "f_" plus the code. Glide loads the resolved resource id
                // into each image view.
                if(Singleton.getInstance().getisOnline())
                {
                    int id = resources.getIdentifier("img" + singleItem.getequipe1(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(id).fitCenter().into(holder.img_equipe1);
                    int id2 = resources.getIdentifier("img" + singleItem.getequipe2(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(id2).fitCenter().into(holder.img_equipe2);
                }
                else
                {
                    int id = resources.getIdentifier("f_" + singleItem.getequipe1(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(id).fitCenter().into(holder.img_equipe1);
                    int id2 = resources.getIdentifier("f_" + singleItem.getequipe2(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(id2).fitCenter().into(holder.img_equipe2);
                }
            } else {

                // This labelled branch shows the team codes as text in place of the images and
                // makes the score views visible.
                holder.text_title.setTypeface(customTypefaec_regular);
                holder.img_equipe1.setVisibility(View.INVISIBLE);
                holder.img_equipe2.setVisibility(View.INVISIBLE);
                holder.equipe_name1.setVisibility(View.VISIBLE);
                holder.equipe_name2.setVisibility(View.VISIBLE);
                holder.text_score1.setVisibility(View.VISIBLE);
                holder.text_score2.setVisibility(View.VISIBLE);
                holder.text_title.setVisibility(View.VISIBLE);
                // Codes longer than two characters switch both name views to fontSizeAnnee;
                // shorter ones get the layout's font_size_1 (fontSizeEquipe) back.
                if(singleItem.getequipe1().length() > 2)
                {
                    holder.equipe_name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeAnnee);
                    holder.equipe_name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeAnnee);
                } else {
                    holder.equipe_name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeEquipe);
                    holder.equipe_name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeEquipe);
                }
                holder.equipe_name1.setText(singleItem.getequipe1());
                holder.equipe_name1.setTypeface(customTypefaec_regular);
                holder.equipe_name2.setText(singleItem.getequipe2());
                holder.equipe_name2.setTypeface(customTypefaec_regular);

                // Integer.parseInt throws on null, "" or non-numeric text, which skips the title
                // lookup below. The colours set here are computed again after the branch for every
                // score other than "-1".
                int score1 = Integer.parseInt(singleItem.getresultat1());
                int score2 = Integer.parseInt(singleItem.getresultat2());

                if (score1 > score2) {
                    holder.text_score1.setTextColor(mContext.getResources().getColor(R.color.green_color));
                    holder.text_score2.setTextColor(mContext.getResources().getColor(R.color.red_color));
                } else if (score1 < score2) {
                    holder.text_score1.setTextColor(mContext.getResources().getColor(R.color.red_color));
                    holder.text_score2.setTextColor(mContext.getResources().getColor(R.color.green_color));
                } else {
                    holder.text_score1.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.text_score2.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                // The title comes from the string resource named "_" plus the label; a missing
                // name throws just as in the other branch.
                int idName = mContext.getResources().getIdentifier("_" + singleItem.getlabel(), "string", mContext.getPackageName());
                holder.text_title.setText(mContext.getResources().getString(idName));
            }
            // Only resultat1 is tested for the "-1" marker. Both score views then show the noscore
            // string at fontSizeAnnee, and their colour stays black from the reset.
            if(singleItem.getresultat1().equals("-1"))
            {
                holder.text_score1.setText(mContext.getResources().getString(R.string.noscore));
                holder.text_score1.setTypeface(customTypefaec_regular);
                holder.text_score1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeAnnee);
                holder.text_score2.setText(mContext.getResources().getString(R.string.noscore));
                holder.text_score2.setTypeface(customTypefaec_regular);
                holder.text_score2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeAnnee);
                holder.text_score1.setVisibility(View.VISIBLE);
                holder.text_score2.setVisibility(View.VISIBLE);
            } else {
                // This block runs after either branch, so the score views end up visible even in
                // empty-label rows whose branch hid them. Their size remains fontSizeOriginal from
                // the reset.
                holder.text_score1.setText(singleItem.getresultat1());
                holder.text_score1.setTypeface(customTypefaec_regular);
                holder.text_score2.setText(singleItem.getresultat2());
                holder.text_score2.setTypeface(customTypefaec_regular);
                holder.text_score1.setVisibility(View.VISIBLE);
                holder.text_score2.setVisibility(View.VISIBLE);
                int score1 = Integer.parseInt(singleItem.getresultat1());
                int score2 = Integer.parseInt(singleItem.getresultat2());

                // For example, "2" and "1" make score1 green and score2 red, "1" and "3" the
                // reverse, and equal scores leave both black.
                if (score1 > score2) {
                    holder.text_score1.setTextColor(mContext.getResources().getColor(R.color.green_color));
                    holder.text_score2.setTextColor(mContext.getResources().getColor(R.color.red_color));
                } else if (score1 < score2) {
                    holder.text_score1.setTextColor(mContext.getResources().getColor(R.color.red_color));
                    holder.text_score2.setTextColor(mContext.getResources().getColor(R.color.green_color));
                } else {
                    holder.text_score1.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.text_score2.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            }

        } catch (Exception ex)
        {

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live size of the shared list, so an empty list shows no rows.
        return listAchat_list.size();
    }

    /**
     * Each holder registers itself as the click listener of the whole row view, so a tap anywhere
     * on the row reaches onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        public TextView text_title, text_score1, text_score2, equipe_name1, equipe_name2;
        public ImageView img_equipe1, img_equipe2;
        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            img_equipe1 = (ImageView) itemView.findViewById(R.id.img_equipe1);
            img_equipe2 = (ImageView) itemView.findViewById(R.id.img_equipe2);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_score1 = (TextView) itemView.findViewById(R.id.text_score1);
            text_score2 = (TextView) itemView.findViewById(R.id.text_score2);
            equipe_name1 = (TextView) itemView.findViewById(R.id.equipe_name1);
            equipe_name2 = (TextView) itemView.findViewById(R.id.equipe_name2);
        }
        @Override
        public void onClick(View v) {
            // Ouvrire la fiche Resultat
            int pos = Integer.parseInt(text_title.getTag().toString());
            // A "-1" first result shows the NoResultatFound alert instead of opening the detail
            // screen.
            if(listAchat_list.get(pos).getresultat1().equals("-1"))
            {
                displayBasicAlertDialog(R.string.app_name, R.string.NoResultatFound, R.string.ok, false, R.string.ok);
            } else {
                // The extra is 1-based and passed as a String, so position 0 sends "1".
                int indexClic = Integer.parseInt(text_title.getTag().toString());
                indexClic = indexClic + 1;
                Intent intent = new Intent(mContext, FicheResultatViewController.class);
                intent.putExtra("setIdObject", String.valueOf(indexClic));
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Sends the request only when Tools reports a connection; otherwise it does nothing. A new
     * Volley queue is created on every call. Any non-empty response body shows an alert with the
     * alertCongrat message, and errors are ignored. The view v supplies only the context for the
     * connectivity check.
     */
    private void setAction(final View v, final String typeUrl, final String typeAction, final String valueAction, final int alertCongrat) {
        boolean noInternetConnection = !Tools.isInternetConnected(v.getContext());
        if (!noInternetConnection) {

            RequestQueue queue = Volley.newRequestQueue(mContext);
            StringRequest postRequest = new StringRequest(Request.Method.POST, typeUrl,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            System.out.println(response);
                            try {
                                if (response.length() > 0) {
                                    displayBasicAlertDialog(R.string.app_name, alertCongrat, R.string.ok, false, R.string.ok);
                                }
                            } catch (Exception ex) {

                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    // Volley form-encodes these params as the POST body, under the keys "action"
                    // and "objets".
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("action", typeAction);
                    params.put("objets", valueAction);
                    return params;
                }
            };
            queue.add(postRequest);
        }
    }

    /**
     * mContext must be able to host a dialog, as an Activity can. The positive button is added
     * only when havevalidButton is true and uses the cancelButton label. The negative button is
     * always added, uses the validButton label and cancels the dialog.
     */
    public void displayBasicAlertDialog(int appName, int messageError, int cancelButton, boolean havevalidButton, int validButton) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(appName);
        alert.setMessage(messageError);
        if(havevalidButton) {
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
        }
        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Shows a non-cancelable list with two choices taken from string resources. Picking either
     * item only runs an empty switch, and the dialog closes because it is an item list.
     */
    public void displayAlertTypeParam(final View v, final String idVolume) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());
        builder.setCancelable(false);
        CharSequence[] items = new CharSequence[]{v.getResources().getString(R.string.title_macollectionAlertDeleteObject_oui),
                v.getResources().getString(R.string.title_macollectionAlertDeleteObject_non)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        break;
                    default:
                        break;
                }
            }
        });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows the same kind of non-cancelable list with a single OK item, which just closes it.
     */
    public void displayAlertTypeParamFinish(final View v) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());
        builder.setCancelable(false);
        CharSequence[] items = new CharSequence[]{v.getResources().getString(R.string.ok)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:

                        break;
                    default:

                        break;
                }
            }
        });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
