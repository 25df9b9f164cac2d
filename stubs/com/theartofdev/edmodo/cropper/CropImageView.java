// Stand-in for the image cropper library's crop view: shows a picture scaled to fit, with a crop
// window over it (outside dimmed, white border) that the user drags: inside moves it, corners and
// edges resize it, keeping the aspect ratio when it is fixed. Only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/** Picture with a movable, resizable crop window; the window is kept in picture pixels. */
public class CropImageView extends View {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    /** Touch distance, in view pixels, that grabs an edge or corner. */
    private final float touchRadius;
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    /** The crop window in picture pixels. */
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int ratioX = 1;
    private int ratioY = 1;
    /** Which sides the current drag moves; dragMove moves the whole window. */
    private boolean dragLeft, dragTop, dragRight, dragBottom, dragMove;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * dp;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * dp);
    }

    /** Shows the picture and resets the crop window. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    /** Decodes the picture behind the Uri and shows it (posted to the main looper). */
    public void setImageUriAsync(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            final Bitmap decoded = BitmapFactory.decodeStream(in);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setImageBitmap(decoded);
                }
            });
        } catch (IOException e) {
            Log.e("CropImageView", "cannot read " + uri, e);
        }
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
    }

    /** Resets the window to the whole picture, or to the largest centred window of the ratio. */
    public void resetCropRect() {
        if (bitmap == null) {
            window.setEmpty();
        } else {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            if (fixedAspectRatio) {
                float ratio = (float) ratioX / ratioY;
                float ww = Math.min(w, h * ratio);
                float wh = ww / ratio;
                window.set((w - ww) / 2, (h - wh) / 2, (w + ww) / 2, (h + wh) / 2);
            } else {
                window.set(0, 0, w, h);
            }
        }
        invalidate();
    }

    /** Sets the aspect ratio; with a fixed ratio the window takes it at once. */
    public void setAspectRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        if (fixedAspectRatio) {
            resetCropRect();
        }
    }

    /** The picture cut to the window, scaled down (keeping its ratio) to fit maxW x maxH. */
    public Bitmap getCroppedImage(int maxW, int maxH) {
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap cut = Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()),
                Math.max(1, r.height()));
        float scale = Math.min(1f, Math.min((float) maxW / cut.getWidth(), (float) maxH / cut.getHeight()));
        if (scale >= 1f) {
            return cut;
        }
        return Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(cut.getWidth() * scale)),
                Math.max(1, Math.round(cut.getHeight() * scale)), true);
    }

    /** Fits the picture in the view; the matrix maps picture pixels to view pixels. */
    private float updateMatrix() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        RectF picture = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF crop = new RectF(window);
        matrix.mapRect(picture);
        matrix.mapRect(crop);
        canvas.drawRect(picture.left, picture.top, picture.right, crop.top, dimPaint);
        canvas.drawRect(picture.left, crop.bottom, picture.right, picture.bottom, dimPaint);
        canvas.drawRect(picture.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, picture.right, crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float scale = updateMatrix();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float x = p[0];
        float y = p[1];
        float reach = touchRadius / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean nearX = x > window.left - reach && x < window.right + reach;
                boolean nearY = y > window.top - reach && y < window.bottom + reach;
                dragLeft = nearY && Math.abs(x - window.left) < reach;
                dragRight = nearY && !dragLeft && Math.abs(x - window.right) < reach;
                dragTop = nearX && Math.abs(y - window.top) < reach;
                dragBottom = nearX && !dragTop && Math.abs(y - window.bottom) < reach;
                dragMove = !dragLeft && !dragRight && !dragTop && !dragBottom && window.contains(x, y);
                lastX = x;
                lastY = y;
                return dragLeft || dragRight || dragTop || dragBottom || dragMove;
            case MotionEvent.ACTION_MOVE:
                if (dragMove) {
                    float dx = Math.max(-window.left, Math.min(x - lastX, bitmap.getWidth() - window.right));
                    float dy = Math.max(-window.top, Math.min(y - lastY, bitmap.getHeight() - window.bottom));
                    window.offset(dx, dy);
                    lastX = x;
                    lastY = y;
                } else if (fixedAspectRatio) {
                    resizeFixed(x, y, reach);
                } else {
                    resizeFree(x, y, reach);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Moves the grabbed sides to the touch, inside the picture, never below the minimum size. */
    private void resizeFree(float x, float y, float min) {
        if (dragLeft) {
            window.left = Math.max(0, Math.min(x, window.right - min));
        }
        if (dragRight) {
            window.right = Math.min(bitmap.getWidth(), Math.max(x, window.left + min));
        }
        if (dragTop) {
            window.top = Math.max(0, Math.min(y, window.bottom - min));
        }
        if (dragBottom) {
            window.bottom = Math.min(bitmap.getHeight(), Math.max(y, window.top + min));
        }
    }

    /**
     * Resizes keeping the ratio: the sides opposite the grabbed ones stay put, an axis with no
     * grabbed side stays centred, and the window never leaves the picture.
     */
    private void resizeFixed(float x, float y, float min) {
        float ratio = (float) ratioX / ratioY;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float cx = window.centerX();
        float cy = window.centerY();
        boolean horizontal = dragLeft || dragRight;
        boolean vertical = dragTop || dragBottom;
        float widthFromX = dragLeft ? window.right - x : x - window.left;
        float widthFromY = (dragTop ? window.bottom - y : y - window.top) * ratio;
        float width = horizontal && vertical ? Math.max(widthFromX, widthFromY)
                : horizontal ? widthFromX : widthFromY;
        float maxWidth = dragLeft ? window.right : dragRight ? w - window.left : 2 * Math.min(cx, w - cx);
        float maxHeight = dragTop ? window.bottom : dragBottom ? h - window.top : 2 * Math.min(cy, h - cy);
        maxWidth = Math.min(maxWidth, maxHeight * ratio);
        width = Math.min(Math.max(width, min), maxWidth);
        float height = width / ratio;
        if (dragLeft) {
            window.left = window.right - width;
        } else if (dragRight) {
            window.right = window.left + width;
        } else {
            window.left = cx - width / 2;
            window.right = cx + width / 2;
        }
        if (dragTop) {
            window.top = window.bottom - height;
        } else if (dragBottom) {
            window.bottom = window.top + height;
        } else {
            window.top = cy - height / 2;
            window.bottom = cy + height / 2;
        }
    }
}
