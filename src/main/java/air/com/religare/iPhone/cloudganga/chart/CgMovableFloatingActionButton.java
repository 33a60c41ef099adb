/*
 * Lets the chart's floating button be dragged. On press it records the raw touch point and the
 * offset from the button's position; each move places the button at finger plus offset, clamped
 * inside the parent; release hands a short touch on to performClick.
 */
package air.com.religare.iPhone.cloudganga.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The chart screen's floating button: the user can drag it anywhere inside its parent, so that it
 * does not hide the part of the chart being read. A touch that hardly moves is still a click.
 */
public class CgMovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /** Movement below this many pixels counts as a tap, not a drag. */
    private static final float CLICK_DRAG_TOLERANCE = 10f;

    /**
     * Raw screen coordinates of the press, compared with those of the release to tell a tap from a
     * drag.
     */
    private float downRawX, downRawY;
    /**
     * Button position minus press point, so the button keeps its grip point under the finger
     * instead of jumping its corner there.
     */
    private float dX, dY;

    public CgMovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public CgMovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public CgMovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE: {
                View parent = (View) view.getParent();
                // The bounds keep the whole button inside the parent. For example, with a parent
                // 1080 wide and a button 150 wide, a press at rawX 250 on a button at x 200 gives
                // dX -50; a move to rawX 1100 then gives 1050, clamped to 930. Without a parent
                // only 0 bounds it.
                float maxX = parent == null ? Float.MAX_VALUE : parent.getWidth() - view.getWidth();
                float maxY = parent == null ? Float.MAX_VALUE : parent.getHeight() - view.getHeight();
                float newX = Math.max(0, Math.min(maxX, event.getRawX() + dX));
                float newY = Math.max(0, Math.min(maxY, event.getRawY() + dY));
                view.setX(newX);
                view.setY(newY);
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE
                        && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE) {
                    return performClick();
                }
                // A real drag consumes the release, so no click fires.
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
