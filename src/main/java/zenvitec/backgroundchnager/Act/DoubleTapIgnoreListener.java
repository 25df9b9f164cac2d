/*
 * Gesture listener that consumes each double tap by returning true; nothing else is done with the
 * tap, and the stored activity is not read.
 */
package zenvitec.backgroundchnager.Act;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapIgnoreListener extends GestureDetector.SimpleOnGestureListener {
    final EditingActivity activity;

    DoubleTapIgnoreListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }
}
