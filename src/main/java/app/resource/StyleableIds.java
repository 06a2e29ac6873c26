/*
 * Re-exports the DrawerItem declare-styleable array and its attribute indexes from the generated R
 * class, so that code can use them through app.resource. The values are whatever aapt2 assigned at
 * link time, not fixed numbers kept in this code.
 */
package app.resource;

import com.sysazo.local.crowdreport.R;

/**
 * declare-styleableのID. 属性IDはaapt2が割り当てるため、生成されたRの値をそのまま参照する。
 * 定義は res/values/attrs_drawer_item.xml。
 */
public final class StyleableIds {
    public static final int[] DrawerItem = R.styleable.DrawerItem;
    /**
     * Each index is a position within the DrawerItem array, for use when reading a TypedArray
     * obtained with that array.
     */
    public static final int DrawerItem_DrawerItem_left_icon = R.styleable.DrawerItem_DrawerItem_left_icon;
    public static final int DrawerItem_DrawerItem_main_text = R.styleable.DrawerItem_DrawerItem_main_text;
    public static final int DrawerItem_DrawerItem_sub_text = R.styleable.DrawerItem_DrawerItem_sub_text;
    public static final int DrawerItem_DrawerItem_right_icon = R.styleable.DrawerItem_DrawerItem_right_icon;

    private StyleableIds() {
    }
}
