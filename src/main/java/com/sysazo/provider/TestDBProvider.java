/*
 * Content provider over the tables from DatabaseTables, backed by a DatabaseHelper that is built
 * lazily.
 */
package com.sysazo.provider;

import android.database.sqlite.SQLiteOpenHelper;

import com.sysazo.commons.database.DatabaseProvider;
import com.sysazo.provider.database.DatabaseHelper;
import com.sysazo.provider.database.DatabaseTables;

/**
 * テスト用データベース.
 */
public class TestDBProvider extends DatabaseProvider {

    DatabaseHelper dbHelper;

    public TestDBProvider() {
        super("com.sysazo.local.crowdreport.smartpass.provider.test", DatabaseTables.getTables());
    }

    @Override
    protected SQLiteOpenHelper getDatabaseHelper() {
        // Built on first request, when the provider's context is available; later calls reuse the
        // same helper.
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(getContext());
        }
        return dbHelper;
    }
}
