/*
 * Runs the home-screen widget as a started service. Every start command rebuilds the root remote
 * view, wires three click actions back to this service and then dispatches on the intent's action.
 * A refresh reads the bookmarked trains from preferences and requests their latest crowd reports
 * through ServiceAuthRequest. WidgetSearchListener feeds the progress and result back through the
 * loading flag, onSearchResult and updateContents. The shared state is the bookmark train list,
 * the report list and mIndex, the position of the train being shown. From these, updateContents
 * picks one of three layouts and pushes it into the widget's info container.
 */
package com.sysazo.widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Debug;
import android.os.IBinder;
import android.widget.RemoteViews;

import app.analytics.AnalyticsTracker;
import app.api.ApiResponse;
import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.license.SmartPassUtils;
import app.pref.PrefConfigHelper;
import app.rail.DateUtil;
import app.rail.DebugLog;
import app.rail.RailnameUtil;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import app.common.collect.CollectionUtil;

import com.sysazo.app.CrowdReportApplication;
import com.sysazo.property.SmartPassChecker;
import com.sysazo.ui.activity.StartIntentActivity;
import com.sysazo.value.BookmarkValue;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;
import com.sysazo.value.ReportValue;
import com.sysazo.value.ReportValueList;
import com.sysazo.value.Train;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * ウィジェットのサービス処理の実装
 *
 */
public class WidgetService extends Service {

	private static final String TAG = WidgetService.class.getSimpleName();

	/**
	 * リモートビュー
	 */
	private RemoteViews remoteViews;

	/**
	 * ウィジェットコンポーネント
	 */
	private ComponentName widgetComponent;

	/**
	 * 列車情報取得用リクエスト
	 */
	private ServiceAuthRequest searchTask;

	/**
	 * 表示中の列車のインデックス
	 */
	private int mIndex;
	/**
	 * 状態保持用の混雑状況
	 */
	private List<ReportValue> congestionList;

	/**
	 * 状態保持用のブックマーク列車
	 */
	private List<Train> trainList;

	/**
	 * タイトル押下用のアクション
	 */
	private final String titleClickAction = "com.sysazo.crowdreport.widget.WidgetService.CLICK_TITLE";
	/**
	 * 次へ押下用のアクション
	 */
	private final String rightClickAction = "com.sysazo.crowdreport.widget.WidgetService.CLICK_RIGHT";
	/**
	 * 混雑状況押下用のアクション
	 */
	private final String infoClickAction = "com.sysazo.crowdreport.widget.WidgetService.CLICK_INFO";

	/**
	 * Assigned in onCreate, which the platform runs before any start command, and passed to the
	 * rail-name helpers, the authorization check and the tracker.
	 */
	public CrowdReportApplication crowdReportApp = null;

	/**
	 * Written by WidgetSearchListener. While it is true, search returns at once and updateContents
	 * shows the updating message.
	 */
	boolean loading = false;

	/**
	 * コンストラクタ
	 */
	public WidgetService() {
		DebugLog.debug(this, TAG, "Initialize");
		// Both lists start empty, so updateContents and resetCongestion can use them before any
		// search has run.
		congestionList = CollectionUtil.newArrayList();
		trainList = CollectionUtil.newArrayList();
	}

	/**
	 * Each call makes a new listener bound to this service; search calls it once, when it creates
	 * the request.
	 */
	private AuthListener createSearchListener() {
		return new WidgetSearchListener(this);
	}

	/**
	 * 指定した列車情報に対応する混雑状況を取得する。
	 *
	 * @param congestionList 混雑状況の一覧
	 * @param train 対象の列車
	 * @return 混雑状況
	 */
	private ReportValue findCongestionByTrain(final List<ReportValue> congestionList,
			final Train train) {
		DebugLog.debug(this, TAG, "getCongestionByTrain/train=" +
				train.toString());

		// The result is the first report that matches the train, or null when nothing matches or
		// either argument is null.
		ReportValue foundCongestion = null;

		if (congestionList == null || train == null) {
			return foundCongestion;
		}

		for (ReportValue congestion : congestionList) {
			if (matchesTrain(train, congestion)) {
				foundCongestion = congestion;
				break;
			}
		}
		return foundCongestion;
	}

