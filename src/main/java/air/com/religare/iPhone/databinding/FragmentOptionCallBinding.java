/*
 * Gives typed access to the fragment_option_call layout's progress bar, option-chain list and
 * three spinners. inflate builds the tree from that layout and passes its root to bind. bind finds
 * the five children by id and throws a NullPointerException naming the first missing one;
 * otherwise it builds a binding whose fields are all set.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOptionCallBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout after the lookups, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar genericProgressBar;

  @NonNull
  public final RecyclerView rvOptionChain;

  /**
   * The three Spinner fields are matched to views by id, not by position, so reordering them in
   * the layout does not change which field gets which spinner.
   */
  @NonNull
  public final Spinner spDate;

  @NonNull
  public final Spinner spOptionSubType;

  @NonNull
  public final Spinner spOptionType;

  private FragmentOptionCallBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar genericProgressBar, @NonNull RecyclerView rvOptionChain,
      @NonNull Spinner spDate, @NonNull Spinner spOptionSubType, @NonNull Spinner spOptionType) {
    this.rootView = rootView;
    this.genericProgressBar = genericProgressBar;
    this.rvOptionChain = rvOptionChain;
    this.spDate = spDate;
    this.spOptionSubType = spOptionSubType;
    this.spOptionType = spOptionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_option_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id then names it in the exception.
    int id;
    missingId: {
      // With genericProgressBar found and rv_option_chain absent, id holds R.id.rv_option_chain at
      // the break, and the three spinners are never looked up.
      id = R.id.genericProgressBar;
      ProgressBar genericProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (genericProgressBar == null) {
        break missingId;
      }

      id = R.id.rv_option_chain;
      RecyclerView rvOptionChain = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionChain == null) {
        break missingId;
      }

      id = R.id.spDate;
      Spinner spDate = ViewBindings.findChildViewById(rootView, id);
      if (spDate == null) {
        break missingId;
      }

      id = R.id.spOptionSubType;
      Spinner spOptionSubType = ViewBindings.findChildViewById(rootView, id);
      if (spOptionSubType == null) {
        break missingId;
      }

      id = R.id.spOptionType;
      Spinner spOptionType = ViewBindings.findChildViewById(rootView, id);
      if (spOptionType == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed.
      return new FragmentOptionCallBinding((LinearLayout) rootView, genericProgressBar,
          rvOptionChain, spDate, spOptionSubType, spOptionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
