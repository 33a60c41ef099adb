/*
 * Binds the layout_recycler_nav_chart_head layout, whose root is a FrameLayout, to four required
 * children: an inner container, an image, a row LinearLayout and a header TextView. bind looks
 * each one up in a fixed order and builds the binding only when all four are found. The first
 * absent id is reported by name in a NullPointerException.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRecyclerNavChartHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a child frame distinct from rootView, found inside the root by R.id.container.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgUpDown;

  @NonNull
  public final LinearLayout layoutRowData;

  @NonNull
  public final TextView tvRecyclerHeader;

  private LayoutRecyclerNavChartHeadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imgUpDown,
      @NonNull LinearLayout layoutRowData, @NonNull TextView tvRecyclerHeader) {
    this.rootView = rootView;
    this.container = container;
    this.imgUpDown = imgUpDown;
    this.layoutRowData = layoutRowData;
    this.tvRecyclerHeader = tvRecyclerHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerNavChartHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller is responsible for adding the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerNavChartHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below so bind always receives the layout root. A true flag with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_recycler_nav_chart_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerNavChartHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id pointing at the failing view.
    // If both img_up_down and tv_recycler_header are missing, only img_up_down is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_up_down;
      ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpDown == null) {
        break missingId;
      }

      id = R.id.layout_row_data;
      LinearLayout layoutRowData = ViewBindings.findChildViewById(rootView, id);
      if (layoutRowData == null) {
        break missingId;
      }

      id = R.id.tv_recycler_header;
      TextView tvRecyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires the inflated root to be a
      // FrameLayout.
      return new LayoutRecyclerNavChartHeadBinding((FrameLayout) rootView, container, imgUpDown,
          layoutRowData, tvRecyclerHeader);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
