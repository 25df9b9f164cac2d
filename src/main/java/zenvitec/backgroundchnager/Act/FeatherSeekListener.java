package zenvitec.backgroundchnager.Act;

import android.widget.SeekBar;

import core.app.data.store.AppStorage;

/** Applies the feather effect when the seek bar is released */
class FeatherSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FeatherActivity activity;
    FeatherSeekListener(FeatherActivity activity) { this.activity = activity; }
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    /**
     * Work runs only on release, so featherBitmap runs once per drag. It always starts from
     * AppStorage.bitmap, so results don't stack. At 0 the original is shown and becomes sourceBitmap
     * again, so done hands on what is on screen.
     */
    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getProgress() == 0) {
            activity.sourceBitmap = AppStorage.bitmap;
            activity.mainImage.setImageBitmap(AppStorage.bitmap);
        } else {
            activity.sourceBitmap = activity.featherBitmap(AppStorage.bitmap, seekBar.getProgress());
            activity.mainImage.setImageBitmap(activity.sourceBitmap);
        }
    }
}
