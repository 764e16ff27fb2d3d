package com.teltetia.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.global.UserManager;
import com.teltetia.service.client.ApiClient;
import com.teltetia.service.client.RestClient;

import retrofit2.Callback;

/**
 * Base of the app's activities: makes sure Global exists, then hands its subclasses the global
 * state, the user manager and both REST clients, plus the dialogs and keyboard helpers they share.
 */
public class BaseActivity extends AppCompatActivity {

    public Global global;
    public UserManager userManager;
    public ApiClient apiClient;
    public RestClient restClient;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Global is built before super.onCreate so that restored fragments can already use it.
        Global.init(this);
        global = Global.getInstance();
        userManager = global.userManager;
        apiClient = global.getApiClient();
        restClient = global.getRestClient();
        // The fields are set before super.onCreate, so fragments restored during it can read them
        // in their own onAttach and onCreate.
        context = this;
        super.onCreate(savedInstanceState);
    }

    public void hideSoftKeyboard() {
        hideSoftKeyboard(null);
    }

    /**
     * Hides the keyboard shown for the given view, or for the focused view when none is given.
     */
    public void hideSoftKeyboard(View view) {
        // With no view given and nothing focused, there is no window token to use and nothing is
        // hidden.
        View target = view != null ? view : getCurrentFocus();
        if (target == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    /**
     * A dialog builder with the given title; the caller adds the message and buttons.
     */
    public AlertDialog.Builder noticeDialogBuilder(int titleResId) {
        return new AlertDialog.Builder(this).setTitle(titleResId);
    }

    /**
     * A dialog builder that already offers a cancel button; the caller adds the confirming one.
     */
    public AlertDialog.Builder confirmDialogBuilder() {
        // The cancel button has no listener, so it only closes the dialog.
        return new AlertDialog.Builder(this).setNegativeButton(R.string.cancel, null);
    }

    /**
     * A blocking progress dialog showing the given message, not yet shown.
     */
    public ProgressDialog spinner(int messageResId) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(messageResId));
        dialog.setIndeterminate(true);
        // Back cannot close it, so the caller has to dismiss it or it stays on screen.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The Retrofit callback type the activities implement for their requests.
     */
    public abstract static class RetrofitCallback<T> implements Callback<T> {
    }
}
