/*
 * View holder for a gain/loss group header that can be expanded and swiped. It binds portfolio and
 * optional scrip data through a data binding. It keeps its own ExpandableItemState, which the
 * expand flag getter and setter read and write. It hands the swipe library the view with id
 * container as the part that moves.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview.gainLoss;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.postlogin.CgAbstractExpandableSwipeableGroupViewHolder;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.cloudganga.portfolio.CgPortfolio;
import air.com.religare.iPhone.databinding.GainLossGroupDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

public class CgGainLossGroupViewHolder extends CgAbstractExpandableSwipeableGroupViewHolder {
  public TextView textViewQty;

  FrameLayout container;

  GainLossGroupDataBinding dataBinding;

  public void bindData(CgPortfolio cgPortfolio){
    dataBinding.setCgPortfolio(cgPortfolio);

  }

  /**
   * Writes the scrip first and then the portfolio. Both variables are replaced, unlike the
   * one-argument overload, which leaves the scrip from an earlier bind in place.
   */
  public void bindData(CgPortfolio cgPortfolio, CgScrip cgScrip){
    dataBinding.setScripData(cgScrip);
    dataBinding.setCgPortfolio(cgPortfolio);
  }

  public static CgGainLossGroupViewHolder newInstance(ViewGroup root){
    View childLayout = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_gain_loss_group_holder,root,false);
    return new CgGainLossGroupViewHolder(childLayout);
  }

  /**
   * The binding, the quantity text and the swipe container are resolved once per inflated view.
   */
  public CgGainLossGroupViewHolder(View itemView) {
    super(itemView);
    dataBinding = DataBindingUtil.bind(itemView);
    textViewQty = itemView.findViewById(R.id.txt_gain_loss_group_qty);
    container = itemView.findViewById(R.id.container);
  }

  /**
   * The only store of expand flags for this holder. The flag getter and setter below both delegate
   * to it.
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
   * The swipe library translates this view while a swipe is in progress. It is null if the layout
   * lacks an element with id container.
   */
  @Override
  public View getSwipeableContainerView() {

    return container;
  }

  @Override
  public void setExpandStateFlags(int flags) { mExpandState.setFlags(flags); }
}
