/*
 * Collects a relative's first name, last name, birthday and avatar during sign-up, then sends the
 * data to the server through SignUpAccessor. When "next" is pressed, checkForm validates the
 * fields and copies them into the shared static SignUpFragmentCode.child. The code then takes one
 * of three paths: look for existing children (lookForChild), add a child to the connected account
 * (addChild), or create a guardian from the code (createAccount). After a guardian is created,
 * login signs in with the email and px stored by earlier sign-up fragments, selects the returned
 * child, reloads the account with getMeWithMeta and starts LauncherActivity2. State passes between
 * steps through static fields, so the earlier sign-up fragments must have filled them before this
 * one runs.
 */
package com.teltetia.ui.fragment.signUp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltetia.R;
import com.teltetia.accesor.SignUpAccessor;
import com.teltetia.data.maper.AccountMapper;
import com.teltetia.data.model.Child;
import com.teltetia.data.model.User;
import com.teltetia.global.Global;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.ui.activity.LauncherActivity2;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.cgu.Role;
import com.teltetia.ui.activity.cgu.UserData;
import com.teltetia.ui.activity.helper.AvatarHelper;
import com.teltetia.ui.activity.login.LoginResponse;
import com.teltetia.util.BitmapUtil;
import com.teltetia.util.DateFormats;
import com.teltetia.util.RoundedPicasso;
import com.teltetia.util.SignUpInterface;
import com.squareup.picasso.Picasso;

import droidninja.filepicker.FilePickerBuilder;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reached from the sign-up flow inside NewSignUpActivity; several callbacks cast the host to
 * NewSignUpActivity or SignUpInterface, so another host would fail at runtime.
 */
public class SignUpFragmentRelatives extends Fragment {
    /**
     * Preference key under which saveLoginEmailAddress stores the cookie value; login always
     * passes an empty string here.
     */
    public static final String KEY_COOKIE = "KEY_COOKIE";
    /**
     * Used as a key in the main preference file and, in login, as the name of its own preference
     * file.
     */
    private static final String EMAIL_ADDRESS = "EMAIL_ADDRESS";

    /**
     * Points at the same Child object as SignUpFragmentCode.child after validation, and is cleared
     * on a successful login; it is static, so it outlives this fragment instance.
     */
    public static Child correctedChild;
    /**
     * The static previous* values are a snapshot of the typed name and SHORT-format birthday,
     * taken only when lookForChild finds matching children and before SignUpFragmentRelativeFinded
     * opens.
     */
    public static String previousname;
    public static String previousfirstname;
    public static String previousbirthday;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.signup_activity_five, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // getActivity is null when the fragment is not attached; the cast assumes the host is
        // NewSignUpActivity.
        if (getActivity() != null) {
            ((NewSignUpActivity) getActivity()).hideKeyboard();
        }

        correctedChild = SignUpFragmentCode.child;
        // The birthday defaults to today until fillUpChildInformations or the date picker replaces
        // it.
        childBirthday = Calendar.getInstance();

        textView = v.findViewById(R.id.textView70);
        // The header wording depends on the Global isFamilizzApp flag.
        if (Global.getInstance().isFamilizzApp()) {
            textView.setText(getContext().getResources().getString(R.string.inscription_relative_familizz));
        } else {
            textView.setText(getContext().getResources().getString(R.string.inscription_relative));
        }
        progress1 = v.findViewById(R.id.progressBar14);
        firstNameField = v.findViewById(R.id.firstNameField);
        lastNameField = v.findViewById(R.id.lastNameField);
        birthday = v.findViewById(R.id.birthday);
        avatar = v.findViewById(R.id.avatar);

        RelativeLayout next = v.findViewById(R.id.next);
        ImageView fond = v.findViewById(R.id.fond);
        ((SignUpInterface) getActivity()).AnimateHeader(textView, fond);

        // Prefills the form when this step is shown again with a child already built, for example
        // after going back from a later step.
        if (SignUpFragmentCode.child != null) {
            fillUpChildInformations(SignUpFragmentCode.child);
        }

        avatar.setOnClickListener(v1 -> {
            updateAvatar();
        });

        birthday.setOnClickListener(v12 -> {
            changeBirthday();
        });

