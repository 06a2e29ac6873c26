/*
 * Opens one SQLite file per integration type at schema version 1 and, when that file is first
 * created, builds the UUID table inside a transaction, so a failing CREATE leaves no partial
 * schema. onUpgrade does nothing.
 */
package com.sysazo.uuid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param type    対象となる統合種別
     */
    DatabaseHelper(Context context, IntegrationType type) {
        // The file name comes from the type; the null factory selects the default cursor.
        super(context, type.getDatabaseName(), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL(UuidStore.CREATE);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
