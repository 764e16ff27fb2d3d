package com.teltetia.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Hosts the sign-up steps (ui.fragment.signUp), one fragment at a time. Opened with the extra
 * "Adding" set, the same steps add a child to the logged-in account instead of creating one.
 */
public class NewSignUpActivity extends BaseActivity {

    /** True while the steps add a child to the logged-in account. */
    public static boolean Adding;

    protected FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Adding = getIntent().getBooleanExtra("Adding", false);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
