/*
 * Span that sets a fixed Typeface on the paint for its text, in both drawing and measuring so that
 * widths match the drawing. It fakes bold, or skews for italic, when the previous typeface had
 * that style and the new one does not.
 */
package zenvitec.backgroundchnager.Act;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        if (typeface == null) {
            throw new IllegalArgumentException("typeface is null");
        }
        this.typeface = typeface;
    }

    private void applyTypeface(Paint paint) {
        Typeface typeface = paint.getTypeface();
        // Keeps the bits the old style had that the new one lacks: old BOLD_ITALIC (3) and new
        // ITALIC (2) give 3 & ~2 = 1, so bold is faked.
        int style = (typeface != null ? typeface.getStyle() : 0) & (~this.typeface.getStyle());
        if ((style & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(this.typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }
}
