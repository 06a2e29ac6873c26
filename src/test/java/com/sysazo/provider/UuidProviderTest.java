/*
 * Uses the UUID provider under the package name plus .provider.uuid, as another app would. It
 * checks that the provider is exported, stores a uuid, reads it back as the only row, deletes
 * everything, and expects an empty cursor.
 */
package com.sysazo.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The UUID provider, which other apps reach through their ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class UuidProviderTest {

    @Test
    public void uuidProviderKeepsTheSharedUuidUnderTheAppsAuthority() {
        Application app = RuntimeEnvironment.getApplication();
        String authority = app.getPackageName() + ".provider.uuid";
        // The exported flag comes from the provider's manifest entry; without it, other apps could
        // not resolve this authority.
        assertTrue(app.getPackageManager().resolveContentProvider(authority, 0).exported);
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse("content://" + authority);

        ContentValues values = new ContentValues();
        values.put("uuid", "0f8fad5b-d9cb-469f-a165-70867728950e");
        resolver.insert(uri, values);
        try (Cursor rows = resolver.query(uri, null, null, null, null)) {
            // Exactly one row after one insert; the query takes no selection, so it returns all
            // rows.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("0f8fad5b-d9cb-469f-a165-70867728950e", rows.getString(rows.getColumnIndex("uuid")));
        }

        // A null selection clears every stored row, which the next query checks.
        resolver.delete(uri, null, null);
        try (Cursor rows = resolver.query(uri, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
