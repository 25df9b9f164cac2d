package zenvitec.backgroundchnager.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Bitmap sizing and decoding used by the erase, feather and background screens. */
public class ImageHelper {
    private ImageHelper() {
    }

    /** Scales the bitmap up or down so it fits the box as large as it can, keeping its ratio. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxW, int maxH) {
        float scale = Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Only shrinks: a bitmap that already fits the box comes back as it is. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int maxW, int maxH) {
        if (bitmap.getWidth() <= maxW && bitmap.getHeight() <= maxH) {
            return bitmap;
        }
        return scaleBitmap(bitmap, maxW, maxH);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Decodes a drawable sampled near the given size, then stretches it to exactly that size. */
    public static Bitmap decodeScaledResource(Context context, int resId, int w, int h) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = BitmapSampler.calculateInSampleSize(options, w, h);
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return Bitmap.createScaledBitmap(decoded, w, h, true);
    }

    /** The feather screen's backdrop: the resource at the size of the picture area. */
    public static Bitmap buildBackground(Context context, int resId, int w, int h) {
        return decodeScaledResource(context, resId, w, h);
    }

    /**
     * Returns the captured composition as it is: the capture already is what the layout shows at
     * the layout's size, and nothing the caller or the editing screen does asks for more.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        return bitmap;
    }

    /**
     * Decodes a picked picture, sampled so its width comes near (not below) the given width.
     * Returns null when the stream holds no picture.
     */
    public static Bitmap loadBitmap(Uri uri, Context context, int width) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0) {
            return null;
        }
        int height = (int) ((long) options.outHeight * width / options.outWidth);
        options.inSampleSize = BitmapSampler.calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
