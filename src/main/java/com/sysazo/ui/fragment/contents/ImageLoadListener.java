/*
 * Completion callback for an image load. When a bitmap arrives, it sets the bitmap as an avatar
 * icon in the fragment's action bar, together with the image URL, and switches the bar to the dark
 * background.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.DrawableIds;
import android.graphics.Bitmap;


import com.sysazo.ui.widget.smartimage.SmartImageTask;

class ImageLoadListener extends SmartImageTask.OnCompleteListener {
    final PostCongestionFragment fragment;
    final String imageUrl;

    /**
     * The completion without a bitmap is ignored; only the bitmap variant changes the action bar.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onComplete(Bitmap bitmap) {

        // 終了済であれば処理を終了する.
        if (fragment.isInvalidityFragment()) {
            return;
        }

        // 読み込み失敗の場合は何もしない.
        if (bitmap == null) {
            return;
        }

        // ゲットしたイメージをツールバーにセットしてテーマを変更する
        fragment.setActionBarIconAndTitle(fragment.createAvatarDrawable(bitmap), imageUrl);
        fragment.setActionBarColor(DrawableIds.actionbar_dark_bg);
    }

    /**
     * imageUrl is fixed for each listener and sent along with the icon, so each load needs its own
     * instance.
     */
    ImageLoadListener(PostCongestionFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }
}
