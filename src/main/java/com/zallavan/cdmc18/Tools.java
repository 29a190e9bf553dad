/*
 * Static helpers with no shared state: a network check, parsing date strings into java.sql.Date,
 * encoding a bitmap as JPEG in Base64, and scaling a bitmap to a fixed height.
 */
package com.zallavan.cdmc18;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Tools {

    public static final long[] VIBRATION_PATTERN = {0, 250, 150, 250} ;

    private static String TAG = "Tools";

    public static boolean isInternetConnected(Context __context) {
        ConnectivityManager connectivity_manager = (ConnectivityManager) __context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_info = connectivity_manager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, so the result is false.
        return (network_info != null && network_info.isAvailable() && network_info.isConnected());
    }

    /**
     * isHour is unboxed, so it must not be null; true expects a time after the date, and a
     * date-only string then fails to parse.
     */
    public static java.sql.Date strToDate(String dtStr, Boolean isHour) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (isHour)
        {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        java.sql.Date date = null;
        try {
            java.util.Date utilDate = format.parse(dtStr);
            date = new java.sql.Date(utilDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }


    public static String BitMapToString(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality; Base64.DEFAULT breaks the output into lines.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap getResizedBitmap(Bitmap bm) {
        float aspectRatio = bm.getWidth() /
                (float) bm.getHeight();
        // Height is fixed at 160 and width keeps the aspect ratio: 640 by 480 gives 1.333 and a
        // width of 213.
        int height = 160;
        int width = Math.round(height * aspectRatio);

        return Bitmap.createScaledBitmap(
                bm, width, height, false);
    }

}
