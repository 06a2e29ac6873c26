/*
 * Pairs a notification-kind enum with a static routine that clears every notification this app has
 * posted. The enum maps a name string back to its constant and returns None when no name matches.
 * After cancelling, the routine writes 0 through two PrefConfigHelper setters.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;
import app.pref.PrefConfigHelper;

/**
 * Notification 関連のヘルパークラス
 */
public class NotificationHelper {


	/**
	 * Notification 種類
	 */
	public enum NoticeType {

		/** 列車の遅延情報 */
		TrainInfo(0,"TrainInfo"),
		/** 列車の混雑情報 */
		CrowdReport(1,"CrowdReport"),
		/** ニュース */
		News(2,"news"),
		/** 無効な値 */
		None(-1,"");

		private int code;
		private String mName;

		private NoticeType(int code,String name){
			this.code = code;
			this.mName = name;
		}

		public static NoticeType get(String name){
			for(NoticeType n : values()){
				// The match is exact and case-sensitive, so News only matches "news" and "News"
				// returns None. A null name also falls through to None, because equals(null) is
				// false.
				if(n.getName().equals(name)){
					return n;
				}
			}
			return None;
		}
		public String getName(){
			return mName;
		}

	};

	/**
	 * ステータスバーからすべての通知を消去
	 */
	public static void cancelNotifications(Context context){
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
		// Both values are written only after cancelAll returns, so they are set once nothing is
		// left showing.
		PrefConfigHelper.setNotificationShowNumOfficial(context,0);
		PrefConfigHelper.setNotificationShowNum(context,0);
	}
}
