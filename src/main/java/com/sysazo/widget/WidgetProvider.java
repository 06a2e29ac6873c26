/*
 * Handles the platform's widget lifecycle broadcasts. Each callback logs and then defers to the
 * base class. The base onReceive routes each broadcast to the matching callback. An update sets
 * the widget-running preference to true and starts WidgetService, and a deletion sets that
 * preference back to false.
 */
package com.sysazo.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import app.pref.PrefConfigHelper;
import app.rail.DebugLog;

/**
 * ウィジェットに対応したプロバイダの実装
 *
 */
public class WidgetProvider extends AppWidgetProvider {

	private static final String TAG = WidgetProvider.class.getSimpleName();

	@Override
	public void onDeleted(final Context context, final int[] appWidgetIds) {
		DebugLog.debug(context, TAG, "onDeleted");
		super.onDeleted(context, appWidgetIds);
		// サービスの停止
		PrefConfigHelper.setWidgetRunning(context, false);
	}

	@Override
	public void onDisabled(final Context context) {
		DebugLog.debug(context, TAG, "onDisabled");
		super.onDisabled(context);
	}

	@Override
	public void onEnabled(final Context context) {
		DebugLog.debug(context, TAG, "onEnabled");
		super.onEnabled(context);
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		DebugLog.debug(context, TAG, "onReceive");
		super.onReceive(context, intent);
	}

	// ウィジェットの更新イベントが発生するとこのメソッドが呼ばれる
	@Override
	public void onUpdate(final Context context,
			final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
		DebugLog.debug(context, TAG, "onUpdate");
		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// サービスを生成
		PrefConfigHelper.setWidgetRunning(context, true);
		// The intent has no action, so WidgetService.handleIntent takes its first-load branch and
		// refreshes only when the widget is authorized.
		context.startService(new Intent(context, WidgetService.class));
	}
}