	/**
	 * ウィジェットビューに対応したPendingIntentを適用する。
	 *
	 * @param views ウィジェットのビュー
	 */
	private void bindPendingIntents(final RemoteViews views) {
		DebugLog.debug(this, TAG, "bindPendingIntent");

		// All three pending intents use request code 0 and differ only in action.
		// Intent.filterEquals compares actions, so each remains a separate PendingIntent instead
		// of replacing the others.
		Intent intent = new Intent(this, WidgetService.class).setAction(titleClickAction);
		PendingIntent pendingInter = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		views.setOnClickPendingIntent(ViewIds.title, pendingInter);

		intent = new Intent(this, WidgetService.class).setAction(rightClickAction);
		pendingInter = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		views.setOnClickPendingIntent(ViewIds.right, pendingInter);

		intent = new Intent(this, WidgetService.class).setAction(infoClickAction);
		pendingInter = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		views.setOnClickPendingIntent(ViewIds.infoContainer, pendingInter);

	}

	/**
	 * 指定の列車情報が混雑状況に対応しているか判定する。
	 * @param train 指定列車
	 * @param report 混雑状況
	 * @return 対応している場合true
	 */
	private boolean matchesTrain(final Train train, final ReportValue report) {
		// On a rail that RailnameUtil reports as a beltline, only the rail name is compared.
		// Elsewhere the direction must also match, so a report for the same rail in the opposite
		// direction is not shown.
		final String railName = train.railName;
		if (RailnameUtil.isBeltlineRailName(this.crowdReportApp, railName)) {
			return report.getRailname().equals(railName);
		}
		return (report.getRailname().equals(railName)
				&& report.getDirection().equals(train.direction));
	}

	/**
	 * 検索成功時に呼ばれるメソッド<br>
	 * 情報を更新する。
	 *
	 * @param result 送信結果
	 */
	final void onSearchResult(final ApiResponse result) {
		DebugLog.debug(this, TAG, "searchCallback");

		// A usable list replaces the stored reports and moves the display back to the first train.
		// Any other outcome clears them: an empty response, a value of another type, or a null or
		// empty list.
		if (!result.isEmpty()) {
			final Object value = result.getValue();
			if (value != null && value instanceof ReportValueList) {
				final List<ReportValue> list = ((ReportValueList) value).getRailCongestionList();
				if (list != null && !list.isEmpty()) {
					this.congestionList = list;
					mIndex = 0;
				} else {
					resetCongestion();
				}
			} else {
				resetCongestion();
			}
		} else {
			resetCongestion();
		}
		// Redraws in every case. The listener has already cleared loading, so the result view
		// replaces the updating message.
		updateContents();
	}

	/**
	 * アプリの表示処理を実行する。
	 *
	 * @param intent メニュー押下によるインテンド。
	 */
	private void handleIntent(final Intent intent) {
		DebugLog.debug(this, TAG, "execute/intent=" + intent);
		String action = null;
		if (intent != null) {
			action = intent.getAction();
		}

		// Authorization gates refreshing and stepping to the next train, but a tap on the info
		// area opens the app either way.
		final boolean isAuthorized = PrefConfigHelper.isWidgetAuthorized(this.crowdReportApp);

		if (titleClickAction.equals(action)) {
			// タイトル押下時
			if (isAuthorized) {
				refreshInfo();
			}
		} else if (rightClickAction.equals(action)) {
			// 「次へ」押下時
			if (isAuthorized) {
				// Advancing only changes which stored train and report are shown; no new request
				// is made.
				advanceIndex();
				updateContents();
			}
		} else if (infoClickAction.equals(action)) {
			launchApp();
		} else {
			// 初回ロード時
			if (isAuthorized) {
				// Covers the first start and any missing or unrecognised action.
				refreshInfo();
			}
		}
	}

	/**
	 * ビューの初期化処理を実行する。
	 *
	 * @param intent メニュー押下によるインテンド
	 */
	private void initViews(final Intent intent) {
		// Runs on every start command, so the root view, the component and the click bindings
		// exist before handleIntent draws anything.
		PrefConfigHelper.setWidgetRunning(this, true);
		remoteViews = new RemoteViews(getPackageName(), LayoutIds.widget_app_layout);
		widgetComponent = new ComponentName(this, WidgetProvider.class);

		bindPendingIntents(remoteViews);

		handleIntent(intent);
	}

	/**
	 * ブックマークした列車一覧を取得する。
	 *
	 * @param trainList ブックマークの列車となる列車一覧
	 * @return 取得した列車一覧
	 */
	private List<Train> getBookmarkTrains(final List<MyTrainValue> trainList) {
		DebugLog.debug(this, TAG, "getBookmarkTrains");
		// Copies each bookmark's code, name and direction into a Train in the same order, so
		// mIndex follows bookmark order. Null or empty input gives an empty list.
		final List<Train> list = CollectionUtil.newArrayList();
		if (trainList != null && trainList.size() > 0) {
			for (MyTrainValue myTrain : trainList) {
				Train myRail = new Train(myTrain.getCode(), myTrain.getName(),
						myTrain.getDirection());
				list.add(myRail);
			}
		}
		return list;
	}

