/*
 * Color-selection listener whose callback ignores every color it is given, so selecting a color
 * has no effect through it; the stored activity is never read.
 */
package zenvitec.backgroundchnager.Act;

import lib.colorpicker.dialog.builder.OnColorSelectedListener;

/** No-op color selection listener */
class BackgroundNoOpListener implements OnColorSelectedListener {
    final BackgroundActivity activity;
    BackgroundNoOpListener(BackgroundActivity activity) { this.activity = activity; }

    @Override
    public void onColorSelected(int color) {
        // No-op
    }
}
