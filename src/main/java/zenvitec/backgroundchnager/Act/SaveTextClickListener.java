/*
 * Turns the typed text into a new image layer. Empty text only shows a toast. Otherwise the
 * drawing cache of mainText is wrapped in an ImageView and converted by viewToBitmap, then
 * trimmed. The result is kept in the static EditingActivity.lastBitmap, added through
 * addImageLayer, and textDialog is closed.
 */
package zenvitec.backgroundchnager.Act;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import zenvitec.backgroundchnager.R;

class SaveTextClickListener implements View.OnClickListener {
    final EditingActivity activity;

    SaveTextClickListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public void onClick(View view) {
        // The test is exact equality, so text made only of spaces still goes on to become a layer.
        if (this.activity.mainText.getText().toString().equals("")) {
            Toast.makeText(this.activity, R.string.add_text_first_to_continue, Toast.LENGTH_SHORT).show();
            return;
        }
        ImageView imageView = new ImageView(this.activity.getApplicationContext());
        // The cache is built first so that getDrawingCache returns the current rendering of
        // mainText.
        this.activity.mainText.buildDrawingCache();
        imageView.setImageBitmap(this.activity.mainText.getDrawingCache());
        imageView.setVisibility(View.GONE);
        EditingActivity.lastBitmap = EditingActivity.viewToBitmap(imageView);
        EditingActivity.lastBitmap = this.activity.trimBitmap(EditingActivity.lastBitmap);
        this.activity.addImageLayer(EditingActivity.lastBitmap);
        this.activity.textDialog.dismiss();
    }
}
