/*
 * Static helpers that swap BasePageFragment pages in the activity's single list container and
 * query or clear its back stack. showFragment builds a replace transaction, with custom animations
 * if asked. It then hands the transaction to commitFragment, which adds it to the back stack if
 * requested, commits it and stores the returned id on the fragment. getCurrentFragment reads
 * whatever fragment occupies that same container.
 */
package com.sysazo.ui.base.page;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.resource.AnimResources;
import app.resource.ViewIds;

public class PageFragmentHelper {

    /**
     * Container view id shared by showFragment and getCurrentFragment, so the fragment found is
     * the one last replaced in.
     */
    static final int pageListContainer = ViewIds.page_list_container;

    static int popBackStack(BasePageListActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if(count > 0){
            int id = fm.getBackStackEntryAt(0).getId();
            // Pops back to the first entry with flag 1, the inclusive pop flag, which also removes
            // that entry and so empties the whole stack.
            fm.popBackStack(id, 1);
        }
        // Returns the count read before popping, so 0 tells the caller nothing was popped.
        return count;
    }

    private static void commitFragment(FragmentTransaction transaction, BasePageFragment fragment,
            int transit, boolean addToBackStack, boolean withStateAllowed) {
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        int ret;
        if (withStateAllowed) {
            transaction.setTransition(transit);
            // Allowing state loss lets the commit go through after the activity has saved its
            // state, instead of throwing.
            ret = transaction.commitAllowingStateLoss();
        } else {
            transaction.setTransition(transit);
            ret = transaction.commit();
        }
        // commit returns the back stack entry id when addToBackStack was called and a negative
        // value otherwise; the fragment keeps that id.
        fragment.setBackStackId(ret);
    }

    static void showFragment(BasePageListActivity activity, BasePageFragment fragment, boolean addToBackStack, boolean withStateAllowed, boolean withAnimation, int[] animations) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (withAnimation) {
            int enter = 0;
            int exit = 0;
            int popEnter = 0;
            int popExit = 0;
            if (animations != null) {
                // Array order is enter, exit, popEnter, popExit. The forward pair is used only for
                // saved pages and the pop pair only for retained pages, with 0 meaning no
                // animation. For example, a saved but not retained page gets animations[0] and
                // animations[1], and 0 for both pops.
                enter = fragment.isPageSaved() ? animations[0] : 0;
                exit = fragment.isPageSaved() ? animations[1] : 0;
                popEnter = fragment.isPageRetained() ? animations[2] : 0;
                popExit = fragment.isPageRetained() ? animations[3] : 0;
            } else {
                enter = fragment.isPageSaved() ? AnimResources.fragment_open_enter : 0;
                exit = fragment.isPageSaved() ? AnimResources.fragment_open_exit : 0;
                popEnter = fragment.isPageRetained() ? AnimResources.fragment_pop_enter : 0;
                popExit = fragment.isPageRetained() ? AnimResources.fragment_pop_exit : 0;
            }
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        }
        // The page name becomes the fragment tag.
        transaction.replace(pageListContainer, fragment, fragment.getPageName());
        commitFragment(transaction, fragment, -1, addToBackStack, withStateAllowed);
    }

    public static BasePageFragment getCurrentFragment(BasePageListActivity activity) {
        if (activity.isFinishing()) {
            // No lookup is made while finishing; callers get null here, just as they do when the
            // container holds no fragment.
            return null;
        }

        return (BasePageFragment) activity.getSupportFragmentManager().findFragmentById(pageListContainer);
    }

}
