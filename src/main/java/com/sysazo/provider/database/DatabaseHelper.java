/*
 * Opens the app's SQLite file at schema version 1 and, when the file is first created, builds the
 * two tables whose SQL comes from DatabaseTables; upgrade and downgrade hooks leave the schema as
 * it is.
 */
package com.sysazo.provider.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * データベースヘルパー
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // データーベース名
    private static final String DATABASE_NAME = "test.db";

    // データーベースバージョン
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both CREATE statements share one transaction: if either throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back, so no half-built schema is left.
        db.beginTransaction();
        try {
            // テーブルの作成
            db.execSQL(DatabaseTables.buildTableASql());
            db.execSQL(DatabaseTables.buildTableBSql());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The empty body replaces SQLiteOpenHelper's default, which throws on a version downgrade, so
     * an older build opens a newer file unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
