package zenvitec.backgroundchnager.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture placed over another as a layer: one finger moves it, two fingers scale it. Its
 * control items (a frame and a corner handle, white edged in black to show on any picture) show that it is the layer being edited and are
 * hidden before the picture is saved. The view covers the picture beneath and only takes touches
 * that start on the layer's picture, so other touches reach the views beneath it.
 */
public class ImageLayerView extends View {
    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean controlItemsHidden;
    private float lastX;
    private float lastY;
    private float lastSpacing;

    public ImageLayerView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public void setControlItemsHidden(boolean hidden) {
        controlItemsHidden = hidden;
        invalidate();
    }

    /** Centres the layer the first time the view gets a size, shrunk to fit if it is wider. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (oldw == 0 && oldh == 0) {
            float scale = Math.min(1f, (float) w / bitmap.getWidth());
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (!controlItemsHidden) {
            float density = getResources().getDisplayMetrics().density;
            RectF bounds = bounds();
            controlPaint.setStyle(Paint.Style.STROKE);
            controlPaint.setColor(Color.BLACK);
            controlPaint.setStrokeWidth(4 * density);
            canvas.drawRect(bounds, controlPaint);
            canvas.drawCircle(bounds.right, bounds.bottom, 7 * density, controlPaint);
            controlPaint.setColor(Color.WHITE);
            controlPaint.setStrokeWidth(2 * density);
            canvas.drawRect(bounds, controlPaint);
            controlPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(bounds.right, bounds.bottom, 7 * density, controlPaint);
        }
    }

    /** A disabled layer is fixed: it lets every touch through. A touch ending on the layer clicks it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!bounds().contains(event.getX(), event.getY())) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen goes on moving the layer from where it is.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float spacing = spacing(event);
                    float scale = spacing / lastSpacing;
                    matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    lastSpacing = spacing;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }
        return true;
    }

    private RectF bounds() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
