/*
 * Sets the size of mainText from a seek bar and keeps sliderTextSize in step with it, while the
 * touch-tracking callbacks do nothing.
 */
package zenvitec.backgroundchnager.Act;

import android.widget.SeekBar;

class TextSizeListener implements SeekBar.OnSeekBarChangeListener {
    final EditingActivity activity;

    TextSizeListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset of 30 sets the smallest size: progress 0 gives 30 and progress 20 gives 50,
        // in sp units through setTextSize(float).
        this.activity.sliderTextSize = progress + 30;
        this.activity.mainText.setTextSize(this.activity.sliderTextSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
