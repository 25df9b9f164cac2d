/*
 * Touch listener that hands every touch event on its view to the GestureDetector given at
 * construction; the stored activity is never read.
 */
package zenvitec.backgroundchnager.Act;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Forwards touch events to the gesture detector */
class EditingGestureTouchListener implements View.OnTouchListener {
    final EditingActivity activity;
    final GestureDetector gestureDetector;

    EditingGestureTouchListener(EditingActivity activity, GestureDetector detector) {
        this.activity = activity;
        this.gestureDetector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's return value decides consumption: when it returns true, the view's own
        // onTouchEvent is skipped.
        return gestureDetector.onTouchEvent(event);
    }
}
