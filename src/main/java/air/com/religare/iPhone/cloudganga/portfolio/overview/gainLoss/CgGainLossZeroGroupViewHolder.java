/*
 * View holder for the zero-value variant of a gain/loss group header. It uses its own layout and
 * binding type, but otherwise mirrors the regular group holder. Data binding receives portfolio
 * and optional scrip data, a private ExpandableItemState backs the expand flags, and the view with
 * id container is the swipeable part. It also exposes the short-term/long-term gain layout for
 * callers to show or hide.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.databinding.GainLossZeroDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

public class CgGainLossZeroGroupViewHolder extends CgAbstractExpandableSwipeableGroupViewHolder {

  GainLossZeroDataBinding gainLossZeroDataBinding;
  FrameLayout container;
  /**
   * Public so code outside the holder can change the visibility of the short/long-term gain
   * section.
   */
  public LinearLayout linearLayoutShortTermLongTermGain;
  /**
   * Replaces only the portfolio variable. A scrip set by an earlier two-argument bind remains on
   * the binding.
   */
  public void bindData(CgPortfolio cgPortfolio){
    gainLossZeroDataBinding.setCgPortfolio(cgPortfolio);
  }

  public void bindData(CgPortfolio cgPortfolio, CgScrip cgScrip){
    gainLossZeroDataBinding.setCgPortfolio(cgPortfolio);
    gainLossZeroDataBinding.setScripData(cgScrip);
  }

  public static CgGainLossZeroGroupViewHolder newInstance(ViewGroup root){
    View childLayout = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_gain_loss_zero_group_holder,root,false);
    return new CgGainLossZeroGroupViewHolder(childLayout);
  }
  /**
   * The binding is attached before the view lookups. All three fields are fixed for the life of
   * the holder.
   */
  public CgGainLossZeroGroupViewHolder(View itemView) {
    super(itemView);
    gainLossZeroDataBinding = DataBindingUtil.bind(itemView);
    container = itemView.findViewById(R.id.container);
    linearLayoutShortTermLongTermGain = itemView.findViewById(R.id.layout_short_term_long_term_gain);
  }
  /**
   * Holds the expand flags. getExpandStateFlags and setExpandStateFlags read and write them here.
   */
  @NonNull
  private final ExpandableItemState mExpandState = new ExpandableItemState();

  int mExpandStateFlags;

  @NonNull
  @Override
  public ExpandableItemState getExpandState() {
    return mExpandState;
  }


  @Override
  public int getExpandStateFlags() { return mExpandState.getFlags(); }

  /**
   * Returns the view the swipe library moves. It is null when the layout has no view with id
   * container.
   */
  @Override
  public View getSwipeableContainerView() {

    return container;
  }

  @Override
  public void setExpandStateFlags(int flags) { mExpandState.setFlags(flags); }
}
