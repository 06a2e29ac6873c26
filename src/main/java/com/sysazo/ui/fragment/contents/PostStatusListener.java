/*
 * twitter4j async listener for the status update sent with a congestion post. On an exception it
 * logs the method and closes the progress dialog. On success it passes the status to sendTweet,
 * closes the dialog and then starts the crowd report post.
 */
package com.sysazo.ui.fragment.contents;

import twitter4j.Status;
import twitter4j.TwitterAdapter;
import twitter4j.TwitterException;
import twitter4j.TwitterMethod;

import app.rail.DebugLog;

class PostStatusListener extends TwitterAdapter {
    final PostCongestionFragment fragment;

    PostStatusListener(PostCongestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onException(TwitterException e, TwitterMethod method) {
        // After an exception postCrowdReport is not called, so no crowd report follows a failed
        // status update.
        DebugLog.warn(fragment.getBaseActivity(), fragment.getTag(), "onException:" + method);
        fragment.progressDialog.dismiss();
    }

    @Override
    public void updatedStatus(Status status) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getTag(), "updatedStatus:" + status.getText());
        fragment.sendTweet(status);
        fragment.progressDialog.dismiss();
        // 続いて投稿処理を行う
        fragment.postCrowdReport();
    }
}
