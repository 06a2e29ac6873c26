/*
 * Background service that requests the update-information endpoint for each intent it receives.
 * InitialCheckCallback hands back a news version and a news file name, and this service stores
 * them in preferences, setting update flags when they differ from the saved values.
 */
package com.sysazo.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import app.api.UrlBuilder;
import auth.request.ServiceAuthRequest;
import app.pref.PrefConfigHelper;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 起動更新チェックを行う.バックグランドプロセス処理サービス.
 */
public class InitialCheckService extends IntentService {

    /**
     * コンストラクタ.
     */
    public InitialCheckService() {
        super(InitialCheckService.class.getSimpleName());
    }

    final void updateNewsFile(String newsFile) {
        // An empty name is ignored; a different name is saved and flagged as updated, while the
        // same name changes nothing.
        if (TextUtils.isEmpty(newsFile)) { return; }
        if (!PrefConfigHelper.getNewsDialogFile(this).equals(newsFile)) {
            PrefConfigHelper.setNewsDialogFile(this, newsFile);
            PrefConfigHelper.setNewsDialogFileUpdate(this, true);
        }
    }

    final void updateNewsVersion(String newsVersion) {
        if (TextUtils.isEmpty(newsVersion)) { return; }
        // Throws NumberFormatException for non-numeric text. Only a higher version is stored: with
        // 3 stored, receiving 5 saves 5 and sets the flag, while receiving 3 or 2 does nothing.
        final int version = Integer.parseInt(newsVersion);
        if (version > PrefConfigHelper.getNewsVersion(this)) {
            PrefConfigHelper.setNewsVersion(this, version);
            PrefConfigHelper.setNewsUpdate(this, true);
        }
    }

    /**
     * 更新情報をチェックする.
     */
    private void checkUpdateInformation() {
        // The request object is kept across intents, which IntentService handles one at a time on
        // one worker thread; the listener is replaced on each call.
        if (searchTask == null) {
            searchTask = new ServiceAuthRequest();
        }
        searchTask.setAuthListener(new InitialCheckCallback(this));
        try {
            final URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.UpdateInformationCheck);
            searchTask.startSimpleRequest(this, url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        checkUpdateInformation();
    }

    private ServiceAuthRequest searchTask;

}
