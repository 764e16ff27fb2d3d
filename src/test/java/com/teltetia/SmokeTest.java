package com.teltetia;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void boots() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.teltetia.local", app.getPackageName());
        app.setTheme(R.style.AppTheme);
        assertEquals(true, app.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, new android.util.TypedValue(), true));
    }
}
