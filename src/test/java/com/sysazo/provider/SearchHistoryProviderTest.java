/*
 * Saves one search through SearchRecentSuggestions under the history provider's authority. It then
 * asks the provider's suggestion URI for matches to the prefix 新 and expects exactly the saved 新宿
 * back. The save finishes on another thread, so the test polls before asserting.
 */
package com.sysazo.provider;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;

import com.sysazo.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search history provider answers the search box's suggestion query. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryProviderTest {

    @Test
    public void savedSearchComesBackAsASuggestion() {
        Context app = RuntimeEnvironment.getApplication();
        String authority = "com.sysazo.local.crowdreport.smartpass.provider.search";
        new SearchRecentSuggestions(app, authority, SearchHistoryProvider.DATABASE_MODE_QUERIES)
                .saveRecentQuery("新宿", null);

        Uri suggest = Uri.parse("content://" + authority + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        // the history is written on a thread of its own
        for (int i = 0; i < 100 && suggestions(app, suggest).isEmpty(); i++) {
            AppDriver.run(50);
        }
        assertEquals(Arrays.asList("新宿"), suggestions(app, suggest));
    }

    private static List<String> suggestions(Context app, Uri suggest) {
        List<String> out = new ArrayList<String>();
        // The selection argument 新 is the text typed so far; 新宿 starts with it, so it must match.
        try (Cursor rows = app.getContentResolver().query(suggest, null, null, new String[] {"新"}, null)) {
            while (rows.moveToNext()) {
                // Only the SUGGEST_COLUMN_QUERY column is read, the text the search box would fill
                // in.
                out.add(rows.getString(rows.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)));
            }
        }
        return out;
    }
}
