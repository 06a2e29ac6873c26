/*
 * Base fragment for pages split into tabs over a ViewPager. onCreateView asks the subclass for the
 * layout and the PageItem list, wraps the list in a PageItemAdapter, and attaches the pager
 * listener and the adapter. It then lets the subclass build the tabs and finish setup. After that,
 * the fragment's lifecycle, reload, push-message and key callbacks are each passed on to every
 * item. selectItem tracks which item is current and, when it changes, notifies the items, the
 * subclass and screen tracking.
 */
package com.sysazo.ui.base.page;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import auth.request.ServiceAuthRequest;
import app.resource.ViewIds;

import java.util.List;

/***********************************************************************
 * クラス概要 : フラグメントのTabベース画面必要機能を持つ親フラグメントクラス
 ***********************************************************************/
abstract class TabPagerFragment extends BasePageSearchFragment {

    /**
     * Null when createItems returned null; every forwarding loop checks for that and then does
     * nothing.
     */
    PageItemAdapter mAdapter;

    ViewPager viewPager;

    /**
     * Item last passed to selectItem; null until the first selection.
     */
    PageItem currentItem;

    @Override
    protected void setupPageTitle() {
    }

    @Override
    protected void startLoading() {
        // The subclass search hook runs before the items reload.
        onStartSearch();
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onReload();
                }
            }
        }
    }

    /**
     * 検索を開始する。サブクラスでOverride
     */
    protected void onStartSearch() {
    }

    protected abstract View createTabView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    abstract void setupTabs(LayoutInflater inflater, Bundle savedInstanceState, View v, ViewPager vp, PageItemAdapter a);

    @Override
    protected void onPushMessage(ServiceAuthRequest pushMessage) {
        // A push message reaches every item, not only the current one.
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onSearchChanged(pushMessage);
                }
            }
        }
    }

    protected abstract void onCurrentItemChanged(PageItem item);

    protected void onScrollStateChanged(ScrollState scrollState) {
    }

    @Override
    public void handleKeyEvent(KeyEvent e) {
        // The fragment handles the key first, then every item sees it in list order.
        super.handleKeyEvent(e);
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onKeyEvent(e);
                }
            }
        }
    }

    void selectItem(PageItem item) {
        // カレントのPageItemを保持する
        PageItem previousItem = currentItem;
        // The new item is stored before the equality check, so reselecting the same item returns
        // without any callbacks.
        currentItem = item;
        // カレントのPageItemと選択されたPageItemが同一なら何もしない
        if (item == previousItem) {
            return;
        }
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                // Only the new and previous items are notified. Moving from A to B calls
                // B.onSelected and A.onDeselected; on the first selection there is no previous
                // item, so only onSelected runs.
                for (PageItem i : items) {
                    if (i == item) {
                        i.onSelected();
                    } else if (i == previousItem) {
                        i.onDeselected();
                    }
                }
            }
        }
        // Once the items are updated, the subclass is told and the title goes to screen tracking.
        onCurrentItemChanged(item);
        updateTitle(item.getTitle());
    }

    abstract ViewPager.OnPageChangeListener createPageChangeListener();

    protected PageItemAdapter getAdapter() {
        return mAdapter;
    }

    protected abstract List<PageItem> createItems();

    // xmlから各オブジェクトを取得
    @Override
    @Deprecated
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass layout must contain tab_viewpager, which is looked up below.
        View v = createTabView(inflater, container, savedInstanceState);

        List<PageItem> items = createItems();
        if (items != null) {
            mAdapter = new PageItemAdapter(items);
        }

        // ViewPagerへの関連付け
        viewPager = (ViewPager) v.findViewById(ViewIds.tab_viewpager);
        viewPager.setOnPageChangeListener(createPageChangeListener());
        viewPager.setAdapter(mAdapter);

        // タブの作成
        setupTabs(inflater, savedInstanceState, v, viewPager, mAdapter);

        // Runs last, once the pager, the adapter and the tabs all exist.
        onTabsReady();

        return v;
    }

    protected abstract void onTabsReady();

    @Override
    public void onDestroyView() {
        // Each lifecycle callback here calls super first and then the same callback on every item,
        // in list order.
        super.onDestroyView();
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onDestroyView();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onPause();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onResume();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onStart();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final PageItemAdapter a = mAdapter;
        if (a != null) {
            List<PageItem> items = a.getItems();
            if (items != null && items.size() > 0) {
                for (PageItem item : items) {
                    item.onStop();
                }
            }
        }
    }

    protected void updateTitle(String title) {
        // The screen name is the page class name with the title appended and no separator, so X
        // and Y give XY.
        super.trackScreen(super.getPageClassName() + title);
    }

    protected enum ScrollState {
        NONE, IDLE, DRAGGING, SETTLING;
        /**
         * Maps the ViewPager scroll-state constants; any other int becomes NONE.
         */
        static ScrollState get(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    return IDLE;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    return DRAGGING;
                case ViewPager.SCROLL_STATE_SETTLING:
                    return SETTLING;
                default:
                    return NONE;
            }
        }
    }
}
