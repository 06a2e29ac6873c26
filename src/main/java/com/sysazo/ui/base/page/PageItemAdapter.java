/*
 * PagerAdapter that uses each PageItem itself as the page key. instantiateItem adds the item's
 * cached or freshly inflated view to the container, isViewFromObject matches views back to items,
 * and destroyItem removes the view and tells the item it was detached. The item list is kept by
 * reference, so changes made to it show up after a data-set change notification.
 */
package com.sysazo.ui.base.page;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import app.rail.DebugLog;

import java.util.List;

public class PageItemAdapter extends PagerAdapter {

    final List<PageItem> items;

    public PageItemAdapter(List<PageItem> i) {
        items = i;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PageItem getItem(int position) {
        return items.get(position);
    }

    public List<PageItem> getItems() {
        return items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison against the item's cached view, which is the same view
        // instantiateItem added.
        return ((PageItem) object).getView() == view;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        // Index in the list, or POSITION_NONE when the item is no longer in it.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PageItem item = (PageItem) object;
        // The view is only removed from the pager; the item still holds it, so a later
        // instantiateItem re-adds the same view without inflating it again.
        container.removeView(item.getView());
        item.onDetached();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageItem item = getItem(position);
        DebugLog.debug(item.getParent().getActivity(), PageItemAdapter.class.getSimpleName(), "instantiateItem()");
        View v = item.hasView() ? item.getView() : item.inflateView();
        container.addView(v);
        item.onItemShown();
        return item;
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come straight from the items, in list order.
        return items.get(position).getTitle();
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

}
