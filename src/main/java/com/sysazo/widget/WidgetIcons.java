/*
 * Two lookup tables of drawable resource ids for the widget, each with six entries read by
 * position: one is indexed by congestion level and one by running or delay status.
 */
package com.sysazo.widget;

import app.resource.DrawableIds;

public interface WidgetIcons {

	/**
	 * 混雑状況のアイコン
	 */
	static final int[] congestionIcons = {
		DrawableIds.widget_level_1,
		DrawableIds.widget_level_2,
		DrawableIds.widget_level_3,
		DrawableIds.widget_level_4,
		DrawableIds.widget_level_5,
		DrawableIds.widget_level_6,
	};

	/**
	 * 運行状況（遅延状況）のアイコン
	 */
	static final int[] STATUS = {
		DrawableIds.widget_status_heijyou,
		DrawableIds.widget_status_10m,
		DrawableIds.widget_status_u30m,
		DrawableIds.widget_status_o30m,
		DrawableIds.widget_status_teisya,
		DrawableIds.widget_status_unkyu,
	};

}
