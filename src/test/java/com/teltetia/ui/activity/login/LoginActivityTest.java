package com.teltetia.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.cgu.TermsAndConditionsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, its checks and routing, log out, and the forgotten and reset password. */
public class LoginActivityTest extends AppTest {

    static final String JULIE = "julie.petit@app.example";

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = start(LoginActivity.class);
        type(login, JULIE, "not-her-password");
        login.findViewById(R.id.loginButton).performClick();
        String expected = login.getString(R.string.invalid_credentials);
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Global.getInstance().userManager.isLoggedIn());
    }

    @Test
    public void emptyFieldIsRefusedWithoutACall() {
        LoginActivity login = start(LoginActivity.class);
        type(login, "", "JULIE_PASSWORD_PLACEHOLDER");
        login.findViewById(R.id.loginButton).performClick();
        idle();
        assertEquals(login.getString(R.string.error_email_blank),
                String.valueOf(((TextInputLayout) login.findViewById(R.id.emailTextInputLayout)).getError()));
        assertFalse(server.requests().contains("POST /api/login"));
    }

    /** The routing reads the current child's terms for a guardian, the account's flag for others. */
    @Test
    public void routingReadsTheCurrentChildsTermsOrTheProFlag() {
        // Guardian 1's current child (the first) has accepted; another child has not.
        server.store.byId("users", 1).getAsJsonObject("childCgu").addProperty("102", false);
        logIn(R.id.dparent, MainActivity.class);

        // A teacher who has not accepted goes to the terms and accepts the professional ones.
        server.store.byId("users", 2).addProperty("cguAccepted", false);
        TermsAndConditionsActivity terms = (TermsAndConditionsActivity) logIn(R.id.dteacher, TermsAndConditionsActivity.class);
        accept(terms);
        assertTrue(server.requests().contains("GET /api/apizz/user/cgu"));
        assertTrue(server.store.byId("users", 2).get("cguAccepted").getAsBoolean());
    }

    /** A teacher of a school with communication off and daily on is warned and logged out. */
    @Test
    public void teacherWithOnlyDailyIsWarnedAndLoggedOut() {
        server.store.byId("schools", 1).getAsJsonObject("features").getAsJsonObject("communication")
                .addProperty("enabled", false);
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.dteacher).performClick();
        login.findViewById(R.id.loginButton).performClick();
        await(() -> server.requests().contains("GET /api/apizz/user/activated-features")
                && login.findViewById(R.id.progressBar).getVisibility() == android.view.View.GONE);
        idle();
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
        assertTrue(Global.getInstance().userManager.getCurrentAccount() == null);
    }

    /** The local build's server field: "change" writes the url setting and rebuilds the clients. */
    @Test
    public void localServerFieldChangesTheUrlSetting() {
        LoginActivity login = start(LoginActivity.class);
        TextView url = login.findViewById(R.id.urlField);
        assertEquals(server.url(), url.getText().toString());
        Object before = Global.getInstance().getRestClient();
        url.setText("http://127.0.0.1:9/");
        login.findViewById(R.id.change).performClick();
        assertEquals("http://127.0.0.1:9/", PreferenceManager.getDefaultSharedPreferences(login).getString("url", null));
        assertTrue(before != Global.getInstance().getRestClient() && login.isFinishing());
    }

    @Test
    public void guardianAcceptsTheChildsTermsThenReachesMain() {
        TermsAndConditionsActivity terms = (TermsAndConditionsActivity) logIn(JULIE, "JULIE_PASSWORD_PLACEHOLDER",
                TermsAndConditionsActivity.class);
        assertEquals(JULIE, RuntimeEnvironment.getApplication().getSharedPreferences("login", 0)
                .getString("EMAIL_ADDRESS", null));
        accept(terms);
        assertTrue(server.requests().contains("GET /api/apizz/user/cgu/child/106"));
        assertTrue(server.store.byId("users", 8).getAsJsonObject("childCgu").get("106").getAsBoolean());
    }

    /** Back on the terms asks, then logs out: the session ends and the login screen opens; the terms answering late is no crash. */
    @Test
    public void logOutReturnsToLogin() {
        LoginActivity login = start(LoginActivity.class);
        type(login, JULIE, "JULIE_PASSWORD_PLACEHOLDER");
        login.findViewById(R.id.loginButton).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        TermsAndConditionsActivity terms;
        synchronized (server.store) { // the terms are answered once the user has left them
            terms = follow(login, TermsAndConditionsActivity.class);
            await(() -> server.requests().contains("GET /api/apizz/user/cgu/child/106"));
            terms.findViewById(R.id.backButton).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            awaitNext(terms, LoginActivity.class);
        }
        await(() -> server.requests().contains("POST /api/logout")
                && terms.findViewById(R.id.progressBar).getVisibility() == android.view.View.GONE);
        assertFalse(Global.getInstance().userManager.isLoggedIn());
    }

    @Test
    public void forgottenPasswordThenResetWithTheTokenChangesIt() {
        LoginActivity login = start(LoginActivity.class);
        type(login, JULIE, "");
        login.findViewById(R.id.forgetPassword).performClick();
        ForgotPasswordActivity forgot = follow(login, ForgotPasswordActivity.class);
        forgot.findViewById(R.id.validateLayout).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonObject julie = server.store.byId("users", 8);
        String token = julie.get("resetToken").getAsString();

        // The mailed link opens the reset screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "password/reset?token=" + token));
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, link.setClass(forgot, ResetPasswordActivity.class));
        Dialog before = ShadowDialog.getLatestDialog();
        ((TextView) reset.findViewById(R.id.passwordTextInputEditText)).setText("NewSecret-2026");
        ((TextView) reset.findViewById(R.id.passwordConfirmTextInputEditText)).setText("NewSecret-2026");
        reset.findViewById(R.id.validateButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        assertEquals("NewSecret-2026", julie.get("password").getAsString());
        assertFalse(julie.has("resetToken"));
        logIn(JULIE, "NewSecret-2026", TermsAndConditionsActivity.class);
    }

    /** The reset screen keeps a password off the server unless the two fields agree and the rules hold. */
    @Test
    public void resetRefusesAWeakOrUnconfirmedPassword() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "password/reset?token=t"));
        ResetPasswordActivity reset = start(ResetPasswordActivity.class,
                link.setClass(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class));
        for (String[] pair : new String[][] {{"short1A!", "short1A!"}, {"NewSecret-2026", "NewSecret-2027"}}) {
            ((TextView) reset.findViewById(R.id.passwordTextInputEditText)).setText(pair[0]);
            ((TextView) reset.findViewById(R.id.passwordConfirmTextInputEditText)).setText(pair[1]);
            reset.findViewById(R.id.validateButton).performClick();
        }
        idle();
        assertEquals(reset.getString(R.string.error_password_not_match),
                String.valueOf(((TextInputLayout) reset.findViewById(R.id.passwordConfirmTextInputLayout)).getError()));
        assertFalse(server.requests().contains("POST /api/password/reset"));
    }

    private static void type(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.emailTextInputEditText)).setText(email);
        ((TextView) login.findViewById(R.id.passwordTextInputEditText)).setText(password);
    }

    /** Ticks what the terms screen shows, waits for the terms to load, accepts and reaches main. */
    private void accept(TermsAndConditionsActivity terms) {
        await(() -> terms.findViewById(R.id.progressBar).getVisibility() != android.view.View.VISIBLE);
        terms.findViewById(R.id.cguLayout).performClick();
        if (terms.findViewById(R.id.parentalLayout).getVisibility() == android.view.View.VISIBLE) {
            terms.findViewById(R.id.parentalLayout).performClick();
        }
        terms.findViewById(R.id.nextButton).performClick();
        awaitNext(terms, MainActivity.class);
    }
}
