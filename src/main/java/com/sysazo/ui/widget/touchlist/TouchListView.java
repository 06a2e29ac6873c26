/*
 * Wraps a drag-sort list view. The remove listener is wrapped so that each removal is passed on to
 * it first and the visible rows are redrawn afterwards. The two listener interfaces add nothing to
 * the library's own, so callers can name this class's types instead.
 */
package com.sysazo.ui.widget.touchlist;

import android.content.Context;
import android.util.AttributeSet;

import com.mobeta.android.dslv.DragSortListView;

/**
 * ドラッグで並べ替え、操作で削除できるリスト.
 * <p/>
 * 並べ替えと削除はDragSortListViewが行う。ドラッグのつまみと削除ボタンはレイアウトの属性で指定する。
 */
public class TouchListView extends DragSortListView {

    /**
     * 並べ替えの確定を受け取るリスナ
     */
    public interface DropListener extends DragSortListView.DropListener {
    }

    /**
     * 削除操作を受け取るリスナ
     */
    public interface RemoveListener extends DragSortListView.RemoveListener {
    }

    public TouchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 削除操作はリスナへ伝えるだけで、項目を消すのはリスナ(確認後)。削除操作で隠した行はここで表示に戻す。
     */
    @Override
    public void setRemoveListener(final DragSortListView.RemoveListener listener) {
        // A null listener is passed through unwrapped, so clearing the listener still clears it in
        // the library.
        super.setRemoveListener(listener == null ? null : new DragSortListView.RemoveListener() {
            @Override
            public void remove(int which) {
                listener.remove(which);
                // Redraws after the listener has run, so a row that the remove gesture hid comes
                // back when the listener keeps the item.
                invalidateViews();
            }
        });
    }
}
