package com.zallavan.cdmc18;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tools' dates, bitmaps and connection check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {

    @Test
    public void strToDateReadsADayOrADayWithItsHourAndGivesNullForABadDate() {
        assertEquals("2018-6-14 0:0:0", fields(Tools.strToDate("2018-06-14", false)));
        assertEquals("2018-6-14 18:30:15", fields(Tools.strToDate("2018-06-14 18:30:15", true)));
        assertNull(Tools.strToDate("14/06/2018", false));
        assertNull(Tools.strToDate("2018-06-14", true)); // no hour where one is expected
    }

    @Test
    public void resizedBitmapKeepsItsRatioAt160HighAndTravelsAsBase64Jpeg() {
        Bitmap resized = Tools.getResizedBitmap(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        assertEquals(320, resized.getWidth());
        assertEquals(160, resized.getHeight());

        byte[] jpeg = Base64.decode(Tools.BitMapToString(resized), Base64.DEFAULT);
        assertEquals(0xFF, jpeg[0] & 0xFF); // JPEG start of image
        assertEquals(0xD8, jpeg[1] & 0xFF);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(320, decoded.getWidth());
        assertEquals(160, decoded.getHeight());
    }

    @Test
    public void isInternetConnectedOnlyWithAConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(Tools.isInternetConnected(context));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Tools.isInternetConnected(context));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Tools.isInternetConnected(context));
    }

    private static String fields(java.util.Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + " "
                + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
    }
}
