/*
 * Binds a list of EquipeMatch items into RecyclerView rows built from the activity_list_match_cell
 * layout. onCreateViewHolder inflates a row, and MyViewHolder looks up its two images and two text
 * views once. onBindViewHolder then fills those views from the item at that position: getDate
 * turns the item's seconds timestamp into text, and Singleton's online flag picks which set of
 * drawables the team images come from. The remaining public methods build and show dialogs, either
 * on the adapter's context or on a given view's context, and do not touch the list.
 */
package com.zallavan.cdmc18.FicheEquipe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.bumptech.glide.Glide;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RecyclerMatchEquipeViewDataAdapter extends RecyclerView.Adapter<RecyclerMatchEquipeViewDataAdapter.MyViewHolder> {

    public Typeface customTypefaec_regular, customTypefaec_bold;
    public String colorCodeUnivers;
    private int currentColor;


    private Context mContext;
    /**
     * Held by reference, so getItemCount and onBindViewHolder read the caller's list directly.
     */
    private ArrayList<EquipeMatch> listAchat_list;


    public RecyclerMatchEquipeViewDataAdapter(Context mContext, ArrayList<EquipeMatch> listAchat) {
        this.mContext = mContext;
        this.listAchat_list = listAchat;
        // Loaded once here and reused on every bind, instead of reading the font asset again for
        // each row.
        this.customTypefaec_regular = Typeface.createFromAsset(this.mContext.getAssets(), "fonts/Montreal-Serial-Bold.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        // Passing parent still lets the cell's layout parameters resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_list_match_cell, parent, false);
        return new MyViewHolder(itemView);
    }

    // The timestamp is given in seconds
    private String getDate(String timeStamp) {

        // Stays "" when parsing fails, so a malformed or null timestamp shows an empty first line
        // and the bind goes on.
        String s = "";
        try {
            // Converts seconds to the milliseconds java.sql.Date expects: "120" becomes 120000L.
            long timestamps = Long.parseLong(timeStamp) * 1000L;
            // Gives the full weekday and month names in the device's default locale, followed by a
            // 24-hour time. A new formatter is built on each call.
            DateFormat sdf = new SimpleDateFormat("EEEE dd MMMM HH:mm");
            java.sql.Date netDate = (new java.sql.Date(timestamps));
            s = sdf.format(netDate);
        } catch (Exception ignored) {
        }
        return s;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            // Everything below runs inside one try, so a failure while binding this item does not
            // propagate to the RecyclerView.
            final EquipeMatch singleItem = listAchat_list.get(position);


            // Joins the two results, so "2" and "1" give "2 - 1".
            holder.text_title.setText(singleItem.getresultat1() + " - " + singleItem.getresultat2());
            holder.text_title.setTypeface(customTypefaec_regular);


            // Two lines: the formatted date, then the getville() value. An unparsable date leaves
            // the first line empty.
            holder.text_content.setText(getDate(singleItem.getdate()) + "\n" + singleItem.getville());
            holder.text_content.setTypeface(customTypefaec_regular);


            this.mContext.getResources();
            // The online flag selects the drawable naming scheme. For a team value of 5, the row
            // loads "img5" when online and "f_5" otherwise, resolved by name in this package at
            // bind time.
            if (Singleton.getInstance().getisOnline()) {
                int imageResource = mContext.getResources().getIdentifier("img" + singleItem.getequipe1(), "drawable", mContext.getPackageName());

                Glide.with(mContext)
                        .load(imageResource)
                        .fitCenter()
                        .into(holder.img_equipe1);

                imageResource = mContext.getResources().getIdentifier("img" + singleItem.getequipe2(), "drawable", mContext.getPackageName());
                Glide.with(mContext)
                        .load(imageResource)
                        .fitCenter()
                        .into(holder.img_equipe2);
            } else {
                int imageResource = mContext.getResources().getIdentifier("f_" + singleItem.getequipe1(), "drawable", mContext.getPackageName());

                Glide.with(mContext)
                        .load(imageResource)
                        .fitCenter()
                        .into(holder.img_equipe1);

                imageResource = mContext.getResources().getIdentifier("f_" + singleItem.getequipe2(), "drawable", mContext.getPackageName());
                Glide.with(mContext)
                        .load(imageResource)
                        .fitCenter()
                        .into(holder.img_equipe2);
            }


        } catch (Exception ignored) {


        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the held list.
        return listAchat_list.size();
    }

    /**
     * Holds each row's views, found once at creation so that binding avoids repeated findViewById
     * calls. The holder registers itself as the row's click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text_title, text_content;
        public ImageView img_equipe1, img_equipe2;


        public MyViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                img_equipe1 = (ImageView) itemView.findViewById(R.id.img_equipe1);
                img_equipe2 = (ImageView) itemView.findViewById(R.id.img_equipe2);
                text_title = (TextView) itemView.findViewById(R.id.text_title);
                text_content = (TextView) itemView.findViewById(R.id.text_content);
        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Builds a dialog from string resource ids on mContext, which must be a context able to show
     * windows, such as an Activity. The first button is added only when havevalidButton is true,
     * and the second button's click cancels the dialog.
     */
    public void displayBasicAlertDialog(int title, int messageError, int cancelButton, boolean havevalidButton, int validButton) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
        alert.setTitle(title);
        alert.setMessage(messageError);
        if (havevalidButton) {
            alert.setPositiveButton(cancelButton, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.

                }
            });
        }
        alert.setNegativeButton(validButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancel.
                dialog.cancel();

            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Showing popup with Different param
     */
    public void displayAlertTypeParam(View v, String idVolume) {

        // The two list entries are read from the view's resources. setItems dismisses the dialog
        // once an entry is chosen, and setCancelable(false) blocks dismissal by back press or
        // outside touch, so picking an entry is the only way to close it.
        final CharSequence[] optionsListType = {v.getResources().getString(R.string.title_macollectionAlertDeleteObject_oui), v.getResources().getString(R.string.title_macollectionAlertDeleteObject_non)};

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());
        builder.setCancelable(false);
        builder.setItems(optionsListType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:

                        break;
                    case 1:
                        break;
                }
            }
        });


        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }


    public void displayAlertTypeParamFinish(View v) {

        // A single-entry list holding the ok string. As in displayAlertTypeParam, the dialog
        // closes only when that entry is chosen.
        final CharSequence[] optionsListType = {v.getResources().getString(R.string.ok)};

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());
        builder.setCancelable(false);
        builder.setItems(optionsListType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }


}
