package com.sysazo.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.sysazo.provider.query.RailQueries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The master data: installed from the asset once, left alone by later queries, replaced when outdated. */
@RunWith(RobolectricTestRunner.class)
public class MasterDatabaseHelperTest {

    @Test
    public void installedMasterDataIsNotCopiedAgainByLaterQueries() {
        Application app = RuntimeEnvironment.getApplication();
        // the splash installs it
        new MasterDatabaseHelper(app);
        assertEquals(1, RailQueries.findRailsByName(app, "やまのて").size());

        // a change only the installed file has
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                app.getDatabasePath("master").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE rail SET rail_name_index = rail_name_index || ? WHERE rail_code = ?",
                new Object[] {" かんじょうせん", "00000001"});
        db.close();

        // each query builds helpers of its own; none of them copies the asset over the file
        assertEquals(1, RailQueries.findRailsByName(app, "かんじょう").size());
        assertEquals(1, RailQueries.findRailsByName(app, "やまのて").size());

        // a file left by an older release (a lower version) is replaced from the asset
        db = SQLiteDatabase.openDatabase(
                app.getDatabasePath("master").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.setVersion(4);
        db.close();
        new MasterDatabaseHelper(app);
        assertEquals(0, RailQueries.findRailsByName(app, "かんじょう").size());
    }
}
