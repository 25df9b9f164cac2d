/*
 * Seek-bar listener that sets the erase view's threshold from the bar's progress on every change.
 */
package zenvitec.backgroundchnager.Act;

import android.widget.SeekBar;

/** Threshold seek controls erase view */
class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity1 activity;
    ThresholdSeekListener(EraseActivity1 activity) { this.activity = activity; }
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 10 gives a floor of 10, so progress 0 sets 10 and progress 25 sets 35; no redraw
        // is requested here.
        activity.eraseView.setThreshold(seekBar.getProgress() + 10);
    }
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
