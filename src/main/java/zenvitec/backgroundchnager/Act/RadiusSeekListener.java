/*
 * Seek-bar listener that turns the bar's progress into the erase view's brush radius and redraws
 * the view on every change.
 */
package zenvitec.backgroundchnager.Act;

import android.widget.SeekBar;

/** Radius seek updates erase view */
class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity1 activity;
    RadiusSeekListener(EraseActivity1 activity) { this.activity = activity; }
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 10 keeps the radius at 10 or more, so progress 0 gives 10 and progress 40 gives
        // 50.
        activity.eraseView.setRadius(progress + 10);
        activity.eraseView.invalidate();
    }
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
