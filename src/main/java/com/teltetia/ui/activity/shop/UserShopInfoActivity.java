/*
 * Collects the sender's last name, first name, email and phone, prefilled from the signed-in
 * account, and submits an order once the fields pass validation. The order combines these with the
 * delivery date, reference and message held in static fields of FlowersRecapActivity. On success,
 * the returned payment information is wrapped with Parceler and passed to UserShopPaymentActivity
 * under the key "pinfo". An error response shows the body's errorMessage in a custom toast, and a
 * network failure shows a generic message. allreadyLoading blocks a second submission until the
 * call returns.
 */
package com.teltetia.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltetia.R;
import com.teltetia.accesor.FloraJetAccessor;
import com.teltetia.data.model.User;
import com.teltetia.data.model.florajet.Order;
import com.teltetia.data.model.florajet.PayementInformation;
import com.teltetia.data.model.florajet.Sender;
import com.teltetia.databinding.ActivityUserShopInfoBinding;
import com.teltetia.global.Global;
import com.teltetia.ui.BaseActivity;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Response;

public class UserShopInfoActivity extends BaseActivity {
    /**
     * Each input layout shows errors for the edit text of the same field.
     */
    TextInputLayout nameil,firstnameil,phoneil,emailil;
    TextInputEditText name,firstname,email,phone;
    User currentUser = null;
    MaterialButton orderButton;
    ProgressBar progressBar;
    /**
     * True while an order request is in flight; reset on every response and on failure.
     */
    boolean allreadyLoading = false;
    ActivityUserShopInfoBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserShopInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        name = findViewById(R.id.lastname);
        allreadyLoading = false;
        firstname = findViewById(R.id.firstname);
        phone = findViewById(R.id.phone);
        email = findViewById(R.id.email);
        nameil = findViewById(R.id.lastnameil);
        firstnameil = findViewById(R.id.firstnameil);
        phoneil = findViewById(R.id.phoneil);
        emailil = findViewById(R.id.emailil);
        orderButton = findViewById(R.id.orderButton);
        progressBar = findViewById(R.id.progressBar16);
        // With no current account, currentUser stays null and the fields are left empty.
        currentUser = Global.getInstance().userManager.getCurrentAccount() != null
                ? Global.getInstance().userManager.getCurrentAccount().getUser() : null;


        if(currentUser != null)
            fillData();

        binding.orderButton.setOnClickListener(v -> {
            // validate() runs first, so error messages update even while a request is pending.
            if (validate() && !allreadyLoading) {
                hideSoftKeyboard(null);
                allreadyLoading = true;
                Order order = new Order();
                progressBar.setVisibility(View.VISIBLE);
                Sender sender = new Sender();
                // Civility is always sent as 0.
                sender.civility = 0;
                sender.email = email.getText().toString();
                sender.firstname = firstname.getText().toString();
                sender.lastname = name.getText().toString();
                sender.phonenumber = phone.getText().toString();
                order.sender = sender;
                // These values are read from the static fields at the moment of the tap.
                order.deliveryDate = FlowersRecapActivity.currentDeliveryDate;
                order.ref = FlowersRecapActivity.currentReference;
                order.message = FlowersRecapActivity.currentMessage;

                FloraJetAccessor.createOrder(order, new RetrofitCallback<PayementInformation>() {
                    @Override
                    public void onResponse(Call<PayementInformation> call, Response<PayementInformation> response) {
                        progressBar.setVisibility(View.INVISIBLE);
                        allreadyLoading = false;
                        if (response.isSuccessful() && response.body() != null) {
                            PayementInformation pInfo = response.body();
                            Intent intent = new Intent(UserShopInfoActivity.this, UserShopPaymentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("pinfo", Parcels.wrap(pInfo)
                            );
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Toast toast = new Toast(context);
                            toast.setDuration(Toast.LENGTH_LONG);
                            View view = getLayoutInflater().inflate(R.layout.customtoast, null);
                            TextView textView = view.findViewById(R.id.textView80);
                            // Shown when there is no error body, or when the body is not JSON or
                            // lacks errorMessage; the caught exception leaves this fallback in
                            // place.
                            String error = "erreur";
                            try {
                                if (response.errorBody() != null) {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    error = jObjError.getString("errorMessage");
                                }

                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                            textView.setText(error);
                            toast.setView(view);
                            toast.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<PayementInformation> call, Throwable t) {
                        allreadyLoading = false;
                        Toast.makeText(context, context.getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }, this);
            }
        });
    }
    /**
     * Null and empty input fail; otherwise the whole string must match Patterns.EMAIL_ADDRESS.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Checks last name, first name, email and phone in that order and stops at the first failure,
     * so at most one new error is set. Fields checked before it have their errors cleared. A name
     * of length 2 such as "Al" passes, while "A" fails.
     */
    private boolean validate() {
        if (Objects.requireNonNull(name.getText()).length() < 2) {//le nom est obligatoire
            nameil.setError(getResources().getString(R.string.inscription_profil_err2));
            return false;
        } else {
            nameil.setError(null);
            if (Objects.requireNonNull(firstname.getText()).length() < 2) {
                firstnameil.setError(getResources().getString(R.string.inscription_profil_err1));
                return false;
            } else {
                firstnameil.setError(null);
                // Beyond the pattern match, the address must be at least 2 characters and contain
                // both "@" and ".".
                if (Objects.requireNonNull(email.getText()).length() < 2
                        || !email.getText().toString().contains("@")
                        || !isValidEmail(email.getText())
                        || !email.getText().toString().contains(".")
                ) {
                    emailil.setError(getResources().getString(R.string.error_invalid_email));
                    return false;
                } else {

                    emailil.setError(null);
                    // chekPhoneNUmber sets the phone error itself; it is cleared here only when
                    // the check passes.
                    if (!chekPhoneNUmber()) {
                        return false;
                    } else {
                        phoneil.setError(null);
                    }
                }
            }
        }

        return true;
    }

    /**
     * A number starting with "0" must be exactly 10 characters ("0612345678" passes the length
     * check); any other number needs at least 11. The text must then also match Patterns.PHONE.
     */
    private boolean chekPhoneNUmber() {
        if (phone.getText().toString().startsWith("0")) {
            if (Objects.requireNonNull(phone.getText()).length() != 10) {
                phoneil.setError(getString(R.string.error_phone_number));
                return false;
            }
        } else if (Objects.requireNonNull(phone.getText()).length() < 11) {
            phoneil.setError(getString(R.string.error_phone_number));
            return false;
        }

        if (TextUtils.isEmpty(phone.getText()) || !Patterns.PHONE.matcher(phone.getText()).matches()) {
            phoneil.setError(getString(R.string.error_phone_number));
            return false;
        }
        return true;
    }

    /**
     * Requires currentUser to be non-null. Name, first name and first phone number are copied only
     * when non-empty. The email comes from the account, not the user, and is checked only for
     * null.
     */
    private void fillData() {
        if(currentUser.getName() != null  && !currentUser.getName().isEmpty())
            name.setText(currentUser.getName());
        if(currentUser.getFirstname() != null && !currentUser.getFirstname().isEmpty())
            firstname.setText(currentUser.getFirstname());
        if(currentUser.getPhoneNumber1()!= null && !currentUser.getPhoneNumber1().isEmpty())
            phone.setText(currentUser.getPhoneNumber1());
        if(Global.getInstance().userManager.getCurrentAccount() != null && Global.getInstance().userManager.getCurrentAccount().getEmail() != null)
            email.setText(Global.getInstance().userManager.getCurrentAccount().getEmail());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
