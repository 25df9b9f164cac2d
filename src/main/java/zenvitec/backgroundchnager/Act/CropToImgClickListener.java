/*
 * Switches from CropActivity to CropImgActivity: it starts the new screen, then finishes the
 * current one, so back does not return to CropActivity.
 */
package zenvitec.backgroundchnager.Act;

import android.content.Intent;
import android.view.View;

import zenvitec.backgroundchnager.FreeHandCrop.CropImgActivity;

class CropToImgClickListener implements View.OnClickListener {
    final CropActivity activity;

    CropToImgClickListener(final CropActivity cropActivity) {
        activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity, CropImgActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
