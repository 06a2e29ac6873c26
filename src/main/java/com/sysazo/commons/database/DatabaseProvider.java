/*
 * Base ContentProvider that maps each URI to a table through a UriMatcher built from TableInfo
 * entries. Each table path also gets a path/count URI whose code is the table code plus a fixed
 * offset. Subclasses supply the SQLiteOpenHelper. Insert, update, delete and bulkInsert run inside
 * transactions on the writable database, while query uses the readable one and returns a single
 * count row for count URIs. An unknown URI throws IllegalArgumentException, but SQL failures are
 * turned into -1, null or a partial count instead of being thrown.
 */
package com.sysazo.commons.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * ContentProviderの基礎実装となるクラス。<br>
 * UriとテーブルをUriTablesで対応付ける。
 */
public abstract class DatabaseProvider extends ContentProvider {

    private final String authority;

    private final UriMatcher uriMatcher;

    private final ArrayList<TableInfo> tables;

    /**
     * データベースのヘルパーを取得します.
     *
     * @return SQLiteOpenHelper
     */
    protected abstract SQLiteOpenHelper getDatabaseHelper();

    /**
     * Constructor.
     *
     * @param authority オーソリティ
     * @param tables    テーブル情報
     */
    public DatabaseProvider(String authority, ArrayList<TableInfo> tables) {
        this.authority = authority;
        this.tables = tables;
        // The matcher is built once here, so a table added to the list afterwards can never be
        // matched.
        this.uriMatcher = createUriMatcher(this.authority, this.tables);
    }

    /**
     * UriMatcherを作成します.
     *
     * @param authority オーソリティ
     * @param tables テーブル情報
     * @return UriMatcher
     */
    protected UriMatcher createUriMatcher(String authority, ArrayList<TableInfo> tables) {
        return UriTables.buildUriMatcher(authority, tables);
    }

    @Override
    public boolean onCreate() {
        // データベース作成のためにopenのみ行う。
        SQLiteOpenHelper mDbHelper = getDatabaseHelper();
        // Opening the writable database lets the helper create or upgrade the schema at provider
        // start; the handle is closed right away.
        mDbHelper.getWritableDatabase().close();

        return true;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        final TableInfo table = UriTables.findTableForUri(this.uriMatcher, uri, this.tables);
        if (table == null || TextUtils.isEmpty(table.getTableName())) {
            throw new IllegalArgumentException("Table name is illegal.");
        }

        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();

        // If the transaction cannot even begin, zero is returned and nothing is written.
        int count = 0;
        try {
            db.beginTransaction();
        } catch (SQLException ignore) {
            return count;
        }

        try {
            for (ContentValues value : values) {
                // Null entries are skipped, and rows whose insert returns -1 or throws are not
                // counted, so one bad row does not stop the rest.
                if (value == null) continue;
                long rowId;
                try {
                    rowId = db.insert(table.getTableName(), null, value);
                    if (rowId > 0) count++;
                } catch (SQLException ignore) {
                }
            }
            // The transaction commits only when at least one row went in. For example, 3 values
            // with 2 successes commit and return 2, while 0 successes roll back and return 0.
            if (count > 0) {
                db.setTransactionSuccessful();
            }
        } catch (SQLException ignore) {
        } finally {
            try {
                db.endTransaction();
            } catch (SQLException ignore) {
                // 終了に失敗した場合もそれまでの件数を返す
                return count;
            }
        }

        return count;
    }

    @Override
    public int delete(Uri uri, String cause, String[] args) {
        final TableInfo table = UriTables.findTableForUri(this.uriMatcher, uri, this.tables);
        if (table == null || TextUtils.isEmpty(table.getTableName())) {
            throw new IllegalArgumentException("Table name is illegal.");
        }

        int count;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();

        try {
            db.beginTransaction();
            try {
                // The delete count is returned after commit; any SQLException from beginning to
                // ending the transaction yields -1.
                count = db.delete(table.getTableName(), cause, args);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException ignore) {
            count = -1;
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final TableInfo table = UriTables.findTableForUri(this.uriMatcher, uri, this.tables);
        if (table == null || TextUtils.isEmpty(table.getTableName())) {
            throw new IllegalArgumentException("Table name is illegal.");
        }

        Uri ret;
        long rowId;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();

        try {
            db.beginTransaction();
            try {
                // Observers are notified of the row URI, which is the request URI plus the new row
                // id, so id 5 appends /5.
                rowId = db.insert(table.getTableName(), null, values);
                db.setTransactionSuccessful();
                ret = ContentUris.withAppendedId(uri, rowId);
                getContext().getContentResolver().notifyChange(ret, null);
            } finally {
                db.endTransaction();
            }
        } catch (SQLException ignore) {
            // An SQLException anywhere in the transaction yields null instead of a URI.
            ret = null;
        }

        return ret;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String cause, String[] args, String sort) {
        final TableInfo table = UriTables.findTableForUri(this.uriMatcher, uri, this.tables);
        if (table == null || TextUtils.isEmpty(table.getTableName())) {
            throw new IllegalArgumentException("Table name is illegal.");
        }

        Cursor cursor = null;

        SQLiteDatabase db = getDatabaseHelper().getReadableDatabase();

        try {

            // A count URI runs select count(*) from the table and ignores the columns, selection,
            // arguments and sort order.
            if (UriTables.matchesCountUri(this.uriMatcher, uri, table)) {
                cursor = db.rawQuery(SqlUtils.countAllSql(table.getTableName(), null), null);
            } else {
                SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
                builder.setTables(table.getTableName());
                // Otherwise a plain query on the single table runs, with no grouping or having
                // clause.
                cursor = builder.query(db, columns, cause, args, null, null, sort);
            }

        } catch (SQLException ignore) {
        }

        // Null when the query threw an SQLException.
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String cause, String[] args) {
        final TableInfo table = UriTables.findTableForUri(this.uriMatcher, uri, this.tables);
        if (table == null || TextUtils.isEmpty(table.getTableName())) {
            throw new IllegalArgumentException("Table name is illegal.");
        }

        int count;
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();

        try {
            db.beginTransaction();
            try {
                // Returns the number of rows changed, or -1 if the transaction failed with an
                // SQLException.
                count = db.update(table.getTableName(), values, cause, args);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException ignore) {
            count = -1;
        }

        return count;
    }
}
