// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: turns values (x, y) into
// pixels of the content rectangle, for the value range that the chart shows. A horizontal chart
// puts x down the side and y across.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;
    private boolean mHorizontal;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The x values from xMin over deltaX, and the y values from yMin over deltaY, fill the content. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        mXMin = xMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public void setHorizontal(boolean horizontal) {
        mHorizontal = horizontal;
    }

    public boolean isHorizontal() {
        return mHorizontal;
    }

    /** Pairs of (x, y) values in, pixels out, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXMin) / mXRange;
            float fy = (pts[i + 1] - mYMin) / mYRange;
            if (mHorizontal) {
                pts[i] = mViewPortHandler.contentLeft() + fy * mViewPortHandler.contentWidth();
                pts[i + 1] = mViewPortHandler.contentTop() + fx * mViewPortHandler.contentHeight();
            } else {
                pts[i] = mViewPortHandler.contentLeft() + fx * mViewPortHandler.contentWidth();
                pts[i + 1] = mViewPortHandler.contentBottom() - fy * mViewPortHandler.contentHeight();
            }
        }
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointF(pts[0], pts[1]);
    }

    /** The x value under a pixel column (a pixel row on a horizontal chart). */
    public float getValueXForPixel(float px, float py) {
        float f = mHorizontal ? (py - mViewPortHandler.contentTop()) / mViewPortHandler.contentHeight()
                : (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth();
        return mXMin + f * mXRange;
    }
}
