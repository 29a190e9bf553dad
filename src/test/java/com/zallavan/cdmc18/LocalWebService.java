package com.zallavan.cdmc18;

import android.os.Looper;

import java.util.concurrent.Callable;

import webservice.WebServiceStub;

import static org.robolectric.Shadows.shadowOf;

/** Starts the web service stand-in once per JVM, before the app first reads AdresseServeur, and waits for replies. */
public final class LocalWebService {

    private LocalWebService() {
    }

    public static void start() throws Exception {
        if (System.getProperty("cdmc18.server") == null) {
            System.setProperty("cdmc18.server", WebServiceStub.start(0).baseUrl());
        }
    }

    /** Idles the main looper until the condition holds: Volley answers on its own threads, then on the main looper. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
