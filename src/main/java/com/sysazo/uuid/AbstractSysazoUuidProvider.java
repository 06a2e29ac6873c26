/*
 * Exposes a UUID table through Android's ContentProvider interface by passing each call's
 * arguments unchanged to a UuidStore that owns the SQLite database. The class is abstract, so a
 * concrete subclass is the one registered. onCreate builds the store with the Sysazo type, which
 * selects uuid_integration, and every other override relies on that having happened first.
 */
package com.sysazo.uuid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * ナビタイム会員用のUUID共通部分を管理する
 */
public abstract class AbstractSysazoUuidProvider extends ContentProvider {

    /**
     * Assigned once in onCreate; every override reads it.
     */
    private UuidStore delegate;

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        return delegate.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(final Uri uri) {
        return delegate.getType(uri);
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return delegate.insert(uri, values);
    }

    @Override
    public boolean onCreate() {
        // The Sysazo type selects this provider's own database file; the file is only opened on
        // the first read or write.
        delegate = new UuidStore(getContext(), IntegrationType.Sysazo);
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
                        final String[] selectionArgs, final String sortOrder) {
        // UuidStore.query ignores projection, selection and sort order, returns every row of
        // uuid_table, and registers the cursor for change notifications on this uri.
        return delegate.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
                      final String[] selectionArgs) {
        return delegate.update(uri, values, selection, selectionArgs);
    }

}
