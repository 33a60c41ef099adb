package air.com.religare.iPhone.utils;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

/**
 * A superscript that sits at the top of the line, in text shrunk to the given share (0.4 gives
 * 40 % of the normal size), e.g. the marker after a holding name.
 */
public class TopAlignSuperscriptSpan extends SuperscriptSpan {

    private final float fontScale;

    public TopAlignSuperscriptSpan(float fontScale) {
        this.fontScale = fontScale <= 0 || fontScale > 1 ? 0.5f : fontScale;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        float ascent = paint.ascent();
        paint.setTextSize(paint.getTextSize() * fontScale);
        float newAscent = paint.ascent();
        paint.baselineShift += (int) (ascent - newAscent);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        updateDrawState(paint);
    }
}
