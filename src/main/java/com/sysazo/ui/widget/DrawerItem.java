/*
 * A drawer row that inflates its own layout into itself and fills the left icon, main text, sub
 * text and right icon from XML attributes. It exposes the text views so callers can change them
 * later, including the two new-label texts that no attribute sets.
 */
package com.sysazo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.LayoutIds;
import app.resource.StyleableIds;
import app.resource.ViewIds;

/**
 * ドロワーのアイテム.
 */
public class DrawerItem extends LinearLayout {

    private final ImageView mLeftIconView;
    private final ImageView mRightIconView;
    private final TextView mMainTextView;
    private final TextView mNewTextViewSmall;
    private final TextView mSubTextView;
    private final TextView mNewTextView;

    public DrawerItem(Context context) {
        this(context, null);
    }

    public DrawerItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's children become this LinearLayout's children, so
        // the findViewById calls below can find them.
        layoutInflater.inflate(LayoutIds.widget_drawer_item, this, true);
        mLeftIconView = (ImageView) findViewById(ViewIds.widget_drawer_item_main_icon);
        mMainTextView = (TextView) findViewById(ViewIds.widget_drawer_item_main_text);
        mNewTextViewSmall = (TextView) findViewById(ViewIds.widget_drawer_item_new_text_small);
        mSubTextView = (TextView) findViewById(ViewIds.widget_drawer_item_sub_text);
        mNewTextView = (TextView) findViewById(ViewIds.widget_drawer_item_new_text);
        mRightIconView = (ImageView) findViewById(ViewIds.widget_drawer_item_sub_icon);

        // Styled attribute values are read once here, and the array is recycled in the finally
        // block even if a lookup throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.DrawerItem, 0, 0);
        try {
            Drawable leftIcon = typedArray.getDrawable(StyleableIds.DrawerItem_DrawerItem_left_icon);
            // A missing attribute leaves the layout's own drawable or text in place rather than
            // clearing it.
            if (leftIcon != null) {
                mLeftIconView.setImageDrawable(leftIcon);
            }
            String mainText = typedArray.getString(StyleableIds.DrawerItem_DrawerItem_main_text);
            if (!TextUtils.isEmpty(mainText)) {
                mMainTextView.setText(mainText);
            }
            String subText = typedArray.getString(StyleableIds.DrawerItem_DrawerItem_sub_text);
            if (!TextUtils.isEmpty(subText)) {
                mSubTextView.setText(subText);
                // Only the sub text is made visible here; with no sub text attribute, its
                // visibility stays as the layout defines it.
                mSubTextView.setVisibility(VISIBLE);
            }
            Drawable rightIcon = typedArray.getDrawable(StyleableIds.DrawerItem_DrawerItem_right_icon);
            if (rightIcon != null) {
                mRightIconView.setImageDrawable(rightIcon);
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * The returned views are the live children, so setting text on them changes this item
     * directly.
     */
    public TextView getMainTextView() {
        return mMainTextView;
    }

    /**
     * The new-label views are reachable only through these getters, because the constructor leaves
     * them as inflated.
     */
    public TextView getNewTextView() {
        return mNewTextView;
    }

    public TextView getNewTextViewSmall() {
        return mNewTextViewSmall;
    }

    public TextView getSubTextView() {
        return mSubTextView;
    }
}
