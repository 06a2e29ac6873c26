/*
 * Switches the post form's category picker between three horizontal lists, one for each category
 * button. A click on any of the three buttons hides the fragment's compact candidate view and
 * shows its scrollable candidate area. It also makes exactly one of the type, state or other lists
 * visible. HideImageClickListener undoes the first two steps and hides the expand icon again.
 */
package com.sysazo.ui.fragment.contents;

import app.resource.ViewIds;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;


class CategoryClickListener implements View.OnClickListener {
    final PostCongestionFragment fragment;
    final ImageView expandIcon;
    final HorizontalScrollView typeLayout;
    final HorizontalScrollView stateLayout;
    final HorizontalScrollView otherLayout;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This runs before the id check, so a click from a view with none of the three ids still
        // shows the expand icon.
        expandIcon.setVisibility(View.VISIBLE);
        if (id == ViewIds.category_type_btn) {
            // タイプカテゴリ
            fragment.candidatesCategory.setVisibility(View.GONE);
            // Each branch sets all five views, so the result never depends on which list was open
            // before; for example, state then type leaves only the type list visible.
            fragment.candidatesCategoryScroll.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
            otherLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.category_state_btn) {
            // 状態カテゴリ
            fragment.candidatesCategory.setVisibility(View.GONE);
            fragment.candidatesCategoryScroll.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            otherLayout.setVisibility(View.GONE);
        } else if (id == ViewIds.category_other_btn) {
            // その他カテゴリ
            fragment.candidatesCategory.setVisibility(View.GONE);
            fragment.candidatesCategoryScroll.setVisibility(View.VISIBLE);
            typeLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
            otherLayout.setVisibility(View.VISIBLE);
        }
    }

    CategoryClickListener(PostCongestionFragment fragment, ImageView expandIcon, HorizontalScrollView typeLayout, HorizontalScrollView stateLayout, HorizontalScrollView otherLayout) {
        this.fragment = fragment;
        this.expandIcon = expandIcon;
        this.typeLayout = typeLayout;
        this.stateLayout = stateLayout;
        this.otherLayout = otherLayout;
    }
}
