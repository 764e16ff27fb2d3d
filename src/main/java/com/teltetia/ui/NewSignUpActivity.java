package com.teltetia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.teltetia.R;
import com.teltetia.databinding.SignupFragmentBinding;
import com.teltetia.ui.fragment.signUp.SignUpFragmentCode;
import com.teltetia.util.SignUpInterface;

/**
 * Hosts the sign-up steps (ui.fragment.signUp), one fragment at a time in R.id.frame, starting
 * with the child's code. Opened with the extra "Adding" set, the same steps add a child to the
 * logged-in account instead of creating one.
 */
public class NewSignUpActivity extends BaseActivity implements SignUpInterface {

    /** True while the steps add a child to the logged-in account. */
    public static boolean Adding;

    private SignupFragmentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static, so the steps read it without the intent. It is rewritten on every creation and
        // falls back to false when the extra is absent.
        Adding = getIntent().getBooleanExtra("Adding", false);
        binding = SignupFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // On recreation the fragment manager restores the current step, so the first step is only
        // added once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, new SignUpFragmentCode(), "ONE").commit();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void AnimateHeader(TextView header, ImageView background) {
        // Each animation lasts 600 ms, and repeat(0) plays it once.
        YoYo.with(Techniques.FadeInLeft).duration(600).repeat(0).playOn(background);
        YoYo.with(Techniques.FadeInLeft).duration(600).repeat(0).playOn(header);
    }

    @Override
    public void HandleErreur(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void GetFocus(EditText field) {
        // In touch mode, requestFocus fails on a view that is not focusable in touch mode.
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
    }
}
