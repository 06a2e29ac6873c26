package com.sysazo.commons.database;

import android.content.UriMatcher;
import android.net.Uri;

import java.util.ArrayList;

/**
 * UriMatcherを補助するクラス。<br>
 * 各種Uri用のメソッドを格納する。
 */
public class UriTables {
	
	/**
	 * Count用の動作を行う場合のコード
	 */
	private static final int COUNT_RANGE = 10000;

	/**
	 * コードからテーブル情報を検索します.<br>
	 * {@link #COUNT_RANGE}も対象になります。
	 * 
	 * @param mCode コード
	 * @param tables テーブル情報
	 * @return テーブル情報
	 */
	public static final TableInfo findTableByCode(int mCode, ArrayList<TableInfo> tables) {
		for (TableInfo info : tables) {
			if (info.getCode() == mCode) {
				return info;
			}
		
			if (info.getCode() + COUNT_RANGE == mCode) {
				return info;
			}
		}
		return null;
	}

	/**
	 * UriとUriMatcherからテーブル情報を取得します。
	 * 
	 * @param uriMatcher UriMatcher
	 * @param uri Uri
	 * @param tables テーブル一覧
	 * @return テーブル
	 */
	public static final TableInfo findTableForUri(UriMatcher uriMatcher, Uri uri, ArrayList<TableInfo> tables) {
		int code = uriMatcher.match(uri);
		return findTableByCode(code, tables);
	}

	/**
	 * {@link UriTables#COUNT_RANGE}の合わせて欲しいUriかチェックします。
	 * 
	 * @param uriMatcher UriMatcher
	 * @param uri Uri
	 * @param info テーブル情報
	 * @return Count用のUriの場合はtrue
	 */
	public static final boolean matchesCountUri(UriMatcher uriMatcher,
			Uri uri, TableInfo info) {
		int code = uriMatcher.match(uri);
		if ((info.getCode() + COUNT_RANGE == code)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * UriとCodeの合わせたMapを作成します。
	 * 
	 * @param authority オーソリティ
	 * @param tables 合わせたいテーブル一覧
	 * @return マップ
	 */
	public static final UriMatcher buildUriMatcher(String authority, ArrayList<TableInfo> tables) {
		final UriMatcher ret = new UriMatcher(UriMatcher.NO_MATCH);
		for (TableInfo info : tables) {
			ret.addURI(authority, info.getPath(), info.getCode());
			
			Uri.Builder countBuilder = new Uri.Builder();
			countBuilder.path(info.getPath()).appendPath("count");
			ret.addURI(authority, countBuilder.toString(), info.getCode() + COUNT_RANGE);
		}

		return ret;
	}
}
