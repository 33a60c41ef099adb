/*
 * Extends ViewPager with an on/off flag for swipe paging: while the flag is false, both touch
 * interception and touch handling return false, so drags are not consumed and the page does not
 * change. Any exception thrown by the superclass's touch code is printed and reported as an
 * unhandled event instead of being rethrown.
 */
package air.com.religare.iPhone.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {


    private boolean enabled;

    /**
     * Leaves enabled at Java's default false, so a pager built with this constructor ignores
     * swipes until setPagingEnabled(true) is called.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.enabled = true;
    }

    public boolean isPagingEnabled() {
        return this.enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return this.enabled && super.onInterceptTouchEvent(ev);
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
        return this.enabled && super.onTouchEvent(ev);
        } catch (Exception e) {
        e.printStackTrace();
        return false;
    }
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
