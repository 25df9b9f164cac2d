/*
 * Hides EditingActivity's sidePanel on click, the same panel SidePanelHideListener hides, by
 * animating it and then setting it GONE.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.view.animation.AnimationUtils;

import zenvitec.backgroundchnager.R;

/** Hides side panel with animation */
class ToolPanelHideListener implements View.OnClickListener {
    final EditingActivity activity;

    ToolPanelHideListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The next startAnimation call replaces this one, so push_up_out is the animation left on
        // the panel.
        activity.sidePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_in));
        activity.sidePanel.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.push_up_out));
        activity.sidePanel.setVisibility(View.GONE);
    }
}
