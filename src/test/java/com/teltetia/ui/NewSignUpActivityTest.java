package com.teltetia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.LauncherActivity2;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.cgu.TermsAndConditionsActivity;
import com.teltetia.ui.activity.login.LoginActivity;
import com.teltetia.ui.fragment.signUp.SignUpFragmentAccountExist;
import com.teltetia.ui.fragment.signUp.SignUpFragmentEmail;
import com.teltetia.ui.fragment.signUp.SignUpFragmentPassword;
import com.teltetia.ui.fragment.signUp.SignUpFragmentProfile;
import com.teltetia.ui.fragment.signUp.SignUpFragmentRelativeFinded;
import com.teltetia.ui.fragment.signUp.SignUpFragmentRelatives;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Sign-up with a child's code. */
public class NewSignUpActivityTest extends AppTest {

    @Test
    public void newGuardianSignsUpWithACodeAndLandsOnTheTerms() {
        NewSignUpActivity signUp = openFromLogin();
        View step = enterCode(signUp, "ZOE-0007", SignUpFragmentEmail.class);
        next(step, R.id.emailField, "new.parent@family.test");
        step = step(signUp, SignUpFragmentPassword.class);
        next(step, R.id.passwordField, "Abcdefghij1!");
        step = step(signUp, SignUpFragmentProfile.class);
        ((TextView) step.findViewById(R.id.firstnameEditText)).setText("Nina");
        ((TextView) step.findViewById(R.id.lastnameEditText)).setText("Leroy");
        step.findViewById(R.id.conditionLayout).performClick();
        step.findViewById(R.id.nextLayout).performClick();
        step = step(signUp, SignUpFragmentRelatives.class);
        assertEquals("Zoe", ((TextView) step.findViewById(R.id.firstNameField)).getText().toString());
        step.findViewById(R.id.next).performClick();

        LauncherActivity2 launcher = awaitNext(signUp, LauncherActivity2.class);
        awaitNext(launcher, TermsAndConditionsActivity.class);
        JsonObject user = server.store.first("users", u -> "new.parent@family.test".equals(u.get("email").getAsString()));
        assertEquals("Abcdefghij1!", user.get("password").getAsString());
        assertEquals(107, user.getAsJsonArray("childIds").get(0).getAsInt());
        assertEquals("Nina", Global.getInstance().userManager.getCurrentAccount().getUser().getFirstname());
    }

    @Test
    public void aWrongCodeIsRefused() {
        NewSignUpActivity signUp = openFromLogin();
        Fragment first = signUp.getSupportFragmentManager().findFragmentById(R.id.frame);
        ((TextView) first.getView().findViewById(R.id.code)).setText("NOPE-0000");
        first.getView().findViewById(R.id.next).performClick();
        String expected = signUp.getString(R.string.inscription_first_error);
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(signUp.getSupportFragmentManager().findFragmentById(R.id.frame) == first);
    }

    /** A known guardian's e-mail goes to the account-exists step, which logs in. */
    @Test
    public void aKnownEmailGoesToTheAccountExistsStep() {
        // the e-mail step takes top-level domains of 2 to 4 letters
        server.store.byId("users", 8).addProperty("email", "julie.petit@family.test");
        server.store.byId("users", 8).getAsJsonObject("childCgu").addProperty("106", true);
        NewSignUpActivity signUp = openFromLogin();
        View step = enterCode(signUp, "ZOE-0007", SignUpFragmentEmail.class);
        next(step, R.id.emailField, "julie.petit@family.test");
        step = step(signUp, SignUpFragmentAccountExist.class);
        next(step, R.id.passwordFieldae, "JULIE_PASSWORD_PLACEHOLDER");
        awaitNext(signUp, MainActivity.class);
        assertEquals("Julie", Global.getInstance().userManager.getCurrentAccount().getUser().getFirstname());
    }

    /** Leaving the sign-up while the code is checked: the reply comes to a closed screen. */
    @Test
    public void leavingWhileTheCodeIsCheckedIsNoCrash() {
        ActivityController<NewSignUpActivity> c = Robolectric.buildActivity(NewSignUpActivity.class).setup();
        View first = c.get().getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        next(first, R.id.code, "ZOE-0007");
        idle();
        c.pause().stop().destroy();
        awaitAnswered("POST /api/register/code-exists");
    }

