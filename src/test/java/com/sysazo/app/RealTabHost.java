package com.sysazo.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Gives the tests the framework's own TabHost and TabSpec. Robolectric's built-in shadows look the
 * tab widget up in the activity (so a TabHost set up in a fragment's onCreateView, before its view
 * is attached, gets none) and keep tab indicators to themselves; these replace them and shadow
 * nothing.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The framework's own TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
