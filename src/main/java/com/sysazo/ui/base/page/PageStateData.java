/*
 * Serializable holder for a single int, zero by default; deepCopy returns a new instance carrying
 * the same value.
 */
package com.sysazo.ui.base.page;

import java.io.Serializable;

/***********************************************************************
 * 　クラス概要　: 値を保持するためのクラス
 ***********************************************************************/
class PageStateData implements Serializable {

	int value = 0;

    PageStateData deepCopy() {
        PageStateData data = new PageStateData();
        data.value = this.value;
        return data;
    }

}
