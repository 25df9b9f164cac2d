/*
 * Fills FeatherActivity's two image views: the background built from its settings behind, and the
 * current source bitmap in front.
 */
package zenvitec.backgroundchnager.Act;

import zenvitec.backgroundchnager.Util.ImageHelper;

/** Feather preview UI updates */
class FeatherPreviewRunnable implements Runnable {
    final FeatherActivity activity;
    FeatherPreviewRunnable(FeatherActivity activity) { this.activity = activity; }
    @Override
    public void run() {
        // The background is built from bgResId at displayWidth by canvasHeight each time this
        // runs, so those fields must already be set.
        activity.tbgImage.setImageBitmap(ImageHelper.buildBackground(activity, activity.bgResId, activity.displayWidth, activity.canvasHeight));
        activity.mainImage.setImageBitmap(activity.sourceBitmap);
    }
}
