/*
 * A dialog fragment showing a tutorial layout whose OK button dismisses it. newInstance creates it
 * with an empty argument Bundle, and its tag is the class's full name.
 */
package com.sysazo.ui.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.sysazo.ui.base.CustomDialogFragment;

/**
 * マイ鉄道登録時のチュートリアル.
 */
public class MyRailRegisterTutorial extends CustomDialogFragment {

    public static MyRailRegisterTutorial newInstance() {
        final MyRailRegisterTutorial tutorial = new MyRailRegisterTutorial();
        Bundle arguments = new Bundle();
        tutorial.setArguments(arguments);
        return tutorial;
    }

    @Override
    public String getDialogFragmentTag() {
        // Because the tag is the class name, every instance reports the same tag.
        return MyRailRegisterTutorial.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a non-null container, this inflate overload also attaches the layout to it.
        final View view = inflater.inflate(LayoutIds.widget_shortcut_tutorial, container);
        ((Button) view.findViewById(ViewIds.shortcut_tutorial_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRailRegisterTutorial.this.dismiss();
            }
        });
        return view;
    }

    public enum ShortcutType {
        TRANSFER,
        TIMETABLE
    }
}
