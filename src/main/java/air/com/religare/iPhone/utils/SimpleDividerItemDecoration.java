/*
 * Draws a drawable divider under each visible RecyclerView row, spanning the list's padded width.
 * onDrawOver paints after the rows, so the divider sits above them.
 */
package air.com.religare.iPhone.utils;

import air.com.religare.iPhone.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mGapBetween = 0;

    /**
     * With a null context, the drawable is loaded through MyApplication.getContext().
     */
    public SimpleDividerItemDecoration(Context context) {
        if (context != null) {
            mDivider = context.getResources().getDrawable(R.drawable.recyler_divider);
        } else {
            mDivider = MyApplication.getContext().getResources().getDrawable(R.drawable.recyler_divider);
        }
    }

    public SimpleDividerItemDecoration(Context context, int gapBetween) {
        // Delegates first so the divider is loaded before the gap is set.
        this(context);
        this.mGapBetween = gapBetween;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            // A positive gap replaces the intrinsic height. With a child bottom of 200, a margin
            // of 8 and a 2px drawable, the divider spans 208 to 210; with a gap of 16 it spans 208
            // to 224.
            if (mGapBetween > 0) {
                bottom = top + mGapBetween;
            }

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
