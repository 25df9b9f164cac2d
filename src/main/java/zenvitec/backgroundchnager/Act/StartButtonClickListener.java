/*
 * Opens the system's pick screen, filtered to images; the chosen picture comes back to
 * MainActivity as an activity result.
 */
package zenvitec.backgroundchnager.Act;

import android.content.Intent;
import android.view.View;

class StartButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    StartButtonClickListener(final MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Request code 1 is the one MainActivity.onActivityResult handles.
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Any image type.
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1);
    }
}