    /** Back from the e-mail step while the e-mail is checked: the reply comes to a removed step. */
    @Test
    public void backWhileTheEmailIsCheckedIsNoCrash() {
        NewSignUpActivity signUp = openFromLogin();
        View step = enterCode(signUp, "ZOE-0007", SignUpFragmentEmail.class);
        next(step, R.id.emailField, "new.parent@family.test");
        signUp.onBackPressed();
        awaitAnswered("POST /api/register/email-exists");
    }

    /** Back from the account-exists step while the password is checked: the refusal comes to a removed step. */
    @Test
    public void backWhileThePasswordIsCheckedIsNoCrash() {
        server.store.byId("users", 8).addProperty("email", "julie.petit@family.test");
        NewSignUpActivity signUp = openFromLogin();
        View step = enterCode(signUp, "ZOE-0007", SignUpFragmentEmail.class);
        next(step, R.id.emailField, "julie.petit@family.test");
        step = step(signUp, SignUpFragmentAccountExist.class);
        next(step, R.id.passwordFieldae, "wrong-password");
        signUp.onBackPressed();
        awaitAnswered("POST /api/login");
    }

    /** Back from the relatives step while the account is created: the reply comes to a removed step. */
    @Test
    public void backWhileTheAccountIsCreatedIsNoCrash() {
        NewSignUpActivity signUp = openFromLogin();
        View step = toRelatives(signUp, "ZOE-0007");
        step.findViewById(R.id.next).performClick();
        signUp.onBackPressed();
        awaitAnswered("POST /api/register/create-account");
    }

    /** Back from the found-children step while the account is created: the reply comes to a removed step. */
    @Test
    public void backWhileTheFoundChildsAccountIsCreatedIsNoCrash() {
        // a code starting with "g" looks for children like the one typed: the code's own child is found
        server.store.byId("children", 107).addProperty("code", "gzoe-0007");
        NewSignUpActivity signUp = openFromLogin();
        toRelatives(signUp, "gzoe-0007").findViewById(R.id.next).performClick();
        View step = step(signUp, SignUpFragmentRelativeFinded.class);
        step.findViewById(R.id.child).performClick();
        step.findViewById(R.id.next).performClick();
        signUp.onBackPressed();
        awaitAnswered("POST /api/register/create-account");
        // and what the reply goes on to
        await(() -> Global.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Adding a child, the code's reply comes while the app is in the background: the next step shows on return. */
    @Test
    public void addingGoesOnWhenTheCodeIsAnsweredInTheBackground() {
        Intent adding = new Intent(RuntimeEnvironment.getApplication(), NewSignUpActivity.class).putExtra("Adding", true);
        ActivityController<NewSignUpActivity> c = Robolectric.buildActivity(NewSignUpActivity.class, adding).setup();
        View first = c.get().getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        next(first, R.id.code, "ZOE-0007");
        idle();
        c.pause().stop();
        awaitAnswered("POST /api/register/code-exists");
        c.restart().resume();
        step(c.get(), SignUpFragmentProfile.class);
    }

    private void awaitAnswered(String request) {
        await(() -> server.requests().contains(request)
                && Global.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    private NewSignUpActivity openFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.signUpButton).performClick();
        return follow(login, NewSignUpActivity.class);
    }

    private View toRelatives(NewSignUpActivity signUp, String code) {
        View step = enterCode(signUp, code, SignUpFragmentEmail.class);
        next(step, R.id.emailField, "new.parent@family.test");
        next(step(signUp, SignUpFragmentPassword.class), R.id.passwordField, "Abcdefghij1!");
        step = step(signUp, SignUpFragmentProfile.class);
        ((TextView) step.findViewById(R.id.firstnameEditText)).setText("Nina");
        ((TextView) step.findViewById(R.id.lastnameEditText)).setText("Leroy");
        step.findViewById(R.id.conditionLayout).performClick();
        step.findViewById(R.id.nextLayout).performClick();
        return step(signUp, SignUpFragmentRelatives.class);
    }

    private View enterCode(NewSignUpActivity signUp, String code, Class<? extends Fragment> next) {
        View first = signUp.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        next(first, R.id.code, code);
        return step(signUp, next);
    }

    private static void next(View step, int field, String text) {
        ((TextView) step.findViewById(field)).setText(text);
        step.findViewById(R.id.next).performClick();
    }
}
