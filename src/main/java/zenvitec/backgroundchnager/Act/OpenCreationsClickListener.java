/*
 * Opens My_Creation_Activity from MainActivity on a click; MainActivity is not finished, so back
 * returns to it.
 */
package zenvitec.backgroundchnager.Act;

import android.content.Intent;
import android.view.View;

class OpenCreationsClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenCreationsClickListener(final MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, My_Creation_Activity.class));
    }
}
