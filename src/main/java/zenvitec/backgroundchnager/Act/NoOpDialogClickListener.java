/*
 * Negative button listener for the colour picker; its empty onClick leaves the text untouched.
 */
package zenvitec.backgroundchnager.Act;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final ColorButtonClickListener owner;

    NoOpDialogClickListener(final ColorButtonClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
