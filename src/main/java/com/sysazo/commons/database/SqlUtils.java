/*
 * Builds SQL text by joining strings. It makes create table statements from Column descriptions,
 * maps Java classes to SQLite type names, and writes count queries. Table names, column names and
 * where clauses are inserted word for word, with no quoting.
 */
package com.sysazo.commons.database;

/**
 * データベース関係のクエリのユーティリティクラスです.
 */
public class SqlUtils {

    /**
     * 抽象カラム情報を保持するクラスです.
     */
	public static class Column {
		/**
		 * The extra text is appended word for word after the type, and primary puts the column
		 * into the table's composite primary key clause.
		 */
		public String name = null;
		public Class<? extends Object> type = null;
		public String extra = null;
		public boolean primary = false;

		public Column(String name, Class<? extends Object> type) {
			this(name, type, null);
		}

		public Column(String name, Class<? extends Object> type, String extra) {
			this(name, type, extra, false);
		}

		public Column(String name, Class<? extends Object> type, String extra, boolean primay) {
			super();
			this.name = name;
			this.type = type;
			this.extra = extra;
			this.primary = primay;
		}
	}

	// nullまたは空文字の場合、*を返す
	private static String nullToWildcard(String str) {
		// Null or empty becomes *, so countSql with no column counts all rows.
		return (str == null || str.length() == 0) ? "*" : str;
	}

	/**
	 * create table文を作成します.
	 * 
	 * @param table table名
	 * @param isExistCheck すでに存在する場合は何もしない場合はtrue
	 * @param columns Columnの一覧
	 * @return create table文
	 */
	public static String createTableSql(String table, boolean isExistCheck, Column... columns) {
		StringBuilder builder = null;
		if (isExistCheck) {
			builder = new StringBuilder("create table if not exists " + table + " (");
		} else {
			builder = new StringBuilder("create table " + table + " (");
		}

		final int length = columns.length;
		boolean hasPrimaryColumn = false;

		for (int i = 0; i < length; i++) {
			final Column in = columns[i];
			builder.append(in.name);
			builder.append(" ");
			builder.append(sqlType(in.type));
			if (in.extra != null) {
				builder.append(" ");
				builder.append(in.extra);
			}
			// A comma goes only between column definitions, never after the last one.
			if (i < length - 1) {
				builder.append(",");
			}
			if (in.primary) {
				hasPrimaryColumn = true;
			}
		}

		// Columns id of int type marked primary and name of String type give create table t (id
		// INTEGER,name TEXT, primary key(id));.
		if (hasPrimaryColumn) {
			builder.append(", primary key(");
			int count = 0;
			for (int i = 0; i < length; i++) {
				final Column in = columns[i];
				if (in.primary) {
					if (count > 0) {
						builder.append(",");
					}
					builder.append(in.name);
					count++;
				}
			}
			builder.append(")");
		}

		builder.append(");");

		return builder.toString();
	}

	/**
	 * ClassからSqlの型に変換します.<br>
	 * ここで定義されていないClassの場合は例外が発生します。
	 * 
	 * @param type Class
	 * @return Sql型に変換した値
	 */
	public static String sqlType(Class<? extends Object> type) {
		// Only the listed types map to a type name, so a class such as Boolean throws. Byte[] and
		// byte[] become BLOB.
		if (type.equals(String.class)) {
			return "TEXT";
		} else if (type.equals(Byte.class)
				|| type.equals(byte.class)
				|| type.equals(Short.class)
				|| type.equals(short.class)
				|| type.equals(Integer.class)
				|| type.equals(int.class)
				|| type.equals(Long.class)
				|| type.equals(long.class)) {
			return "INTEGER";
		} else if (type.equals(Float.class) || type.equals(float.class)) {
			return "REAL";
		} else if (type.equals(Double.class) || type.equals(double.class)) {
			return "DOUBLE";
		} else if (type.equals(Byte[].class) || type.equals(byte[].class)) {
			return "BLOB";
		} else {
			throw new IllegalArgumentException("type(" + type.getName() + ") doesn't exist.");
		}
	}

	/**
	 * 指定したクエリでのカウント句を配信します.<br>
	 * ex) select count(column) from table where ...;
	 * 
	 * @param table テーブル名
	 * @param column カラム名
	 * @param cause WHERE名
	 * @return クエリ
	 */
	public static String countSql(String table, String column, String cause) {
		StringBuilder builder = new StringBuilder("select count(" + nullToWildcard(column) + ") from " + table);
		// The cause is appended after one space exactly as given, so it must include the where
		// keyword itself; countSql("t", null, "where a=1") gives select count(*) from t where
		// a=1;.
		if (cause != null) {
			builder.append(" ");
			builder.append(cause);
		}
		builder.append(";");
		return builder.toString();
	}

	/**
	 * 指定したクエリに対して全カウントするクエリ句を生成します.<br>
	 * 
	 * @param table テーブル名
	 * @param cause
	 *            where句
	 * @return クエリ
	 */
	public static String countAllSql(String table, String cause) {
		// A null column makes countSql use *, so all rows are counted.
		return countSql(table, null, cause);
	}
}
