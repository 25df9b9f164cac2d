/*
 * Seek-bar listener that turns the bar's progress into the erase view's offset and redraws the
 * view on every change.
 */
package zenvitec.backgroundchnager.Act;

import android.widget.SeekBar;

/** Offset seek updates erase view */
class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity1 activity;
    EraseOffsetSeekListener(EraseActivity1 activity) { this.activity = activity; }
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is shifted down by 300, so progress 0 gives offset -300, 300 gives 0, and
        // 450 gives 150.
        activity.eraseView.setOffset(progress-300);
        // Without invalidate, the new offset would not appear until the next redraw.
        activity.eraseView.invalidate();
    }
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
