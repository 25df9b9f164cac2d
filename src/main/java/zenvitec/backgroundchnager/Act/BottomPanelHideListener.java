/*
 * Hides EditingActivity's bottom panel on click by animating it and then setting it GONE, so it no
 * longer takes layout space.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;

import zenvitec.backgroundchnager.R;

/** Hides bottom panel with animation */
class BottomPanelHideListener implements View.OnClickListener {
    final EditingActivity activity;

    BottomPanelHideListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The next startAnimation call replaces this one, so push_up_out is the animation left on
        // the panel.
        activity.bottomPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
        activity.bottomPanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        activity.bottomPanel.setVisibility(View.GONE);
    }
}
