/*
 * Collects the account password for the sign-up flow and stores it in the static field px before
 * moving to the next fragment. When NewSignUpActivity.Adding is false, checkPassword enforces the
 * strength rules and the flow goes to SignUpFragmentProfile. When it is true, only a length of at
 * least 6 is needed and the flow goes to SignUpFragmentRelatives. The eye icon switches the field
 * between masked and plain text.
 */
package com.teltetia.ui.fragment.signUp;

import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltetia.R;
import com.teltetia.data.model.Child;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.util.SignUpInterface;

import java.util.regex.Pattern;

public class SignUpFragmentPassword extends Fragment {


    EditText passwordField;
    /**
     * Static, so later sign-up fragments can read the entered password after this fragment is
     * replaced.
     */
    public static String px;
    public static Child child;

    /**
     * True while the field is masked; viewp's click listener flips it together with the
     * transformation method.
     */
    boolean hide = true;
    ImageView viewp;
    ProgressBar progress1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.signup_activity_three, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView header = view.findViewById(R.id.textView70);
        ImageView headerback = view.findViewById(R.id.fond);
        progress1 = view.findViewById((R.id.progressBar14));
        passwordField = view.findViewById(R.id.passwordField);
        viewp = view.findViewById(R.id.viewP);

        passwordField.setFocusableInTouchMode(true);
        // Focus is requested as soon as the view exists, so the user can type right away.
        passwordField.requestFocus();
        TextView hint = view.findViewById((R.id.textView71));

        if (NewSignUpActivity.Adding) {
            header.setText(getContext().getResources().getString(R.string.error_password_blank));
            hint.setVisibility(View.INVISIBLE);
        } else {
            hint.setVisibility(View.VISIBLE);
        }


        ((SignUpInterface) getActivity()).AnimateHeader(header, headerback);


        RelativeLayout next = view.findViewById(R.id.next);
        next.setOnClickListener(v -> {
            // A new account must pass the full rules in checkPassword, while adding a child to an
            // existing account only needs six characters.
            if (!NewSignUpActivity.Adding) {
                if (checkPassword(passwordField.getText().toString())) {
                    progress1.setVisibility(View.VISIBLE);
                    goToProfilFragment();
                }

            } else {
                if (passwordField.getText().toString().length() < 6) {
                    ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.error_password_not_match));
                } else {
                    px = passwordField.getText().toString();
                    // Added to the back stack under "TWO", so Back returns to this password
                    // screen.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame,
                            new SignUpFragmentRelatives(), "THREE").addToBackStack("TWO").commitAllowingStateLoss();
                }

            }


        });
        viewp.setOnClickListener(v -> {
            if (hide) {
                // A null transformation method shows the text as typed; a new
                // PasswordTransformationMethod masks it again.
                passwordField.setTransformationMethod(null);
                hide = false;
            } else {
                hide = true;
                passwordField.setTransformationMethod(new PasswordTransformationMethod());
            }
        });
    }




    /**
     * Called only after checkPassword has passed; it copies the current text into px before
     * replacing the fragment.
     */
    public void goToProfilFragment() {
        px = passwordField.getText().toString();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame,
                new SignUpFragmentProfile(), "FOUR").addToBackStack("THREE").commitAllowingStateLoss();
    }




    /**
     * Checks run in a fixed order and stop at the first failure, so only one error is shown. For
     * example, "abc" fails the upper-case check and "Abcdefghij1!" (12 characters) passes all six.
     */
    public boolean checkPassword(String password) {
        final Pattern lCaseChars = Pattern.compile(".*[a-z].*");
        if (!lCaseChars.matcher(password).matches()) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_mdp_err1));
            return false;
        }
        final Pattern uCaseChars = Pattern.compile(".*[A-Z].*");
        if (!uCaseChars.matcher(password).matches()) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_mdp_err2));
            return false;
        }

        final Pattern digitChars = Pattern.compile(".*[0-9].*");
        if (!digitChars.matcher(password).matches()) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_mdp_err3));
            return false;
        }

        // Needs at least one character from this set; with CASE_INSENSITIVE set, the flag has no
        // effect on these symbols.
        final Pattern specialChars = Pattern.compile(".*[!@#$%^&*)(+=._-].*", Pattern.CASE_INSENSITIVE);
        if (!specialChars.matcher(password).matches()) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_mdp_err4));
            return false;
        }
        // The length rule runs after the character-class rules, so a short password that lacks a
        // digit reports the digit error first.
        if (password.length() < 12) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_mdp_err5));
            return false;
        }

        // Any character from this second class rejects the password, even when every earlier rule
        // passed, and it reuses the same message as a missing special character.
        final Pattern spechars = Pattern.compile(".*[]¤µ§~;^\"><¨}{¿«»ω⊙°℃℉€¥£¢¡].*", Pattern.CASE_INSENSITIVE);
        if (spechars.matcher(password).matches()) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_mdp_err4));
            return false;
        }
        return true;
    }
}
