/*
 * Turns a swipe-to-remove gesture on a bookmark list into a delete confirmation dialog. Nothing is
 * removed here: the row index is only stored on the page, and the index of the chosen dialog type
 * is used as the request code.
 */
package com.sysazo.ui.fragment.contents.top.bookmark;

import com.sysazo.ui.dialog.AlertDialogFragment;
import com.sysazo.ui.dialog.DialogType;
import com.sysazo.ui.widget.touchlist.TouchListView;
import com.sysazo.value.ReportType;

import app.resource.StringIds;

class BookmarkRemoveListener implements TouchListView.RemoveListener {

    final BookmarkListPage page;

    BookmarkRemoveListener(BookmarkListPage page) {
        super();
        this.page = page;
    }

    @Override
    public void remove(int which) {
        // Stored on the page before the dialog opens, since the dialog itself carries only a
        // request code.
        page.selectedIndex = which;
        AlertDialogFragment fragment = AlertDialogFragment.newTwoButtonDialog(
                page.getParent().getString(StringIds.dialog_confirm_delete_bookmark_title),
                page.getParent().getString(
                        StringIds.dialog_confirm_delete_bookmark_message),
                StringIds.common_ok, StringIds.common_cancel);
        // The station confirmation is the default; the RAIL report type switches to the rail
        // variant.
        DialogType type = DialogType.STATION_DELETE_CONFIRM;
        if(page.reportType.equals(ReportType.RAIL)) {
            type = DialogType.RAIL_DELETE_CONFIRM;
        }
        page.getParent().showDialogFragment(fragment, type.getIndex());
    }
}
