/*
 * A layout holding a list of ImageViews rebuilt from drawable resource ids, with one view per id
 * and each id shown as that view's background.
 */
package com.sysazo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class ImageViewListLayout extends LinearLayout {

    private static final int DEFAULT_ICON_SIZE = 7;
    private ImageView[] mIconImageViewList;

    public ImageViewListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (mIconImageViewList == null) {
            // This placeholder array holds seven entries; setIconViews replaces it with one sized
            // to the list.
            mIconImageViewList = new ImageView[DEFAULT_ICON_SIZE];
        }
    }

    private LayoutParams createParam(int width, int height) {
        // -2 is WRAP_CONTENT, and each icon gets a 2-pixel margin on every side.
        LayoutParams lp = new LayoutParams(width, height);
        lp.setMargins(2, 2, 2, 2);
        return lp;
    }

    public void setIconViews(List<Integer> resourceList) {
        // Old icons are removed first, so calling with three ids after five leaves exactly three,
        // and an empty list leaves none.
        removeAllViews();
        mIconImageViewList = new ImageView[resourceList.size()];
        for (int i = 0; i < resourceList.size(); i++) {
            mIconImageViewList[i] = new ImageView(getContext());
            addView(mIconImageViewList[i], createParam(-2, -2));
            mIconImageViewList[i].setBackgroundResource(resourceList.get(i));
        }
    }
}
