package com.teltetia.ui.activity.menu;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.global.Global;
import com.teltetia.ui.NewSignUpActivity;
import com.teltetia.ui.activity.LauncherActivity2;
import com.teltetia.ui.activity.MainActivity;
import com.teltetia.ui.activity.MainActivityTest;
import com.teltetia.ui.fragment.menu.MenuFragment;
import com.teltetia.ui.fragment.signUp.SignUpFragmentCode;
import com.teltetia.ui.fragment.signUp.SignUpFragmentProfile;
import com.teltetia.ui.fragment.signUp.SignUpFragmentRelatives;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A guardian's children, a referent child's other guardians, and adding a child. */
public class ProfileActivityTest extends AppTest {

    @Test
    public void childrenListOpensAReferentChildsGuardians() {
        // Child 103 loses its birthday so that rebinding a row from 103 back to 104 shows whether
        // the missing birthday sticks to the reused row.
        server.store.byId("children", 103).remove("birthday");
        logIn(R.id.dparent, MainActivity.class);
        // The profile is started only once the logged-in account's modules are set.
        await(() -> Global.getInstance().userManager.getCurrentAccount().getModules() != null);
        ProfileActivity profile = start(ProfileActivity.class);
        RecyclerView children = profile.findViewById(R.id.recycler);
        // The list is filled asynchronously, so it is awaited until it holds the guardian's five
        // children.
        await(() -> children.getAdapter() != null && children.getAdapter().getItemCount() == 5);
        assertTrue(rowTexts(children).contains("Lea Martin"));
        // child 103: its guardian is no referent, so the row does nothing; child 101 opens the list
        assertTrue(shown(children, 2).findViewById(R.id.rightArrowImageView).getVisibility() != View.VISIBLE);
        // the row that showed child 104 (referent), bound to child 103 as the list reuses rows, opens nothing
        View reused = shown(children, 3);
        ((ProfileChildAdapter) children.getAdapter()).bindViewHolder((ProfileChildAdapter.ViewHolder) children.getChildViewHolder(reused), 2);
        reused.performClick();
        // The rebound row starts no activity.
        assertNull(shadowOf(profile).getNextStartedActivity());
        // bound back to child 104, the row shows its birthday again after child 103's had none
        ((ProfileChildAdapter) children.getAdapter()).bindViewHolder((ProfileChildAdapter.ViewHolder) children.getChildViewHolder(reused), 3);
        // "09-09-2023" is child 104's birthday as the row prints it.
        assertTrue(texts(reused).contains("09-09-2023"));
        // Row 0 is child 101, whose row opens the other guardians' list.
        shown(children, 0).performClick();
        OtherGuardiansListActivity guardians = follow(profile, OtherGuardiansListActivity.class);
        RecyclerView list = guardians.findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null);
        // The row texts are the failure message, so a failure shows what was listed instead.
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("Claire Martin"));
        assertTrue(rowTexts(list).contains(guardians.getString(R.string.mother)));

        // The profile activity is still at hand after the guardians' list opened, so its add
        // button is tapped directly.
        profile.findViewById(R.id.addChildLayout).performClick();
        Intent adding = shadowOf(profile).getNextStartedActivity();
        // The "Adding" extra defaults to false here, so an intent without it fails the check.
        assertTrue(adding.getComponent().getClassName().equals(NewSignUpActivity.class.getName())
                && adding.getBooleanExtra("Adding", false));
    }

    /** A child missing from the guardian's referent status is listed without the referent row. */
    @Test
    public void aChildMissingFromTheReferentStatusIsListedWithoutTheReferentRow() {
        // Every relationship of child 103 is removed, yet the count below stays five because the
        // child is still listed.
        server.store.remove("guardian_relationships", g -> g.get("child_id").getAsInt() == 103);
        logIn(R.id.dparent, MainActivity.class);
        ProfileActivity profile = start(ProfileActivity.class);
        RecyclerView children = profile.findViewById(R.id.recycler);
        await(() -> children.getAdapter() != null && children.getAdapter().getItemCount() == 5);
        // Row 2 is child 103 and row 0 is child 101, which keeps its referent row.
        assertTrue(shown(children, 2).findViewById(R.id.referentLayout).getVisibility() != View.VISIBLE);
        assertTrue(shown(children, 0).findViewById(R.id.referentLayout).getVisibility() == View.VISIBLE);
    }

    /** From the menu: a child added with its code, OK, the main screen again, and the profile lists the child. */
    @Test
    public void addedChildIsListedBackOnTheMainScreen() {
        ProfileActivity profile = openProfile((MainActivity) logIn(R.id.dparent, MainActivity.class));
        profile.findViewById(R.id.addChildLayout).performClick();
        NewSignUpActivity signUp = follow(profile, NewSignUpActivity.class);
        View code = step(signUp, SignUpFragmentCode.class);
        ((TextView) code.findViewById(R.id.code)).setText("ZOE-0007");
        code.findViewById(R.id.next).performClick();
        View names = step(signUp, SignUpFragmentProfile.class);
        names.findViewById(R.id.conditionLayout).performClick();
        names.findViewById(R.id.nextLayout).performClick();
        step(signUp, SignUpFragmentRelatives.class).findViewById(R.id.next).performClick();
        // The confirmation only appears after the relatives step is sent, so it is awaited before
        // its OK is tapped.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // After OK the app goes through LauncherActivity2 before MainActivity is shown again.
        MainActivity main = awaitNext(awaitNext(signUp, LauncherActivity2.class), MainActivity.class);
        RecyclerView children = openProfile(main).findViewById(R.id.recycler);
        // There are six children now: the five seeded and the one added with code ZOE-0007.
        await(() -> children.getAdapter() != null && children.getAdapter().getItemCount() == 6);
        // The sixth row is scrolled into view so it is laid out before its texts are read.
        children.scrollToPosition(5);
        await(() -> texts(children).contains("Zoe Leroy"));
    }

    private ProfileActivity openProfile(MainActivity main) {
        MainActivityTest.tapMenu(main, MenuFragment.MenuItemType.PROFILE);
        return follow(main, ProfileActivity.class);
    }
}
