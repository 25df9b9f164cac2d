package zenvitec.backgroundchnager.Util;

import android.graphics.BitmapFactory;

/** Picks the decode sample size for a picture of known bounds. */
public class BitmapSampler {
    private BitmapSampler() {
    }

    /**
     * Returns the largest power of two that keeps both sides of the decoded picture at least the
     * requested size. options must hold the bounds (outWidth, outHeight) of a first decode with
     * inJustDecodeBounds.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
