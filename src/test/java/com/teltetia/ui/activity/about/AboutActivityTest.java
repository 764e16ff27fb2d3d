package com.teltetia.ui.activity.about;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.MainActivity;

import org.junit.Test;

/** The about screen shows when the account accepted the terms. */
public class AboutActivityTest extends AppTest {

    @Test
    public void showsWhenTheTermsWereAccepted() {
        logIn(R.id.dteacher, MainActivity.class);
        AboutActivity about = start(AboutActivity.class);
        TextView accepted = about.findViewById(R.id.accepted_cgu);
        // The acceptance date arrives from the server; this waits until the text holds it.
        await(() -> accepted.getText().toString().contains("2024"));
        // The row shows only for an account that accepted the terms.
        assertEquals(View.VISIBLE, about.findViewById(R.id.cgu_row).getVisibility());
    }
}
