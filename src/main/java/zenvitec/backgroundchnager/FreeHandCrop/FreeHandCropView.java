package zenvitec.backgroundchnager.FreeHandCrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the picture fitted and centred in the view and records the outline the user draws over it
 * with a finger. Lifting the finger closes the outline back to its first point.
 */
public class FreeHandCropView extends View {

    /** Told when the user lifts the finger after drawing an outline. */
    interface OnOutlineListener {
        void onOutlineClosed();
    }

    private final Path path = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int points;
    private boolean closed;
    private OnOutlineListener listener;

    public FreeHandCropView(Context context) {
        this(context, null);
    }

    public FreeHandCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    void setOnOutlineListener(OnOutlineListener listener) {
        this.listener = listener;
    }

    /** True once a finished outline of at least three points is drawn. */
    boolean isClosed() {
        return closed;
    }

    /** Clears the outline. */
    void reset() {
        path.reset();
        points = 0;
        closed = false;
        invalidate();
    }

    /** The outline in the picture's own pixel coordinates. */
    Path getPicturePath() {
        Matrix inverse = new Matrix();
        imageMatrix().invert(inverse);
        Path picturePath = new Path();
        path.transform(inverse, picturePath);
        return picturePath;
    }

    /** Maps the picture into the view: scaled to fit and centred. */
    private Matrix imageMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix(), null);
        }
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new outline.
                path.reset();
                path.moveTo(x, y);
                points = 1;
                closed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                points++;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                points++;
                // Fewer than three points enclose nothing, so such a stroke is not offered.
                if (points >= 3) {
                    path.close();
                    closed = true;
                    if (listener != null) {
                        listener.onOutlineClosed();
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
