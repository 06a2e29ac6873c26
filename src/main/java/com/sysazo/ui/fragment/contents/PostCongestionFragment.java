/*
 * Builds and submits a congestion report that pairs one station and one rail with an operation
 * status, a congestion level, an optional riding position and an optional short memo. All form
 * data lives in a serializable State carried in the fragment arguments, so it survives view
 * recreation. onResume chooses where the station and rail lists come from (the earlier selection,
 * a free-word rail, My Station, My Rail, or nearby stations via the location callbacks), and
 * setupSpinner, setupStationSpinner and the setupRailSpinner overloads fill two dialog spinners
 * and attach the selection listener classes. submitPost reads the widgets into State.post,
 * validates, and then either tweets first or sends the report straight to the crowd report API.
 * onPostSuccess stores the post as the next history entry and either leaves the page or asks once
 * about the default post type, with dialog results routed through handleDialogResult.
 */
package com.sysazo.ui.fragment.contents;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sysazo.property.SmartPassChecker;
import com.sysazo.provider.entity.ExtendRailEntity;
import com.sysazo.provider.entity.ExtendStationEntity;
import com.sysazo.provider.entity.StationEntity;
import com.sysazo.provider.query.RailQueries;
import com.sysazo.twitter.TwitterUtils;
import com.sysazo.ui.base.BaseDialogFragment;
import com.sysazo.ui.base.DialogFragmentCallback;
import com.sysazo.ui.base.page.BasePageSearchFragment;
import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.dialog.ErrorDialogContent;
import com.sysazo.ui.dialog.LocationSettingDialogFragment;
import com.sysazo.ui.dialog.ProgressDialogFragment;
import com.sysazo.ui.widget.DialogSpinner;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.sysazo.ui.widget.roundimage.RoundedImageView;
import com.sysazo.ui.widget.smartimage.type.TwitterProfileImage;
import com.sysazo.value.MyStationValue;
import com.sysazo.value.MyStationValueList;
import com.sysazo.value.MyTrainValue;
import com.sysazo.value.MyTrainValueList;
import com.sysazo.value.PostCongestionValue;
import com.sysazo.value.ProfileValue;
import com.sysazo.value.Station;
import com.sysazo.value.StationListValue;
import com.sysazo.value.Train;

import app.common.collect.CollectionUtil;
import app.api.ApiResponse;
import app.api.UrlBuilder;
import auth.request.AuthListener;
import auth.request.ServiceAuthRequest;
import app.util.StringUtils;
import app.location.LocationFinder;
import app.pref.PrefConfigHelper;
import app.rail.ActionBarHelper;
import app.rail.BookmarkFactory;
import app.rail.CyclicRails;
import app.rail.DateUtil;
import app.rail.DebugLog;
import app.rail.InputValidator;
import app.rail.NgWordChecker;
import app.rail.RailnameUtil;
import app.rail.ShortUrlTable;
import com.sysazo.provider.query.StationQueries;
import app.rail.WordCategoryLoader;
import app.resource.ColorResources;
import app.resource.Dimens;
import app.resource.DrawableIds;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.TextResources;
import app.resource.ViewIds;
import lib.permission.PermissionChecker;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

import twitter4j.AsyncTwitter;
import twitter4j.Status;
import twitter4j.TwitterListener;

/**
 * 混雑投稿画面
 *
 */
