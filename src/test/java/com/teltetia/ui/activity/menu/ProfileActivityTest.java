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

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    @Test
    public void childrenListOpensAReferentChildsGuardians() {
        logIn(R.id.dparent, MainActivity.class);
        await(() -> Global.getInstance().userManager.getCurrentAccount().getModules() != null);
        ProfileActivity profile = start(ProfileActivity.class);
        RecyclerView children = profile.findViewById(R.id.recycler);
        await(() -> children.getAdapter() != null && children.getAdapter().getItemCount() == 5);
        layout(children);
        assertTrue(texts(children).contains("Lea Martin"));
        // child 3: its guardian is no referent, so the row does nothing; child 1 opens the list
        assertTrue(children.getChildAt(2).findViewById(R.id.rightArrowImageView).getVisibility() != View.VISIBLE);
        children.getChildAt(0).performClick();
        OtherGuardiansListActivity guardians = follow(profile, OtherGuardiansListActivity.class);
        RecyclerView list = guardians.findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null);
        layout(list);
        assertTrue(texts(list).toString(), texts(list).contains("Claire Martin"));
        assertTrue(texts(list).contains(guardians.getString(R.string.mother)));

        profile.findViewById(R.id.addChildLayout).performClick();
        Intent adding = shadowOf(profile).getNextStartedActivity();
        assertTrue(adding.getComponent().getClassName().equals(NewSignUpActivity.class.getName())
                && adding.getBooleanExtra("Adding", false));
    }
}
