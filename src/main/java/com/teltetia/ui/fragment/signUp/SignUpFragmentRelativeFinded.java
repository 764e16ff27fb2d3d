/*
 * Shows the children returned in the static list childrens (at most two are displayed) and lets
 * the user pick one before finishing sign-up. The Next button stores the choice in
 * SignUpFragmentRelatives.correctedChild. It then either adds a child to the existing user through
 * SignUpAccessor.addChildToRegisterUser, or creates a guardian account through
 * CreateGuardianFromCode. Each request reports back through its own Retrofit callback:
 * linkcallback logs in with the returned childId, and connectedUserCallback shows a confirmation
 * dialog that opens LauncherActivity2. childrens must be set before the view is created, because
 * fillChildInfos reads it once in onViewCreated.
 */
package com.teltetia.ui.fragment.signUp;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.teltetia.R;
import com.teltetia.accesor.SignUpAccessor;
import com.teltetia.data.model.Child;
import com.teltetia.global.Global;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.ui.activity.LauncherActivity2;
import com.teltetia.ui.activity.helper.AvatarHelper;
import com.teltetia.util.RoundedPicasso;
import com.teltetia.util.SignUpInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragmentRelativeFinded extends Fragment {

    /**
     * Static and filled by an earlier screen; index 0 feeds the first card and index 1 the second.
     */
    public static List<Child> childrens;
    TextView name, birthdate, school, textView, textView77, name2, birthdate2, school2;
    ImageView child_avatar, child_avatar2;
    RelativeLayout childLayout, childLayout2;
    ProgressBar progress1;
    RadioButton childbutton, childbutton2;
    /**
     * Colour array handed to AvatarHelper when building default avatars in fillChildItem.
     */
    TypedArray colors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.signup_activity_six, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textView = view.findViewById(R.id.textView70);
        textView77 = view.findViewById(R.id.textview77);
        progress1 = view.findViewById(R.id.progressbar14);
        colors = getContext().getResources().obtainTypedArray(R.array.colorsArray);

        if (Global.getInstance().isFamilizzApp()) {
            textView.setText(getContext().getResources().getString(R.string.inscription_relative_finded_familly));
            textView77.setText(getContext().getResources().getString(R.string.inscription_relative_finded_hint_familly));
        } else {
            textView.setText(getContext().getResources().getString(R.string.inscription_relative_finded));
            textView77.setText(getContext().getResources().getString(R.string.inscription_relative_finded_hint));
        }


        childLayout = view.findViewById(R.id.child);
        name = view.findViewById(R.id.childname);
        school = view.findViewById(R.id.school);
        birthdate = view.findViewById(R.id.birth);
        child_avatar = view.findViewById(R.id.child_avatar);
        name2 = view.findViewById(R.id.childname2);
        school2 = view.findViewById(R.id.school2);
        birthdate2 = view.findViewById(R.id.birth2);
        child_avatar2 = view.findViewById(R.id.child_avatar2);

        RelativeLayout next = view.findViewById(R.id.next);


        ImageView fond = view.findViewById(R.id.fond);
        ((SignUpInterface) getActivity()).AnimateHeader(textView, fond);

        // Selection between the (at most two) children found for the code
        childbutton = view.findViewById(R.id.childbutton);
        // Tapping a card toggles its radio button, and the checked-change listeners below keep at
        // most one of the two buttons checked.
        childLayout.setOnClickListener(v -> {
            childbutton.setChecked(!childbutton.isChecked());
            if (childbutton.isChecked()) {
                childbutton2.setChecked(false);
            }
        });
        childLayout2 = view.findViewById(R.id.child2);
        childbutton2 = view.findViewById(R.id.childbutton2);
        // No explicit uncheck is needed here, because checking childbutton2 fires its listener,
        // which clears childbutton.
        childLayout2.setOnClickListener(v -> {
            childbutton2.setChecked(!childbutton2.isChecked());
        });
        childbutton.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                childbutton2.setChecked(false);
            }
        });
        childbutton2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                childbutton.setChecked(false);
            }
        });

        next.setOnClickListener(v -> {
            progress1.setVisibility(View.VISIBLE);

            // Stays null when neither card is checked, which leads to the fallback branches below.
            Child selectedChild = null;

            if (childbutton2.isChecked()) {
                selectedChild = childrens.get(1);
            }

            // Checked after the second button, so if both were somehow checked, the first child
            // wins.
            if (childbutton.isChecked()) {
                selectedChild = childrens.get(0);
            }


            if (selectedChild != null) {

                // Shared static slot that addChild and createAccount read from.
                SignUpFragmentRelatives.correctedChild = selectedChild;

                if (NewSignUpActivity.Adding) {
                    SignUpFragmentCode.code = selectedChild.getCode();

                    addChild();
                } else {

                    createAccount(selectedChild);
                }

            } else {
                // With no selection, addChild uses whatever correctedChild already held from an
                // earlier screen.
                if (NewSignUpActivity.Adding) {
                    addChild();
                } else {
                    createAccount(null);
                }

            }

        });

        fillChildInfos();

    }


    /**
     * Sends only the birthday of correctedChild; the reply is handled by connectedUserCallback.
     */
    private void addChild() {
        progress1.setVisibility(View.VISIBLE);
        SignUpAccessor.addChildToRegisterUser(SignUpFragmentRelatives.correctedChild.getBirthday(), connectedUserCallback);
    }


    /**
     * With a selected child, its first and last names are copied into correctedChild and its
     * birthday is sent. Without one, the birthday stored earlier in
     * SignUpFragmentRelatives.previousbirthday is sent instead.
     */
    void createAccount(Child c) {


        progress1.setVisibility(View.VISIBLE);

        if (c != null) {
            SignUpFragmentRelatives.correctedChild.setFirstname(c.getFirstname());
            SignUpFragmentRelatives.correctedChild.setLastname(c.getLastname());

            SignUpAccessor.CreateGuardianFromCode(c.getBirthday(), linkcallback);


        } else {

            SignUpAccessor.CreateGuardianFromCode(SignUpFragmentRelatives.previousbirthday, linkcallback);
        }
    }


    private void fillChildItem(Child child, ImageView child_avatar, TextView birthdate, TextView name, TextView school) {

        AvatarHelper ah = new AvatarHelper();

        // The empty-string prefix turns a null first or last name into the text "null" rather than
        // passing null.
        String url = ah.getAvatarDefault(0, "" + child.getFirstname(), "" + child.getLastname(), colors);

        Picasso.get().load(url).transform(new RoundedPicasso()).placeholder(R.drawable.avatar_default_rounded).into(child_avatar);
        // Birthdays that are null or at most 2 characters long leave the birthdate text untouched.
        if (child.getBirthday() != null && child.getBirthday().length() > 2) {
            String[] birth = child.getBirthday().split("-");
            // A year-month-day value is reversed for display, for example "2015-04-09" becomes "
            // 09-04-2015" with a leading space. Any other shape is shown as received.
            if (birth.length == 3) {
                String year = birth[0];
                String month = birth[1];
                String day = birth[2];
                birthdate.setText(" " + day + "-" + month + "-" + year);
            } else {
                birthdate.setText(child.getBirthday());
            }
        }
        name.setText(child.getFullName());
        school.setText(child.getSectionName());
    }


    /**
     * Handles the CreateGuardianFromCode reply for a new account.
     */
    Callback linkcallback = new Callback<JsonObject>() {

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The fragment may be detached by the time the reply arrives.
            if (getActivity() == null) {
                return;
            }
            // Hidden on every reply, so the spinner from the Next click never stays visible.
            progress1.setVisibility(View.GONE);

            if (response.isSuccessful()) {
                String childId = null;
                if (response.body() != null) {
                    // Reads "childId" only when a body exists; a null body passes a null childId
                    // on to login.
                    childId = response.body().get("childId").getAsString();
                    Log.d("CHILD_ID", "CHILDID : " + childId);
                }


                SignUpFragmentRelatives.login(childId, progress1, getContext());


            } else {
                // Status 400 gets a fixed message saying the relative was already added; every
                // other error status shows the generic network error.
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
     * Handles the addChildToRegisterUser reply when a child is added to an existing account.
     */
    Callback connectedUserCallback = new Callback<JsonObject>() {


        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            // The fragment may be detached by the time the reply arrives.
            if (getActivity() == null) {
                return;
            }
            progress1.setVisibility(View.GONE);


            if (response.isSuccessful()) {
                ((NewSignUpActivity) getContext()).hideKeyboard();
                String message, title;
                // Wording depends on the app flavour reported by Global: resident texts in one
                // flavour, child texts in the other.
                if (Global.getInstance().isFamilizzApp()) {
                    title = getString(R.string.resident_added);
                    message = getString(R.string.resident_added_success);
                } else {
                    title = getString(R.string.child_added);
                    message = getString(R.string.child_added_success);
                }
                new AlertDialog.Builder(getContext())

                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, (dialog, whichButton) -> {
                            // Leaves the sign-up flow only after the user confirms the dialog.
                            startActivity(new Intent(getContext(), LauncherActivity2.class));
                        })


                        .setIcon(R.drawable.check).show();
            } else {
                // Same status handling as linkcallback: 400 gets the already-added message, any
                // other error gets the network message.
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
     * A null list leaves both cards hidden; an empty list does the same.
     */
    private void fillChildInfos() {
        if (childrens != null) {

            for (int i = 0; i < childrens.size(); i++) {
                if (i == 0) {
                    childLayout.setVisibility(View.VISIBLE);
                    fillChildItem(childrens.get(0), child_avatar, birthdate, name, school);

                }
                if (i == 1) {
                    childLayout2.setVisibility(View.VISIBLE);
                    fillChildItem(childrens.get(1), child_avatar2, birthdate2, name2, school2);
                    // Stops after the second child, so any entries past index 1 are never shown.
                    break;
                }

            }

        }
    }

}