        // Example of the branching: code "g12" goes to lookForChild; a null code with Adding true
        // goes to addChild; a null code with Adding false goes to createAccount.
        next.setOnClickListener(v13 -> {
            if (checkForm()) {
                // A code starting with "g" may match children already registered
                if (SignUpFragmentCode.code != null && SignUpFragmentCode.code.startsWith("g")) {
                    lookForChild();
                } else {
                    if (NewSignUpActivity.Adding) {
                        addChild();
                    } else {
                        createAccount();
                    }
                }
            }
        });
    }

    /**
     * Writes to the app preference file named by preference_file_key, using mContext for access
     * and the Global context only to resolve the name; apply saves asynchronously.
     */
    public static void saveLoginEmailAddress(String login, String cookieJwt, Context mContext) {
        SharedPreferences sharedPref = mContext.getSharedPreferences(Global.getInstance().getContext().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(EMAIL_ADDRESS, login);
        editor.putString(KEY_COOKIE, cookieJwt);
        editor.apply();
    }

    /**
     * Acts only for a GUARDIAN user with a non-empty child list and a non-null id. It finds the
     * child's index by id and sets it on both the global current user and the given user, then
     * persists it. For example, ids [a, b, c] with childid "b" store 1 under key "child"+userId.
     * If no id matches, nothing changes.
     */
    private static void findAndSelectChidld(User user, String childid, Context context) {
        if (null != user) {
            if (user.getProfile() == Role.GUARDIAN) {
                if (user.getChildren() != null && user.getChildren().size() > 0) {
                    if (childid != null) {
                        int i = 0;
                        for (Child en : user.getChildren()) {
                            if (childid.equals(en.getId())) {
                                Global.getInstance().userManager.getCurrentAccount().getUser().setCurrentChildPos(i);
                                if (null != user) {
                                    user.setCurrentChildPos(i);
                                }
                                // Mode 0 is Context.MODE_PRIVATE; the file name and the key are
                                // both "child" followed by the user id.
                                SharedPreferences sp = context.getSharedPreferences("child" + user.getId(), 0);
                                sp.edit().putInt(
                                        "child" + user.getId(), i
                                ).apply();
                                break;
                            }
                            i++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Signs in with the email and px left by the earlier sign-up fragments. On success it clears
     * the pending child state, stores the email, selects the new child and then replaces the
     * current account with the one from getMeWithMeta.
     */
    public static void login(String childid, ProgressBar progress1, Context context) {
        progress1.setVisibility(View.VISIBLE);
        Callback<LoginResponse> responseCallback = new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    correctedChild = null;
                    SignUpFragmentCode.child = null;
                    // The email is stored twice: here in a separate file named EMAIL_ADDRESS, and
                    // on the next line in the main preference file along with an empty cookie.
                    context.getSharedPreferences(EMAIL_ADDRESS, 0).edit().putString(EMAIL_ADDRESS, SignUpFragmentEmail.email).apply();
                    saveLoginEmailAddress(SignUpFragmentEmail.email, "", context);
                    // Runs before getMeWithMeta replaces the current account below, so the child
                    // is selected on whatever account userManager holds at this moment.
                    if (childid != null && Global.getInstance().getUserManager().getCurrentAccount() != null) {
                        findAndSelectChidld(Global.getInstance().userManager.getCurrentAccount().getUser(), childid, context);
                    }
                    Global.getInstance().getApiClient().getMeWithMeta().enqueue(new Callback<UserData>() {
                        @Override
                        public void onResponse(Call<UserData> call, Response<UserData> response) {
                            progress1.setVisibility(View.GONE);
                            if (!response.isSuccessful() || response.body() == null) {
                                Toast.makeText(context, context.getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The setter also marks the user logged in, which the launcher
                            // started below reads.
                            Global.getInstance().userManager.setCurrentAccount(AccountMapper.INSTANCE.meWithMetaToAccount(response.body()));
                            Global.getInstance().userManager.getBrand(context);
                            Global.getInstance().userManager.saveAccount();
                            context.startActivity(new Intent(context, LauncherActivity2.class));
                        }

                        @Override
                        public void onFailure(Call<UserData> call, Throwable t) {
                            progress1.setVisibility(View.GONE);
                            Toast.makeText(context, context.getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    // Every non-successful login reply, whatever its status code, is reported as a
                    // wrong password.
                    Toast.makeText(context, context.getResources().getString(R.string.wrong_password), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable error) {
                progress1.setVisibility(View.GONE);
                Toast.makeText(context, context.getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();
            }
        };
        // SignUpFragmentEmail.email and SignUpFragmentPassword.px must already be set; this method
        // does not check them.
        SignUpAccessor.login(SignUpFragmentEmail.email, SignUpFragmentPassword.px, responseCallback);
    }

    /**
     * Reloads the account after a child is added to a user who is already connected. On success it
     * installs the new account and opens LauncherActivity2. On any error or failure it falls back
     * to MainActivity instead.
     */
    public static void meWithMeta(ProgressBar progress, Context context) {
        progress.setVisibility(View.VISIBLE);

        Callback<UserData> responseCallback2 = new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                progress.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(context, context.getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show();
                    context.startActivity(new Intent(context, MainActivity.class));
                    return;
                }
                Global.getInstance().userManager.setCurrentAccount(AccountMapper.INSTANCE.meWithMetaToAccount(response.body()));
                Global.getInstance().userManager.getBrand(context);
                Global.getInstance().userManager.saveAccount();
                context.startActivity(new Intent(context, LauncherActivity2.class));
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.unexpected_error_format), Toast.LENGTH_LONG).show();
                context.startActivity(new Intent(context, MainActivity.class));
            }
        };
        Global.getInstance().getApiClient().getMeWithMeta().enqueue(responseCallback2);

    }

    /**
     * Shows either the picked image from getImage or the default avatar built in
     * fillUpChildInformations.
     */
    ImageView avatar;
    /**
     * Holds the birthday actually sent to the server in SHORT format; the birthday EditText only
     * displays it in BIRTHDAY format.
     */
    Calendar childBirthday;
    /**
     * Handles the CreateGuardianFromCode reply. On success it reads childId from the body and
     * calls login, passing null when the body is missing. A 400 reply means the relative was
     * already added.
     */
    Callback<JsonObject> linkCallback = new Callback<JsonObject>() {

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The fragment may be detached by the time the reply arrives.
            if (getActivity() == null) {
                return;
            }
            progress1.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                ((NewSignUpActivity) getContext()).hideKeyboard();
                if (response.isSuccessful()) {
                    String id;
                    if (response.body() != null) {
                        id = response.body().get("childId").getAsString();
                        Log.d("CHILD_ID", "CHILDID : " + id);
                    } else {
                        id = null;
                    }
                    login(id, progress1, getContext());
                }
            } else {
                // Only status 400 gets the fixed French message; any other error status is shown
                // as a network error.
                if (response.code() == 400) {
                    Toast.makeText(getContext(), "Ce code correspond à un proche qui a déjà été ajouté à votre compte.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            if (getActivity() == null) {
                return;
            }
            progress1.setVisibility(View.GONE);
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Handles the addChildToRegisterUser reply. On success it shows a confirmation dialog whose OK
     * button reloads the account through meWithMeta, so nothing reloads until the user taps OK.
     */
    Callback<JsonObject> connectedUserCallback = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The fragment may be detached by the time the reply arrives.
            if (getActivity() == null) {
                return;
            }
            progress1.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                ((NewSignUpActivity) getContext()).hideKeyboard();
                String title;
                String message;
                // The dialog wording follows the same isFamilizzApp flag as the header.
                if (Global.getInstance().isFamilizzApp()) {
                    title = getString(R.string.resident_added);
                    message= getString(R.string.resident_added_success);
                } else {
                    title = getString(R.string.child_added);
                    message = getString(R.string.child_added_success);
                }
                new AlertDialog.Builder(getContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            meWithMeta(progress1, getContext());
                        })
                        .setIcon(R.drawable.check)
                        .show();
            } else {
                if (response.code() == 400) {
                    Toast.makeText(getContext(), "Ce code correspond à un proche qui a déjà été ajouté à votre compte.", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();

                }
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            if (getActivity() == null) {
                return;
            }
            progress1.setVisibility(View.GONE);
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Shows the progress bar, which connectedUserCallback hides again when the reply or failure
     * arrives.
     */
    private void addChild() {
        progress1.setVisibility(View.VISIBLE);
        // Only the birthday, formatted with DateFormats.SHORT, is passed here, together with the
        // callback.
        SignUpAccessor.addChildToRegisterUser(DateFormats.SHORT.format(childBirthday.getTime()), connectedUserCallback);
    }

    /**
     * Asks the server for registered children matching the entered data and parses the body's
     * "children" array into Child objects with Gson. If any are found, the user picks one in
     * SignUpFragmentRelativeFinded; otherwise the same Adding rule as in onViewCreated decides
     * between createAccount and addChild.
     */
    void lookForChild() {
        Callback<JsonObject> responseCallback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The fragment may be detached by the time the reply arrives.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonObject object = response.body();
                    JsonArray array = object.getAsJsonArray("children");
                    Gson gson = new Gson();
                    ArrayList<Child> kids = new ArrayList<>();

                    for (JsonElement jsonKid : array) {
                        Child newKid = gson.fromJson(jsonKid, Child.class);
                        kids.add(newKid);
                    }

                    if (kids.size() > 0) {
                        previousname = lastNameField.getText().toString();
                        previousfirstname = firstNameField.getText().toString();
                        previousbirthday = DateFormats.SHORT.format(childBirthday.getTime());

                        progress1.setVisibility(View.GONE);
                        SignUpFragmentRelativeFinded.childrens = kids;
                        // commitAllowingStateLoss lets the switch happen even if the reply arrives
                        // after state was saved; the "FIVE" back-stack entry lets Back return to
                        // this form.
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.frame, new SignUpFragmentRelativeFinded(), "SIX")
                                .addToBackStack("FIVE")
                                .commitAllowingStateLoss();
                    } else {
                        // An empty children array falls back to the same choice made in
                        // onViewCreated for codes not starting with "g".
                        if (!NewSignUpActivity.Adding) {
                            createAccount();
                        } else {
                            addChild();
                        }
                    }
                } else {
                    progress1.setVisibility(View.GONE);
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                progress1.setVisibility(View.GONE);
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.error_network), Toast.LENGTH_LONG).show();
            }
        };
        SignUpAccessor.checkForExistingChild(DateFormats.SHORT.format(childBirthday.getTime()), responseCallback);
    }

    /**
     * Links the account through the code, sending the SHORT-format birthday; linkCallback handles
     * the reply and login.
     */
    void createAccount() {
        SignUpAccessor.CreateGuardianFromCode(DateFormats.SHORT.format(childBirthday.getTime()), linkCallback);
    }

    /**
     * Runs in the background to compress the picked image at quality 70, decode it as ARGB_8888
     * and store it in avatarData as base64. On the main thread it then loads the compressed file
     * into the avatar, circle-cropped and sized 500x500.
     */
    private class getImage extends AsyncTask {

        Bitmap bitmap;
        String img;
        File file;

        public getImage(String s) {
            img = s;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                file = new File(img);
                // The compressor writes a new file, and file now points to that compressed copy,
                // which onPostExecute later loads.
                file = new Compressor(Global.getInstance().getContext()).setQuality(70).compressToFile(file);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                try {
                    bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                avatarData = BitmapUtil.base64(bitmap);
                // Recycling frees the pixel memory once base64 is made; the field stays non-null,
                // and onPostExecute loads the file, not this bitmap.
                bitmap.recycle();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress1.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            progress1.setVisibility(View.GONE);
            // getContext is null if the fragment was detached while the task ran, so Glide is
            // skipped then.
            if (bitmap != null && getContext() != null) {
                Glide.with(getContext())
                        .load(file)
                        .apply(new RequestOptions().placeholder(R.drawable.avatar_default_rounded).circleCrop())
                        .apply(new RequestOptions().override(500, 500))
                        .into(avatar);
            }
        }
    }

    /**
     * Each field needs at least 2 characters: "Al" passes, "A" fails. The first failing field is
     * reported through HandleErreur and false is returned. The birthday text stays empty until a
     * date is picked or prefilled. When all fields pass, the values are written into the shared
     * child (created if null), and correctedChild is pointed at it.
     */
    private boolean checkForm() {

        if (firstNameField.getText().toString().length() < 2) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_relative_err1));
            return false;
        } else if (lastNameField.getText().toString().length() < 2) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_relative_err2));
            return false;
        } else if (birthday.getText().toString().length() < 2) {
            ((SignUpInterface) getActivity()).HandleErreur(getContext().getResources().getString(R.string.inscription_relative_err2));
            return false;
        } else {
            if (SignUpFragmentCode.child == null) {
                SignUpFragmentCode.child = new Child();
            }

            SignUpFragmentCode.child.setFirstname(firstNameField.getText().toString());
            SignUpFragmentCode.child.setLastname(lastNameField.getText().toString());
            SignUpFragmentCode.child.setBirthday(DateFormats.SHORT.format(childBirthday.getTime()));
            correctedChild = SignUpFragmentCode.child;
            return true;
        }

    }

    EditText firstNameField, lastNameField, birthday;
    TextView textView;
    ProgressBar progress1;
    /**
     * Base64 of the compressed avatar, written by getImage on its background thread.
     */
    String avatarData;

    /**
     * When a context exists and CAMERA is not granted, this only requests the permission (code
     * 205) and returns, so the user must tap again to pick. Otherwise it opens a picker for one
     * image with camera support, and the result comes back in onActivityResult.
     */
    public void updateAvatar() {
        if (getContext() != null) {
            int permissionCamera = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
            if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 205);
            } else {
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setSelectedFiles(new ArrayList<String>())
                        .enableVideoPicker(false)
                        .enableImagePicker(true)
                        .enableCameraSupport(true)
                        .setActivityTheme(R.style.Theme_AppCompat_NoActionBar)
                        .pickPhoto(this, REQUEST_CODE_IMPORT_IMAGE);
            }
        } else {
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setSelectedFiles(new ArrayList<String>())
                    .enableVideoPicker(false)
                    .enableImagePicker(true)
                    .enableCameraSupport(true)
                    .setActivityTheme(R.style.Theme_AppCompat_NoActionBar)
                    .pickPhoto(this, REQUEST_CODE_IMPORT_IMAGE);
        }
    }

    /**
     * Opens the picker at the current childBirthday. Calendar and DatePickerDialog both use
     * 0-based months, so the values pass straight through. A chosen date updates the Calendar and
     * then the displayed text.
     */
    public void changeBirthday() {
        DatePickerDialog dp = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            childBirthday.set(year, month, dayOfMonth);
            birthday.setText(DateFormats.BIRTHDAY.format(childBirthday.getTime()));
        }, childBirthday.get(Calendar.YEAR), childBirthday.get(Calendar.MONTH), childBirthday.get(Calendar.DAY_OF_MONTH));
        dp.setCanceledOnTouchOutside(true);
        dp.show();
    }

    /**
     * Parses the stored SHORT birthday into childBirthday; on a parse error the previous date
     * (today by default) stays and is still shown. A default avatar URL is built from the names
     * and colorsArray and loaded rounded with Picasso.
     */
    private void fillUpChildInformations(Child child) {
        TypedArray array = getResources().obtainTypedArray(R.array.colorsArray);
        if (child.getBirthday() != null) {
            try {
                Date date = DateFormats.parse(child.getBirthday(), DateFormats.SHORT);
                childBirthday.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        birthday.setText(DateFormats.BIRTHDAY.format(childBirthday.getTime()));

        firstNameField.setText(child.getFirstname());
        lastNameField.setText(child.getLastname());
        birthday.setText(DateFormats.BIRTHDAY.format(childBirthday.getTime()));

        AvatarHelper avatarHelper = new AvatarHelper();
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // AvatarHelper.
        String url = avatarHelper.getAvatarDefault(0, "" + child.getFirstname(), "" + child.getLastname(), array);
        Picasso.get().load(url).transform(new RoundedPicasso()).placeholder(R.drawable.avatar_default_rounded).into(avatar);
        // A TypedArray must be recycled once it is no longer used.
        array.recycle();

        firstNameField.setText(child.getFirstname());
        lastNameField.setText(child.getLastname());
    }

    String imageUrl;
    /**
     * Sent with pickPhoto and matched in onActivityResult to pick out the picker's result.
     */
    private static final int REQUEST_CODE_IMPORT_IMAGE = 41475;

    /**
     * Only a RESULT_OK reply for REQUEST_CODE_IMPORT_IMAGE is handled; a cancelled pick or any
     * other request does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMPORT_IMAGE:
                    ArrayList<String> photoPaths = new ArrayList<>();
                    // Only the first path is used, because the picker is limited to one image; a
                    // null or empty list leaves the avatar unchanged.
                    photoPaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photoPaths != null && photoPaths.size() > 0) {
                        imageUrl = photoPaths.get(0);
                        getImage g = new getImage(imageUrl);
                        g.execute();
                    }
                    break;
            }
        }

    }
}
