/*
 * View binding for activity_fb_splash_screen that exposes only the root RelativeLayout; both
 * inflate paths end in bind, which wraps that root.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityFbSplashScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ActivityFbSplashScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFbSplashScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach set to false and added by hand below, so passing attachToParent as
        // true needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_fb_splash_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ActivityFbSplashScreenBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityFbSplashScreenBinding bind(@NonNull View view) {
        // A null view raises NullPointerException with the message rootView, and a root that is
        // not a RelativeLayout fails the cast with ClassCastException.
        if (view != null) {
            return new ActivityFbSplashScreenBinding((RelativeLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
