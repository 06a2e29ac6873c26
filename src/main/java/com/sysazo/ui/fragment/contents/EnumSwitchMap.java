/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number starting
 * at 1, for use by switch statements in this package. Each table is sized from its enum's
 * values(). Each slot is filled in its own try block, so a constant that no longer exists leaves
 * that slot at 0 instead of failing class initialisation.
 */
package com.sysazo.ui.fragment.contents;

import app.api.UrlBuilder;
import app.rail.RailnameUtil.RailDirection;

class EnumSwitchMap {
    static final int[] $SwitchMap$lib$app$api$UrlBuilder$ApiEndpoint =
            new int[UrlBuilder.ApiEndpoint.values().length];
    static final int[] $SwitchMap$lib$app$rail$car$CarPosition;

    static {
        try {
            $SwitchMap$lib$app$api$UrlBuilder$ApiEndpoint[UrlBuilder.ApiEndpoint.DeleteReport.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            $SwitchMap$lib$app$api$UrlBuilder$ApiEndpoint[UrlBuilder.ApiEndpoint.MarkNgReport.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        $SwitchMap$lib$app$rail$car$CarPosition =
                new int[RailDirection.values().length];
        try {
            $SwitchMap$lib$app$rail$car$CarPosition[RailDirection.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
        try {
            $SwitchMap$lib$app$rail$car$CarPosition[RailDirection.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
        }
        try {
            $SwitchMap$lib$app$rail$car$CarPosition[RailDirection.BACKWARD.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError5) {
        }
    }
}
