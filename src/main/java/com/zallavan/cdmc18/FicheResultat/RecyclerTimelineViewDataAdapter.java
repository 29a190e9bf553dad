/*
 * Binds comma-separated event strings to rows of a two-sided timeline. Each string is split into
 * fields, and its first field picks whether the left views (img_equipe1, text_1, time1) or the
 * right ones are shown and filled. The constructor loads the font and two pixel sizes once, and
 * every bind reuses them. setAction posts an action with its objects as form fields and, on a
 * non-empty reply, opens displayBasicAlertDialog. The other helpers build non-cancelable list
 * dialogs from string resources.
 */
package com.zallavan.cdmc18.FicheResultat;

import android.annotation.SuppressLint;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Tools;
import com.bumptech.glide.Glide;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecyclerTimelineViewDataAdapter extends RecyclerView.Adapter<RecyclerTimelineViewDataAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * getItemCount reads this list's size directly, so changes to the list passed in appear only
     * after the adapter is notified.
     */
    private ArrayList<String> listAchat_list;
    private int currentColor;

    public Typeface customTypefaec_regular;
    public Typeface customTypefaec_bold;

    int fontSizeAnnee;
    int fontSizeOriginal;

    /**
     * Looks up the row's seven views once, so later binds do not search the layout again; the
     * holder also registers itself as the click listener of the whole row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img_dot;
        public ImageView img_equipe1;
        public ImageView img_equipe2;
        public TextView text_1;
        public TextView text_2;
        public TextView time1;
        public TextView time2;

        public MyViewHolder(View view) {
            super(view);

            view.setOnClickListener( this);
            img_dot = (ImageView) itemView.findViewById(R.id.img_dot);
            img_equipe1 = (ImageView) itemView.findViewById(R.id.img_equipe1);
            img_equipe2 = (ImageView) itemView.findViewById(R.id.img_equipe2);
            text_1 = (TextView) itemView.findViewById(R.id.text_1);
            text_2 = (TextView) itemView.findViewById(R.id.text_2);
            time1 = (TextView) itemView.findViewById(R.id.time1);
            time2 = (TextView) itemView.findViewById(R.id.time2);

        }

        @Override
        public void onClick(View v)
        {

        }
    }

    public RecyclerTimelineViewDataAdapter(Context context, ArrayList<String> _listAchat) {
        mContext = context;
        listAchat_list = _listAchat;

        // Loaded from assets once per adapter; onBindViewHolder applies this same Typeface to all
        // four text views of every row.
        customTypefaec_regular = Typeface.createFromAsset(mContext.getAssets(), "fonts/Montreal-Serial-Bold.ttf");

        // getDimension returns pixels as a float, and the cast truncates, so 17.5 becomes 17.
        fontSizeAnnee = (int)mContext.getResources().getDimension(R.dimen.font_size_3);
        fontSizeOriginal = (int)mContext.getResources().getDimension(R.dimen.font_size_9);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_recycler_timeline_view_data_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Treats timeStamp as seconds and multiplies by 1000 for the millisecond Date constructor, so
     * "90" becomes 90000 ms. The pattern uses the default locale. Non-numeric or null input makes
     * parseLong throw, and the catch returns the empty string instead.
     */
    private String getDate(String timeStamp){

        String date = "";

        try{

            long timestamps = Long.parseLong(timeStamp)*1000;

            @SuppressLint("SimpleDateFormat") DateFormat sdf = new SimpleDateFormat(("EEEE dd MMMM HH:mm"));
            Date netDate = (new Date(timestamps));

            date = sdf.format(netDate);

        }
        catch(Exception e) {

        }

        return date;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Any failure while binding is swallowed, such as ArrayIndexOutOfBoundsException from an
        // entry with fewer than four fields, and the row keeps whatever its recycled views last
        // showed.
        try{

            // Example: "2,5,45,ab,cd" gives five fields and fills the left side with time "45'",
            // lines "AB" and "CD", and drawable type_5. The same string starting with "1" fills
            // the right side.
            String[] separated = listAchat_list.get(position).split(",");

            Glide.with(mContext).load(R.drawable.dot).fitCenter().into(holder.img_dot);

            holder.text_1.setTypeface(customTypefaec_regular);
            holder.text_2.setTypeface(customTypefaec_regular);
            holder.time1.setTypeface(customTypefaec_regular);
            holder.time2.setTypeface(customTypefaec_regular);

            /* 0 Number - 1 Type - 2 Time - 3 @Player - 4 Number */
            int resourceId=0;

            // Both branches set all six visibilities because a recycled holder keeps the state of
            // the row it last showed; INVISIBLE rather than GONE keeps the hidden views' space in
            // the layout.
            if(separated[0].equals("2")) {

                holder.img_equipe1.setVisibility(View.VISIBLE);
                holder.img_equipe2.setVisibility(View.INVISIBLE);
                holder.text_1.setVisibility(View.VISIBLE);
                holder.text_2.setVisibility(View.INVISIBLE);
                holder.time1.setVisibility(View.VISIBLE);
                holder.time2.setVisibility(View.INVISIBLE);
                holder.time1.setText(separated[2]+"'");

                // The fifth field is optional; when present it becomes a second text line.
                if(separated.length > 4)
                    holder.text_1.setText(separated[3].toUpperCase()  + "\n" + separated[4].toUpperCase());
                else
                    holder.text_1.setText(separated[3].toUpperCase());

                // Resolves the drawable by name at runtime; getIdentifier returns 0 when no
                // drawable named type_ plus field 1 exists.
                resourceId = mContext.getResources().getIdentifier("type_"+  separated[1] , "drawable", mContext.getPackageName());
                Glide.with(mContext).load(resourceId).fitCenter().into(holder.img_equipe1);
            }
            else {

                // Any first field other than exactly "2" takes the right side, with the same field
                // layout.
                holder.img_equipe1.setVisibility(View.INVISIBLE);
                holder.img_equipe2.setVisibility(View.VISIBLE);
                holder.text_1.setVisibility(View.INVISIBLE);
                holder.text_2.setVisibility(View.VISIBLE);
                holder.time1.setVisibility(View.INVISIBLE);
                holder.time2.setVisibility(View.VISIBLE);
                holder.time2.setText(separated[2]+"'");

                if(separated.length > 4)
                    holder.text_2.setText(separated[3].toUpperCase()  + "\n" + separated[4].toUpperCase());
                else
                    holder.text_2.setText(separated[3].toUpperCase());

                resourceId = mContext.getResources().getIdentifier("type_"+  separated[1] , "drawable", mContext.getPackageName());
                Glide.with(mContext).load(resourceId).fitCenter().into(holder.img_equipe2);
            }
        }
        catch(Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return listAchat_list.size();
    }

    /**
     * Sends the request only when Tools.isInternetConnected reports a connection, since the double
     * negation equals isConnected being true. Each call builds its own RequestQueue from mContext.
     */
    private void setAction(View v, String typeUrl, final String typeAction, final String valueAction, final int alertCongrat){

        boolean isConnected = Tools.isInternetConnected(v.getContext());

        if(!isConnected == false){

            RequestQueue queue = Volley.newRequestQueue(mContext);

            StringRequest postRequest = new StringRequest(Request.Method.POST, typeUrl,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            System.out.println(response);

                            try{
                                // Any non-empty reply shows alertCongrat with a single OK button,
                                // because havevalidButton is passed as false; the reply itself is
                                // only printed.
                                if(response.length() > 0)
                                    displayBasicAlertDialog(R.string.app_name, alertCongrat, R.string.ok, false, R.string.ok );
                            }catch (Exception e){}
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
                protected Map<String, String> getParams()
                {
                    // Volley calls getParams while encoding the POST body, so the captured
                    // arguments are sent form-encoded as action and objets.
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
     * The positive button is added only when havevalidButton is true and is labelled with
     * cancelButton. The negative button is always added, is labelled with validButton, and cancels
     * the dialog.
     */
    public void displayBasicAlertDialog(int title, int messageError, int cancelButton, boolean havevalidButton, int validButton ) {




        AlertDialog.Builder alert = new AlertDialog.Builder(mContext);

        alert.setTitle(title);
        alert.setMessage(messageError);
        if (havevalidButton == true)
        {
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

    /**
     * Shows the yes and no strings as a list. setCancelable(false) blocks back presses and outside
     * touches, so the dialog closes only when an item is picked, and both items just close it.
     */
    public void displayAlertTypeParam(final View v, final String idVolume) {

        android.support.v7.app.AlertDialog.Builder builder;
        builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());
        builder.setCancelable(false);
        builder.setItems(new CharSequence[]{v.getResources().getString(R.string.title_macollectionAlertDeleteObject_oui), v.getResources().getString(R.string.title_macollectionAlertDeleteObject_non)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                }
            }
        });
        builder.create().show();
    }

    /**
     * Same non-cancelable list dialog with a single OK item, which is the only way to close it.
     */
    public void displayAlertTypeParamFinish(View v) {

        android.support.v7.app.AlertDialog.Builder builder;
        builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());
        builder.setCancelable(false);
        builder.setItems(new CharSequence[]{v.getResources().getString(R.string.ok)}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {

                }
            }
        });
        builder.create().show();
    }


}
