/*
 * Text span that puts its own typeface on the paint in both the measure and the draw pass, so
 * measured width matches drawn glyphs. The shared styler fakes any bold or italic that the paint's
 * previous typeface had but the new typeface lacks, then sets the new typeface.
 */
package com.ixritro.craftandfight.baseactivities.userdraweractivity.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;
    /**
     * The styler keeps no state, so one static instance serves every span.
     */
    public static final TypefaceStyler styler = new TypefaceStyler();

    public CustomTypefaceSpan(String family, Typeface newType) {
        super(family);

        typeface = newType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        styler.applyStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        styler.applyStyle(paint, typeface);
    }

    public static final class TypefaceStyler {
        public final void applyStyle(Paint paint, Typeface toApply) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old != null) {
                oldStyle = old.getStyle();
            } else {
                // With no typeface on the paint, the old style counts as normal and nothing is
                // faked.
                oldStyle = 0;
            }

            // Fake the styles the old typeface had but the new one lacks
            int fake = oldStyle & ~toApply.getStyle();
            // Example: old BOLD_ITALIC (3) and new ITALIC (2) give fake = 3 & ~2 = 1, so only fake
            // bold is set.
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyphs to the right to imitate italic.
                paint.setTextSkewX(-0.25f);
            }

            // The fake flags are only ever turned on here, never cleared.
            paint.setTypeface(toApply);
        }
    }
}