public class PostCongestionFragment extends BasePageSearchFragment
		implements LocationFinder.ResultCallback, SwipeRefreshLayout.OnRefreshListener, DialogFragmentCallback {
	/**
	 * One shared layout-params instance, created once per class, is reused by every candidate word
	 * button built in createOptionButton.
	 */
	private static final LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	static {
		// Zero margins keep the candidate buttons packed side by side inside their horizontal
		// scroll rows.
		wrapParams.setMargins(0, 0, 0, 0);
	}

	/**
	 * Kept as a field so other classes of this package can reach the scroll container and
	 * candidate panel.
	 */
	ScrollView scrollView;
	LinearLayout candidateLayout;

	/**
	 * Station and rail pickers. Each time its contents change, a spinner gets a fresh ItemAdapter
	 * and a new selection listener rather than being edited in place.
	 */
	DialogSpinner stationSpinner;
	DialogSpinner railSpinner;
	/**
	 * Label views whose text and horizontal position are set by scrollPositionChanged to match the
	 * tapped status or level icon.
	 */
	TextView statusText;
	private LinearLayout statusLayout;
	TextView levelText;
	private LinearLayout levelLayout;
	private RadioGroup ridingPositionGroup;

	/**
	 * The memo is copied into State.post only by collectFormValues, which runs before validation
	 * and on pause.
	 */
	EditText memoEdit;
	TextView memoCounter;

	/**
	 * The category chooser and the panel of words for one category; handleKeyEvent switches back
	 * from the panel to the chooser on Back.
	 */
	LinearLayout candidatesCategory;
	LinearLayout candidatesCategoryScroll;

	/**
	 * Created lazily by requestLocation and stopped in onStop.
	 */
	private LocationFinder locator;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	ProgressDialogFragment progressDialog;

	/**
	 * Created on the first crowd report post and then reused for later posts; its callback is
	 * replaced on every post.
	 */
	private ServiceAuthRequest postTask;
	/**
	 * Set to null in onStop after shutdown, so onCreateView and postToTwitter build a new client
	 * when needed.
	 */
	private AsyncTwitter twitter;
	/**
	 * One listener per fragment instance; it is handed to each AsyncTwitter client this fragment
	 * creates.
	 */
	private final TwitterListener twitterListener = new PostStatusListener(this);

	/**
	 * The station adapter is swapped by setupStationSpinner and resetStationSpinner;
	 * setupEmptyListener adds rows to the list backing the one current at that moment.
	 */
	private ItemAdapter stationAdapter;
	/**
	 * Placeholder row labelled with State.refreshLabel, shown while a spinner waits for new data;
	 * validateInput rejects a selection whose name equals that label.
	 */
	private SpinnerItem refreshItem;
	ItemAdapter railAdapter;

	/**
	 * Parallel resources indexed by the same position: status index i has label statusTexts[i] and
	 * icons statusImagesOn/Off[i], and levels work the same way. State.post stores these indices
	 * as decimal strings.
	 */
	String[] statusTexts;
	private TypedArray statusImagesOn;
	private TypedArray statusImagesOff;
	String[] levelTexts;
	private TypedArray levelImagesOn;
	private TypedArray levelImagesOff;

	/**
	 * Read lazily from the arguments by getState; always go through getState rather than this
	 * field directly.
	 */
	private State state;

	/**
	 * A non-null source in State makes onResume take the free-word rail branch.
	 */
	public enum Source implements Serializable {
		FREEWORD_RAIL
	}

	/**
	 * Fallback avatar that createAvatarDrawable uses when it is given a null bitmap.
	 */
	private Bitmap loadDefaultAvatar() {
		return BitmapFactory.decodeResource(this.getResources(), DrawableIds.ic_user_default_middle);
	}

	/** メモ欄のヒント文言 */
	private String getMemoHint() {
		// Logged-in users get a random entry from the hint array on each call. Logged-out users
		// get a fixed message, and initViews disables the memo field for them.
		if (getState().loggedIn) {
			final String[] hintMessages = getBaseActivity().getResources().getStringArray(TextResources.memo_hint_texts);
			return hintMessages[new Random().nextInt(hintMessages.length)];
		}
		return getString(StringIds.no_login_text_hint_message);
	}

	/** 表示用の名前 */
	private String getDisplayName() {
		final String defaultUser = getString(StringIds.default_user);
		// A nickname that is null or empty falls back to the default user label, as does a missing
		// profile.
		if (getState().mProfile != null && !TextUtils.isEmpty(getState().mProfile.getNickname())) {
			return getState().mProfile.getNickname();
		} else {
			return defaultUser;
		}
	}

	/**
	 * Spinner adapter that holds the same list it passes to ArrayAdapter. Because of this, clear()
	 * on mList empties the adapter's backing data, and rows added to that list by the caller show
	 * up as adapter items.
	 */
	class ItemAdapter extends ArrayAdapter<SpinnerItem> {
		private List<SpinnerItem> mList = CollectionUtil.newArrayList();
		private Context mContext;
		private LayoutInflater mInflater;

		public ItemAdapter(final Context context, final List<SpinnerItem> list) {
			super(context, android.R.layout.simple_list_item_1, list);
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mList = list;
		}

		/**
		 * Clears the shared list directly and then notifies, so attached spinners redraw with no
		 * rows.
		 */
		@Override
		public void clear() {
			mList.clear();
			notifyDataSetChanged();
		}

		public class ViewHolder {
			TextView label;
		}

		/**
		 * Reuses row views through the ViewHolder stored in the view tag. Rows built from My Rail
		 * or My Station bookmarks are drawn in orange; station, area, free-word and action rows
		 * are drawn in black.
		 */
		@Override
		public View getView(final int position, View view, final ViewGroup parent) {
			final ViewHolder holder;
			if (view == null) {
				view = mInflater.inflate(LayoutIds.widget_spinner_item_list_simple_text_row, parent, false);
				holder = new ViewHolder();
				holder.label = (TextView) view.findViewById(ViewIds.contents_tv);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			final SpinnerItem item = getItem(position);
			holder.label.setText(item.mName);
			final Mode mode = item.mode;
			if (Mode.MyRail == mode || Mode.MyStation == mode) {
				holder.label.setTextColor(mContext.getResources().getColor(ColorResources.common_orange));
			} else {
				holder.label.setTextColor(mContext.getResources().getColor(ColorResources.common_black));
			}
			return view;
		}
	}

	/**
	 * Form values are collected before validation so the check sees the current memo and riding
	 * position. The tweet-first path is taken only when tweeting is enabled in preferences and a
	 * Twitter session exists; otherwise the report goes directly to the API. Any validation error
	 * stops the post and is shown in an alert whose dialog type is INPUT_CHECK.
	 */
	final void submitPost() {
		collectFormValues();
		final String error = validateInput();
		if (StringUtils.isEmpty(error)) {
			if (PrefConfigHelper.isTwPost(getBaseActivity()) && TwitterUtils.isLoggedIn(getBaseActivity())) {
				postToTwitter();
			} else {
				postCrowdReport();
			}
		} else {
			showAlert(getString(StringIds.error_input_title), error, DialogType.INPUT_CHECK);
		}
	}

	/**
	 * True only when all four of station code, station name, rail code and rail name are
	 * non-empty. onCreateView and onResume use this to decide whether to keep a selection made
	 * earlier.
	 */
	private boolean hasSelection() {
		final PostCongestionValue value = getState().post;
		return !TextUtils.isEmpty(value.getStationcode()) && !TextUtils.isEmpty(value.getStationname())
				&& !TextUtils.isEmpty(value.getRailcode()) && !TextUtils.isEmpty(value.getRailname());
	}

	/**
	 * Empties the rail part of the post and replaces the rail spinner with a disabled placeholder
	 * so it cannot be picked until it is rebuilt.
	 */
	final void clearRail() {
		getState().post.setRailcode("");
		getState().post.setRailname("");
		resetRailSpinner();
	}

	/**
	 * Station first, then rail; both spinners end up disabled and showing only the refresh
	 * placeholder.
	 */
	private void clearSelection() {
		clearStation();
		clearRail();
	}

	final void clearStation() {
		getState().post.setStationcode("");
		getState().post.setStationname("");
		resetStationSpinner();
	}

	/**
	 * Undoes the disabling done by onRefresh and stops the refresh spinner animation.
	 */
	private void stopRefreshing() {
		mSwipeRefreshLayout.setEnabled(true);
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		requestLocation(true);
		mSwipeRefreshLayout.setEnabled(false);
	}

	@Override
	public void onGpsLocation(int latitudeE6, int longitudeE6) {
		DebugLog.debug(getBaseActivity(), getPageName(), "onGpsLocationChanged()" + latitudeE6 + ":" + longitudeE6);
		if (isResumed()) {
			getState().locationUpdated = true;
			getState().latitude = latitudeE6;
			getState().longitude = longitudeE6;
			stopRefreshing();
			loadNearbyStations();
		}
	}

	@Override
	public void onNetworkLocation(int latitudeE6, int longitudeE6) {
		DebugLog.debug(getBaseActivity(), getPageName(), "onNetworkLocationChanged()" + latitudeE6 + ":" + longitudeE6);
		if (isResumed()) {
			getState().locationUpdated = true;
			getState().latitude = latitudeE6;
			getState().longitude = longitudeE6;
			stopRefreshing();
			loadNearbyStations();
		}
	}

	@Override
	public void onUnavailable() {
		DebugLog.logWithClassName(getBaseActivity(), "onLocationSettingsDisabled()");
		if (isResumed()) {
			getState().locationUpdated = true;
			stopRefreshing();
			final LocationSettingDialogFragment dialog = LocationSettingDialogFragment.newInstance();
			showDialogFragment(dialog, DialogType.LOCATION_SETTING.getIndex());
		}
	}

	@Override
	public void onFailure() {
		DebugLog.logWithClassName(getBaseActivity(), "onLocationDisabled()");
		if (isResumed()) {
			getState().locationUpdated = true;
			stopRefreshing();
			setupSpinner(CollectionUtil.<Station> newArrayList(), Mode.Area);
			AlertDialogFragment.newOkDialog(getString(StringIds.connect_error_dialog_title),
					getString(StringIds.dialog_location_disabled_message), StringIds.common_close)
					.show(getBaseActivity());
		}
	}

	/**
	 * Uses the coordinates stored by the location callbacks, marks the area list as loaded and
	 * rebuilds both spinners in Area mode.
	 */
	private void loadNearbyStations() {
		final List<Station> stations = toStations(BookmarkFactory.getStationEntities(getBaseActivity(), getState().latitude,
				getState().longitude));
		getState().areaLoaded = true;
		setupSpinner(stations, Mode.Area);
	}

	/**
	 * Each call builds a new one-item list, so the station and rail adapters never share a backing
	 * list.
	 */
	private ItemAdapter createRefreshAdapter() {
		final List<SpinnerItem> items = CollectionUtil.newArrayList();
		items.add(refreshItem);
		return new ItemAdapter(getBaseActivity(), items);
	}

	private void resetStationSpinner() {
		stationAdapter = createRefreshAdapter();
		resetSpinner(stationSpinner, stationAdapter);
	}

	private void resetRailSpinner() {
		railAdapter = createRefreshAdapter();
		resetSpinner(railSpinner, railAdapter);
	}

	/**
	 * 混雑投稿を行う。
	 */
	final void postCrowdReport() {
		if (postTask == null) {
			postTask = createTask(true);
		}
		postTask.setAuthListener(createCallback());

		try {
			final URL url = UrlBuilder.getApiUrl(UrlBuilder.ApiEndpoint.PostCrowdReport);
			final Map<String, String> params = UrlBuilder.postCongestionParams(getState().post);
			if ((url != null) && (params != null)) {
				postTask.startRequest(getBaseActivity(), url, params);
			}
		} catch (final MalformedURLException e) {
			throw new RuntimeException(e.toString());
		}
	}

	/**
	 * The tweet text is the memo and an arrow separator (only when a memo exists), followed by the
	 * formatted message with rail name, station name, level label, status label and the short URL
	 * for the rail. For example, congestion status "2" selects levelTexts[2]. The indices are
	 * parsed without a check because submitPost has already run validateInput.
	 */
	private void postToTwitter() {
		final String shortUrl = ShortUrlTable.resolve(getBaseActivity(), getState().post.getRailcode());
		StringBuilder sb = new StringBuilder();
		String memo = getState().post.getMemo();
		if (!TextUtils.isEmpty(memo)) {
			sb.append(memo);
			sb.append(getString(StringIds.post_twitter_arrow));
		}
		sb.append(getString(StringIds.post_twitter_message, getState().post.getRailname(), getState().post.getStationname(),
				levelTexts[Integer.parseInt(getState().post.getCongestionStatus())],
				statusTexts[Integer.parseInt(getState().post.getOperationStatus())], shortUrl));
		// The progress dialog is kept in a field so other code in this package can close it when
		// the tweet finishes.
		progressDialog = ProgressDialogFragment.newInstance(getString(StringIds.common_twitter_sending));
		progressDialog.show(getBaseActivity());
		// onStop may have shut down and cleared the client, so it is rebuilt here if needed.
		if (twitter == null) {
			twitter = TwitterUtils.createAsyncTwitterWithListener(getBaseActivity(), twitterListener);
		}
		twitter.updateStatus(sb.toString());
	}

	/**
	 * Estimates the label width as character count times text size plus horizontal padding, then
	 * moves the label left in steps of a quarter of the text size until it ends at or before the
	 * right edge of statusLayout. For example, 4 characters at size 40 with 10 px padding on each
	 * side gives a width of 180; with the right edge at 500 and a start of 400, eight steps of 10
	 * move it to 320, where 320 + 180 = 500 fits. The right edge of statusLayout is used for both
	 * the status label and the level label.
	 */
	void scrollPositionChanged(final TextView view, final String text, float initX) {
		view.setText(text);
		final float textWidth = text.length() * view.getTextSize() + view.getPaddingLeft() + view.getPaddingRight();
		while ((statusLayout.getRight() - (textWidth + initX)) < 0.0f) {
			initX -= view.getTextSize() / 4.0f;
		}
		view.setX(initX);
	}

	/**
	 * For each row, the stored post index is used and falls back to the history value when it is
	 * empty. Only the icon at that index is switched to its "on" image. Label positioning is
	 * posted to the view queue so it runs after layout, when child positions are known.
	 */
	private void updateStatusIcons() {
		final PostCongestionValue post = getState().post;
		final PostCongestionValue history = getState().history;
		final int statusIndex = Integer.parseInt(!TextUtils.isEmpty(post.getOperationStatus()) ? post.getOperationStatus()
				: history.getOperationStatus());
		final ImageView selectedStatus = (ImageView) statusLayout.getChildAt(statusIndex);
		selectedStatus.setImageDrawable(statusImagesOn.getDrawable(statusIndex));
		final int levelIndex = Integer.parseInt(!TextUtils.isEmpty(post.getCongestionStatus()) ? post.getCongestionStatus()
				: history.getCongestionStatus());
		final ImageView selectedLevel = (ImageView) levelLayout.getChildAt(levelIndex);
		selectedLevel.setImageDrawable(levelImagesOn.getDrawable(levelIndex));
		getView().post(new ScrollPositionRunnable(this, statusIndex, selectedStatus, levelIndex, selectedLevel));
	}

	/**
	 * Collect the post data from the UI.
	 */
	final void collectFormValues() {
		// Riding position becomes an empty string when no radio button is checked.
		getState().post.setRidingPosition(getRidingPosition());
		getState().post.setMemo(memoEdit.getText().toString());

		// An empty Twitter user id is used when there is no screen name. The tweet status id is
		// reset here and filled in again by sendTweet only after a successful tweet.
		final String twUserId = TwitterUtils.loadScreenName(getBaseActivity());
		getState().post.setTwUserId(TextUtils.isEmpty(twUserId) ? "" : twUserId);
		getState().post.setTwStatus("");
	}

	/**
	 * Maps the checked radio button to a direction id from RailnameUtil; for no selection or an
	 * unknown button id it returns an empty string.
	 */
	private String getRidingPosition() {
		final int checkedId = ridingPositionGroup.getCheckedRadioButtonId();
		final RailnameUtil.RailDirection railDirection;
		if (checkedId == ViewIds.switch_forward) {
			railDirection = RailnameUtil.RailDirection.FORWARD;
		} else if (checkedId == ViewIds.switch_middle) {
			railDirection = RailnameUtil.RailDirection.MIDDLE;
		} else if (checkedId == ViewIds.switch_backward) {
			railDirection = RailnameUtil.RailDirection.BACKWARD;
		} else {
			return "";
		}
		return railDirection.getId();
	}

	/**
	 * Values passed in when the fragment was created take priority over the previous post. For a
	 * beltline rail the direction is set to empty, so matching in addTrainItems is done by rail
	 * code rather than by direction label.
	 */
	private void restoreDefaults() {
		final State state = getState();

		Station defaultStation = null;
		if (!StringUtils.isEmpty(state.mStationName)) {
			defaultStation = new Station(state.mStationCode, state.mStationName);
			DebugLog.logWithClassName(getBaseActivity(), "[by intent] DefaultStation = " + defaultStation);
		} else if ((state.history != null) && !StringUtils.isEmpty(state.history.getStationname())) {
			defaultStation = new Station(state.history.getStationcode(), state.history.getStationname());
			DebugLog.logWithClassName(getBaseActivity(), "[by ex-post] DefaultStation = " + defaultStation);
		}
		getState().defaultStation = defaultStation;

		Train defaultTrain = null;
		if (!StringUtils.isEmpty(state.mRailName)) {
			final String railCode = state.mRailCode;
			final String direction = RailnameUtil.isBeltlineRailCode(getBaseActivity(), railCode) ? "" : state.mDirection;
			defaultTrain = new Train(railCode, state.mRailName, direction);
			DebugLog.logWithClassName(getBaseActivity(), "[by intent] DefaultTrain = " + defaultTrain);
		} else if ((state.history != null) && !StringUtils.isEmpty(state.history.getRailname())) {
			final String railCode = state.history.getRailcode();
			final String direction = state.history.getDirection();
			defaultTrain = new Train(railCode, state.history.getRailname(),
					RailnameUtil.isBeltlineRailCode(getBaseActivity(), railCode) ? "" : direction);
			DebugLog.logWithClassName(getBaseActivity(), "[by history] DefaultTrain = " + defaultTrain);
		}
		getState().defaultTrain = defaultTrain;
	}

	/**
	 * The saved value is read back by onCreateView as State.history, which validateInput uses for
	 * the repeated-post check.
	 */
	private void saveValue(final PostCongestionValue value) {
		PrefConfigHelper.setLastPostData(getBaseActivity(), value);
	}

	/**
	 * value() is stored as the post's accuracy mode. Area and FreewordRail both map to an empty
	 * string, so the mode sent with a post does not tell them apart; onPostSuccess only checks for
	 * the MyRail code.
	 */
	public static enum Mode implements Serializable {
		Area(""),
		MyRail("TR"),
		MyStation("ST"),
		FreewordRail("");

		private String _value;

		private Mode(final String value) {
			_value = value;
		}

		public String value() {
			return _value;
		}
	}

	/**
	 * Used for the guideline link and for both crowd report buttons, so every one of them goes
	 * through PostButtonClickListener.
	 */
	private View.OnClickListener createGuidelineListener() {
		return new PostButtonClickListener(this);
	}

	/**
	 * The mode argument is only passed through here; the area listener is built from the station
	 * list alone.
	 */
	private AdapterView.OnItemSelectedListener createAreaListener(final List<Station> stationList, final Mode mode) {
		DebugLog.logWithClassName(getBaseActivity(), "getStationListenerForArea()");
		return new MyRailStationListener(this, stationList);
	}

	/**
	 * ブックマークでスピナー選択を処理するリスナーを返す。
	 * 
	 * @param stationList
	 * @param mode
	 * @return
	 */
	public AdapterView.OnItemSelectedListener createBookmarkListener(final List<Station> stationList, final Mode mode) {
		DebugLog.logWithClassName(getBaseActivity(), "getStationListenerForBookmark()");
		final List<SpinnerItem> items = CollectionUtil.newArrayList();
		railAdapter = new ItemAdapter(getBaseActivity(), items);
		railSpinner.setTitle(getString(StringIds.myrail_spinner_prompt));
		return new StationSpinnerTypeListener(this, stationList, mode);
	}

	/**
	 * The trains list must stay in the same order as the spinner rows, because the listener maps
	 * the selected row back to a Train.
	 */
	private AdapterView.OnItemSelectedListener createRailListener(final List<Train> trains, final Mode mode) {
		return new RailDirectionListener(this, trains, mode);
	}

	/**
	 * Station codes in this list are empty, because myStationsToStations keeps only names. With no
	 * saved My Station data, an empty list leads to the empty-spinner layout.
	 */
	private void setupSpinnerForMyStation() {
		DebugLog.logWithClassName(getBaseActivity(), "setupSpinnerForMyStation()");
		final MyStationValueList value = PrefConfigHelper.getMyStation(getBaseActivity());
		final List<Station> stations = CollectionUtil.newArrayList();
		setupSpinner(value != null ? myStationsToStations(value.getStation()) : stations, Mode.MyStation);
	}

	/**
	 * Only starts the location request; the spinners are filled later by onGpsLocation,
	 * onNetworkLocation, onUnavailable or onFailure.
	 */
	final void setupSpinnerForArea() {
		DebugLog.logWithClassName(getBaseActivity(), "setupSpinnerForArea()");
		requestLocation(false);
	}

	//エラーメッセージ用のアラートダイアログ呼び出し
	void showAlertDialog(final ErrorDialogContent dialog, DialogType type) {
		showAlert(getString(dialog.getTitleRes()), getString(dialog.getMessageRes()), type);
	}

	/**
	 * Registers this fragment as the dialog callback with the type index as request code, so the
	 * click, cancel and dismiss handlers below can tell the dialogs apart.
	 */
	private void showAlert(String title, String message, final DialogType dialogType) {
		final BaseDialogFragment dialog = AlertDialogFragment.newOkDialog(title, message,
				StringIds.common_ok);
		dialog.setCallbackFragment(this, dialogType.getIndex());
		showDialogFragment(dialog, dialogType.getIndex());
	}

	/**
	 * Collects every error instead of stopping at the first one, and submitPost treats an empty
	 * joined result as success. A rail or station equal to the refresh placeholder counts as
	 * unselected. Status and level must be valid indices into their text arrays; with four
	 * entries, index 4 fails. Memo length beyond 32 is an error (33 characters fails, 32 passes),
	 * and the NG word check runs only when the length is within the limit.
	 */
	private String validateInput() {
		final List<String> errors = CollectionUtil.newArrayList();
		final State state = getState();
		if (StringUtils.isEmpty(state.post.getRailcode()) || StringUtils.isEmpty(state.post.getRailname())
				|| getState().refreshLabel.equals(state.post.getRailname())) {
			final int resid = StringIds.error_no_select_message;
			final String railName = getString(StringIds.common_rail_name);
			errors.add(getString(resid, railName));
		}
		if (StringUtils.isEmpty(state.post.getStationcode()) || StringUtils.isEmpty(state.post.getStationname())
				|| getState().refreshLabel.equals(state.post.getStationname())) {
			final int resid = StringIds.error_no_select_message;
			final String stationName = getString(StringIds.common_station_name);
			errors.add(getString(resid, stationName));
		}
		int select = Integer.parseInt(state.post.getOperationStatus());
		if (select < 0 || getBaseActivity().getResources().getStringArray(TextResources.status_texts).length <= select) {
			final int resid = StringIds.error_no_select_message;
			final String operationStatus = getString(StringIds.operation_status);
			errors.add(getString(resid, operationStatus));
		}
		select = Integer.parseInt(state.post.getCongestionStatus());
		if (select < 0 || getBaseActivity().getResources().getStringArray(TextResources.level_texts).length <= select) {
			final int resid = StringIds.error_no_select_message;
			final String congestionLevel = getString(StringIds.congestion_level);
			errors.add(getString(resid, congestionLevel));
		}
		final String memo = state.post.getMemo();
		if (memo != null) {
			final int limit = 32;
			if (limit < memo.length()) {
				final int resid = StringIds.error_input_limit_message;
				errors.add(getString(resid));
			} else if (NgWordChecker.containsNgWord(getBaseActivity(), memo.toString())) {
				final int resid = StringIds.error_ng_word_message;
				errors.add(getString(resid));
			}
		}
		// Blocks a post identical to the previous one within 30 minutes of its registration time.
		// For example, with a previous post at 10:00, the limit is 10:30, so an identical post at
		// 10:20 is rejected and one at 10:31 is allowed. An unparsable registration time skips
		// this check.
		final Date postTime = DateUtil.parse(state.history.getRegistertime());
		if (postTime != null) {
			final Date now = new Date();
			final int waittime = 30;
			final Calendar cal = Calendar.getInstance();
			cal.setTime(postTime);
			cal.add(Calendar.MINUTE, waittime);
			if (cal.getTime().after(now) && state.history.equals(state.post)) {
				final int resid = StringIds.error_same_value_in_time;
				errors.add(getString(resid));
			}
		}
		return InputValidator.joinErrors(errors);
	}

	/**
	 * マイ鉄道から路線スピナーをセットアップする。未登録の場合は案内ダイアログを表示する。
	 * 
	 * @param doClick
	 *            ダイアログ起動フラグ。
	 * @param stationList
	 */
	void setupRailSpinnerForMyRail(final boolean doClick, final Station stationList) {
		DebugLog.logWithClassName(getBaseActivity(), "setupRailSpinnerForMyRail(doClick=" + doClick + ", " + stationList
				+ ")");
		final List<SpinnerItem> items = CollectionUtil.newArrayList();
		final MyTrainValueList value = PrefConfigHelper.getMyRail(getBaseActivity());
		if ((value == null) || (value.getTrain() == null) || (value.getTrain().isEmpty())) {
			showAlert(getString(StringIds.dialog_no_my_rail_registration_title),
					getString(StringIds.dialog_no_my_rail_registration_message), DialogType.NO_MY_RAIL_REGISTRATION);
		} else {
			final List<MyTrainValue> trainList = value.getTrain();
			final List<Train> trains = CollectionUtil.newArrayList();
			int selected = -1;
			int index = 0;
			for (final MyTrainValue train : trainList) {
				final int[] result = addTrainItems(trains, items, new Train(train.getCode(), train.getName(), train.getDirection()),
						stationList, selected, index);
				selected = result[0];
				index = result[1];
			}
			items.add(new SpinnerItem(getString(StringIds.select_from_area)));
			setupRailSpinner(doClick, items, createRailListener(trains, Mode.MyRail), selected);
		}
	}

	/**
	 * Same layout as the My Rail spinner but built from the one rail passed in. The listener is
	 * given FreewordRail mode, while the rows themselves are marked as MyRail by addTrainItems.
	 */
	private void setupRailSpinnerForFreeWord(final boolean doClick, final Station stationList, final String railCode,
			final String railName, final String direction) {
		DebugLog.logWithClassName(getBaseActivity(), "setupRailSpinnerForFreeWordRailTL(doClick=" + doClick + ", " + stationList
				+ ")");
		final List<SpinnerItem> items = CollectionUtil.newArrayList();
		final List<Train> trains = CollectionUtil.newArrayList();

		final int[] result = addTrainItems(trains, items, new Train(railCode, railName, direction), stationList, -1, 0);
		items.add(new SpinnerItem(getString(StringIds.select_from_area)));
		setupRailSpinner(doClick, items, createRailListener(trains, Mode.FreewordRail), result[0]);
	}

	/**
	 * A negative selection means no default train matched, and the first row is selected instead.
	 * With doClick set, the dialog opens at once and the spinner stays disabled, and
	 * pendingRailClick tells the next My Rail station setup not to open its own dialog on top.
	 */
	private void setupRailSpinner(final boolean doClick, final List<SpinnerItem> items,
			final AdapterView.OnItemSelectedListener listener, final int selected) {
		int _selected = selected;
		if (_selected < 0) {
			_selected = 0;
		}
		railAdapter = new ItemAdapter(getBaseActivity(), items);
		railSpinner.setAdapter(railAdapter);
		railSpinner.setOnItemSelectedListener(listener);
		railSpinner.setTitle(getString(StringIds.select_from_myrail_spinner_prompt));
		railSpinner.setSelection(_selected);
		if (doClick) {
			railSpinner.performClick();
			railSpinner.setEnabled(false);
			getState().pendingRailClick = true;
		}
	}

	/**
	 * @param trainList
	 *            リストに登録する投稿情報コンテナオブジェクト。
	 * @param items
	 *            Spinner表示用投稿アイテムのリスト。
	 * @param train
	 *            登録する投稿アイテム
	 * @param station
	 * @param _selected
	 * @param _index
	 * @return { selected, index } 選択位置index
	 */
	private int[] addTrainItems(final List<Train> trainList, final List<SpinnerItem> items, final Train train,
			final Station station, final int _selected, final int _index) {
		int selected = _selected;
		int index = _index;

		final String railcode = train.railCode;
		List<Train> loopedTrains = null;

		/*
		 * 循環路線の場合、そうとわかる方向表示にする
		 */
		if (RailnameUtil.isBeltlineRailCode(getBaseActivity(), railcode)) {
			if (station != null) {
				loopedTrains = CyclicRails.getTrains(railcode, station.stationCode);
				if (loopedTrains == null) {
					loopedTrains = CyclicRails.getTrainsAt(railcode, 0);
				}
			} else
				loopedTrains = CyclicRails.getTrainsAt(railcode, 0);
		}

		if ((loopedTrains == null) || loopedTrains.isEmpty()) {
			trainList.add(train);
			items.add(new SpinnerItem(RailnameUtil
					.appendDirectionLabel(getBaseActivity(), train.railName, train.direction, true, false), Mode.MyRail));

			if ((getState().defaultTrain != null) && getState().defaultTrain.equals(train)) {
				selected = index;
			}
			index++;
		} else {
			for (Train t : loopedTrains) {
				trainList.add(t);
				items.add(new SpinnerItem(RailnameUtil.appendDirectionLabel(getBaseActivity(), t.railName, t.direction, true,
						false), Mode.MyRail));

				if ((getState().defaultTrain != null) && selected < 0) {
					final String defaultRailcode = getState().defaultTrain.railCode;
					final String defaultDirection = getState().defaultTrain.direction;
					final int defaultDircode = getState().defaultTrain.dircode;
					if (defaultRailcode.equals(t.railCode)
							&& (StringUtils.isEmpty(defaultDirection) || (defaultDircode == t.dircode) || defaultDirection
									.equals(t.direction))) {
						selected = index;
					}
				}
				index++;
			}
		}
		return new int[] { selected, index };

	}

	/**
	 * Stations fill rows 0 to n-1, and the action rows from resids follow them. When several
	 * stations equal the default station, the last one is selected; with no match, row 0 is
	 * selected. Both spinners are re-enabled here because resetSpinner disables them.
	 */
	private void setupStationSpinner(final List<Station> stations, final Mode mode, final int[] resids,
			final AdapterView.OnItemSelectedListener listener) {
		stationSpinner.setEnabled(true);
		railSpinner.setEnabled(true);
		int selected = 0;

		final List<SpinnerItem> items = CollectionUtil.newArrayList();
		stationAdapter = new ItemAdapter(getBaseActivity(), items);
		if ((stations != null) && (stations.size() > 0)) {
			boolean explicitlySelected = false;
			for (int i = 0; i < stations.size(); i++) {
				final Station station = stations.get(i);
				items.add(new SpinnerItem(station.stationName, mode));

				if ((getState().defaultStation != null) && getState().defaultStation.equals(station)) {
					selected = i;
					explicitlySelected = true;
				}
			}

			addItems(items, resids);
			stationSpinner.setAdapter(stationAdapter);
			stationSpinner.setTitle(mode == Mode.MyStation ? getString(StringIds.mystation_spinner_prompt) : getString(StringIds.station_spinner_prompt));
			stationSpinner.setSelection(selected);
			stationSpinner.setOnItemSelectedListener(listener);
			// In My Rail mode, the station dialog opens automatically only when no default station
			// matched. It is skipped once, clearing the flag, if the rail dialog was just opened
			// by setupRailSpinner.
			if (mode == Mode.MyRail) {
				if (getState().pendingRailClick) {
					getState().pendingRailClick = false;
				} else if (!explicitlySelected) {
					stationSpinner.performClick();
				}
			}
		} else {
			setupEmptyListener(items, mode, resids);// 駅がない処理
		}
	}

	/**
	 * Rows are added to the list that backs the station adapter created just before, so the empty
	 * label and the action rows appear in that adapter. The rail spinner gets its own empty label
	 * plus the mode's switch row, with a listener that handles that switch.
	 */
	private void setupEmptyListener(final List<SpinnerItem> items, final Mode mode, final int[] resids) {
		DebugLog.logWithClassName(getBaseActivity(), "setupEmptyListener() ");
		items.add(new SpinnerItem(getString(StringIds.search_around_empty_label)));
		addItems(items, resids);
		stationSpinner.setAdapter(stationAdapter);
		stationSpinner.setOnItemSelectedListener(new RailSpinnerListener(this));

		final List<SpinnerItem> railItems = CollectionUtil.newArrayList();
		railItems.add(new SpinnerItem(getString(StringIds.search_around_empty_label)));
		addModeItem(mode, railItems);
		railAdapter = new ItemAdapter(getBaseActivity(), railItems);
		railSpinner.setAdapter(railAdapter);
		railSpinner.setOnItemSelectedListener(new RailSpinnerTypeListener(this, mode));
	}

	/**
	 * Area offers switching to My Rail, and My Station offers switching to the area list. MyRail
	 * and FreewordRail add no row here.
	 */
	private void addModeItem(final Mode mode, final List<SpinnerItem> items) {
		if (mode == Mode.Area) {
			items.add(new SpinnerItem(getString(StringIds.select_rail_from_myrail)));
		} else if (mode == Mode.MyStation) {
			items.add(new SpinnerItem(getString(StringIds.select_from_area)));
		}
	}

	private void addItems(final List<SpinnerItem> items, final int[] resids) {
		for (final int resid : resids) {
			items.add(new SpinnerItem(getString(resid)));
		}
	}

	/**
	 * Action rows have a null mode, which ItemAdapter draws in black. toString returns the name
	 * because the default ArrayAdapter views display toString.
	 */
	public static class SpinnerItem implements Serializable {
		public String mName;
		public Mode mode;

		public SpinnerItem(String name) {
			mName = name;
		}

		public SpinnerItem(String name, Mode m) {
			mName = name;
			mode = m;
		}

		@Override
		public String toString() {
			return mName;
		}
	}

	/**
	 * Null or empty input gives an empty list rather than null.
	 */
	private List<Station> toStations(final List<ExtendStationEntity> entities) {
		final List<Station> result = CollectionUtil.newArrayList();
		if ((entities != null) && !entities.isEmpty()) {
			for (final ExtendStationEntity entity : entities) {
				result.add(new Station(entity.getStationCode(), entity.getStationName()));
			}
		}
		return result;
	}

	/**
	 * Only names are copied; each station code is set to an empty string.
	 */
	private List<Station> myStationsToStations(final List<MyStationValue> stations) {
		final List<Station> result = CollectionUtil.newArrayList();
		if ((stations != null) && !stations.isEmpty()) {
			for (final MyStationValue station : stations) {
				result.add(new Station("", station.getName()));
			}
		}
		return result;
	}

	/**
	 * Closing the default-post-type question leaves the page. Closing the no-My-Rail alert falls
	 * back to the location-based list with resetPending set.
	 */
	private void handleDialogResult(final int id) {
		if (DialogType.IS_SHOW_CONFIRM_DEFAULT_POST_TYPE.getIndex() == id) {
			popPage();

		} else if (DialogType.NO_MY_RAIL_REGISTRATION.getIndex() == id) {
			requestLocation(true);
		}
	}

	/* package */final void onPostSuccess(final ApiResponse response) {
		Toast.makeText(getActivity(), getString(StringIds.common_send_complete_message), Toast.LENGTH_SHORT).show();
		saveValue(getState().post);
		returnResultToTarget(getState().post, 0);

		final String accuracyMode = getState().post.getAccuracyMode();
		if (Mode.MyRail.value().equals(accuracyMode) && !PrefConfigHelper.isDefaultReportPostTypeMyRail(getBaseActivity())
				&& PrefConfigHelper.isNeedConfirmDefaultReportPostType(getBaseActivity())) {
			PrefConfigHelper.setNeedConfirmDefaultReportPostType(getBaseActivity(), false);
			showDialogFragment(AlertDialogFragment.newTwoButtonDialog(
					getString(StringIds.dialog_confirm_default_post_type_my_rail_title),
					getString(StringIds.dialog_confirm_default_post_type_my_rail_message),
					StringIds.dialog_confirm_default_post_type_my_rail_ok, StringIds.common_close),
					DialogType.IS_SHOW_CONFIRM_DEFAULT_POST_TYPE.getIndex());
		} else {
			popPage();
		}
	}

	private AuthListener createCallback() {
		return new PostProgressCallback(this);
	}

	/**
	 * Same conversion as toStations, for plain station entities.
	 */
	final List<Station> toStationList(final List<StationEntity> entities) {

		final List<Station> result = CollectionUtil.newArrayList();
		if ((entities != null) && !entities.isEmpty()) {
			for (final StationEntity entity : entities) {
				result.add(new Station(entity.getStationCode(), entity.getStationName()));
			}
		}
		return result;
	}

	/**
	 * With ArrayAdapter-based spinners the item id equals the row position, so this returns the
	 * selected row index, or a negative value when nothing is selected.
	 */
	int getRealPositionFromHead(final AdapterView<?> view) {
		return (int) view.getSelectedItemId();
	}

	/**
	 * A null bitmap is replaced by the default avatar. The result is an oval, centered image with
	 * the shared border color.
	 */
	RoundedDrawable createAvatarDrawable(final Bitmap bitmap) {
		final Resources resources = getResources();
		final float cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				resources.getDimension(Dimens.cmn_round_image_corner_radius), resources.getDisplayMetrics());
		return RoundedDrawable.fromBitmap(bitmap == null ? loadDefaultAvatar() : bitmap).setOval(true)
				.setScaleType(ImageView.ScaleType.CENTER).setCornerRadius(cornerRadius)
				.setBorderColor(resources.getColor(ColorResources.border));
	}

	/**
	 * Looks up the rails that serve the station, by station code.
	 */
	List<ExtendRailEntity> fetchRailsFromStation(final Station station) {
		DebugLog.logWithClassName(getBaseActivity(), "searchRails(station=" + station + ")");
		return RailQueries.findRailsByStationCode(getBaseActivity(), station.stationCode);
	}

	/**
	 * Station lookup is by rail name, not rail code.
	 */
	List<StationEntity> fetchStationFromTrainAndSetMemory(final Train train) {
		DebugLog.logWithClassName(getBaseActivity(), "searchStations(train=" + train + ")");
		return StationQueries.findStationsByRailName(getBaseActivity(), train.railName);
	}

	/** 選択した位置だけONの画像にする */
	void highlightStatus(final int selected, final LinearLayout layout, final TypedArray imagesOn,
			final TypedArray imagesOff) {
		for (int i = 0; i < imagesOff.length(); i++) {
			((ImageView) layout.getChildAt(i))
					.setImageDrawable(i == selected ? imagesOn.getDrawable(i) : imagesOff.getDrawable(i));
		}
	}

	/**
	 * Replaces the stored Twitter user id with the screen name from the tweet, when that name is
	 * present, and records the tweet id so the API post can reference it. A null status leaves the
	 * post unchanged.
	 */
	void sendTweet(final Status status) {
		if (status != null) {
			final String screenName = status.getUser().getScreenName();
			if (!TextUtils.isEmpty(screenName)) {
				getState().post.setTwUserId(screenName);
			}
			getState().post.setTwStatus(String.valueOf(status.getId()));
		}
	}

	/**
	 * Each rail can give up to two directional trains, and null entries from toTrains are skipped,
	 * so rows and trains stay aligned. While resetPending is set, the default train is ignored and
	 * the first row is selected; the flag is then cleared so it applies to one rebuild only. For
	 * My Station with no matching default, the rail dialog opens by itself.
	 */
	final void setupRailSpinner(final List<ExtendRailEntity> rails, final Mode mode) {
		DebugLog.logWithClassName(getBaseActivity(), "setupRailSpinner(mode=" + mode.name() + ")");
		final List<SpinnerItem> items = CollectionUtil.newArrayList();
		railAdapter = new ItemAdapter(getBaseActivity(), items);
		final List<Train> trains = CollectionUtil.newArrayList();
		int selected = 0;
		boolean explicitlySelected = false;
		int index = 0;
		for (final ExtendRailEntity rail : rails) {
			for (final Train train : toTrains(rail)) {
				if (train != null) {
					trains.add(train);
					items.add(new SpinnerItem(RailnameUtil.appendDirectionLabel(getBaseActivity(), train.railName,
							train.direction, true, false), mode));
					if (!getState().resetPending && (getState().defaultTrain != null)
							&& getState().defaultTrain.equals(train)) {
						selected = index;
						explicitlySelected = true;
					}
					index++;
				}
			}
		}
		addModeItem(mode, items);
		railSpinner.setTitle(getString(StringIds.rail_spinner_prompt));
		railSpinner.setOnItemSelectedListener(new RailSelectTypeListener(this, trains, mode));
		railSpinner.setAdapter(railAdapter);
		railSpinner.setSelection(selected);
		if (getState().resetPending) {
			getState().resetPending = false;
		}
		if (mode == Mode.MyStation || mode == Mode.Area) {
			stationSpinner.setEnabled(true);
			railSpinner.setEnabled(true);
		}
		if (!explicitlySelected && mode == Mode.MyStation) {
			railSpinner.performClick();
		}
	}

	/** 路線を上り・下りの方向ごとの Train に分ける */
	private Train[] toTrains(final ExtendRailEntity entity) {
		final String railCode = entity.getRailCode();
		final String railName = entity.getRailName();
		final String directionUp = entity.getDirectionUp();
		final String directionDown = entity.getDirectionDown();
		final boolean noUp = StringUtils.isEmpty(directionUp);
		final boolean noDown = StringUtils.isEmpty(directionDown);
		Train down = null;
		Train up;
		if (noUp && noDown) {
			up = new Train(railCode, railName, "");
		} else {
			up = !noUp ? new Train(railCode, railName, directionUp) : null;
			if (!noDown) {
				down = new Train(railCode, railName, directionDown);
			}
		}
		return new Train[] { up, down };
	}

	/**
	 * The accuracy mode is written before the spinners are built, so every later post carries the
	 * mode in use. All bookmark-style modes get the switch-to-area row, and Area mode gets the
	 * switch-to-My-Rail row. The station list and mode are saved last, because onResume uses them
	 * to rebuild the same spinners.
	 */
	void setupSpinner(final List<Station> stations, Mode mode) {
		DebugLog.logWithClassName(getBaseActivity(), "setupSpinner(mode=" + mode.name() + ")");
		getState().post.setAccuracyMode(mode.value());
		int[] resids = { StringIds.select_station_from_myrail };
		AdapterView.OnItemSelectedListener listener;
		int ga_category, ga_action, ga_label;
		if (mode == Mode.MyRail) {
			resids = new int[] { StringIds.select_from_area };
			listener = createBookmarkListener(stations, mode);

			ga_category = StringIds.ga_category_post_congestion;
			ga_action = StringIds.ga_action_post_congestion_select_spinner;
			ga_label = StringIds.ga_label_post_congestion_select_spinner_my_rail;
		} else if (mode == Mode.MyStation) {
			resids = new int[] { StringIds.select_from_area };
			listener = createBookmarkListener(stations, mode);

			ga_category = StringIds.ga_category_post_congestion;
			ga_action = StringIds.ga_action_post_congestion_select_spinner;
			ga_label = StringIds.ga_label_post_congestion_select_spinner_my_station;
		} else if (mode == Mode.FreewordRail) {
			resids = new int[] { StringIds.select_from_area };
			listener = createBookmarkListener(stations, mode);

			ga_category = StringIds.ga_category_post_congestion;
			ga_action = StringIds.ga_action_post_congestion_select_spinner;
			ga_label = StringIds.ga_label_post_congestion_select_spinner_free_word_rail;
		} else {
			listener = createAreaListener(stations, mode);
			railSpinner.setSelection(0);

			ga_category = StringIds.ga_category_post_congestion;
			ga_action = StringIds.ga_action_post_congestion_select_spinner;
			ga_label = StringIds.ga_label_post_congestion_select_spinner_around;
		}

		trackEvent(ga_category, ga_action, ga_label);

		setupStationSpinner(stations, mode, resids, listener);
		final StationListValue value = new StationListValue();
		value.setValueList(stations);
		getState().stationList = value;
		getState().mode = mode;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		DebugLog.logWithClassName(getBaseActivity(), "onCreateView()");

		if (getState().mProfile == null) {
			getState().mProfile = PrefConfigHelper.getProfile(getBaseActivity());
		}
		if (getState().history == null) {
			getState().history = PrefConfigHelper.getLastPostData(getBaseActivity());
			if (getState().history == null) {
				getState().history = new PostCongestionValue();
			}
		}
		if (getState().post == null) {
			getState().post = new PostCongestionValue();
		}
		setupHeader();

		final View view = inflater.inflate(LayoutIds.fragment_post_congestion, container, false);

		super.hideKeyboard();

		initViews(view);

		// An earlier complete selection is kept, and the spinners show only placeholders until
		// onResume rebuilds them. Otherwise the selection is cleared and defaults are worked out
		// from the launch values or the history.
		if (hasSelection()) {
			resetStationSpinner();
			resetRailSpinner();
		} else {
			clearSelection();
			restoreDefaults();
		}

		if (twitter == null) {
			twitter = TwitterUtils.createAsyncTwitterWithListener(getBaseActivity(), twitterListener);
		}
		return view;
	}

	/**
	 * Stores the State under a fixed key, which is how getState later reads it back.
	 */
	static Bundle createArguments(final State value) {
		final Bundle arguments = new Bundle();
		arguments.putSerializable(BUNDLE_KEY_VALUE, value);
		return arguments;
	}

	private final static String BUNDLE_KEY_VALUE = "PostCongestionFragment.BUNDLE_KEY_VALUE";

	/**
	 * Everything that must survive view recreation: the post being edited, the last saved post,
	 * defaults, the list and mode that were shown, coordinates, launch values and one-shot flags.
	 */
	static final class State implements Serializable {
		Source source;
		PostCongestionValue post;
		PostCongestionValue history;
		Station defaultStation;
		Train defaultTrain;
		private Mode mode;
		private StationListValue stationList;
		private String refreshLabel;
		private int latitude;
		private int longitude;
		String mDirection;
		private ProfileValue mProfile;
		String mRailCode;
		String mRailName;
		String mStationCode;
		String mStationName;
		/**
		 * When set, the next setupRailSpinner(rails, mode) ignores the default train once and then
		 * clears this flag.
		 */
		boolean resetPending = false;
		/**
		 * Set when the rail dialog was opened automatically, so the next My Rail station setup
		 * does not also open the station dialog.
		 */
		private boolean pendingRailClick = false;
		boolean dirty = false;
		boolean loggedIn = false;
		private boolean locationUpdated = false;
		private boolean areaLoaded = false;
		boolean keyboardVisible = false;
		boolean keepRailList = false;
		PostCongestionValue savedPostData;

		private State() {
		}
	}

	/**
	 * Requires the fragment to have been created through one of the newInstance methods, so the
	 * arguments contain a State.
	 */
	final State getState() {
		if (state == null) {
			state = (State) this.getArguments().getSerializable(BUNDLE_KEY_VALUE);
		}
		return state;
	}

	@Override
	public void onShowDialogFragment(final BaseDialogFragment dialogFragment, final int requestCode) {
		DebugLog.logWithClassName(getBaseActivity(), "onShowDialogFragment");

		if (DialogType.NO_MY_RAIL_REGISTRATION.getIndex() == requestCode) {
			if (railSpinner != null) {
				railSpinner.setSelection(0);
				railSpinner.setEnabled(true);
			}
			if (stationSpinner != null) {
				stationSpinner.setSelection(0);
				stationSpinner.setEnabled(true);
			}
		}
	}

	@Override
	public void onCancelDialogFragment(final BaseDialogFragment dialogFragment, final int requestCode) {
		DebugLog.logWithClassName(getBaseActivity(), "onCancelDialogFragment");
		handleDialogResult(requestCode);
	}

	@Override
	public void onDismissDialogFragment(final BaseDialogFragment dialogFragment, final int requestCode) {
		DebugLog.logWithClassName(getBaseActivity(), "onDismissDialogFragment");
		handleDialogResult(requestCode);
	}

	@Override
	public void onClickDialogFragment(final BaseDialogFragment dialogFragment, final int requestCode, final int which) {
		DebugLog.logWithClassName(getBaseActivity(), "onClickDialogFragment");
		if (DialogType.IS_SHOW_CONFIRM_POST.getIndex() == requestCode) {
			if (DialogInterface.BUTTON_POSITIVE == which) {
				submitPost();
			}
		} else if (DialogType.IS_SHOW_CONFIRM_DEFAULT_POST_TYPE.getIndex() == requestCode) {
			if (DialogInterface.BUTTON_POSITIVE == which) {
				PrefConfigHelper.setDefaultReportPostTypeMyRail(getBaseActivity(), true);
			}
			handleDialogResult(requestCode);
		} else if (DialogType.NO_MY_RAIL_REGISTRATION.getIndex() == requestCode) {
			handleDialogResult(requestCode);
		}
	}

	/**
	 * The login flag is set first because the memo field and its hint depend on it. The refresh
	 * label must be set here before any placeholder adapter is built, since refreshItem is made
	 * from it and onCreateView calls resetStationSpinner only after this method.
	 */
	private void initViews(final View view) {
		getState().loggedIn = SmartPassChecker.isSmartPass(getBaseActivity()) || PrefConfigHelper.isLoggedIn(getBaseActivity());
		final Resources resources = getBaseActivity().getResources();
		statusTexts = resources.getStringArray(TextResources.status_texts);
		statusImagesOn = resources.obtainTypedArray(TextResources.status_images_on);
		statusImagesOff = resources.obtainTypedArray(TextResources.status_images_off);
		levelTexts = resources.getStringArray(TextResources.level_texts);
		levelImagesOn = resources.obtainTypedArray(TextResources.level_images_on);
		levelImagesOff = resources.obtainTypedArray(TextResources.level_images_off);

		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(ViewIds.swipe_refresh_layout);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		ActionBarHelper.setRefreshColors(mSwipeRefreshLayout);

		/*ContentLayout*/
		scrollView = (ScrollView) view.findViewById(ViewIds.scroll_layout);
		candidateLayout = (LinearLayout) view.findViewById(ViewIds.candidate_layout);

		/*DialogSpinners*/
		getState().refreshLabel = getText(StringIds.refresh_label).toString();
		refreshItem = new SpinnerItem(getState().refreshLabel);

		stationSpinner = (DialogSpinner) view.findViewById(ViewIds.station_list_spinner);
		stationSpinner.setOnDismissListener(new EnableOnDismissListener(this));

		railSpinner = (DialogSpinner) view.findViewById(ViewIds.rail_list_spinner);
		railSpinner.setOnDismissListener(new PostCongestionDismissListener(this));

		/*Status Layout*/
		statusText = (TextView) view.findViewById(ViewIds.status_tv);
		statusLayout = (LinearLayout) view.findViewById(ViewIds.status_layout);
		// Button tags are the prefix followed by the index, for example "TAG_STATUS_LAYOUT0".
		addImageButtons(statusLayout, "TAG_STATUS_LAYOUT", statusImagesOn, statusImagesOff, statusTexts);

		/*Level Layout*/
		levelText = (TextView) view.findViewById(ViewIds.level_tv);
		levelLayout = (LinearLayout) view.findViewById(ViewIds.level_layout);
		addImageButtons(levelLayout, "TAG_LEVEL_LAYOUT", levelImagesOn, levelImagesOff, levelTexts);

		/*RidingPosition*/
		ridingPositionGroup = (RadioGroup) view.findViewById(ViewIds.riding_position_switch);
		ridingPositionGroup.setOnCheckedChangeListener(new RadioColorChangeListener(this, resources));

		//Text Form
		memoEdit = (EditText) view.findViewById(ViewIds.memo_text);
		// Logged-out users can see the hint but cannot type a memo.
		memoEdit.setEnabled(getState().loggedIn);
		memoEdit.addTextChangedListener(new CommentLengthWatcher(this));
		memoEdit.setHint(getMemoHint());
		memoEdit.clearFocus();
		memoCounter = (TextView) view.findViewById(ViewIds.memo_counter);
		// The counter starts from the current field length, and CommentLengthWatcher keeps it
		// updated after that.
		memoCounter.setText(String.valueOf(memoEdit.length()));

		/*Option button*/
		final View optionLayout = view.findViewById(ViewIds.text_option_sub_layout);

		/*Addition*/
		final View guideButton = view.findViewById(ViewIds.post_congestion_guideline_link);
		guideButton.setOnClickListener(createGuidelineListener());

		final Button crowdReportButton = (Button) view.findViewById(ViewIds.post_crowdreport_btn);

		// Both the main post button and the one in the candidate panel get the same icon label and
		// click handling.
		setupCrowdReportButton(crowdReportButton);

		setupCrowdReportButton((Button) view.findViewById(ViewIds.post_crowdreport_candidate_layout_btn));

		initCategories(view);
		final View perentLayout = view.findViewById(ViewIds.display_layout);
		// The layout listener receives the option area and the post button so it can react when
		// the keyboard changes the layout height.
		perentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new KeyboardLayoutListener(this, perentLayout, optionLayout, crowdReportButton));
	}

	/**
	 * Builds one row of word buttons for each of the "type", "state" and "other" categories. A
	 * single shared listener on the three category tabs chooses which row is shown.
	 */
	private void initCategories(View view) {
		candidatesCategory = (LinearLayout) view.findViewById(ViewIds.candidates_category);
		candidatesCategoryScroll = (LinearLayout) view.findViewById(ViewIds.candidates_category_scroll_frame);
		final ImageView categoriesEndBtn = (ImageView) view.findViewById(ViewIds.category_back_btn);
		categoriesEndBtn.setOnClickListener(new HideImageClickListener(this, categoriesEndBtn));
		final Map<String, List<String>> candidatesMap = WordCategoryLoader.getCategories(getBaseActivity());
		final HorizontalScrollView typeHorizontalView = (HorizontalScrollView) view.findViewById(ViewIds.candidates_type);
		typeHorizontalView.addView(createCandidateButtons(candidatesMap, "type", candidatesCategory, candidatesCategoryScroll,
				categoriesEndBtn));
		final HorizontalScrollView stateHorizontalView = (HorizontalScrollView) view.findViewById(ViewIds.candidates_state);
		stateHorizontalView.addView(createCandidateButtons(candidatesMap, "state", candidatesCategory, candidatesCategoryScroll,
				categoriesEndBtn));
		final HorizontalScrollView otherHorizontalView = (HorizontalScrollView) view.findViewById(ViewIds.candidates_other);
		otherHorizontalView.addView(createCandidateButtons(candidatesMap, "other", candidatesCategory, candidatesCategoryScroll,
				categoriesEndBtn));
		final View.OnClickListener categoryListener = createCategoryListener(categoriesEndBtn, typeHorizontalView,
				stateHorizontalView, otherHorizontalView);
		final TextView typeBtn = (TextView) view.findViewById(ViewIds.category_type_btn);
		typeBtn.setOnClickListener(categoryListener);
		final TextView stateBtn = (TextView) view.findViewById(ViewIds.category_state_btn);
		stateBtn.setOnClickListener(categoryListener);
		final TextView otherBtn = (TextView) view.findViewById(ViewIds.category_other_btn);
		otherBtn.setOnClickListener(categoryListener);
	}

	private View.OnClickListener createCategoryListener(final ImageView btn, final HorizontalScrollView type,
			final HorizontalScrollView state, final HorizontalScrollView other) {
		return new CategoryClickListener(this, btn, type, state, other);
	}

	/**
	 * Each button gets its own listener that knows its category and the panels to toggle when a
	 * word is picked.
	 */
	private LinearLayout createCandidateButtons(final Map<String, List<String>> candidatesMap, String category,
			final LinearLayout buttons, final LinearLayout categoriesParent, final ImageView categoriesEndBtn) {
		final List<String> candidates = candidatesMap.get(category);
		final LinearLayout layout = new LinearLayout(getBaseActivity());
		for (final String label : candidates) {
			final Button newBtn = createOptionButton(label);
			newBtn.setOnClickListener(new SupportTextClickListener(this, newBtn, category, categoriesParent, buttons,
					categoriesEndBtn));
			layout.addView(newBtn);
		}
		return layout;
	}

	private Button createOptionButton(final String label) {
		final Button newBtn = new Button(getBaseActivity());
		newBtn.setText(label);
		newBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		newBtn.setTextColor(getResources().getColor(ColorResources.common_black));
		newBtn.setBackgroundResource(DrawableIds.selector_cmn_image_item_background);
		newBtn.setLayoutParams(wrapParams);
		return newBtn;
	}

	/**
	 * The title is set once without an icon and then with the default round avatar. When the
	 * profile has a Twitter user id, loading of the profile image starts at the medium avatar
	 * size, and ImageLoadListener receives the display name to use with the loaded image.
	 */
	private void setupHeader() {
		final String displayName = getDisplayName();
		setActionBarIconAndTitle(0, displayName);
		setActionBarIconAndTitle(createAvatarDrawable((Bitmap) null), displayName);
		setActionBarColor(DrawableIds.actionbar_dark_bg);
		// Like getDisplayName, a missing mProfile is treated as having no Twitter user id.
		final String twUserId = getState().mProfile != null ? getState().mProfile.getTwUserId() : null;
		if (!TextUtils.isEmpty(twUserId)) {
			final int side = getResources().getDimensionPixelSize(Dimens.cmn_round_image_medium_height);
			RoundedImageView image = new RoundedImageView(getBaseActivity());
			image.setTwitterProfileImage(twUserId, TwitterProfileImage.ImageSize.NORMAL, side, side, new ImageLoadListener(this,
					displayName));
		}
	}

	/**
	 * The first character of the label text is replaced on screen by the report icon through an
	 * image span over the range from 0 to 1.
	 */
	private void setupCrowdReportButton(Button button) {
		final Spannable text = new SpannableString(getResources().getText(StringIds.contents_post_crowdreport_btn_text));
		text.setSpan(new ImageSpan(getBaseActivity(), DrawableIds.ic_input_report_transparent, ImageSpan.ALIGN_BOTTOM), 0, 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		button.setText(text);

		button.setOnClickListener(createGuidelineListener());
	}

	/**
	 * Weight 1 on each icon shares the row width equally. Every button has its own click listener
	 * built with the same label and image arrays.
	 */
	private void addImageButtons(final LinearLayout layout, final String tag, final TypedArray imagesOn,
			final TypedArray imagesOff, final String[] texts) {
		final String btnLabelTag = tag;
		for (int i = 0; i < imagesOff.length(); i++) {
			final ImageView btn = new ImageView(getBaseActivity());
			final String index = btnLabelTag + i;
			btn.setTag(index);
			btn.setImageDrawable(imagesOff.getDrawable(i));
			btn.setBackgroundResource(DrawableIds.selector_cmn_image_item_background);
			final View.OnClickListener listener = new StatusTagClickListener(this, texts, layout, imagesOn, imagesOff);
			btn.setOnClickListener(listener);
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			layout.addView(btn, params);
		}
	}

	/**
	 * The listener is removed before the placeholder adapter is attached, so the old listener
	 * cannot react to the placeholder row, and the spinner stays disabled until it is rebuilt.
	 */
	private void resetSpinner(final Spinner spinner, final ItemAdapter adapter) {
		spinner.setOnItemSelectedListener(null);
		spinner.setAdapter(adapter);
		spinner.setEnabled(false);
	}

	@Override
	public void onResume() {
		DebugLog.logWithClassName(getBaseActivity(), "onResume()");
		super.onResume();
		updateStatusIcons();
		/*Spinnerの取得とセットアップはここで行う*/
		final State state = getState();
		if (hasSelection() && (state.stationList != null) && (state.stationList.getValueList() != null)
				&& !state.stationList.getValueList().isEmpty()) {
			final Mode mode = state.mode;
			DebugLog.logWithClassName(getBaseActivity(), "[Post for Resume](mode=" + mode.name() + ")");
			// In My Rail mode the rail rows are rebuilt first without opening a dialog, and then
			// the station spinner.
			if (Mode.MyRail == mode) {
				setupRailSpinnerForMyRail(false, state.defaultStation);
			}
			setupSpinner(state.stationList.getValueList(), mode);
		} else if (state.source != null) {
			DebugLog.logWithClassName(getBaseActivity(), "[Post for FreewordRail]");
			setupRailSpinnerForFreeWord(false, null, state.mRailCode, state.mRailName, state.mDirection);
		} else if (!StringUtils.isEmpty(state.mStationName)) {
			DebugLog.logWithClassName(getBaseActivity(), "[Post for MyStation]");
			setupSpinnerForMyStation();
		} else if (!StringUtils.isEmpty(state.mRailName)) {
			DebugLog.logWithClassName(getBaseActivity(), "[Post for MyRail]");
			setupRailSpinnerForMyRail(false, (Station) null);
		} else {
			final boolean showBookmark = PrefConfigHelper.isDefaultReportPostTypeMyRail(getBaseActivity());
			if (showBookmark) {
				DebugLog.logWithClassName(getBaseActivity(), "[Post] Bookmark");
				setupRailSpinnerForMyRail(true, (Station) null);
			} else {
				DebugLog.logWithClassName(getBaseActivity(), "[Post] Area");
				requestLocation(true);
			}
		}
	}

	/**
	 * Without the fine location permission, onUnavailable runs synchronously before the flag is
	 * stored and the selection is cleared. The selection is cleared after the request starts, so
	 * both spinners show the placeholder until a location callback arrives.
	 */
	final void requestLocation(final boolean resetPending) {
		if (locator == null) {
			locator = new LocationFinder(getBaseActivity());
		}
		if (PermissionChecker.hasPermissions(getContext(), new String[] { "android.permission.ACCESS_FINE_LOCATION" })) {
			locator.requestLocation(this);
		} else {
			onUnavailable();
		}
		getState().resetPending = resetPending;
		clearSelection();
	}

	@Override
	public void onPause() {
		super.onPause();
		super.hideKeyboard();
		if (railSpinner.isShowing()) {
			railSpinner.dismiss();
		}
		if (stationSpinner.isShowing()) {
			stationSpinner.dismiss();
		}
		collectFormValues();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (locator != null) {
			locator.stop();
		}
		if (twitter != null) {
			twitter.shutdown();
			twitter = null;
		}
	}

	@Override
	public void onInterrupted() {
	}

	@Override
	protected void onPushMessage(final ServiceAuthRequest sa) {
	}

	@Override
	protected void startLoading() {
	}

	@Override
	protected String getPageName() {
		return PostCongestionFragment.class.getName();
	}

	/**
	 * Stores the launch rail and source in a new State. A non-null source sends onResume to the
	 * free-word branch.
	 */
	public static PostCongestionFragment newInstance(final String railCode, final String railName, final String direction,
			final Source source) {
		final PostCongestionFragment fragment = new PostCongestionFragment();
		final State state = new State();
		state.mRailCode = railCode;
		state.mRailName = railName;
		state.mDirection = direction;
		state.source = source;
		fragment.setArguments(createArguments(state));
		return fragment;
	}

	/**
	 * Passes the free-word source, so onResume takes the free-word branch for the given rail.
	 */
	public static PostCongestionFragment newInstanceFreeWord(final String railCode, final String railName, final String direction) {
		return newInstance(railCode, railName, direction, Source.FREEWORD_RAIL);
	}

	/**
	 * Empty State: onResume uses the user's default post type to choose between My Rail and nearby
	 * stations.
	 */
	public static PostCongestionFragment newInstance() {
		PostCongestionFragment fragment = new PostCongestionFragment();
		fragment.setArguments(createArguments(new State()));
		return fragment;
	}

	@Override
	public void handleKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& candidatesCategoryScroll.getVisibility() == View.VISIBLE) {
			candidatesCategory.setVisibility(View.VISIBLE);
			candidatesCategoryScroll.setVisibility(View.GONE);
		} else {
			super.handleKeyEvent(event);
		}
	}
}
