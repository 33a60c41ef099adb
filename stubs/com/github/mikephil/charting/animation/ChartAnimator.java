// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: how much of the data a chart
// draws while it animates in (1 = all). Animations here end at once.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public void animateX(int durationMillis) {
        mPhaseX = 1f;
    }

    public void animateY(int durationMillis) {
        mPhaseY = 1f;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
