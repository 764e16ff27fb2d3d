package com.teltetia.ui.activity.menu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.ui.activity.MainActivity;

import org.junit.Test;

/** A guardian's children, a referent child's other guardians, and adding a child. */
public class ProfileActivityTest extends AppTest {

    @Test
    public void childrenListOpensAReferentChildsGuardians() {
        logIn(R.id.dparent, MainActivity.class);
        await(() -> Global.getInstance().userManager.getCurrentAccount().getModules() != null);
        ProfileActivity profile = start(ProfileActivity.class);
        RecyclerView children = profile.findViewById(R.id.recycler);
        await(() -> children.getAdapter() != null && children.getAdapter().getItemCount() == 5);
        assertTrue(rowTexts(children).contains("Lea Martin"));
        // child 3: its guardian is no referent, so the row does nothing; child 1 opens the list
        assertTrue(shown(children, 2).findViewById(R.id.rightArrowImageView).getVisibility() != View.VISIBLE);
        shown(children, 0).performClick();
        OtherGuardiansListActivity guardians = follow(profile, OtherGuardiansListActivity.class);
        RecyclerView list = guardians.findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null);
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Claire Martin"));
        assertTrue(rowTexts(list).contains(guardians.getString(R.string.mother)));

        profile.findViewById(R.id.addChildLayout).performClick();
        Intent adding = shadowOf(profile).getNextStartedActivity();
        assertTrue(adding.getComponent().getClassName().equals(NewSignUpActivity.class.getName())
                && adding.getBooleanExtra("Adding", false));
    }
}
