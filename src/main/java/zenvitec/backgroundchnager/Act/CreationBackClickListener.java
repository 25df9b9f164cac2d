/*
 * Back button of My_Creation_Activity: a click runs the same handling as the system back key by
 * calling onBackPressed.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;

class CreationBackClickListener implements View.OnClickListener {
    final My_Creation_Activity activity;

    CreationBackClickListener(final My_Creation_Activity myCreationActivity) {
        activity = myCreationActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
