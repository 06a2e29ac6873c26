/*
 * Passes the progress of the widget's report request back into WidgetService. Each callback clears
 * or sets the service's loading flag and redraws the widget. A successful response goes to
 * onSearchResult. An error body that arrives as a string is parsed into a ReportValueList.
 */
package com.sysazo.widget;

import app.api.ApiError;
import app.api.ApiResponse;
import auth.request.AuthListener;
import net.jalvovia.HttpError;
import app.rail.JsonUtil;

import com.sysazo.value.ReportValueList;

class WidgetSearchListener implements AuthListener {

	final WidgetService service;
	
	WidgetSearchListener(final WidgetService service) {
		this.service = service;
	}

	@Override
	public void onCancelled() {
		service.loading = false;
		service.updateContents();
	}

	@Override
	public void onRequestStarted() {
		// Set before the redraw so that updateContents shows the updating view.
		service.loading = true;
		service.updateContents();
	}

	@Override
	public void onAuthSuccess(final ApiError error) {
		service.loading = false;
		service.updateContents();
	}

	@Override
	public void onResponse(final ApiResponse result) {
		service.loading = false;
		service.onSearchResult(result);
	}
	
	@Override
	public void onRequestError(final HttpError error) {
		service.loading = false;
		service.updateContents();
	}
	
	@Override
	public void onErrorResponse(final ApiResponse result) {
		// The response value is replaced only when parsing yields an object; a failed parse leaves
		// the raw string in place.
		if (result.isString()) {
			// 文字列の応答をJSONとしてパースする
			final ReportValueList data = JsonUtil.fromJson(result.getString(),
					ReportValueList.class);
			if (data != null) {
				result.setValue(data);
			}
		}
	}
}
