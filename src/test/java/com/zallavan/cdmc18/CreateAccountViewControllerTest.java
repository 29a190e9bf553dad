/*
 * Robolectric tests of the sign-up screen against the local web service. They check that a new
 * account is created and can log in, that a mail already in use is refused, and that a dropped
 * connection reports a failure. They also check that the fields are validated in order before any
 * request, and that the terms button opens the terms. fillAndSend fills the four fields and
 * presses the create button. The dialog helpers come from ViewAccountViewControllerTest, and post
 * sends a form straight to the service to check what it stored.
 */
package com.zallavan.cdmc18;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zallavan.cdmc18.ViewAccountViewControllerTest.awaitDialog;
import static com.zallavan.cdmc18.ViewAccountViewControllerTest.message;
import static com.zallavan.cdmc18.LocalWebService.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAccountViewControllerTest {

    private CreateAccountViewController screen;

    @Before
    public void setUp() throws Exception {
        LocalWebService.start();
        // A fresh activity for each test, so field errors and the button state start clean.
        screen = Robolectric.buildActivity(CreateAccountViewController.class).setup().get();
    }

    private EditText field(int id) {
        return (EditText) screen.findViewById(id);
    }

    private void fillAndSend(String mail, String pass) {
        field(R.id.et_nom).setText("Petit");
        field(R.id.et_prenom).setText("Jules");
        field(R.id.et_mail).setText(mail);
        field(R.id.et_pass).setText(pass);
        screen.findViewById(R.id.btn_createAccount).performClick();
    }

    @Test
    public void newAccountIsCreatedAndCanLogIn() throws Exception {
        // nanoTime makes the address unique, so repeated runs against the same service do not
        // clash with accounts made earlier.
        String mail = "nouveau" + System.nanoTime() + "@cdmc18.test";
        fillAndSend(mail, "secret2");
        AlertDialog done = awaitDialog(null);
        assertEquals(screen.getString(R.string.createAccountSuccess), message(done));

        // Logs in through the service directly, not through the app, to prove the account holds
        // the name and password that were sent.
        JSONObject login = post("authenticate_user.php", "Email", mail, "Mdp", "secret2");
        assertEquals(200, login.getInt("code"));
        assertEquals("Petit", login.getJSONObject("data").getString("Nom"));
        assertEquals("Jules", login.getJSONObject("data").getString("Prenom"));

        // The success dialog's negative button closes the screen; idling the main looper lets the
        // work from the click run.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void takenMailIsRefusedAndTheScreenStays() throws Exception {
        // This address already exists on the service with the password "motdepasse", as the last
        // check confirms.
        fillAndSend("joueur@cdmc18.test", "secret2");
        AlertDialog refused = awaitDialog(null);
        assertEquals(screen.getString(R.string.mailAlreadyExist), message(refused));
        assertTrue(screen.findViewById(R.id.btn_createAccount).isEnabled());

        refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(200, post("authenticate_user.php", "Email", "joueur@cdmc18.test", "Mdp", "motdepasse").getInt("code"));
    }

    @Test
    public void droppedConnectionIsToldAndTheButtonComesBack() throws Exception {
        CookieHandler.setDefault(new CookieHandler() {   // every request then fails before it is sent
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) throws IOException {
                throw new IOException("connexion coupée");
            }

            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            fillAndSend("coupe" + System.nanoTime() + "@cdmc18.test", "secret2");
            assertEquals(screen.getString(R.string.createAccountFail), message(awaitDialog(null)));
        } finally {
            // Reset in finally, so later tests in the same JVM send requests normally even if the
            // assertion fails.
            CookieHandler.setDefault(null);
        }
        assertTrue(screen.findViewById(R.id.btn_createAccount).isEnabled());
    }

    @Test
    public void fieldsAreCheckedInOrderBeforeAnythingIsSent() {
        // The order is: a blank mail first, then a blank password, and the mail format last. The
        // second send has a malformed mail, yet it fails on the password.
        fillAndSend(" ", "secret2");
        assertEquals(screen.getString(R.string.needUser), field(R.id.et_mail).getError().toString());

        fillAndSend("pas-une-adresse", " ");
        assertEquals(screen.getString(R.string.needPass), field(R.id.et_pass).getError().toString());

        // Clears the earlier error so the assertion below reads the one set by this send.
        field(R.id.et_mail).setError(null);
        fillAndSend("pas-une-adresse", "secret2");
        assertEquals(screen.getString(R.string.loginNotFound), field(R.id.et_mail).getError().toString());

        // No dialog means none of the three sends reached the network.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(screen.findViewById(R.id.btn_createAccount).isEnabled());
    }

    @Test
    public void termsLinkOpensTheTerms() {
        screen.findViewById(R.id.btn_mention).performClick();
        assertEquals(MentionViewController.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
