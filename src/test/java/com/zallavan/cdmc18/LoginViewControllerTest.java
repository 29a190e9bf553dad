/*
 * Robolectric tests of the login screen against the local web service: login, predictions fetched
 * after login, field checks, the forgotten-password prompt, offline messages and the close button.
 * setUp starts the service, clears the Singleton's user and predictions, builds the screen and
 * keeps its "app_pref" preferences, where a login saves the user under "UserData" and the
 * predictions under "UserProno". logIn and forgot drive the screen as a user would and return the
 * alert that answers, using awaitDialog and message from ViewAccountViewControllerTest. Accounts
 * are either addresses already known to the service or fresh activated ones from newAccount.
 */
package com.zallavan.cdmc18;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zallavan.cdmc18.UserProno.UserProno;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zallavan.cdmc18.ViewAccountViewControllerTest.awaitDialog;
import static com.zallavan.cdmc18.ViewAccountViewControllerTest.message;
import static com.zallavan.cdmc18.LocalWebService.newAccount;
import static com.zallavan.cdmc18.LocalWebService.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginViewControllerTest {

    private LoginViewController login;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        // Cleared so that Singleton assertions see only what this test's login stored.
        Singleton.getInstance().setUtilisateur(null);
        Singleton.getInstance().setUserProno(null);
        login = Robolectric.buildActivity(LoginViewController.class).setup().get();
        // The same preferences file the screen writes, read here to observe what login saved.
        prefs = login.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
    }

    private EditText field(int id) {
        return (EditText) login.findViewById(id);
    }

    /** Types the address and password, taps Connexion and returns the alert that answers. */
    private AlertDialog logIn(String mail, String pass) throws Exception {
        // Remembered before the click so the reply can be told apart from an alert already
        // showing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        field(R.id.et_mail).setText(mail);
        field(R.id.et_pass).setText(pass);
        login.findViewById(R.id.btn_connect).performClick();
        return awaitDialog(before);
    }

    /** Taps "Mot de passe oublié", types the address in the prompt and confirms it. */
    private AlertDialog forgot(String mail) throws Exception {
        login.findViewById(R.id.login_forgotpass).performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the prompt's text first, so the address is typed into the prompt and not into
        // another dialog.
        assertEquals(login.getString(R.string.alert_forgotPass_description), message(prompt));
        ((EditText) shadowOf(prompt).getView()).setText(mail);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The prompt was the latest alert before confirming, so it is the one to wait past.
        return awaitDialog(prompt);
    }

    @Test
    public void seededUserLogsInAndHisPredictionsAreSaved() throws Exception {
        AlertDialog done = logIn("joueur@cdmc18.test", "motdepasse");
        assertEquals(login.getString(R.string.connexionsucess), message(done));
        // Predictions arrive after the success alert, so the test waits for "UserProno" before
        // reading either key.
        LocalWebService.idleUntil(() -> prefs.contains("UserProno"));

        Utilisateur saved = new Gson().fromJson(prefs.getString("UserData", ""), Utilisateur.class);
        assertEquals("joueur@cdmc18.test", saved.getEmail());
        assertEquals(saved.getUser_id(), Singleton.getInstance().getUtilisateur().getUser_id());
        // The saved predictions must be exactly the Gson form of the Singleton's list.
        assertEquals(new Gson().toJson(Singleton.getInstance().getUserProno()), prefs.getString("UserProno", null));

        // The negative button of the success alert closes the screen once the looper runs.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void predictionsFetchedAtLoginAreTheUsersOwn() throws Exception {
        // A fresh account has no predictions, so exactly one fetched entry shows the list belongs
        // to this user.
        Utilisateur user = newAccount();
        // Stores one prediction, 2 to 1 for match 20, through the service before logging in.
        post("create_prono.php", "user_id", user.getUser_id(), "match_id", "20", "prono_value1_id", "2",
                "prono_value2_id", "1", "prono_equipe1_id", "5", "prono_equipe2_id", "6", "winner_id", "5", "winner2_id", "0");
        logIn(user.getEmail(), user.getPass());
        LocalWebService.idleUntil(() -> prefs.contains("UserProno"));

        assertEquals(1, Singleton.getInstance().getUserProno().size());
        UserProno prono = Singleton.getInstance().getUserProno().get(0);
        assertEquals("20", prono.getmatch_id());
        assertEquals("2", prono.getprono_value1_id());
        assertEquals("1", prono.getprono_value2_id());
        assertEquals(user.getUser_id(), prono.getuser_id());
    }

    @Test
    public void wrongPasswordAndNotActivatedAccountAreRefused() throws Exception {
        // A wrong password and an inactive account both answer with the same accountNoActivate
        // message.
        assertEquals(login.getString(R.string.accountNoActivate), message(logIn("joueur@cdmc18.test", "mauvais")));
        assertEquals(login.getString(R.string.accountNoActivate), message(logIn("inactif@cdmc18.test", "motdepasse")));
        assertNull(Singleton.getInstance().getUtilisateur());
        // Nothing is saved on failure and the connect button stays enabled for another try.
        assertEquals("", prefs.getString("UserData", ""));
        assertTrue(login.findViewById(R.id.btn_connect).isEnabled());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreFlaggedOneAtATime() {
        // With both fields empty only the address is flagged; the password is checked once an
        // address is given.
        login.findViewById(R.id.btn_connect).performClick();
        assertEquals(login.getString(R.string.needUser), field(R.id.et_mail).getError().toString());
        assertNull(field(R.id.et_pass).getError());

        field(R.id.et_mail).setText("joueur@cdmc18.test");
        // A password of spaces counts as empty, so the input is trimmed before the check.
        field(R.id.et_pass).setText("   ");
        login.findViewById(R.id.btn_connect).performClick();
        assertEquals(login.getString(R.string.needPass), field(R.id.et_pass).getError().toString());

        // Field errors show inline only; no alert opens.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(login.findViewById(R.id.btn_connect).isEnabled());
    }

    @Test
    public void forgottenPasswordChecksTheAddressThenAnswersTheSameForAnyAccount() throws Exception {
        // A malformed address gets loginNotFound; an unknown address, made unique with nanoTime,
        // and a known one both get the same done message.
        assertEquals(login.getString(R.string.loginNotFound), message(forgot("pas-une-adresse")));
        assertEquals(login.getString(R.string.alert_forgotPasswordDone), message(forgot("inconnu" + System.nanoTime() + "@cdmc18.test")));
        assertEquals(login.getString(R.string.alert_forgotPasswordDone), message(forgot("joueur@cdmc18.test")));
    }

    @Test
    public void offlineTheScreenAsksForTheNetwork() throws Exception {
        // A null active network makes the screen report offline, so both actions answer with a
        // network alert.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(login.getString(R.string.needNetwokrToConnect), message(logIn("joueur@cdmc18.test", "motdepasse")));
        login.findViewById(R.id.login_forgotpass).performClick();
        // The forgot tap answers directly with the network alert as the latest dialog.
        assertEquals(login.getString(R.string.needNetwokrToForgotPasse), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(Singleton.getInstance().getUtilisateur());
    }

    /** The only way off this screen (back does nothing), tapped before any field has the focus, also when opened from the menu. */
    @Test
    public void closeButtonClosesTheScreen() {
        login.findViewById(R.id.btn_close).performClick();
        assertTrue(login.isFinishing());

        // commit writes synchronously, so the second screen sees fromMenu set when it is built.
        prefs.edit().putBoolean("fromMenu", true).commit();
        LoginViewController fromMenu = Robolectric.buildActivity(LoginViewController.class).setup().get();
        fromMenu.findViewById(R.id.btn_close).performClick();
        assertTrue(fromMenu.isFinishing());
    }
}
