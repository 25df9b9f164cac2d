package zenvitec.backgroundchnager.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The erase screen's picture, drawn 1:1 in the middle of the view. Modes: 0 zoom (touches go on to
 * the parent), 1 manual brush (clears a circle of the radius along the finger's path), 2 auto
 * (clears every pixel of a colour like the one under the brush), 4 restore brush (brings the
 * original pixels back), 5 preview (draws the original faintly, behind the main view). The brush
 * centre sits offset pixels above the finger. Each finished stroke is kept as a snapshot for undo
 * (invalidateMask) and redo (refreshMask).
 */
public class EraseView extends View {
    public static final int MODE_ZOOM = 0;
    public static final int MODE_MANUAL = 1;
    public static final int MODE_AUTO = 2;
    public static final int MODE_RESTORE = 4;
    public static final int MODE_PREVIEW = 5;
    /** Snapshots kept; older ones are dropped so the history stays within memory. */
    private static final int MAX_HISTORY = 10;
    private Bitmap original;
    private Bitmap picture;
    private Canvas pictureCanvas;
    private final List<Bitmap> history = new ArrayList<>();
    private int historyIndex = -1;
    private boolean eraseEnabled;
    private int mode;
    // The starting values of EraseActivity1's sliders.
    private int offset = 200;
    private int radius = 28;
    private int threshold = 30;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private boolean touching;
    private float fingerX;
    private float fingerY;
    private float lastX;
    private float lastY;

    public EraseView(Context context) {
        super(context);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3);
        markerPaint.setColor(Color.RED);
        previewPaint.setAlpha(90);
    }

    /** Takes a copy of the bitmap as the picture to erase and starts a new history. */
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        picture = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        pictureCanvas = new Canvas(picture);
        history.clear();
        historyIndex = -1;
        saveState();
        invalidate();
    }

    public void setEraseEnabled(boolean enabled) {
        eraseEnabled = enabled;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** Undo: goes back to the state before the last stroke. */
    public void invalidateMask() {
        if (historyIndex > 0) {
            historyIndex--;
            loadState();
        }
    }

    /** Redo: puts back the stroke the last undo took away. */
    public void refreshMask() {
        if (historyIndex < history.size() - 1) {
            historyIndex++;
            loadState();
        }
    }

    /** A copy of the picture as erased so far, at the picture's own size. */
    public Bitmap getFinalBitmap() {
        return picture.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Drops any states undone so far, then records the picture as it is now. */
    private void saveState() {
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(picture.copy(Bitmap.Config.ARGB_8888, false));
        if (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        historyIndex = history.size() - 1;
    }

    private void loadState() {
        picture = history.get(historyIndex).copy(Bitmap.Config.ARGB_8888, true);
        pictureCanvas = new Canvas(picture);
        invalidate();
    }

    /** Left and top edge of the centred picture in view coordinates. */
    private int pictureLeft(Bitmap bitmap) {
        return (getWidth() - bitmap.getWidth()) / 2;
    }

    private int pictureTop(Bitmap bitmap) {
        return (getHeight() - bitmap.getHeight()) / 2;
    }

    /**
     * Event coordinates are local to this view, so they already allow for any zoom or move the
     * ZoomTouchListener put on the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!eraseEnabled || picture == null || mode == MODE_ZOOM || mode == MODE_PREVIEW) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        float x = fingerX - pictureLeft(picture);
        float y = fingerY - offset - pictureTop(picture);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                lastX = x;
                lastY = y;
                // Falls through: the touch point is painted at once.
            case MotionEvent.ACTION_MOVE:
                if (mode != MODE_AUTO) {
                    paintStroke(lastX, lastY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Auto erases where the finger lifts, so the marker can be placed first.
                if (mode != MODE_AUTO
                        || (event.getActionMasked() == MotionEvent.ACTION_UP && eraseSimilar((int) x, (int) y))) {
                    saveState();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Manual mode clears under the brush; restore mode copies the original's pixels back. */
    private void paintStroke(float x0, float y0, float x1, float y1) {
        if (mode == MODE_MANUAL) {
            brushPaint.setShader(null);
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            brushPaint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        }
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(radius * 2);
        pictureCanvas.drawLine(x0, y0, x1, y1, brushPaint);
        brushPaint.setStyle(Paint.Style.FILL);
        pictureCanvas.drawCircle(x1, y1, radius, brushPaint);
    }

    /**
     * Clears every pixel of the whole picture whose red, green and blue each lie within threshold
     * of the colour at (x, y). It is global, not a flood fill from the point: the simpler of the
     * two, and what "erase similar colours" asks. Returns false when nothing was there to match.
     */
    private boolean eraseSimilar(int x, int y) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (x < 0 || y < 0 || x >= width || y >= height || Color.alpha(picture.getPixel(x, y)) == 0) {
            return false;
        }
        int target = picture.getPixel(x, y);
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            if (Math.abs(Color.red(c) - Color.red(target)) <= threshold
                    && Math.abs(Color.green(c) - Color.green(target)) <= threshold
                    && Math.abs(Color.blue(c) - Color.blue(target)) <= threshold) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        picture.setPixels(pixels, 0, width, 0, 0, width, height);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == MODE_PREVIEW) {
            Bitmap source = siblingOriginal();
            if (source != null) {
                canvas.drawBitmap(source, pictureLeft(source), pictureTop(source), previewPaint);
            }
            return;
        }
        if (picture == null) {
            return;
        }
        canvas.drawBitmap(picture, pictureLeft(picture), pictureTop(picture), null);
        if (touching) {
            // The brush outline above the finger, and a dot where the finger is.
            canvas.drawCircle(fingerX, fingerY - offset, radius, markerPaint);
            canvas.drawCircle(fingerX, fingerY, 4, markerPaint);
        }
    }

    /**
     * EraseActivity1 gives the preview view no picture of its own, so it shows the original of
     * the erase view beside it in the same parent.
     */
    private Bitmap siblingOriginal() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof EraseView && child != this && ((EraseView) child).original != null) {
                return ((EraseView) child).original;
            }
        }
        return null;
    }
}
