/*
 * An image view that passes every drawable through RoundedDrawable and draws it as an oval, using
 * the view's current scale type. This covers drawables set directly and drawables loaded from a
 * resource id.
 */
package com.sysazo.ui.widget.roundimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.sysazo.ui.widget.smartimage.SmartImageView;

/**
 * 画像を円形に切り抜いて表示するSmartImageView.
 */
public class RoundedImageView extends SmartImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 画像を円形のDrawableに変換して設定する.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable rounded = RoundedDrawable.fromDrawable(drawable);
        // When fromDrawable does not return a RoundedDrawable, no oval or scale type is applied,
        // and the result is set as returned.
        if (rounded instanceof RoundedDrawable) {
            ((RoundedDrawable) rounded).setOval(true).setScaleType(getScaleType());
        }
        super.setImageDrawable(rounded);
    }

    /**
     * リソースの画像も円形にするため、Drawableを読み込んでから設定する.
     */
    @Override
    public void setImageResource(int resId) {
        // Resource id 0 passes null; any other id is loaded first and then goes through
        // setImageDrawable, so it is rounded as well.
        setImageDrawable(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }
}
