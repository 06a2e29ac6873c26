/*
 * Shows one release note in a custom list inside an OK dialog. newReleaseNoteInstance stores the
 * whole ReleaseNoteDataModel in the arguments bundle. onSetView reads it back, copies the model's
 * promotion-image and latest-version flags onto its first note, and lists only that note. Taps on
 * a list item and on the opinion text go to listener classes that receive this fragment.
 */
package com.sysazo.ui.dialog;

import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;


import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentBuilder;
import com.sysazo.ui.fragment.contents.releasenote.ReleaseNoteDataModel;
import com.sysazo.ui.fragment.contents.releasenote.ReleaseNoteListAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * リリースノートの紹介ダイアログ.
 *
 */
public class IntroductionDialogFragment extends BaseDialogFragment {

    public static IntroductionDialogFragment newReleaseNoteInstance(final ReleaseNoteDataModel releaseNoteDataModel) {
        Builder builder = new Builder();
        final String dialogTitle = releaseNoteDataModel.title;
        // A null or empty model title falls back to the default introduction title resource.
        if (!TextUtils.isEmpty(dialogTitle)) {
            builder.setTitle(dialogTitle);
        } else {
            builder.setTitleResId(StringIds.introduction_title);
        }
        builder.setPositiveButtonResId(StringIds.common_ok);
        // The message is left null because the text comes from the custom list view added in
        // onSetView.
        builder.setMessage(null);
        // Touches outside the dialog do not dismiss it, so the user closes it with the OK button.
        builder.setCanceledOnTouchOutside(false);
        IntroductionDialogFragment dialogFragment = (IntroductionDialogFragment) builder.create();

        // パラメータの設定.
        final Bundle arguments = dialogFragment.getArguments();
        arguments.putSerializable("IntroductionDialogFragment.BUNDLE_KEY_RELEASE_NOTE_DATA_MODELs",
                releaseNoteDataModel);
        // The same Bundle object is set back; putSerializable has already written into it.
        dialogFragment.setArguments(arguments);

        return dialogFragment;
    }

    /**
     * ビルダー.
     */
    private static class Builder extends DialogFragmentBuilder {

        @Override
        protected IntroductionDialogFragment createDialogFragment() {
            return new IntroductionDialogFragment();
        }
    }

    @Override
    public String getDialogFragmentTag() {
        return IntroductionDialogFragment.class.getName();
    }

    @Override
    protected void onShow(final DialogInterface dialog) {
        super.onShow(dialog);
    }

    @Override
    protected void onSetView(AlertDialog.Builder builder) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = layoutInflater.inflate(LayoutIds.widget_dialog_releasenote_layout, null);

        // The key must match the one written in newReleaseNoteInstance exactly, including its
        // spelling.
        final ReleaseNoteDataModel releaseNoteDataModels = (ReleaseNoteDataModel) getArguments().getSerializable(
                "IntroductionDialogFragment.BUNDLE_KEY_RELEASE_NOTE_DATA_MODELs");
        final ListView messageListView = (ListView) dialogView.findViewById(ViewIds.releasenote_dialog_message_list);
        final LinearLayout promotionView = (LinearLayout) dialogView.findViewById(ViewIds.releasenote_dialog_promotion_text);

        final List<ReleaseNoteDataModel.ReleaseNoteData> dataModels = new ArrayList<ReleaseNoteDataModel.ReleaseNoteData>();
        addFirstReleaseNote(dataModels, releaseNoteDataModels);
        // The promotion block in the layout is hidden for every release note shown here.
        promotionView.setVisibility(View.GONE);

        final ReleaseNoteListAdapter adapter = new ReleaseNoteListAdapter(getActivity(), dataModels);
        // A cache color hint of 0 is fully transparent, so the list does not paint an opaque color
        // behind its rows while scrolling.
        messageListView.setCacheColorHint(0);
        messageListView.setAdapter(adapter);
        messageListView.setOnItemClickListener(new IntroductionItemClickListener(this));

        final TextView opinionTextView = (TextView) dialogView.findViewById(ViewIds.dialog_opinion_message);
        opinionTextView.setOnClickListener(new IntroductionOpinionClickListener(this));
        builder.setView(dialogView);
    }

    private void addFirstReleaseNote(final List<ReleaseNoteDataModel.ReleaseNoteData> noteDatas, final ReleaseNoteDataModel releaseNoteDataModels) {
        // Requires at least one release note, since get(0) throws on an empty list. The flags are
        // set on the note object itself, so the model held in the arguments sees the change too.
        final ReleaseNoteDataModel.ReleaseNoteData firstNote = releaseNoteDataModels.releasenotes.get(0);
        firstNote.isShowPromotionImage = releaseNoteDataModels.showsPromotionImage;
        firstNote.isShowVersion = releaseNoteDataModels.showsLatestVersion;
        noteDatas.add(firstNote);
    }
}
