package com.sysazo.ui.fragment.contents.help;

import android.text.TextUtils;
import android.view.View;

class OpinionSendClickListener implements View.OnClickListener {
    private final OpinionFragment opinionFragment;

    OpinionSendClickListener(OpinionFragment opinionFragment) {
        this.opinionFragment = opinionFragment;
    }

    @Override
    public void onClick(View v) {
        String message = opinionFragment.messageEditText.getText().toString();
        // Half-width spaces, full-width spaces and newlines are removed only to test for content.
        // For example, " \n" becomes empty and nothing is sent, while a message with any other
        // character is sent unchanged.
        String spaceRemoved = message.replaceAll(" ", "").replaceAll("　", "").replaceAll("\n", "");
        if (TextUtils.isEmpty(spaceRemoved)) {
            return;
        }
        opinionFragment.sendOpinion(message);
    }
}
