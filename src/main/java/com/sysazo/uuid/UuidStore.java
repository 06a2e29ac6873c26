package com.sysazo.uuid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * SQLiteを管理する。
 */
final class UuidStore {

    protected static String TABLE_NAME = "uuid_table";

    static final String CREATE =
            "create table " + TABLE_NAME +
                    "(_id integer primary key autoincrement not null" +
                    ", uuid text not null)";

    private static final String DROP_TABLE = "drop table " + TABLE_NAME;

    private static final String INSERT_SQL =
            "insert into " + TABLE_NAME + "(uuid) values ( ? )";

    private static final String UPDATE =
            "update " + TABLE_NAME + " set uuid = ? where _id = ?";

    private static final String DELETE = "delete from " + TABLE_NAME;

    private static final String SELECT = "select * from " + TABLE_NAME;

    private final DatabaseHelper dbHelper;
    private final Context mContext;

    /**
     * No database is opened here; the helper opens or creates the file on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    UuidStore(Context context, IntegrationType type) {

        mContext = context;
        dbHelper = new DatabaseHelper(mContext, type);

    }

    /**
     * @param url           URL
     * @param where         where条件
     * @param selectionArgs プレースホルダ
     * @return 常に0
     */
    public int delete(final Uri url, final String where, final String[] selectionArgs) {

        // Every row is removed whatever url, where or selectionArgs hold.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(TABLE_NAME, null, null);

        return 0;

    }

    /**
     * @param uri Uri
     * @return 常にnull
     */
    public String getType(final Uri uri) {
        return null;
    }

    /**
     * @param url    URL
     * @param values 対象UUID
     * @return 常にnull
     */
    public Uri insert(final Uri url, final ContentValues values) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // If values has no "uuid" key, null is bound and the not-null column makes the insert
        // throw.
        db.execSQL(INSERT_SQL, new String[]{values.getAsString("uuid")});

        return null;

    }

    /**
     * @param url           URL
     * @param projection    射影
     * @param selection     where
     * @param selectionArgs プレースホルダ
     * @param sortOrder     sort順
     * @return クエリ結果
     */
    public Cursor query(final Uri url, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Returns every row and column; projection, selection and sortOrder are not applied, and
        // row order is whatever SQLite yields.
        Cursor c = db.rawQuery(SELECT, null);
        // The caller owns the returned cursor and must close it.
        c.setNotificationUri(mContext.getContentResolver(), url);

        return c;

    }

    /**
     * @param url           URL
     * @param uuid          対象UUID
     * @param selection     where
     * @param selectionArgs プレースホルダ
     * @return 常に0
     */
    public int update(final Uri url, final ContentValues uuid, final String selection, final String[] selectionArgs) {
        return 0;
    }

}
