/*
 * Sign-up step that asks for an email and routes according to what the server reports about it.
 * The next button checks the format with validateEmail. Then checkEmailExist stores the address in
 * the static email field, which SignUpFragmentAccountExist reads later, and sends it to
 * SignUpAccessor.CheckEmailExist. A known guardian email leads to the sign-in screen and a known
 * non-guardian email shows an error. An unknown email leads to SignUpFragmentPassword, and a
 * non-2xx reply also leads to the sign-in screen.
 */
package com.teltetia.ui.fragment.signUp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.teltetia.R;
import com.teltetia.accesor.SignUpAccessor;
import com.teltetia.util.SignUpInterface;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragmentEmail extends Fragment {

    EditText emailField;
    ProgressBar progress1;
    /**
     * Static so that later screens can read it; rewritten on each lookup.
     */
    public static String email ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.signup_activity_two, container, false);
    }

    @Override
    public void onViewCreated(View vue, Bundle savedInstanceState) {
        super.onViewCreated(vue, savedInstanceState);

        TextView header = vue.findViewById(R.id.textView70);
        progress1 = vue.findViewById(R.id.progressBar14);
        RelativeLayout next = vue.findViewById(R.id.next);
        emailField = vue.findViewById(R.id.emailField);

        ((SignUpInterface) getActivity()).GetFocus(emailField);

        ImageView fond = vue.findViewById(R.id.fond);

        ((SignUpInterface) getActivity()).AnimateHeader(header,fond);

        next.setOnClickListener(v -> {
            // Nothing is sent for a badly formed address; the host shows the format error instead.
            if (validateEmail(emailField.getText().toString())){
                checkEmailExist();
            } else {
                ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_email_error));
            }
        });
    }

    public void checkEmailExist() {
        // Stored before the request, so the field is set even when the lookup fails.
        email = emailField.getText().toString();
        progress1.setVisibility(View.VISIBLE);
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The fragment may be detached by the time the reply arrives.
                if (getActivity() == null) {
                    return;
                }
                try {
                    progress1.setVisibility(View.GONE);
                    // A 2xx reply with no body, or without these fields, leaves both flags false
                    // and therefore routes to SignUpFragmentPassword.
                    if (response.isSuccessful()) {
                        Boolean isSuccessful = false;
                        Boolean isGuardian = false;
                        if (response.body() != null && response.body().get("exists") != null) {
                            isSuccessful = response.body().get("exists").getAsBoolean();
                        }
                        if (response.body() != null && response.body().get("isGuardian") != null) {
                            isGuardian = response.body().get("isGuardian").getAsBoolean();
                        }
                        // For an existing account, only a guardian goes on to sign in; any other
                        // existing account gets the inscription_email_error_pro message.
                        if (isSuccessful) {
                            if(isGuardian){
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, new SignUpFragmentAccountExist(), "THREE").addToBackStack("TWO").commitAllowingStateLoss();
                            }else{
                                ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_email_error_pro));
                            }
                        } else {
                            email = emailField.getText().toString();
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, new SignUpFragmentPassword(), "THREE").addToBackStack("TWO").commitAllowingStateLoss();
                        }
                    } else {
                        // Any non-2xx status is handled like an existing account and opens the
                        // password sign-in screen.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, new SignUpFragmentAccountExist(), "THREE").addToBackStack("TWO").commitAllowingStateLoss();
                    }
                } catch (JsonParseException e) {

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure reports the same message as a badly formed address.
                if (getActivity() == null) {
                    return;
                }
                progress1.setVisibility(View.GONE);
                ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_email_error));
            }
        };

        SignUpAccessor.CheckEmailExist(email,callback);
    }

    /**
     * Case-insensitive match of one or more word characters, plus signs, dots or hyphens, then
     * "@", then one or more labels each ending in a dot, then a suffix of 2 to 4 letters. A
     * 6-letter suffix, a domain with no dot, or null gives false.
     */
    public boolean validateEmail(String email){
        boolean isValid = false;
        if (email != null) {
            String expression = "^[\\w\\+\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
            CharSequence inputStr = email;

            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
        }
        return isValid;
    }
}
