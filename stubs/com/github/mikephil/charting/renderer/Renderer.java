// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the base of the renderers.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {
    protected ViewPortHandler mViewPortHandler;

    public Renderer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }
}