	/**
	 * 投稿情報の取得を行う。
	 */
	private void search() {
		DebugLog.debug(this, TAG, "search");

		// Returning while a request is in flight keeps repeated title taps from starting
		// overlapping requests.
		if (loading) {
			// すでにロード中の場合は何もしない。
			return;
		}

		// The request and its listener are made on first use and reused for later searches.
		if (searchTask == null) {
			searchTask = new ServiceAuthRequest();
			searchTask.setAuthListener(createSearchListener());
		}

		// ブックマークデータ格納用のクラス
		final BookmarkValue bookmarkStation = new BookmarkValue();
		final MyTrainValueList list = PrefConfigHelper.getMyRail(this);
		// With no bookmarks, the train list is emptied and the widget shows the no-My-Route
		// message without contacting the server.
		if (list == null || list.getTrain() == null || list.getTrain().isEmpty()) {
			// ブックマークが無い場合は投稿情報を取得せず終える。
			trainList.clear();
			updateContents();
			return;
		}

		final List<MyTrainValue> bookmarkedTrainList = list.getTrain();
		bookmarkStation.setTrains(bookmarkedTrainList);

		// ブックマークした列車リストを取得
		trainList = getBookmarkTrains(bookmarkedTrainList);
		// インデックスが列車一覧の範囲外の場合は先頭に戻す
		if (mIndex < 0 || mIndex >= trainList.size()) {
			// For example, if mIndex was 3 and only two bookmarks remain, it falls back to 0.
			mIndex = 0;
		}

		try {
			final URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.SearchRailStationReport);
			final Map<String, String> parameters = UrlBuilder
					.bookmarkStationParams(bookmarkStation);
			// A null URL skips the request, and a malformed one is only logged. In both cases the
			// loading flag is not changed here.
			if (url != null) {
				searchTask.startRequest(this, url, parameters);
			}
		} catch (MalformedURLException e) {
			DebugLog.error(this, TAG, e.getMessage());
		}
	}

	/**
	 * AppWidgetを更新する。
	 */
	private void updateAppWidget(final RemoteViews views) {
		DebugLog.debug(this, TAG, "updateAppWidget");
		// The info container is cleared before the new child is added, so each redraw holds
		// exactly one child view.
		if (views != null) {
			remoteViews.removeAllViews(ViewIds.infoContainer);
			remoteViews.addView(ViewIds.infoContainer, views);
		}
		// Updating by component name pushes the root view to every placed instance of
		// WidgetProvider.
		AppWidgetManager.getInstance(this).updateAppWidget(this.widgetComponent, remoteViews);
	}

	/**
	 * 混雑状況をリセットする。
	 */
	private void resetCongestion() {
		// Only the reports and the position are reset; the bookmark train list is kept.
		this.congestionList.clear();
		mIndex = 0;
	}

	/**
	 * アプリケーションを立ち上げる。
	 */
	private void launchApp() {
		DebugLog.debug(this, TAG, "launchApp");

		final Intent intent = new Intent(this, StartIntentActivity.class);
		intent.setAction("com.sysazo.action.WIDGET");
		// A service has no task of its own, so NEW_TASK is required to start an activity from it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// When bookmarks exist, the shown train's rail code, name and direction are passed as
		// extras so the app can open on that train.
		if (trainList != null && !trainList.isEmpty()) {
			final Train train = trainList.get(mIndex);
			intent.putExtra("railcode", train.railCode);
			intent.putExtra("railname", train.railName);
			intent.putExtra("direction", train.direction);
		}
		startActivity(intent);
	}

	/**
	 * インクリメントを進める。
	 */
	private void advanceIndex() {
		// Wraps around: with three trains, index 2 becomes (2+1)%3 = 0. With no trains it becomes
		// -1, which search later resets to 0.
		this.mIndex = (trainList != null && !trainList.isEmpty()) ?
				 (mIndex + 1) % trainList.size(): -1;
	}

	/**
	 * 表示内容を更新する。
	 */
	final void updateContents() {
		DebugLog.debug(this, TAG, "updateContents");
		RemoteViews views = null;
		// Chooses one of three layouts. It uses the updating view while loading, and the info view
		// or the empty view for the current train. When no trains are bookmarked, it uses the
		// updating view with a no-My-Route message.
		if (loading) {
			views = new RemoteViews(getPackageName(), LayoutIds.widget_app_updateview);
			views.setTextViewText(ViewIds.updateMessage, "更新中...");
		} else if (!trainList.isEmpty()){
			// mIndex is kept within trainList by search, onSearchResult and advanceIndex.
			final Train train = trainList.get(mIndex);
			final ReportValue congestion = findCongestionByTrain(congestionList, train);

			final String trainName = RailnameUtil.getRailnameWithDirection(
					this.crowdReportApp, train.railName, train.direction);

			if (congestion == null) {
				views = new RemoteViews(getPackageName(), LayoutIds.widget_app_emptyview);
				views.setTextViewText(ViewIds.trainName, trainName);
				views.setTextViewText(ViewIds.emptyMessage, "投稿がありません");
			} else {
				views = new RemoteViews(getPackageName(), LayoutIds.widget_app_infoview);
				views.setTextViewText(ViewIds.trainName, trainName);
				views.setTextViewText(ViewIds.timestamp,
						DateUtil.formatDisplayTime(congestion.getRegistertime()));
				views.setTextViewText(ViewIds.stationName, congestion.getStationname());

				// The report's status strings are parsed as integers and used directly as
				// positions in the six-entry tables. For example, a congestion status of "2"
				// selects the third congestion icon.
				views.setImageViewResource(ViewIds.crowdImage, WidgetIcons.congestionIcons[
						Integer.parseInt(congestion.getCongestionStatus())]);
				views.setImageViewResource(ViewIds.delayImage, WidgetIcons.STATUS[
						Integer.parseInt(congestion.getOperatingStatus())]);
			}
		} else {
			views = new RemoteViews(getPackageName(), LayoutIds.widget_app_updateview);
			views.setTextViewText(ViewIds.updateMessage, "My路線がありません");
		}

		updateAppWidget(views);
	}

	/**
	 * 投稿内容を更新する。そのためには投稿情報の再取得が必要。<br>
	 * 更新過程では、ウィジェットは通信中状態となり、更新ボタンは使用不可能となる。
	 */
	private void refreshInfo() {
		// Redraws straight after search, so the widget reflects the current loading flag and train
		// list even when search returned without starting a request.
		DebugLog.debug(this, TAG, "updateInfo");
		search();
		updateContents();
	}

	@Override
	public IBinder onBind(final Intent arg0) {
		DebugLog.debug(this, TAG, "onBind/intent=" + arg0.toString());
		// Returning null means clients can only start this service, not bind to it.
		return null;
	}

	protected void trackEvent(final int category, final int action, final int label) {
		// Passes resource-id based category, action and label to the application's tracker, so it
		// depends on crowdReportApp being set in onCreate.
		AnalyticsTracker.trackEventByResIds(
				getApplicationContext(), this.crowdReportApp.getTracker(), category, action, label);
	}

	@Override
	public void onCreate() {
		DebugLog.debug(this, TAG, "onCreate");
		super.onCreate();
		if (Debug.isDebuggerConnected()) {
			Debug.waitForDebugger();
		}
		// Must come before trackEvent below, which dereferences crowdReportApp.
		this.crowdReportApp = (CrowdReportApplication) this.getApplication();
		// The same SmartPass check also runs at each start callback.
		if (getApplicationContext() != null
				&& SmartPassChecker.isSmartPass(getApplicationContext())
				&& SmartPassUtils.shouldCheck(getApplicationContext())) {
			SmartPassUtils.runCheck(getApplicationContext());
		}
		trackEvent(StringIds.ga_category_widget,
				StringIds.ga_action_widget_start,
				0);
	}

	@Override
	public void onRebind(final Intent arg0) {
		DebugLog.debug(this, TAG, "onRebind/intent=" + arg0.toString());
		super.onRebind(arg0);
	}

	@Override
	public void onStart(final Intent intent, final int startId) {
		// The base onStartCommand is what calls onStart. This class overrides onStartCommand
		// without calling super, so initViews runs once per start through that path.
		if (getApplicationContext() != null
				&& SmartPassChecker.isSmartPass(getApplicationContext())
				&& SmartPassUtils.shouldCheck(getApplicationContext())) {
			SmartPassUtils.runCheck(getApplicationContext());
		}
		DebugLog.debug(this, TAG, "onStart/intent=" + intent);
		initViews(intent);
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId) {
		if (getApplicationContext() != null
				&& SmartPassChecker.isSmartPass(getApplicationContext())
				&& SmartPassUtils.shouldCheck(getApplicationContext())) {
			SmartPassUtils.runCheck(getApplicationContext());
		}
		DebugLog.debug(this, TAG, "onStartCommand/intent=" + intent);
		initViews(intent);
		// START_STICKY asks the system to recreate the service after it is killed. The redelivered
		// intent can then be null, and handleIntent takes its first-load branch.
		return START_STICKY;
	}
}
