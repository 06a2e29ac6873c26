package com.sysazo.ui.widget.smartimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sysazo.ui.widget.smartimage.type.TwitterProfileImage;

/**
 * 画像を取得して、UIスレッドへ結果を返すタスク.
 * <p/>
 * Stand-in: the image source never yields a bitmap here (Twitter cannot be reached), so the
 * result is always null and the completion listener gets onComplete(null).
 */
public class SmartImageTask implements Runnable {

    /**
     * 読み込み完了を受け取るリスナ.
     */
    public static abstract class OnCompleteListener {

        /**
         * 読み込みが終わった（成否を問わない）
         */
        public abstract void onComplete();

        /**
         * 読み込みが終わった
         *
         * @param bitmap 取得した画像。失敗した場合はnull
         */
        public void onComplete(Bitmap bitmap) {
            onComplete();
        }
    }

    /** UIスレッドのハンドラ */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final TwitterProfileImage image;
    private final SmartImageView view;

    SmartImageTask(Context context, TwitterProfileImage image, SmartImageView view) {
        this.context = context;
        this.image = image;
        this.view = view;
    }

    @Override
    public void run() {
        final Bitmap bitmap = image.getBitmap(context);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                view.onImageLoaded(SmartImageTask.this, bitmap);
            }
        });
    }
}
