/*
 * Loads a string array resource into a list and builds a spinner adapter over it, with drop-down
 * rows using a simple text layout.
 */
package com.sysazo.value;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.common.collect.CollectionUtil;
import app.resource.LayoutIds;

import com.sysazo.ui.fragment.contents.reportlist.TextSpinnerAdapter;

import java.util.Arrays;
import java.util.List;

public class SimpleTextValueList {
	private List<String> mList = CollectionUtil.newArrayList();
	private TextSpinnerAdapter mAdapter;
	
	public SimpleTextValueList(Context context, int valueArrayId) {
		// Arrays.asList returns a fixed-size list, so add or remove on the result of getList
		// throws UnsupportedOperationException.
		mList = Arrays.asList(context.getResources().getStringArray(valueArrayId));
		mAdapter = new TextSpinnerAdapter(context, mList);
		mAdapter.setDropDownViewResource(LayoutIds.widget_list_simple_text_row);
	}
	
	public ArrayAdapter<String> getAdapter() {
		return mAdapter;
	}
	
	public List<String> getList() {
		return mList;
	}
}
