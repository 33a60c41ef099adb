/*
 * Binds the fragment_screen_slide layout, a frame root with one required background image view.
 * The inflate methods route to bind, which looks up that image by ID and either returns the
 * binding or throws an exception naming the missing ID.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentScreenSlideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  private FragmentScreenSlideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgBackground) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root rather than parent; with attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_screen_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSlideBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here can only report img_background.
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root class fails with ClassCastException.
      return new FragmentScreenSlideBinding((FrameLayout) rootView, imgBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
