/*
 * Relays drawer events from the support drawer toggle to BaseCrowdReportActivity. While the drawer
 * moves it passes on the slide offset, at rest or on close it signals ready, and on open or close
 * it asks the activity to refresh the drawer.
 */
package com.sysazo.ui.activity;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleListener extends ActionBarDrawerToggle {
    final BaseCrowdReportActivity activity;

    DrawerToggleListener(BaseCrowdReportActivity activity, Activity host, DrawerLayout drawerLayout, int openDescription, int closeDescription, int drawableRes) {
        super(host, drawerLayout, openDescription, closeDescription, drawableRes);
        this.activity = activity;
    }
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // A zero offset means the drawer is fully closed, so that case is reported as ready rather
        // than as a slide.
        if(slideOffset > 0) {
            activity.onDrawerSlide(slideOffset);
        } else {
            activity.onDrawerReady();
        }
        // Lifts the drawer above its sibling views on every slide event and requests a layout pass
        // so the new order is applied.
        activity.drawerLayout.bringChildToFront(drawerView);
        activity.drawerLayout.requestLayout();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.updateDrawer();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.onDrawerReady();
        activity.updateDrawer();
    }
}
