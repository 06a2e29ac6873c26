package com.sysazo.commons.database;

/**
 * ContentProvider用の情報を保持する。
 */
public class TableInfo {
	
	/**
	 * テーブル名
	 */
	final String tableName;
	
	/**
	 * テーブルに付与する一意なコード
	 */
	final int mCode;
	
	/**
	 * ContentProviderのパス
	 */
	final String path;
	
	/**
	 * テーブルに含まれる一意な項目名
	 */
	final String[] columns;
	
	/**
	 * Constructor.
	 * @param tableName テーブル名
	 * @param code 一意なcode
	 * @param path パス
	 * @param columns カラム一覧
	 */
	public TableInfo(String tableName, int code, String path, String[] columns) {
		this.tableName = tableName;
		this.mCode = code;
		this.path = path;
		this.columns = columns;
	}

	public int getCode() {
		return mCode;
	}

	public String getPath() {
		return path;
	}

	public String getTableName() {
		return tableName;
	}
}
