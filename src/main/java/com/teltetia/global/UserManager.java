/*
 * Keeps the signed-in account and login state, storing the account as Gson JSON in one shared
 * preference file and restoring it when newInstance creates the shared instance. Separate per-user
 * preference files, named by user id, hold the selected child and school positions that the child,
 * school and section lookups read. Reloading from the server chains three asynchronous calls: the
 * profile with a terms check, then the brand for the chosen structure, then the enabled modules,
 * saving the account after the first and last. Logout clears stored state and cookies, rebuilds
 * the clients and opens the login screen.
 */
package com.teltetia.global;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teltetia.R;
import com.teltetia.data.maper.AccountMapper;
import com.teltetia.data.model.Account;
import com.teltetia.data.model.Child;
import com.teltetia.data.model.User;
import com.teltetia.service.client.RestClient;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.cgu.Role;
import com.teltetia.ui.activity.cgu.School;
import com.teltetia.ui.activity.cgu.TermsAndConditionsActivity;
import com.teltetia.ui.activity.cgu.UserData;
import com.teltetia.ui.activity.login.LoginActivity;
import com.teltetia.ui.activity.model.Brand;
import com.teltetia.ui.activity.modules.ModulesAndFeatures;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManager {

    Global global;

    RestClient restClient;

    /**
     * Restored from KEY_COOKIE by loadAccount, as an empty string when the key is absent;
     * setCookie changes only this field, not the stored value.
     */
    private String cookie;

    private static final String CURRENT_ACCOUNT = "CURRENT_ACCOUNT";
    private static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    private static final String KEY_COOKIE = "KEY_COOKIE";
    public static final String CURRENT_ACCOUNT_RELOADED = "com.teltetia.CURRENT_ACCOUNT_RELOADED";
    private static UserManager instance;
    /**
     * In-memory login flag set by setLoggedIn, setCurrentAccount and loadAccount; the isLoggedIn()
     * method reads the stored preference instead of this field.
     */
    public boolean isLoggedIn;
    public Account currentAccount;
    public static final String OPEN_LOGIN_ACTIVITY = "com.teltetia.OPEN_LOGIN_ACTIVITY";

    public static UserManager getInstance() {
        return instance;
    }

    public static void setInstance(UserManager instance) {
        UserManager.instance = instance;
    }

    /**
     * saveAccount writes true for a non-null account and removes the key otherwise, so a missing
     * key reads as false.
     */
    public boolean isLoggedIn() {
        return getSharedPreferences().getBoolean(IS_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public Account getCurrentAccount() {
        return currentAccount;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    /**
     * Replaces any existing shared instance and restores the stored account before returning, so
     * the previous session is available right away.
     */
    public static UserManager newInstance(Global global, RestClient restClient) {
        instance = new UserManager(global, restClient);
        instance.loadAccount();
        return instance;
    }

    private UserManager(Global global, RestClient restClient) {
        this.global = global;
        this.restClient = restClient;
    }

    /**
     * Compares references, so passing the account object that is already current skips the save;
     * edits made inside that object are stored only by calling saveAccount directly.
     */
    public void setCurrentAccount(Account currentAccount) {
        if (this.currentAccount != currentAccount) {
            this.currentAccount = currentAccount;
            isLoggedIn = currentAccount != null;
            saveAccount();
        }
    }


    /**
     * Reads the account of the globally registered manager, restores the child position stored in
     * the preference file and key both named "child" plus the user id (0 when absent), then
     * returns that child for a guardian whose list is long enough, else the first child, else
     * null. Example: position 2 with three children gives the third child; with two children it
     * gives the first.
     */
    public Child getCurrentChildInstance(Context context){

        User user = Global.getInstance().userManager.getCurrentAccount().getUser();
            if (user != null) {
                try {
                    // Any error opening or reading this file is swallowed, and the position
                    // already held on the user is used.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("child" + user.id, Context.MODE_PRIVATE);
                    if (sharedPreferences != null) {
                        int currentChildPos = sharedPreferences.getInt("child" + user.id, 0);
                        user.currentChildPos = currentChildPos;
                    }
                } catch (Exception e) {
                }
            }
            if (user!= null && user.isGuardianAndHasChildren() && user.getChildren() != null && user.getChildren().size() > user.getCurrentChildPos()) {
                return  user.getChildren().get(user.currentChildPos);
            }else if(user.getChildren() != null && user.getChildren().size() > 0){
                return  user.getChildren().get(0);
            }
       return null;
    }

    /**
     * Guardians get the current child's school id. Other users get the school at the position
     * stored in the file and key named "school" plus the user id, which also becomes the selected
     * school. When that gives nothing, the fallbacks in order are the first school when none is
     * selected yet, the user's own school id when positive, the first school in the account's
     * userData, and finally 0; 0 is also returned when there is no account or user.
     */
    public Integer getCurrentSchoolId(Context context) {


        School school = null;
        User user = null;
        if(Global.getInstance().userManager != null && Global.getInstance().userManager.getCurrentAccount() != null){
            user = Global.getInstance().userManager.getCurrentAccount().getUser();
        }
        if (user == null) {
            return 0;
        }

        if (user.getProfile() == Role.GUARDIAN) {
            return getChildShoolORSectionid(false,context);
        }else{
            if(user.getSchools() != null && user.getSchools().size() > 0) {
                try {
                    SharedPreferences preferences = context.getSharedPreferences("school" + user.getId(), Context.MODE_PRIVATE);
                    if (preferences != null) {
                        int selectedSchoolPos = preferences.getInt("school" + user.getId(), 0);
                        // Keeps a stale position, such as 3 after the list shrank to two schools,
                        // from indexing past the end; it then falls to the fallbacks below.
                        if(selectedSchoolPos >= 0  && selectedSchoolPos <user.getSchools().size()){
                            School schooldata = user.getSchools().get(selectedSchoolPos);
                            school = schooldata;
                            try {
                                user.setSelectedSchool(school);
                            }catch (Exception e){
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        if (school == null) {
            // With a school already selected this branch is skipped although school is still null,
            // so the user's school id or userData decides.
            if (user.getSchools() != null && user.getSchools().size() > 0 &&  user.getSelectedSchool() == null) {
                user.setSelectedSchool(user.getSchools().get(0));
                school = user.getSchools().get(0);
            } else if (user.getSchoolId() > 0) {
                return user.getSchoolId();
            }
            else if (Global.getInstance().userManager.getCurrentAccount().userData != null && Global.getInstance().userManager.getCurrentAccount().userData.getSchools() != null) {
                if(!Global.getInstance().userManager.getCurrentAccount().userData.getSchools().isEmpty()){
                    School schools = Global.getInstance().userManager.getCurrentAccount().userData.getSchools().get(0);
                    return schools.getId();
                }
                return 0;
            }
            return 0;
        }

        return school.getId();

    }



    /**
     * Returns the section id when Sectionid is true, otherwise the school id, of the child at the
     * stored position, falling back to the first child and then to 0. Unlike
     * getCurrentChildInstance it stores the position through setCurrentChildPos and does not catch
     * preference errors. Example: stored position 1 with one child fails the size check and
     * returns the first child's id.
     */
    public static int getChildShoolORSectionid(boolean Sectionid,Context context) {

        User user = null;
        if(Global.getInstance().userManager != null && Global.getInstance().userManager.getCurrentAccount() != null){
            user = Global.getInstance().userManager.getCurrentAccount().getUser();
        }
        if (user == null) {
            return 0;
        }
            SharedPreferences sharedPreferences = context.getSharedPreferences("child" + user.getId(), Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                int currentChildPos = sharedPreferences.getInt("child" + user.getId(), 0);
                if (user != null) {
                    user.setCurrentChildPos(currentChildPos);
                }
            }
        if (user!= null && user.isGuardianAndHasChildren() && user.getChildren() != null && user.getChildren().size() > user.getCurrentChildPos()) {
            if(Sectionid) {
                return  user.getChildren().get(user.getCurrentChildPos()).getChildSectionId();
            }else {
                return  user.getChildren().get(user.getCurrentChildPos()).getSchoolId();
            }
        }else if(user.getChildren() != null && user.getChildren().size() > 0){
            if(Sectionid) {
                return user.getChildren().get(0).getChildSectionId();
            }else {
                return user.getChildren().get(0).getSchoolId();
            }
        }
        return 0;

    }
    /**
     * A null account removes the account, login flag and cookie keys together. apply() commits in
     * memory at once and writes to disk in the background.
     */
    public void saveAccount() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (currentAccount != null) {
            String currentAccountJson = new Gson().toJson(currentAccount);
            editor.putString(CURRENT_ACCOUNT, currentAccountJson);
            editor.putBoolean(IS_LOGGED_IN, true);
        } else {
            editor.remove(CURRENT_ACCOUNT);
            editor.remove(IS_LOGGED_IN);
            editor.remove(KEY_COOKIE);
        }
        editor.apply();
    }

    /**
     * Unreadable JSON is treated as no account, while the cookie and login flag still take their
     * stored values.
     */
    public void loadAccount() {
        SharedPreferences sharedPreferences = getSharedPreferences();

        cookie = sharedPreferences.getString(KEY_COOKIE, "");
        isLoggedIn = sharedPreferences.getBoolean(IS_LOGGED_IN, false);

        String accountJson = sharedPreferences.getString(CURRENT_ACCOUNT, null);

        if (accountJson != null) {
            try {
                currentAccount = new Gson().fromJson(accountJson, Account.class);
            } catch (JsonSyntaxException jSE) {
                currentAccount = null;
            }
        } else {
            currentAccount = null;
        }
    }

    /**
     * The file name comes from a string resource, and the preferences are fetched again on every
     * call.
     */
    public SharedPreferences getSharedPreferences() {
        String preferenceFileKey = global.getContext().getString(R.string.preference_file_key);
        return global.getContext().getSharedPreferences(preferenceFileKey, Context.MODE_PRIVATE);
    }

    /**
     * The server request is enqueued without waiting, so local sign-out proceeds whatever its
     * outcome. The login screen starts in a fresh task, then the stored account, cookie jar and
     * WebView cookies are cleared and the REST and API clients are rebuilt.
     */
    public void logout(Context context) {
        Log.d("LOGOUT FUNCTION CALL", "LogoutFunction CALL");
        Global.getInstance().getRestClient().newLogout().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d("UserManager", "Signed out");
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.w("UserManager", "Failed to send the logout request");
            }
        });
        Intent newIntent = new Intent(context, LoginActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Written here as well because setCurrentAccount(null) below skips saving when the account
        // is already null.
        getSharedPreferences().edit().putBoolean(IS_LOGGED_IN, false).apply();
        context.startActivity(newIntent);
        setCurrentAccount(null);
        Global.cookieJarTeltetia.clear();
        Global.cookieJarTeltetia.clearSession();
        CookieManager.getInstance().removeAllCookie();
        Global.getInstance().createRestClient();
        Global.getInstance().createApiClient();
    }

    /**
     * Maps the server's profile-with-metadata response onto a new account and saves it, then
     * decides whether terms must be signed: for a guardian from the current child's entry in
     * childCguStatuses, otherwise from the user's own cguStatus. The terms screen opens when
     * signing is needed, and getBrand follows in any successful case. A 401 logs the user out;
     * other error codes and network failures are ignored.
     */
    public void reloadCurrentUserFromServer(Context context) {

        Log.d("START RELOADING ACCOUNT", "START RELOADING ACCOUNT");
        Global.getInstance().getApiClient().getMeWithMeta().enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UserData user = response.body();
                    // Assigned to the field directly, not through setCurrentAccount, so the login
                    // flag field is left unchanged and saving happens on the next line.
                    Global.getInstance().userManager.currentAccount = AccountMapper.INSTANCE.meWithMetaToAccount(user);
                    Log.d("ROLE :", "ROLE    ::: " + Global.getInstance().userManager.currentAccount.user.getProfile());
                    Global.getInstance().userManager.saveAccount();

                    Boolean termsNeedSignature;
                    if (Global.getInstance().userManager.currentAccount.user.getProfile() == Role.GUARDIAN) {
                        Child currentChild = UserManager.this.getCurrentChildInstance(context);
                        String childId = currentChild != null ? currentChild.getId() : null;
                        Integer id = null;
                        try {
                            // The child id is the key of the child's CGU status; a non-numeric
                            // id or a child with no status lands in the catch and counts as no
                            // signature needed.
                            id = Integer.parseInt(childId);
                            if (user.getChildCguStatuses() != null && user.getChildCguStatuses().size() > 0) {
                                termsNeedSignature = !user.getChildCguStatuses().get(id);
                            } else {
                                termsNeedSignature = false;
                            }
                        } catch (Throwable t) {
                            termsNeedSignature = false;
                        }

                    } else {
                        // Non-guardians need the terms screen exactly when their own cguStatus is
                        // false.
                        termsNeedSignature = !user.getCguStatus();
                    }

                    if (termsNeedSignature) {
                        Intent termsIntent = new Intent(context,
                                TermsAndConditionsActivity.class);
                        // NO_HISTORY keeps the terms screen off the back stack once the user
                        // leaves it.
                        termsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        context.startActivity(termsIntent);
                    }
                    // Runs whether or not the terms screen opened, so brand and modules still
                    // load.
                    UserManager.this.getBrand(context);
                }
                else if (response.code() == 401) {
                    Global.getInstance().getUserManager().logout(context);
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
            }
        });
    }

    /**
     * Chooses the structure id, the current child's school for a guardian with children and
     * getCurrentSchoolId otherwise, fetches that structure's brand onto the account, then passes
     * the same id to fetchActivatedFeatures. The brand is not saved here; the save after the
     * modules response stores it.
     */
    public void getBrand(Context context) {

        Integer structureid;
        User user = Global.getInstance().userManager.getCurrentAccount().getUser();


        if (user != null && user.getProfile() == Role.GUARDIAN && user.getChildren() != null && !user.getChildren().isEmpty()) {
            // Positions 0 or below, and positions past the end, reset to 0; a guardian with no
            // children takes the school id path below.
            if(user.getCurrentChildPos() <= 0 || user.getCurrentChildPos() > user.getChildren().size()-1){
                user.setCurrentChildPos(0);
            }
            structureid = user.getChildren().get(user.getCurrentChildPos()).getSchoolId();
        } else {
            structureid = getCurrentSchoolId(context);
        }

        Global.getInstance().getApiClient().getBrand(structureid).enqueue(new Callback<Brand>() {
            @Override
            public void onResponse(Call<Brand> call, Response<Brand> response) {

                // An unsuccessful response has a null body, so the brand becomes null; the modules
                // fetch follows either way.
                Global.getInstance().userManager.getCurrentAccount().brand = response.body();
                UserManager.this.fetchActivatedFeatures(structureid);
            }

            @Override
            public void onFailure(Call<Brand> call, Throwable t) {
                Log.e("FAILURE BRAND", "FAILURE BRAND");
            }
        });
    }


    /**
     * On success stores the modules and saves the account, sets the morning-word flag true only
     * for a guardian whose account has the daily feature enabled, and requests a menu refresh;
     * failures are only logged.
     */
    public void fetchActivatedFeatures(Integer structureid) {
        Global.getInstance().getApiClient().getModules(structureid).enqueue(new Callback<ModulesAndFeatures>() {
            @Override
            public void onResponse(Call<ModulesAndFeatures> call, Response<ModulesAndFeatures> response) {
                if (response.isSuccessful()) {
                    Global.getInstance().userManager.getCurrentAccount().modules = response.body();
                    Global.getInstance().userManager.saveAccount();

                // A successful response with an empty body leaves modules null, skipping the
                // morning-word update but still refreshing the menu.
                if (Global.getInstance().userManager.getCurrentAccount().modules != null) {
                    // Si le compte a la partie des modules récupérée
                    if (Global.getInstance().userManager.currentAccount.user != null &&
                            Global.getInstance().userManager.currentAccount.user.getProfile() == Role.GUARDIAN &&
                            Global.getInstance().userManager.getCurrentAccount().isDailyEnabled()
                    ) {
                        MainActivity.Companion.setShowMorningWord(new MutableLiveData<>(true));
                    } else {
                        MainActivity.Companion.setShowMorningWord(new MutableLiveData<>(false));
                    }
                }
                MainActivity.Companion.setRefreshMenu(new MutableLiveData<>(true));

                }else{
                    Log.e("ELSE FAILURE MODULE", "ELSE FAILURE MODULE");
                }
            }
            @Override
            public void onFailure(Call<ModulesAndFeatures> call, Throwable t) {
                Log.e("FAILURE MODULE", "FAILURE MODULE");
            }
        });
    }
}
