/*
 * Handles the official train info search request for OfficialTrainInfoFragment through the
 * AuthListener callbacks. Request start shows the refresh indicator. Cancel, both error paths and
 * the response all reload the page. onErrorResponse parses a string body into a
 * RailOperationValueList and stores it as the response value, which is the value type onResponse
 * copies into the fragment state before rebuilding the list.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.StringIds;
import android.widget.Toast;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;
import app.rail.JsonUtil;

import com.sysazo.value.RailOperationValueList;

class OfficialSearchCallback implements AuthListener {
    final OfficialTrainInfoFragment fragment;

    OfficialSearchCallback(OfficialTrainInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.reloadPage();
    }

    @Override
    public void onRequestStarted() {
        fragment.showRefreshing();
    }

    /**
     * Receives an ApiError but never inspects it. The user only sees a short communication-error
     * toast, then the page reloads.
     */
    @Override
    public void onAuthSuccess(ApiError apiError) {

        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        Toast.makeText(fragment.getBaseActivity(), fragment.getText(StringIds.error_communication_title), Toast.LENGTH_SHORT).show();

        fragment.reloadPage();
    }

    @Override
    public void onResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");

        // The reload and the switch-off of auto loading come before the empty check, so they
        // happen even when the response is empty.
        fragment.reloadPage();
        // 自動更新を完了にする
        fragment.setAutoLoadEnabled(false);

        if (response.isEmpty()) {
            return;
        }
        final Object object = response.getValue();
        // Only a RailOperationValueList replaces the stored operation list; any other value, or
        // none, leaves the previous list in state.
        if (object != null && object instanceof RailOperationValueList) {
            fragment.state.mRailOperationList = ((RailOperationValueList) object).getRailOperationList();
        }

        // hasOperationList decides whether old operations are cleared and the adapter rebuilt.
        // When it returns false, the adapter and justCreated stay as they were.
        if (fragment.hasOperationList()) {
            // 取得済みの運行情報リストをクリアする
            fragment.clearOperations();
            fragment.updateAdapter();
            // 作成直後ではないことを設定する
            fragment.getState().justCreated = false;
        }
    }

    @Override
    public void onRequestError(HttpError error) {

        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFailure");
        Toast.makeText(fragment.getBaseActivity(), fragment.getText(StringIds.error_communication_title), Toast.LENGTH_SHORT).show();
        fragment.reloadPage();
    }

    @Override
    public void onErrorResponse(ApiResponse apiResponse) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onBackgroundParseContents");
        // Only string bodies are parsed. If JsonUtil returns null, the response value is left
        // unchanged.
        if (apiResponse.isString()) {
            final String data = apiResponse.getString();
            final RailOperationValueList object = (RailOperationValueList) JsonUtil.fromJson(data, RailOperationValueList.class);
            if (object != null) {
                // ApiResponseの変換データとしてセットする.
                apiResponse.setValue(object);
            }
        }
    }
}
