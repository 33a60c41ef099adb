// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: what every chart part has:
// shown or not, offsets, text size, colour and typeface.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected Typeface mTypeface;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = Utils.convertDpToPixel(xOffset);
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = Utils.convertDpToPixel(yOffset);
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** Size in dp; kept in pixels. */
    public void setTextSize(float size) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, size)));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
