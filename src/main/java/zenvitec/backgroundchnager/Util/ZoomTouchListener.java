package zenvitec.backgroundchnager.Util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the view it is set on with one finger. With gestures on (the default), two fingers also
 * pinch-scale it between the minimum scale and MAX_SCALE and, with rotation on, turn it with the
 * twist; with gestures off a second finger is ignored. Finger positions are mapped through the
 * view's own matrix into its parent's coordinates, so they stay put while the view moves.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    private static final float MAX_SCALE = 10.0f;
    private boolean gesturesEnabled = true;
    private boolean rotateEnabled;
    private float minimumScale = 0.5f;
    // Position of the finger, or the middle of two fingers, at the last event.
    private float lastX;
    private float lastY;
    // Values when the current two-finger gesture began.
    private float startSpan;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public void setGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }

    public void setMinimumScale(float scale) {
        minimumScale = scale;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A finger going up no longer counts; only the first two remaining fingers are used.
        int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int maxFingers = gesturesEnabled ? 2 : 1;
        float[] points = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < maxFingers; i++) {
            if (i != lifted) {
                points[count * 2] = event.getX(i);
                points[count * 2 + 1] = event.getY(i);
                count++;
            }
        }
        view.getMatrix().mapPoints(points);
        float x = count == 2 ? (points[0] + points[2]) / 2 : points[0];
        float y = count == 2 ? (points[1] + points[3]) / 2 : points[1];
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        float span = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (action == MotionEvent.ACTION_MOVE) {
            if (count == 2) {
                float scale = Math.max(minimumScale, Math.min(MAX_SCALE, startScale * span / startSpan));
                view.setScaleX(scale);
                view.setScaleY(scale);
                if (rotateEnabled) {
                    view.setRotation(startRotation + angle - startAngle);
                }
            }
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
        } else if (count == 2) {
            // A finger came or went and two remain: the pinch starts again from here.
            startSpan = span;
            startAngle = angle;
            startScale = view.getScaleX();
            startRotation = view.getRotation();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
