/*
 * Sign-in screen reached from SignUpFragmentEmail when the entered email already has an account.
 * The next button checks the password length. Then login posts the email held statically in
 * SignUpFragmentEmail together with the typed password. On success the email is saved to shared
 * preferences, and getMeWithMeta loads the user, installs it as the current account and restarts
 * into MainActivity. A failed login, whether from the status or the network, shows the
 * wrong-password message, and each path that ends an attempt hides the progress bar.
 */
package com.teltetia.ui.fragment.signUp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.teltetia.R;
import com.teltetia.data.maper.AccountMapper;
import com.teltetia.data.model.Child;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.cgu.UserData;
import com.teltetia.ui.activity.login.ForgotPasswordActivity;
import com.teltetia.ui.activity.login.LoginResponse;
import com.teltetia.util.SignUpInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragmentAccountExist extends Fragment {

    EditText passwordField;
    ProgressBar progress1;
    private static final String EMAIL_ADDRESS = "EMAIL_ADDRESS";
    /**
     * True while the password is masked; each tap on viewp flips it together with the field's
     * transformation.
     */
    boolean hide = true;
    ImageView viewp;
    TextView forgot;
    public static Child child;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.signup_activity_account_exist, container, false);
    }

    @Override
    public void onViewCreated(View vue, Bundle savedInstanceState) {
        super.onViewCreated(vue, savedInstanceState);

        TextView header = vue.findViewById(R.id.textView70);
        progress1 = vue.findViewById(R.id.progressBar14);
        passwordField = vue.findViewById(R.id.passwordFieldae);
        viewp = vue.findViewById(R.id.viewP);
        forgot = vue.findViewById(R.id.forgot);
        forgot.setOnClickListener(v -> {
            // Passes the shared email on; NO_HISTORY keeps the reset screen out of the back stack
            // once the user leaves it.
            startActivity(new Intent(getActivity(),ForgotPasswordActivity.class).putExtra("email",SignUpFragmentEmail.email).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
        });
        ImageView fond = vue.findViewById(R.id.fond);

        ((SignUpInterface) getActivity()).AnimateHeader(header,fond);

        if (passwordField != null) {
            // The field must be focusable in touch mode, or requestFocus has no effect while the
            // device is in touch mode.
            passwordField.setFocusableInTouchMode(true);
            passwordField.requestFocus();
        } else {
            passwordField = vue.findViewById(R.id.passwordFieldae);
        }

        RelativeLayout next = vue.findViewById(R.id.next);
        next.setOnClickListener(v -> {
            // The progress bar appears and the login request starts only when the password passes
            // checkPassword.
            if (checkPassword(passwordField.getText().toString())) {
                progress1.setVisibility(View.VISIBLE);
                login();
            }
        });

        viewp.setOnClickListener(v -> {
            // A null transformation shows the text plainly; a new PasswordTransformationMethod
            // masks it again.
            if (hide==true){
                PasswordTransformationMethod transformationMethod = null;
                passwordField.setTransformationMethod(transformationMethod);
                hide=false;
            } else {
                hide=true;
                PasswordTransformationMethod transformationMethod =  new PasswordTransformationMethod();
                passwordField.setTransformationMethod(transformationMethod);
            }
        });
    }

    /**
     * Builds a JSON body from the static email in SignUpFragmentEmail and the typed password, then
     * enqueues it. The callbacks may run after the fragment has detached, which is why they check
     * for a context.
     */
    public void login(){
        JsonObject object = new JsonObject();
        object.addProperty("email",SignUpFragmentEmail.email);
        object.addProperty("password",passwordField.getText().toString());

        Global.getInstance().getRestClient().login(object).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()){
                    if (getContext() != null) {
                        if (passwordField != null) {
                            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
                        }
                        // Mode 0 is private mode; the same constant serves as both the preferences
                        // file name and the key.
                        getContext().getSharedPreferences(EMAIL_ADDRESS, 0).edit().putString(EMAIL_ADDRESS, SignUpFragmentEmail.email).apply();
                    }
                    // Called whether or not a context is present, so loading the user does not
                    // depend on the fragment still being attached.
                    getMeWithMeta();
                } else {
                    // Any non-2xx reply hides the progress bar and reports a wrong password.
                    progress1.setVisibility(View.GONE);
                    if (getContext() == null) {
                        return;
                    }
                    Toast.makeText(getContext(),getResources().getString(R.string.wrong_password), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress1.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(),getResources().getString(R.string.wrong_password), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the signed-in user and maps it with AccountMapper into the user manager's current
     * account. It then calls getBrand and saveAccount on the manager before it launches
     * MainActivity.
     */
    private void getMeWithMeta(){
        Global.getInstance().getApiClient().getMeWithMeta().enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                progress1.setVisibility(View.GONE);
                // A missing body counts as a failure, so the mapper is never given null.
                if (!response.isSuccessful() || response.body() == null) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), getResources().getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                Global.getInstance().userManager.currentAccount = AccountMapper.INSTANCE.meWithMetaToAccount(response.body());
                Global.getInstance().userManager.getBrand(getContext());
                Global.getInstance().userManager.saveAccount();
                // The account is assigned and saved before this check, so a detached fragment
                // skips only the navigation.
                if (getContext() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes the sign-up activities from the task, so Back
                // from MainActivity does not come back here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                progress1.setVisibility(View.GONE);
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), getResources().getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Rejects passwords shorter than 6 characters through the host's HandleErreur. Five characters
     * returns false and six returns true. A null password passes.
     */
    public boolean checkPassword(String password) {
        if (password != null) {
            if (password.length() < 6) {
                ((SignUpInterface) getActivity()).HandleErreur(getResources().getString(R.string.wrong_password));
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
