/*
 * Listener for the startup update check. Only the error-response callback does any work: it parses
 * the body as JSON and hands the newsversion and newsfile texts to the owning InitialCheckService.
 * Every other event is ignored.
 */
package com.sysazo.service;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.util.Logger;
import app.rail.JsonUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
* 起動更新チェックコールバック
*/
class InitialCheckCallback implements AuthListener {
    InitialCheckCallback(InitialCheckService initialCheckService) {
        this.initialCheckService = initialCheckService;
    }

    final InitialCheckService initialCheckService;

    @Override
    public void onAuthSuccess(ApiError apiError) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onRequestStarted() {
    }

    @Override
    public void onResponse(ApiResponse response) {
    }

    @Override
    public void onRequestError(HttpError httpError) {
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        try {
            if (!response.isString()) {
                return;
            }
            final JsonNode json = new ObjectMapper().readTree(response.getString());
            // The version is handled before the file, so a non-numeric newsversion throws in
            // updateNewsVersion and the file update is skipped; both update methods ignore the ""
            // defaults.
            initialCheckService.updateNewsVersion(JsonUtil.findText(json, "newsversion", ""));
            initialCheckService.updateNewsFile(JsonUtil.findText(json, "newsfile", ""));
        } catch (Exception e) {
            // Any failure, whether in parsing or storing, is only logged as a warning.
            Logger.warn("Warning: Check update information: " + e.toString());
        }
    }
}
