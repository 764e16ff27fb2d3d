/*
 * Sign-up step in which the user types a code that is checked together with a SafetyNet reCAPTCHA
 * token. The next button runs the reCAPTCHA check, stores the token in SignUpAccessor.token and
 * sends the code, stripped of spaces, through NewCheckCodeAndCaptchaRegister. A reply saying the
 * code exists and carrying a recaptchaJwtValidator replaces that token and moves on. It goes to
 * SignUpFragmentProfile when NewSignUpActivity.Adding is set and to SignUpFragmentEmail otherwise.
 * Other replies show an error through the host's HandleErreur or a toast. The code and any child
 * described in the reply are kept in static fields.
 */
package com.teltetia.ui.fragment.signUp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import androidx.fragment.app.FragmentManager;

import com.chaos.view.PinView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.teltetia.R;
import com.teltetia.accesor.SignUpAccessor;
import com.teltetia.data.model.Child;
import com.teltetia.global.Global;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.util.SignUpInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragmentCode extends Fragment {

    /**
     * Static, so the value outlives this fragment; it holds the code with every space removed, for
     * example "12 34 56" becomes "123456".
     */
    public static String code ;

    PinView pinView;
    TextView textView;
    ProgressBar progress1;
    EditText ecode;
    /**
     * Site key passed to verifyWithRecaptcha when the next button is pressed.
     */
    public static final String Keysite = "YOUR_RECAPTCHA_SITE_KEY";

    /**
     * Replaced only when a reply carries a childInfo object that Gson maps to a non-null Child;
     * otherwise the earlier value stays.
     */
    public static Child child;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.signup_activity_one, container, false);
    }

    @Override
    public void onViewCreated(View vue, Bundle savedInstanceState) {
        super.onViewCreated(vue, savedInstanceState);

        pinView = vue.findViewById(R.id.firstPinView);
        textView = vue.findViewById(R.id.textView70);
        progress1 = vue.findViewById(R.id.progress1);
        ecode = vue.findViewById(R.id.code);
        RelativeLayout next = vue.findViewById(R.id.next);
        ImageView fond = vue.findViewById(R.id.fond);

        ((SignUpInterface) getActivity()).AnimateHeader(textView,fond);

        pinView.setAnimationEnable(true);
        pinView.setLineColor(getContext().getResources().getColor(R.color.code));

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ecode,InputMethodManager.SHOW_IMPLICIT);
        ecode.requestFocus();

        next.setOnClickListener(v -> {
            progress1.setVisibility(View.VISIBLE);
            // The code is sent only after reCAPTCHA succeeds with a non-empty token. A failed
            // check hides the progress bar, logs the error and shows the network-error toast.
            SafetyNet.getClient(getContext()).verifyWithRecaptcha(Keysite)
                    .addOnSuccessListener(response -> {
                        String userResponseToken = response.getTokenResult();
                        if (!userResponseToken.isEmpty()) {
                            // Read inside the success listener, so the code reflects the field
                            // when the check passed rather than when the button was pressed.
                            code = ecode.getText().toString().replaceAll(" ","");
                            Callback<JsonObject> callback = new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    // The fragment may be detached by the time the reply arrives.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    try {
                                        progress1.setVisibility(View.GONE);
                                        boolean isSuccessful = false;
                                        String recaptchaToken = null;
                                        // Without a body or an exists field, isSuccessful stays
                                        // false and recaptchaToken stays null. The reply then
                                        // falls to the error branch, and childInfo, the validator
                                        // token and isAlreadyLinked are never read.
                                        if (response.body() != null && response.body().get("exists") != null) {
                                            isSuccessful = response.body().get("exists").getAsBoolean();

                                            if (response.body().get("childInfo") != null) {
                                                JsonObject jsonArray = response.body().get("childInfo").getAsJsonObject();
                                                Gson gson = new GsonBuilder().create();

                                                // Gson maps the childInfo object onto Child; a
                                                // malformed object throws JsonParseException, which
                                                // is caught below.
                                                Child child = gson.fromJson(jsonArray, Child.class);

                                                if (child != null) {
                                                    SignUpFragmentCode.child = child;
                                                }
                                            }

                                            if (response.body().get("recaptchaJwtValidator") != null)
                                            {
                                                recaptchaToken = response.body().get("recaptchaJwtValidator").getAsString();
                                            }

                                            if (response.body().get("isAlreadyLinked") != null)
                                            {
                                                boolean isAlreadyLinked = response.body().get("isAlreadyLinked").getAsBoolean();
                                                // An already linked child stops here with a toast,
                                                // before the token is replaced or any navigation
                                                // happens.
                                                if(isAlreadyLinked){
                                                    Toast.makeText(getContext(),getContext().getResources().getString(R.string.alleadyadd), Toast.LENGTH_LONG).show();
                                                    return;
                                                }
                                            }
                                        }
                                        // All three conditions are required: exists is true, the
                                        // status is 2xx and a validator token is present. An
                                        // exists of true without a token still counts as an error.
                                        if (isSuccessful && response.isSuccessful() && recaptchaToken != null) {
                                            // The server's validator token replaces the reCAPTCHA
                                            // token that was stored before the request.
                                            SignUpAccessor.token = recaptchaToken;
                                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                            // Adding skips the email step and goes straight to the
                                            // profile. commitAllowingStateLoss lets the
                                            // transaction go through even when the activity has
                                            // already saved its state by the time the reply
                                            // arrives.
                                            if(NewSignUpActivity.Adding){
                                                fragmentManager.beginTransaction().replace(R.id.frame, new SignUpFragmentProfile(), "TWO").addToBackStack("ONE").commitAllowingStateLoss();
                                            }else{
                                                code = ecode.getText().toString().replaceAll(" ","");
                                                fragmentManager.beginTransaction().replace(R.id.frame, new SignUpFragmentEmail(), "TWO").addToBackStack("ONE").commitAllowingStateLoss();
                                            }
                                        }else{
                                            // When Global reports isFamilizzApp, a separate error
                                            // string is shown and the general one is skipped.
                                            if (Global.getInstance().isFamilizzApp()) {
                                                ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_first_error_familizz));
                                                return;
                                            }
                                            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_first_error));
                                        }
                                    } catch (JsonParseException e) {
                                        // Only parse errors are caught and they are logged. The
                                        // progress bar is already hidden by then, so the screen
                                        // waits for another tap.
                                        Log.w("SignUpActivity", "Failed to parse returned json", e);
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                    // On a network failure a detached fragment does nothing;
                                    // otherwise the progress bar is hidden and a short
                                    // network-error toast is shown.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    progress1.setVisibility(View.GONE);
                                    Toast.makeText(getContext(),getContext().getResources().getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                                }
                            };
                            // The reCAPTCHA token is stored before the request is sent; a
                            // successful reply later overwrites it with the validator token.
                            SignUpAccessor.token = userResponseToken;
                            SignUpAccessor.NewCheckCodeAndCaptchaRegister(code,callback);
                        }
                    })
                    .addOnFailureListener(e -> {
                        progress1.setVisibility(View.GONE);
                        // An ApiException carries a status code, which is logged by its
                        // CommonStatusCodes name; other exceptions log their message.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Log.d("TAG", "Error: " +
                                    CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                        } else {
                            Log.d("TAG", "Error: " + e.getMessage());
                        }

                        errorOnUIthread();
                    });
        });
    }

    /**
     * Posts the network-error toast to the UI thread and does nothing once the fragment has no
     * activity.
     */
    public void errorOnUIthread(){
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_network), Toast.LENGTH_SHORT).show());
        }
    }
}
