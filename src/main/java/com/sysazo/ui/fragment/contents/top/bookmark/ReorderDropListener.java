/*
 * Applies a drag-and-drop move in the bookmark list: the page's moveItem gets the from and to
 * positions, and the adapter entry is taken out and inserted again at the target.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import com.sysazo.ui.widget.touchlist.TouchListView;

class ReorderDropListener implements TouchListView.DropListener {

    final BookmarkListPage page;

    ReorderDropListener(BookmarkListPage page) {
        super();
        this.page = page;
    }

    @Override
    public void drop(int from, int to) {
        // Read before any change is made, so it is the dropped row even after positions shift.
        final BookmarkListPage.ListItem item = (BookmarkListPage.ListItem) page.mAdapter.getItem(from);

        page.moveItem(from, to);
        page.mAdapter.remove(item);
        page.mAdapter.insert(item, to);
    }
}
