/*
 * Exercises RequestServer against the local web service started before each test. Each test builds
 * a form, runs one task through run, then checks the callbacks the recording Manager received and
 * the JSON it kept. run returns only once the AsyncTask status is FINISHED, so every assertion
 * reads a settled Manager. The cases cover a normal reply, no active network, a reply that fails,
 * and form values with reserved characters, accents and a null, sent through account creation and
 * then login.
 */
package com.zallavan.cdmc18;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** RequestServer posting to the web service stand-in and handing the reply to its ServerResponseManager. */
@RunWith(RobolectricTestRunner.class)
public class RequestServerTest {

    /**
     * Built fresh in setUp, it is the Context handed to each RequestServer; the offline test
     * clears the active network of this activity's ConnectivityManager.
     */
    private Activity activity;

    /** Records the calls it gets, in order. */
    static class Manager implements ServerResponseManager {
        /**
         * Each entry is "pre", "manage" or "post" followed by the tag, and tests compare the tag
         * with the URL, so one list shows both the callback order and which request each callback
         * belongs to.
         */
        final List<String> calls = new ArrayList<String>();
        /**
         * Keeps only the JSON of the last manageServerResponse call and stays null when that
         * callback never comes.
         */
        JSONObject json;

        public void onPreExecute(String tag) {
            calls.add("pre " + tag);
        }

        public void onPostExecute(String tag) {
            calls.add("post " + tag);
        }

        public void manageServerResponse(String tag, JSONObject json) {
            calls.add("manage " + tag);
            this.json = json;
        }
    }

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Pairs consecutive arguments as name then value, e.g. form("Email", "x", "Mdp", "y") gives
     * two pairs. An odd count throws ArrayIndexOutOfBoundsException on the last name, and a null
     * value is kept as given.
     */
    private static List<NameValuePair> form(String... namesAndValues) {
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(new BasicNameValuePair(namesAndValues[i], namesAndValues[i + 1]));
        }
        return form;
    }

    /** Runs the task as the app would and waits until it has finished on the main looper. */
    private Manager run(String url, List<NameValuePair> form) throws Exception {
        Manager manager = new Manager();
        final RequestServer task = new RequestServer(url, form, activity, manager);
        task.execute();
        LocalWebService.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return task.getStatus() == AsyncTask.Status.FINISHED;
            }
        });
        // Fails the test if the wait ended before the task reached FINISHED, so no test reads a
        // Manager that could still change.
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        return manager;
    }

    @Test
    public void postsTheFormAndHandsTheReplyToItsManager() throws Exception {
        String url = AdresseServeur.AUTHENTIFICATE;
        Manager manager = run(url, form("Email", "joueur@cdmc18.test", "Mdp", "motdepasse"));
        // pre comes first, then manage with the parsed reply, then post; each of the three is
        // tagged with the request URL.
        assertEquals(Arrays.asList("pre " + url, "manage " + url, "post " + url), manager.calls);
        assertEquals(200, manager.json.getInt("code"));
        assertEquals("joueur@cdmc18.test", manager.json.getJSONObject("data").getString("Email"));
    }

    @Test
    public void offlineTheTaskIsCancelledBeforeAnyCall() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Manager manager = run(AdresseServeur.GET_CALENDAR, form());
        // An empty list means that not even onPreExecute ran while no network was active.
        assertTrue(manager.calls.isEmpty());
    }

    @Test
    public void aFailedRequestIsCancelledWithoutAReplyButEndsTheManagersWait() throws Exception {
        // An address the service does not know answers HTTP 404: the parser throws.
        String url = AdresseServeur.SERVER_ADDRESS + "absent.php";
        Manager manager = run(url, form("Email", "joueur@cdmc18.test"));
        // manage is missing but post still arrives, so a caller that waits for post is released
        // even when no JSON comes back.
        assertEquals(Arrays.asList("pre " + url, "post " + url), manager.calls);
    }

    @Test
    public void formValuesAndRepliesKeepTheirCharacters() throws Exception {
        // System.nanoTime makes the address differ on each run, so creating the account does not
        // collide with one made earlier on the same service.
        String mail = "essai+" + System.nanoTime() + "@cdmc18.test";
        // The value holds characters that form encoding must escape (&, =, space, + and %) plus a
        // non-ASCII letter. The later login succeeds only if both requests carried it unchanged.
        String pass = "a&b=c d+é%";
        Manager created = run(AdresseServeur.CREATE_ACCOUNT,
                form("Email", mail, "Mdp", pass, "Nom", "Lefèvre & Fils", "Prenom", null));
        assertEquals(200, created.json.getInt("code"));

        Manager logged = run(AdresseServeur.AUTHENTIFICATE, form("Email", mail, "Mdp", pass));
        assertEquals(200, logged.json.getInt("code"));
        JSONObject user = logged.json.getJSONObject("data");
        assertEquals(mail, user.getString("Email"));
        assertEquals("Lefèvre & Fils", user.getString("Nom"));
        assertEquals("", user.getString("Prenom"));   // a null value is sent empty
    }
}
