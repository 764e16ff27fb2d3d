package com.teltetia.accesor;

import com.google.gson.JsonObject;
import com.teltetia.data.model.Child;
import com.teltetia.global.Global;
import com.teltetia.ui.activity.login.LoginResponse;
import com.teltetia.ui.fragment.signUp.SignUpFragmentCode;
import com.teltetia.ui.fragment.signUp.SignUpFragmentEmail;
import com.teltetia.ui.fragment.signUp.SignUpFragmentPassword;
import com.teltetia.ui.fragment.signUp.SignUpFragmentProfile;
import com.teltetia.ui.fragment.signUp.SignUpFragmentRelatives;

import retrofit2.Callback;

/**
 * The sign-up steps' server calls. The registration endpoints are authorised by {@link #token}:
 * first the reCAPTCHA token sent with the code check, then the validator token the server answers
 * it with. The body of each call is built from what the steps keep statically (code, email,
 * password, profile, child).
 */
public final class SignUpAccessor {

    /** The Authorization token of the registration calls. */
    public static String token;

    /**
     * Static helpers only; never instantiated.
     */
    private SignUpAccessor() {
    }

    /**
     * A null token gives "Bearer null", so token must be set before any registration call.
     */
    private static String authorization() {
        return "Bearer " + token;
    }

    /**
     * First step: the code goes with the reCAPTCHA token as Authorization, and recaptchaSource is
     * always "android".
     */
    public static void NewCheckCodeAndCaptchaRegister(String code, Callback<JsonObject> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("recaptchaSource", "android");
        Global.getInstance().getApiClient().checkCodeAndCaptchaExistRegister(json, authorization()).enqueue(callback);
    }

    public static void CheckEmailExist(String email, Callback<JsonObject> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        Global.getInstance().getApiClient().emailExist(json, authorization()).enqueue(callback);
    }

    /**
     * Same code, birthday and corrected names as account creation sends, so the check matches what
     * would be created.
     */
    public static void checkForExistingChild(String birthday, Callback<JsonObject> callback) {
        Global.getInstance().getApiClient().checkForExistingChild(child(birthday), authorization()).enqueue(callback);
    }

    /** Creates the guardian's account (email, password, profile) linked to the code's child. */
    public static void CreateGuardianFromCode(String birthday, Callback<JsonObject> callback) {
        // Reads the other steps' static fields at call time, so each step must have stored its
        // value first; an unset one is added as a JSON null.
        JsonObject json = child(birthday);
        json.addProperty("email", SignUpFragmentEmail.email);
        json.addProperty("password", SignUpFragmentPassword.px);
        json.addProperty("guardianFirstname", SignUpFragmentProfile.firstname);
        json.addProperty("guardianLastname", SignUpFragmentProfile.lastname);
        json.addProperty("positionCd", SignUpFragmentProfile.positionCd);
        Global.getInstance().getApiClient().createGuardianFromCode(json, authorization()).enqueue(callback);
    }

    /** Links the code's child to the logged-in guardian. */
    public static void addChildToRegisterUser(String birthday, Callback<JsonObject> callback) {
        JsonObject json = child(birthday);
        json.addProperty("positionCd", SignUpFragmentProfile.positionCd);
        // Unlike the registration calls, no token argument is passed: the guardian is already
        // logged in.
        Global.getInstance().getApiClient().addChildToLogUser(json).enqueue(callback);
    }

    public static void login(String email, String password, Callback<LoginResponse> callback) {
        JsonObject json = new JsonObject();
        json.addProperty("email", email);
        json.addProperty("password", password);
        // Goes through the rest client rather than the api client, and carries no token.
        Global.getInstance().getRestClient().login(json).enqueue(callback);
    }

    /** The code and the child as the relatives step corrected it. */
    private static JsonObject child(String birthday) {
        // Names are added only when the relatives step stored a corrected child; otherwise only
        // code and birthday are sent.
        JsonObject json = new JsonObject();
        json.addProperty("code", SignUpFragmentCode.code);
        json.addProperty("birthday", birthday);
        Child child = SignUpFragmentRelatives.correctedChild;
        if (child != null) {
            json.addProperty("firstname", child.getFirstname());
            json.addProperty("lastname", child.getLastname());
        }
        return json;
    }
}
