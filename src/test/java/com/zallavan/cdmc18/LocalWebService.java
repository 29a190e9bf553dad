package com.zallavan.cdmc18;

import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;

import webservice.WebServiceStub;

import static org.robolectric.Shadows.shadowOf;

/** Starts the web service stand-in once per JVM, before the app first reads AdresseServeur, and waits for replies. */
public final class LocalWebService {

    private LocalWebService() {
    }

    public static void start() throws Exception {
        // Set once per JVM: later calls reuse the same server. Port 0 lets the system choose a
        // free port.
        if (System.getProperty("cdmc18.server") == null) {
            System.setProperty("cdmc18.server", WebServiceStub.start(0).baseUrl());
        }
    }

    /** Idles the main looper until the condition holds: Volley answers on its own threads, then on the main looper. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // At most 250 rounds of 20 ms, about five seconds. The loop ends without failing, so the
        // caller's own assertions report a timeout.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs the work posted by the reply that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Live Volley dispatcher threads: each request queue that is not stopped keeps five. */
    public static int volleyThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Counted by class-name prefix, so any live thread class in the com.android.volley
            // package is included.
            if (thread.isAlive() && thread.getClass().getName().startsWith("com.android.volley.")) {
                count++;
            }
        }
        return count;
    }

    /** Creates an activated account with a new address in the stand-in and returns it as the service sends it. */
    public static Utilisateur newAccount() throws Exception {
        // nanoTime makes each address new, so repeated runs never meet an address already
        // registered.
        JSONObject reply = post("create_Account.php", "Email", "compte" + System.nanoTime() + "@cdmc18.test",
                "Mdp", "secret1", "Nom", "Durand", "Prenom", "Lea");
        return new Gson().fromJson(reply.getJSONObject("data").toString(), Utilisateur.class);
    }

    /** Posts a form to the stand-in, as the app does, and returns its JSON reply. */
    public static JSONObject post(String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        // Arguments must come in key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(keysAndValues[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        // The path is appended as it is to the base URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("cdmc18.server") + path).openConnection();
        // Writing a body makes this a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter reads the whole reply as one token; an empty reply throws
            // NoSuchElementException.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }
}
