package air.com.religare.iPhone.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters shared by the price layouts.
 */
public class BindingUtils {

    /**
     * Duration of the flash that marks a price update, in milliseconds.
     */
    private static final long FLASH_DURATION = 300;

    /**
     * Flashes a price field (fades it in from 30 %) each time the binding sets its value, so a
     * tick is visible. Rows without a scrip (segment id 0) are left still.
     */
    @BindingAdapter("animation")
    public static void setAnimation(View view, int segmentId) {
        if (view == null || segmentId == 0) {
            return;
        }
        Animation flash = new AlphaAnimation(0.3f, 1.0f);
        flash.setDuration(FLASH_DURATION);
        view.startAnimation(flash);
    }
}
