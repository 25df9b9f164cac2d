/*
 * Dialog click listener whose onClick does nothing for any button; the stored activity is never
 * read.
 */
package zenvitec.backgroundchnager.Act;

import android.content.DialogInterface;

/** No-op dialog click */
class BackgroundDialogNoOpListener implements DialogInterface.OnClickListener {
    final BackgroundActivity activity;
    BackgroundDialogNoOpListener(BackgroundActivity activity) { this.activity = activity; }
    @Override public void onClick(DialogInterface dialog, int which) {}
}
