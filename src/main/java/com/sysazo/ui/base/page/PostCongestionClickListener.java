package com.sysazo.ui.base.page;

import android.view.View;
import android.widget.ImageView;

import app.resource.StringIds;

import com.sysazo.ui.fragment.contents.PostCongestionFragment;

/**
 * Click handler that, when its image view exists and the fragment is not invalid, opens
 * PostCongestionFragment for a result and then records a tracking event.
 */
class PostCongestionClickListener implements View.OnClickListener {
    final BasePageSearchFragment fragment;
    final ImageView imageView;

    PostCongestionClickListener(BasePageSearchFragment fragment, ImageView i) {
        this.fragment = fragment;
        imageView = i;
    }

    @Override
    public void onClick(View v) {
        if (imageView == null) {
            // 何もしない
        } else if (fragment.isInvalidityFragment()) {
            return;
        } else {
            // Request code 1 and the shared page animations are passed along, and the tracked
            // event uses the value 0.
            fragment.startPageForResult(PostCongestionFragment.newInstance(),
                    1, BasePageFragment.animationIds);
            fragment.trackEvent(StringIds.ga_category_footer, StringIds.ga_action_start_post_congestion, 0);
        }
    }
}
