/*
 * Click listener that calls setControlItemsHidden(false) on the activity's currentImageLayer,
 * whichever view was clicked.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;

class ControlsHideListener implements View.OnClickListener {
    final EditingActivity activity;

    ControlsHideListener(EditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        activity.currentImageLayer.setControlItemsHidden(false);
    }
}
