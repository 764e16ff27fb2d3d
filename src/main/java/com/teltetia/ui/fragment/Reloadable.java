/*
 * Contract for reloading content and animating a floating action button.
 */
package com.teltetia.ui.fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface Reloadable {
    void reload();
    void animateFAB(FloatingActionButton fab);
}
