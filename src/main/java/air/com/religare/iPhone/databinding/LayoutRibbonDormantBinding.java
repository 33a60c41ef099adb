/*
 * Binds the layout_ribbon_dormant layout, a ConstraintLayout root with six required children: a
 * Barrier, two ImageViews and three TextViews. bind resolves them in a fixed order and constructs
 * the binding only if every one is present. Otherwise it throws a NullPointerException naming the
 * first id it failed to find. The inflate overloads are thin wrappers that create the view and
 * call bind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRibbonDormantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, but it is required here like the visible children,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView inInfo;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvActivateDDPI;

  /**
   * The argument order matches the call in bind, and instances exist only through bind.
   */
  private LayoutRibbonDormantBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView imageView2, @NonNull ImageView inInfo, @NonNull TextView textView21,
      @NonNull TextView textView23, @NonNull TextView tvActivateDDPI) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imageView2 = imageView2;
    this.inInfo = inInfo;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.tvActivateDDPI = tvActivateDDPI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRibbonDormantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRibbonDormantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the ribbon root. Attaching by hand
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ribbon_dormant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRibbonDormantBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so on a break id names the missing view. If
    // barrier is absent, nothing else is searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // If imageView2 is found but inInfo is not, the message names inInfo; ids that were already
      // found are never reported.
      id = R.id.inInfo;
      ImageView inInfo = ViewBindings.findChildViewById(rootView, id);
      if (inInfo == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tvActivateDDPI;
      TextView tvActivateDDPI = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDDPI == null) {
        break missingId;
      }

      // Casting the root assumes the inflated layout's top element is a ConstraintLayout, and
      // ClassCastException follows otherwise.
      return new LayoutRibbonDormantBinding((ConstraintLayout) rootView, barrier, imageView2,
          inInfo, textView21, textView23, tvActivateDDPI);
    }
    // getResourceName gives the id's resource name, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
