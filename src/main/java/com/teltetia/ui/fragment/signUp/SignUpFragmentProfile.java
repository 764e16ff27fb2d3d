package com.teltetia.ui.fragment.signUp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.teltetia.R;
import com.teltetia.data.model.User;
import com.teltetia.databinding.SignupFragmentProfileBinding;
import com.teltetia.global.Global;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.util.SignUpInterface;

/**
 * Profile step of sign-up: the guardian's first and last name, the relation to the child (its
 * index is the relation's position code, as GuardianRelationship reads it) and the acceptance of
 * the conditions. Kept statically for the account creation; then the relatives step follows.
 * When adding a child, the names are those of the logged-in account.
 */
public class SignUpFragmentProfile extends Fragment {

    /**
     * Static, so later sign-up steps read them after this fragment is gone. They are set only on a
     * valid Next.
     */
    public static String firstname;
    public static String lastname;
    public static int positionCd;

    private SignupFragmentProfileBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SignupFragmentProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SignUpInterface) getActivity()).AnimateHeader(binding.textView70, binding.fond);

        // The order is the relation's position code. Reordering these entries changes the codes
        // stored: index 0 is mother, 1 father.
        String[] relations = {getString(R.string.mother), getString(R.string.father), getString(R.string.stepfather),
                getString(R.string.stepmother), getString(R.string.grandfather), getString(R.string.grandmother),
                getString(R.string.ayi), getString(R.string.relation_legal_guardians), getString(R.string.thirdparty)};
        binding.relationSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, relations));

        // Names are prefilled only when adding a child with a logged-in account.
        if (NewSignUpActivity.Adding && Global.getInstance().userManager.getCurrentAccount() != null) {
            User user = Global.getInstance().userManager.getCurrentAccount().getUser();
            binding.firstnameEditText.setText(user.getFirstname());
            binding.lastnameEditText.setText(user.getLastname());
        }
        // Tapping anywhere on the conditions row flips the switch.
        binding.conditionLayout.setOnClickListener(v -> binding.conditionSwitch.setChecked(!binding.conditionSwitch.isChecked()));
        binding.nextLayout.setOnClickListener(v -> onNext());
    }

    private void onNext() {
        SignUpInterface host = (SignUpInterface) getActivity();
        // Names are trimmed before checking. Each needs at least two characters, and only the
        // first failing check is reported.
        String first = binding.firstnameEditText.getText().toString().trim();
        String last = binding.lastnameEditText.getText().toString().trim();
        if (first.length() < 2) {
            host.HandleErreur(getString(R.string.inscription_profil_err1));
        } else if (last.length() < 2) {
            host.HandleErreur(getString(R.string.inscription_profil_err2));
        } else if (!binding.conditionSwitch.isChecked()) {
            host.HandleErreur(getString(R.string.inscription_profil_condition));
        } else {
            firstname = first;
            lastname = last;
            // Stores the spinner position, not the label, as the relation code.
            positionCd = binding.relationSpinner.getSelectedItemPosition();
            // commitAllowingStateLoss commits even after the state is saved, where commit would
            // throw. The back stack entry returns here.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame,
                    new SignUpFragmentRelatives(), "FIVE").addToBackStack("FOUR").commitAllowingStateLoss();
        }
    }
}
