package com.zallavan.cdmc18;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import static com.zallavan.cdmc18.LocalWebService.newAccount;
import static com.zallavan.cdmc18.LocalWebService.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewAccountViewControllerTest {

    private Utilisateur user;
    private SlidingActivity activity;
    private SharedPreferences prefs;

    /** A fresh account, logged in as the login screen leaves it (saved under "UserData"), its screen opened from the menu. */
    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        user = newAccount();
        Singleton.getInstance().setUtilisateur(null);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE);
        prefs.edit().putString("UserData", new Gson().toJson(user)).commit();
        activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private JSONObject logInToStandIn(String pass) throws Exception {
        return post("authenticate_user.php", "Email", user.getEmail(), "Mdp", pass);
    }

    private void assertLoggedOutAtHome() {
        assertNull(Singleton.getInstance().getUtilisateur());
        assertEquals("", prefs.getString("UserData", null));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RootController);
        assertEquals(LoginViewController.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateSavesTheNewNameOnTheServerAndLocally() throws Exception {
        assertEquals(user.getEmail(), field(R.id.et_mail).getText().toString());
        assertFalse(field(R.id.et_mail).isEnabled());
        assertEquals("Durand", field(R.id.et_nom).getText().toString());

        field(R.id.et_nom).setText("Martin");
        field(R.id.et_pass).setText("nouveau1");
        activity.findViewById(R.id.btn_updateAccount).performClick();
        LocalWebService.idleUntil(() -> prefs.getString("UserData", "").contains("Martin"));

        assertEquals("Martin", logInToStandIn("nouveau1").getJSONObject("data").getString("Nom"));
        assertEquals("Martin", Singleton.getInstance().getUtilisateur().getNom());
        Utilisateur saved = new Gson().fromJson(prefs.getString("UserData", ""), Utilisateur.class);
        assertEquals("Martin", saved.getNom());
        assertEquals("nouveau1", saved.getPass());
        assertEquals(activity.getString(R.string.updateAccountSuccess), message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void emptyPasswordIsFlaggedAndNothingIsSent() throws Exception {
        field(R.id.et_nom).setText("Martin");
        field(R.id.et_pass).setText(" ");
        activity.findViewById(R.id.btn_updateAccount).performClick();
        assertEquals(activity.getString(R.string.needPass), field(R.id.et_pass).getError().toString());
        assertEquals("Durand", logInToStandIn(user.getPass()).getJSONObject("data").getString("Nom"));
    }

    @Test
    public void offlineUpdateAsksForTheNetwork() throws Exception {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_updateAccount).performClick();
        assertEquals(activity.getString(R.string.needNetwokrToConnect), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheAccountAndLogsOut() throws Exception {
        activity.findViewById(R.id.btn_deleteAccount).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(200, logInToStandIn(user.getPass()).getInt("code"));

        activity.findViewById(R.id.btn_deleteAccount).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(activity.getString(R.string.deleteAccountSuccess), message(awaitDialog(null)));

        assertEquals(404, logInToStandIn(user.getPass()).getInt("code"));
        assertLoggedOutAtHome();
    }

    @Test
    public void logOutClearsTheUserAndShowsHome() throws Exception {
        activity.findViewById(R.id.btn_deco).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedOutAtHome();
        assertEquals(200, logInToStandIn(user.getPass()).getInt("code"));
    }

    @Test
    public void openedWithNobodyLoggedInItAsksToLogIn() {
        activity.findViewById(R.id.btn_deco).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).getNextStartedActivity();
        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginViewController.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers shared with the other account tests

    /** Idles until an alert other than the given one shows (Volley answers on its own threads), and returns it. */
    static AlertDialog awaitDialog(AlertDialog before) throws Exception {
        LocalWebService.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
