/*
 * Checks that CustomTypefaceSpan puts its typeface on the paint and fakes only the styles that the
 * paint's old typeface asked for but the new one lacks. Bold-italic replaced by plain serif gives
 * fake bold and a -0.25 text skew, while bold replaced by bold serif gives neither.
 */
package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTypefaceSpanTest {

    @Test
    public void fakesOnlyTheStyleTheTypefaceLacks() {
        Typeface plain = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        TextPaint boldItalic = new TextPaint();
        boldItalic.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
        new CustomTypefaceSpan(plain).updateDrawState(boldItalic);
        // The span's own typeface object must end up on the paint, not a restyled copy of it.
        assertSame(plain, boldItalic.getTypeface());
        assertTrue(boldItalic.isFakeBoldText());
        assertEquals(-0.25f, boldItalic.getTextSkewX(), 0f);

        TextPaint bold = new TextPaint();
        bold.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        // updateMeasureState is held to the same rule as updateDrawState, so measured and drawn
        // text agree.
        new CustomTypefaceSpan(Typeface.create(Typeface.SERIF, Typeface.BOLD)).updateMeasureState(bold);
        assertFalse(bold.isFakeBoldText());
        assertEquals(0f, bold.getTextSkewX(), 0f);
    }
}
