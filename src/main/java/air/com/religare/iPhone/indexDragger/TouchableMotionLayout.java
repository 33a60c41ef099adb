package air.com.religare.iPhone.indexDragger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * The index dragger's motion layout: it takes a touch over only once the finger has moved past the
 * touch slop, so taps still reach its children (the menu and its buttons) while drags move it.
 */
public class TouchableMotionLayout extends MotionLayout {

    private final int touchSlop;
    private float downX, downY;

    public TouchableMotionLayout(Context context) {
        this(context, null);
    }

    public TouchableMotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchableMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }
}
