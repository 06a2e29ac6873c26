/*
 * Keeps recent search query strings for suggestions, using the platform recent-suggestions
 * provider under a fixed authority in queries-only mode.
 */
package com.sysazo.provider;

import android.content.SearchRecentSuggestionsProvider;

/**
 * 検索履歴カスタムプロバイダ.
 */
public class SearchHistoryProvider extends SearchRecentSuggestionsProvider {

    /**
     * コンストラクタ.
     */
    public SearchHistoryProvider() {
        setupSuggestions("com.sysazo.local.crowdreport.smartpass.provider.search", DATABASE_MODE_QUERIES);
    }
}
