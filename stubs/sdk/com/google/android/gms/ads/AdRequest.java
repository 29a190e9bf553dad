/*
 * Stand-in for the unserved Google Mobile Ads SDK's AdRequest: built by AdRequest.Builder and
 * handed to AdView.loadAd, which loads nothing.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {

        private final List<String> testDevices = new ArrayList<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<String>(testDevices));
        }
    }
}
