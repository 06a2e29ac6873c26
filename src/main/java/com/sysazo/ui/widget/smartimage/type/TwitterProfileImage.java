package com.sysazo.ui.widget.smartimage.type;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Twitterのプロフィール画像.
 * <p/>
 * Stand-in: Twitter cannot be reached from this build, so no image is fetched and
 * {@link #getBitmap(Context)} always gives null. The view that asked for it keeps its current
 * image.
 */
public class TwitterProfileImage {

    /**
     * プロフィール画像のサイズ
     */
    public enum ImageSize {
        MINI,
        NORMAL,
        BIGGER
    }

    /** TwitterのユーザーID、またはプロフィール画像のURL */
    private final String userIdOrUrl;

    /** 取得するサイズ */
    private final ImageSize imageSize;

    /**
     * コンストラクタ
     *
     * @param userIdOrUrl TwitterのユーザーID、またはプロフィール画像のURL
     * @param imageSize 取得するサイズ
     */
    public TwitterProfileImage(String userIdOrUrl, ImageSize imageSize) {
        this.userIdOrUrl = userIdOrUrl;
        this.imageSize = imageSize;
    }

    /**
     * 画像を取得する.
     *
     * @param context コンテキスト
     * @return 画像。取得できない場合はnull（stand-in: 常にnull）
     */
    public Bitmap getBitmap(Context context) {
        return null;
    }
}
