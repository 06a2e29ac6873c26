/*
 * Feeds the outcome of the all-reports search into ReportListTabPagerFragment's state and informs
 * its tab pages. A start sends RefreshStart. Cancel, error and response each set the
 * searchCompleted and searchSucceeded pair and send RefreshComplete. Only a response carrying a
 * parsed ReportValueList replaces the stored result, triggers NewReportValue and has its body
 * saved for later launches.
 */
package com.sysazo.ui.fragment.contents.top;

import app.resource.StringIds;
import android.content.Context;
import android.widget.Toast;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.DebugLog;
import app.rail.JsonUtil;

import com.sysazo.value.ReportValueList;

/**
 * レポート検索リクエストのコールバックを受け取り、各ページの表示を更新する.
 */
class TabPagerSearchCallback implements AuthListener {

    /**
     * Owner of the state and pages that every callback updates; the fragment attaches one instance
     * when it creates its search task.
     */
    private final ReportListTabPagerFragment fragment;

    TabPagerSearchCallback(ReportListTabPagerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A cancelled search ends like a failure, but without a toast.
     */
    @Override
    public void onCancelled() {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchCancel");
        fragment.getState().searchCompleted = true;
        fragment.getState().searchSucceeded = false;
        fragment.notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.RefreshComplete);
    }

    @Override
    public void onRequestStarted() {
        fragment.notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.RefreshStart);
    }

    /**
     * Receives an ApiError and handles it as a failed search: pages get RefreshComplete with
     * success false, and a communication-error toast is shown.
     */
    @Override
    public void onAuthSuccess(ApiError error) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchContentsError");
        fragment.getState().searchCompleted = true;
        fragment.getState().searchSucceeded = false;
        fragment.notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.RefreshComplete);
        final Context context = fragment.getBaseActivity();
        Toast.makeText(context, fragment.getText(StringIds.error_communication_title),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(ApiResponse result) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFinish");
        // The flags are set and RefreshComplete is sent before the empty check, so pages leave
        // their refreshing state even when the body is empty.
        fragment.getState().searchCompleted = true;
        fragment.getState().searchSucceeded = true;
        fragment.setAutoLoadEnabled(false);
        fragment.notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.RefreshComplete);

        if (result.isEmpty()) {
            return;
        }
        final Object value = result.getValue();
        // Only a response that parsed into a report list is stored, notifies the pages and has its
        // raw response string saved.
        if (value != null && value instanceof ReportValueList) {
            fragment.getState().reportValueList = (ReportValueList) value;
            fragment.notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.NewReportValue);
            // The raw string is saved as well, so createItems can parse it again through
            // loadSavedReports when the state holds no result.
            fragment.saveReportList(result.getString());
        }
    }

    @Override
    public void onRequestError(HttpError error) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onSearchFailure");
        fragment.getState().searchCompleted = true;
        fragment.getState().searchSucceeded = false;
        fragment.notifyEventToTabPages(ReportListTabPagerFragment.TabNotifyEvent.RefreshComplete);
        final Context context = fragment.getBaseActivity();
        Toast.makeText(context, fragment.getText(StringIds.error_communication_title),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns a string body into a ReportValueList attached with setValue, which is the type
     * onResponse stores; other bodies or a null parse leave the response unchanged.
     */
    @Override
    public void onErrorResponse(ApiResponse response) {
        DebugLog.debug(fragment.getBaseActivity(), fragment.getPageName(), "onBackgroundParseContents");
        if (!response.isString()) {
            return;
        }
        final ReportValueList value = (ReportValueList) JsonUtil.fromJson(response.getString(), ReportValueList.class);
        if (value != null) {
            response.setValue(value);
        }
    }
}
