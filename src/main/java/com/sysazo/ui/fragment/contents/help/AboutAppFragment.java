/*
 * Shows the app information page: it sets the action bar title, inflates the about layout and
 * fills one text view with the app's version name, formatted through a string resource.
 */
package com.sysazo.ui.fragment.contents.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import app.rail.CarrierUtils;

import com.sysazo.ui.base.page.BasePageFragment;

/**
 * アプリ情報の表示フラグメント.
 */
public class AboutAppFragment extends BasePageFragment {

    public static AboutAppFragment newInstance() {
        return new AboutAppFragment();
    }

    @Override
    protected String getPageName() {
        return AboutAppFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(getString(StringIds.actionbar_button_about_app));
        // Inflated with attachToRoot false, so this method returns the view and leaves adding it
        // to the container to the fragment manager.
        View view = inflater.inflate(LayoutIds.fragment_about_app, container, false);
        // The version name from CarrierUtils is the format argument of about_app_version, so the
        // resource decides the surrounding text.
        String version = getString(StringIds.about_app_version, CarrierUtils.getVersionName(getActivity()));
        TextView versionText = (TextView) view.findViewById(ViewIds.contents_abount_app_version);
        versionText.setText(version);
        return view;
    }

    /**
     * These lifecycle overrides only call through to the base page.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
