/*
 * Stand-in behaviour: Twitter profile images cannot be fetched in this build (no network access to
 * Twitter). setTwitterProfileImage therefore keeps the view's current or default image and still
 * calls the completion listener, with onComplete(null).
 */
package com.sysazo.ui.widget.smartimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sysazo.ui.widget.smartimage.type.TwitterProfileImage;

/**
 * 画像を非同期で読み込んで表示するImageView.
 */
public class SmartImageView extends ImageView {

    /** 実行中のタスク。新しい読み込みで置き換わる */
    private SmartImageTask currentTask;

    /** 実行中のタスクの完了リスナ */
    private SmartImageTask.OnCompleteListener completeListener;

    private int requestedWidth;
    private int requestedHeight;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Twitterのプロフィール画像を読み込んで表示する.
     *
     * @param userIdOrUrl TwitterのユーザーID、またはプロフィール画像のURL
     * @param imageSize 取得するサイズ
     * @param width 表示する幅（px）
     * @param height 表示する高さ（px）
     */
    public void setTwitterProfileImage(String userIdOrUrl, TwitterProfileImage.ImageSize imageSize, int width, int height) {
        setTwitterProfileImage(userIdOrUrl, imageSize, width, height, null);
    }

    /**
     * Twitterのプロフィール画像を読み込んで表示する.
     *
     * @param userIdOrUrl TwitterのユーザーID、またはプロフィール画像のURL
     * @param imageSize 取得するサイズ
     * @param width 表示する幅（px）
     * @param height 表示する高さ（px）
     * @param listener 読み込み完了のリスナ。nullの場合は通知しない
     */
    public void setTwitterProfileImage(String userIdOrUrl, TwitterProfileImage.ImageSize imageSize, int width, int height,
            SmartImageTask.OnCompleteListener listener) {
        requestedWidth = width;
        requestedHeight = height;
        completeListener = listener;
        currentTask = new SmartImageTask(getContext(), new TwitterProfileImage(userIdOrUrl, imageSize), this);
        // Stand-in: the task yields no image, so it runs here and reports on the UI thread.
        currentTask.run();
    }

    /**
     * タスクの結果を受け取る. 古いタスクの結果は捨てる。
     */
    void onImageLoaded(SmartImageTask task, Bitmap bitmap) {
        if (task != currentTask) {
            return;
        }
        currentTask = null;
        Bitmap shown = bitmap;
        if (bitmap != null) {
            if (requestedWidth > 0 && requestedHeight > 0) {
                shown = Bitmap.createScaledBitmap(bitmap, requestedWidth, requestedHeight, true);
            }
            setImageBitmap(shown);
        }
        // Without a bitmap the current image stays.
        SmartImageTask.OnCompleteListener listener = completeListener;
        completeListener = null;
        if (listener != null) {
            listener.onComplete(shown);
        }
    }
}
