package com.teltetia.ui.activity;

import static org.junit.Assert.assertTrue;

import com.teltetia.AppTest;
import com.teltetia.R;
import com.teltetia.ui.activity.login.LoginActivity;

import org.junit.Test;

/** The app's start: LauncherActivity2 routes to login, or reloads a saved account and routes on. */
public class LauncherActivity2Test extends AppTest {

    @Test
    public void nobodyLoggedInOpensLogin() {
        LauncherActivity2 launcher = start(LauncherActivity2.class);
        // follow fails unless the launcher starts LoginActivity.
        follow(launcher, LoginActivity.class);
    }

    @Test
    public void savedAccountIsReloadedAndRoutedOn() throws Exception {
        // Logging in saves the account that the restart reads back.
        logIn(R.id.dparent, MainActivity.class);

        // The app starts again: a new process keeps only what was saved.
        newProcess();
        // Only requests made after the restart count: the account must be fetched again, not just
        // taken from what was saved.
        int before = server.requests().size();
        LauncherActivity2 launcher = start(LauncherActivity2.class);
        awaitNext(launcher, MainActivity.class);
        assertTrue(server.requests().subList(before, server.requests().size())
                .contains("GET /api/apizz/user/me-with-meta"));
    }
}
