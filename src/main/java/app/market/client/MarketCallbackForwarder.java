/*
 * Receives callbacks from the market service and hands each one to the matching static listener on
 * MarketServiceClient, dropping it when that listener is null. Event, detail, warning and failure
 * go to the detail listener, and report and summary both go to the report listener. Because the
 * listeners are static, the one set last gets results for every client instance.
 */
package app.market.client;

import app.market.service.MarketCallbacks;

import java.util.Map;

class MarketCallbackForwarder extends MarketCallbacks.MarketCallback {
    final MarketServiceClient client;

    MarketCallbackForwarder(MarketServiceClient client) {
        this.client = client;
    }

    @Override
    public void onResult(int result, String resultString, String updateUrl, Map details) {
        // ServiceCall.prepare sets this listener before each request, and disconnect clears it, so
        // results that arrive after disconnect are dropped.
        if (MarketServiceClient.resultListener != null) {
            MarketServiceClient.resultListener.onResult(result, resultString, updateUrl, details);
        }
    }

    @Override
    public void onSimpleResult(int result, String resultString, Map details) {
        // The raw Map that arrives here is passed on unchanged to listeners that declare
        // Map<String, Object>.
        if (MarketServiceClient.simpleListener != null) {
            MarketServiceClient.simpleListener.onResult(result, resultString, details);
        }
    }

    @Override
    public void onEvent(int event, String reason, String param, Map details) {
        if (MarketServiceClient.detailListener != null) {
            MarketServiceClient.detailListener.onEvent(event, reason, param, details);
        }
    }

    @Override
    public void onDetail(int event, Map details) {
        if (MarketServiceClient.detailListener != null) {
            MarketServiceClient.detailListener.onDetail(event, details);
        }
    }

    @Override
    public void onWarning(int event, String reason, String param, Map details) {
        if (MarketServiceClient.detailListener != null) {
            MarketServiceClient.detailListener.onWarning(event, reason, param, details);
        }
    }

    @Override
    public void onReport(int reasons, Map details) {
        if (MarketServiceClient.reportListener != null) {
            MarketServiceClient.reportListener.onReport(reasons, details);
        }
    }

    @Override
    public void onErrorDetail(int event, String reason, String param, Map details) {
        if (MarketServiceClient.errorListener != null) {
            MarketServiceClient.errorListener.onErrorDetail(event, reason, param, details);
        }
    }

    @Override
    public void onSummary(int reasons, Map details) {
        if (MarketServiceClient.reportListener != null) {
            MarketServiceClient.reportListener.onSummary(reasons, details);
        }
    }

    @Override
    public void onFailure(int reason, String param1, String param2, Map details) {
        if (MarketServiceClient.detailListener != null) {
            MarketServiceClient.detailListener.onFailure(reason, param1, param2, details);
        }
    }
}
