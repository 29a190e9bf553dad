/*
 * Binds a list of CalendarMatch entries to RecyclerView rows and opens a detail screen when a row
 * is tapped. Each bind picks one of two looks for the same row layout. Entries with an empty label
 * show two team names from string resources plus two team images. Labelled entries hide the images
 * and show the raw equipe values beside a label text. The bound position is stored as the title
 * view's tag, which the holder's click handler reads back to find the entry, and the remaining
 * helpers post form data with Volley or show AlertDialogs built on the adapter's context.
 */
package com.zallavan.cdmc18.Calendar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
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
import com.zallavan.cdmc18.FicheCalendar.FicheCalendarViewController;
import com.zallavan.cdmc18.R;
import com.zallavan.cdmc18.Singleton;
import com.zallavan.cdmc18.Tools;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class RecyclerListCalendarViewDataAdapter
        extends RecyclerView.Adapter<RecyclerListCalendarViewDataAdapter.MyViewHolder> {

    /**
     * Context used for every resource lookup, Glide load and dialog, and to start the detail
     * activity.
     */
    private Context mContext;
    /**
     * The caller's list reference, not a copy; positions bound and clicked are indexes into it.
     */
    private ArrayList<CalendarMatch> listAchat_list;

    public Typeface customTypefaec_bold;
    public Typeface customTypefaec_regular;

    private int currentColor;


    /**
     * Sizes in pixels read from dimension resources: getDimension scales to px and the int cast
     * drops the fraction. They are applied with COMPLEX_UNIT_PX to the two name views of labelled
     * rows.
     */
    int fontSizeAnnee;
    int fontSizeOriginal;
    /**
     * Holds one row's views; the holder is itself the row's click listener, so every tap on the
     * row goes through onClick below.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img_equipe1;
        public ImageView img_equipe2;
        public TextView text_title,text_content;
        public TextView equipe_name1,equipe_name2;


        public MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            img_equipe1 = (ImageView) itemView.findViewById(R.id.img_equipe1);
            img_equipe2 = (ImageView) itemView.findViewById(R.id.img_equipe2);
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_content = (TextView) itemView.findViewById(R.id.text_content);
            equipe_name1 = (TextView) itemView.findViewById(R.id.equipe_name1);
            equipe_name2 = (TextView) itemView.findViewById(R.id.equipe_name2);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer position written in onBindViewHolder for the entry this
            // holder last showed, read back through toString and parsed.
            int position = Integer.parseInt(text_title.getTag().toString());

            // Only labelled entries whose resultat1 is the string "-1" get the one-button notice;
            // match rows with an empty label open the detail screen whatever their result.
            if(listAchat_list.get(position).getresultat1().equals("-1") && !listAchat_list.get(position).getlabel().equals("")){
                displayBasicAlertDialog(R.string.app_name, R.string.NoResultatFound, R.string.ok, false, R.string.ok);
            }
            else {


                // The detail screen receives a one-based index as a string: position 0 is sent as
                // "1", position 4 as "5".
                int indexClic = Integer.parseInt(text_title.getTag().toString()) + 1;

                Intent intent = new Intent(mContext, FicheCalendarViewController.class);
                intent.putExtra("setIdObject", String.valueOf(indexClic));
                mContext.startActivity(intent);
            }
        }
    }


    public RecyclerListCalendarViewDataAdapter(Context mContext, ArrayList<CalendarMatch> listAchat) {
        this.mContext = mContext;
        this.listAchat_list = listAchat;
        // Only customTypefaec_regular is loaded here; it is the typeface applied to every text
        // view styled in onBindViewHolder.
        customTypefaec_regular = Typeface.createFromAsset(mContext.getAssets(),"fonts/Montreal-Serial-Bold.ttf");
        fontSizeAnnee = (int)mContext.getResources().getDimension(R.dimen.font_size_3);
        fontSizeOriginal = (int)mContext.getResources().getDimension(R.dimen.font_size_1);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; every viewType gets
        // this same layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_recycler_list_calendar_view_data_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Multiplies the second-based timestamp by 1000 to get milliseconds. The string from
     * DateFormat.format is overwritten, so on success the result uses the fixed pattern "EEEE dd
     * MMMM HH:mm" with SimpleDateFormat's default time zone and locale, giving weekday, day, month
     * name and 24-hour time. Returns null if anything throws before date is set.
     */
    public String getDateFromUTCTimestamp(long mTimestamp, String mDateFormate) {
        String date = null;
        try {
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.setTimeInMillis(mTimestamp * 1000);
            date = DateFormat.format(mDateFormate, cal.getTimeInMillis()).toString();

            Date d = new Date(cal.getTimeInMillis());
            date = new SimpleDateFormat("EEEE dd MMMM HH:mm").format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Uses the same seconds-to-milliseconds step but formats in UTC, with milliseconds and the
     * zone offset added. A null or non-numeric timeStamp makes parseLong throw, and the method
     * then returns an empty string.
     */
    private String getDate(String timeStamp) {

        try {


            Calendar cal = Calendar.getInstance();
            cal.getTimeZone();

            long timestamps = Long.parseLong( timeStamp ) * 1000L;

            // Create a DateFormatter object for displaying date in specified format.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM HH:mm SSSZ");

            sdf.setTimeZone(   TimeZone.getTimeZone("UTC")  );

            Date netDate = (new Date(timestamps));
            return sdf.format(netDate);
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Any failure while binding is swallowed. A missing resource or a bad date leaves the row
        // with whatever was set before the failure, which can include values from the entry the
        // reused holder showed earlier.
        try {
            CalendarMatch singleItem = listAchat_list.get(position);

            // Set before any step that can throw, so the click handler still finds the right
            // position when a later step fails.
            holder.text_title.setTag(position);

            // An empty label marks a match row and any other label marks a labelled row. Each
            // branch sets the visibilities it relies on because holders are reused across both
            // kinds.
            if (singleItem.getlabel().equals("")) {
                // getIdentifier returns 0 when no string named "equipe" plus the team value
                // exists; getString(0) then throws and the catch below ends the bind.
                int resEquipe1 = mContext.getResources().getIdentifier("equipe" + singleItem.getequipe1(), "string", mContext.getPackageName());
                int resEquipe2 = mContext.getResources().getIdentifier("equipe" + singleItem.getequipe2(),"string",mContext.getPackageName());

                holder.text_title.setVisibility(View.VISIBLE);
                holder.img_equipe1.setVisibility(View.VISIBLE);
                holder.img_equipe2.setVisibility(View.VISIBLE);
                holder.text_content.setVisibility(View.VISIBLE);

                holder.equipe_name1.setVisibility(View.INVISIBLE);
                holder.equipe_name2.setVisibility(View.INVISIBLE);

                // Title reads as the two team names joined by " - ".
                holder.text_title.setText(mContext.getResources().getString(resEquipe1) +" - "+mContext.getResources().getString(resEquipe2));

                holder.text_title.setTypeface(customTypefaec_regular);
                // The date field holds seconds as text; the city goes on a second line under the
                // formatted date.
                holder.text_content.setText(getDateFromUTCTimestamp(Long.parseLong(singleItem.getdate()), "YYYY-MM-dd hh:mm") + "\n" + singleItem.getville());
                holder.text_content.setTypeface(customTypefaec_regular);

                // Team images are looked up by name: "img" drawables when online, "f_" drawables otherwise
                if (Singleton.getInstance().getisOnline()) {

                    int resId = mContext.getResources().getIdentifier("img" + singleItem.getequipe1(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(resId).fitCenter().into(holder.img_equipe1);

                    resId = mContext.getResources().getIdentifier("img" + singleItem.getequipe2(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(resId).fitCenter().into(holder.img_equipe2);
                } else {
                    int resId = mContext.getResources().getIdentifier("f_" + singleItem.getequipe1(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(resId).fitCenter().into(holder.img_equipe1);

                    resId = mContext.getResources().getIdentifier("f_" + singleItem.getequipe2(), "drawable", mContext.getPackageName());
                    Glide.with(mContext).load(resId).fitCenter().into(holder.img_equipe2);
                }
            }
            else{
                holder.text_title.setTypeface(customTypefaec_regular);

                holder.text_title.setVisibility(View.VISIBLE);
                holder.img_equipe1.setVisibility(View.INVISIBLE);
                holder.img_equipe2.setVisibility(View.INVISIBLE);

                holder.equipe_name1.setVisibility(View.VISIBLE);
                holder.equipe_name2.setVisibility(View.VISIBLE);
                // Text size depends only on equipe1's length. A four-character value gives both
                // names font_size_3, while two characters or fewer give font_size_1.
                if(singleItem.getequipe1().length()>2){
                    holder.equipe_name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeAnnee);
                    holder.equipe_name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeAnnee);
                }
                else{
                    holder.equipe_name1.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeOriginal);
                    holder.equipe_name2.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeOriginal);
                }

                holder.equipe_name1.setText(singleItem.getequipe1());
                holder.equipe_name1.setTypeface(customTypefaec_regular);
                holder.equipe_name2.setText(singleItem.getequipe2());
                holder.equipe_name2.setTypeface(customTypefaec_regular);


                // The label text comes from a string resource named with an underscore before the
                // label value; an unknown label makes getString throw into the catch.
                int reslabel = mContext.getResources().getIdentifier("_" + singleItem.getlabel(), "string", mContext.getPackageName());


                holder.text_title.setText(mContext.getResources().getString(reslabel));
                holder.text_content.setText(getDateFromUTCTimestamp(Long.parseLong(singleItem.getdate()), "YYYY-MM-dd hh:mm") + "\n" + singleItem.getville());
                holder.text_content.setTypeface(customTypefaec_regular);

            }
        }
        catch (Exception ex){
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry in the shared list, labelled or not.
        return listAchat_list.size();
    }


    /**
     * isOffline holds the negated connection check, so the request is sent only when
     * Tools.isInternetConnected returns true.
     */
    private void setAction(final View v, final String typeUrl, final String typeAction , final String valueAction , final int alertCongrat ) {

        boolean isOffline =  !Tools.isInternetConnected(v.getContext());

        if (!isOffline) {

            // Instantiate the RequestQueue.
            RequestQueue queue = Volley.newRequestQueue(mContext);


            // Request a string response from the provided URL.
            StringRequest postRequest = new StringRequest(Request.Method.POST, typeUrl,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response)
                        {
                            System.out.println(response);
                            try {
                                    // Any non-empty body counts as success and shows the
                                    // alertCongrat message. An empty body shows nothing.
                                    if (response.length() > 0) {

                                        displayBasicAlertDialog(R.string.app_name, alertCongrat, R.string.ok, false, R.string.ok);

                                    }
                            }
                            catch (Exception ex){
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        // Network and server errors are ignored, so the user gets no feedback when
                        // the request fails.
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams()
                {
                    // StringRequest calls getParams to build the form-encoded POST body, which is
                    // sent with the fields action and objets.
                    Map<String, String>  params = new HashMap<String, String>();
                    params.put("action", typeAction);
                    params.put("objets", valueAction);

                    return params;
                }
            };

            // Add the request to the RequestQueue.
            queue.add(postRequest);
        }
    }


    /**
     * The positive button appears only when havevalidButton is true and takes the cancelButton
     * text. The negative button always appears with the validButton text and cancels the dialog.
     * With false, as in the row click, the dialog has a single button.
     */
    public  void displayBasicAlertDialog(int title, int messageError, int cancelButton, boolean havevalidButton, int validButton) {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(mContext);

        alert.setTitle(title);
        alert.setMessage(messageError);

        if (havevalidButton) {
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

        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Shows a non-cancelable list of two choices. Every choice reaches the default branch and
     * returns, and the standard item click closes the dialog, so neither choice does any further
     * work.
     */
    public void displayAlertTypeParam(final View v, final String idVolume){

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());

        String[] list = new String[]{
                v.getResources().getString(R.string.title_macollectionAlertDeleteObject_oui),
                v.getResources().getString(R.string.title_macollectionAlertDeleteObject_non)

        };
        builder.setCancelable(false);
        builder.setItems(list, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                switch (which)
                {
                    default:
                        return;
                }
            }
        });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Non-cancelable, so the back key and outside taps do not close it; tapping its single item
     * closes it with no other effect.
     */
    public void displayAlertTypeParamFinish(final View v ){

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(v.getContext());

        String[] list = new String[]{
                v.getResources().getString(R.string.ok)

        };
        builder.setCancelable(false);
        builder.setItems(list, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            }
        });
        android.support.v7.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
