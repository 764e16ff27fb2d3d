package com.teltetia.util;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * What the sign-up steps (ui.fragment.signUp) ask of the activity that hosts them.
 */
public interface SignUpInterface {

    /** Animates a step's header text and its background image as the step opens. */
    void AnimateHeader(TextView header, ImageView background);

    /** Shows a step's error message. */
    void HandleErreur(String message);

    /** Focuses the field and opens the keyboard on it. */
    void GetFocus(EditText field);
}
