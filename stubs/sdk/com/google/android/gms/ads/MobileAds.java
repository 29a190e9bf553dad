/*
 * Stand-in for the unserved Google Mobile Ads SDK's MobileAds: initialize does nothing, as there
 * is no ad service here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
