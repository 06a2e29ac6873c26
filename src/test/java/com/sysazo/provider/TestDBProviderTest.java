/*
 * Exercises the test-tables provider through a ContentResolver. It inserts one row into test_a and
 * the same values twice into test_b. It then reads counts through each table's count path, reads
 * the test_a row back, deletes it, and counts again.
 */
package com.sysazo.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The test tables provider, through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class TestDBProviderTest {

    @Test
    public void testDbProviderServesBothTablesAndTheirCounts() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String base = "content://com.sysazo.local.crowdreport.smartpass.provider.test/";

        ContentValues a = new ContentValues();
        a.put("name", "テスト");
        resolver.insert(Uri.parse(base + "test_a"), a);
        ContentValues b = new ContentValues();
        b.put("number", 42);
        resolver.insert(Uri.parse(base + "test_b"), b);
        // The same ContentValues is inserted twice; the count of 2 below shows duplicate rows are
        // kept, not merged.
        resolver.insert(Uri.parse(base + "test_b"), b);

        // Appending /count to a table path gives a cursor whose first row holds the row count in
        // column 0.
        try (Cursor count = resolver.query(Uri.parse(base + "test_b/count"), null, null, null, null)) {
            count.moveToFirst();
            assertEquals(2, count.getInt(0));
        }
        try (Cursor rows = resolver.query(Uri.parse(base + "test_a"), null, null, null, null)) {
            rows.moveToFirst();
            assertEquals("テスト", rows.getString(rows.getColumnIndex("name")));
        }
        // A null selection deletes every row of test_a; the result is 1 because this test inserted
        // one.
        assertEquals(1, resolver.delete(Uri.parse(base + "test_a"), null, null));
        try (Cursor count = resolver.query(Uri.parse(base + "test_a/count"), null, null, null, null)) {
            count.moveToFirst();
            assertEquals(0, count.getInt(0));
        }
    }
}
