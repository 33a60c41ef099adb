/*
 * Exposes typed references to the views of a quote screen's key-statistics panel together with one
 * bindable CgScripDetail property. The panel has label and value text pairs (open, close, ATP,
 * LCL/UCL, OI, lot, maturity and others), plus day and week range rows that each pair a SeekBar
 * with low and high texts. The class is abstract: inflate and bind go through ViewDataBinding,
 * which builds the concrete subclass for layout_gq_key_stats, and that subclass implements
 * setStatsData. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding adds data-binding support to the view references, unlike the plain ViewBinding
 * classes, and subclasses provide the concrete binding.
 */
public abstract class LayoutGqKeyStatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView atpLabel;

  @NonNull
  public final TextView atpValue;

  @NonNull
  public final ConstraintLayout bottomConstraint;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final TextView closeValue;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView lclLabel;

  @NonNull
  public final TextView lclValue;

  @NonNull
  public final ConstraintLayout leftColumn;

  @NonNull
  public final TextView lotLabel;

  @NonNull
  public final TextView lotValue;

  @NonNull
  public final TextView lttLabel;

  @NonNull
  public final TextView lttValue;

  @NonNull
  public final TextView lutLabel;

  @NonNull
  public final TextView lutValue;

  @NonNull
  public final TextView maturityDateValue;

  @NonNull
  public final TextView maturityLabel;

  @NonNull
  public final TextView oIChangeLabel;

  @NonNull
  public final TextView oIChangeValue;

  @NonNull
  public final TextView oILabel;

  @NonNull
  public final TextView oIValue;

  @NonNull
  public final TextView openLabel;

  @NonNull
  public final TextView openValue;

  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final ConstraintLayout rightColumn;

  @NonNull
  public final TextView todayHighVal;

  @NonNull
  public final TextView todayLowVal;

  @NonNull
  public final SeekBar todaySeekBar;

  @NonNull
  public final TextView todayTitle1;

  @NonNull
  public final TextView todayTitle2;

  @NonNull
  public final ConstraintLayout topConstraint;

  @NonNull
  public final ConstraintLayout topConstraintOpenClose;

  @NonNull
  public final TextView tradValLabel;

  @NonNull
  public final TextView tradValValue;

  @NonNull
  public final TextView uclLabel;

  @NonNull
  public final TextView uclValue;

  /**
   * view1 and view2 are typed as plain View, so any widget type at those ids fits them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView weekHighVal;

  @NonNull
  public final TextView weekLowVal;

  @NonNull
  public final SeekBar weekSeekBar;

  @Bindable
  protected CgScripDetail mStatsData;

  /**
   * Protected so that only subclasses can build an instance. _localFieldCount is passed straight
   * to ViewDataBinding, and every view argument is stored unchanged in the matching final field.
   */
  protected LayoutGqKeyStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, TextView atpLabel, TextView atpValue, ConstraintLayout bottomConstraint,
      TextView closeLabel, TextView closeValue, ConstraintLayout constraintLayout1,
      ConstraintLayout constraintLayout2, TextView lclLabel, TextView lclValue,
      ConstraintLayout leftColumn, TextView lotLabel, TextView lotValue, TextView lttLabel,
      TextView lttValue, TextView lutLabel, TextView lutValue, TextView maturityDateValue,
      TextView maturityLabel, TextView oIChangeLabel, TextView oIChangeValue, TextView oILabel,
      TextView oIValue, TextView openLabel, TextView openValue, ConstraintLayout parentConstraint,
      ConstraintLayout rightColumn, TextView todayHighVal, TextView todayLowVal,
      SeekBar todaySeekBar, TextView todayTitle1, TextView todayTitle2,
      ConstraintLayout topConstraint, ConstraintLayout topConstraintOpenClose, TextView tradValLabel,
      TextView tradValValue, TextView uclLabel, TextView uclValue, View view1, View view2,
      TextView weekHighVal, TextView weekLowVal, SeekBar weekSeekBar) {
    // Java requires the super call first; ViewDataBinding keeps the binding component and root
    // view given here.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.atpLabel = atpLabel;
    this.atpValue = atpValue;
    this.bottomConstraint = bottomConstraint;
    this.closeLabel = closeLabel;
    this.closeValue = closeValue;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.lclLabel = lclLabel;
    this.lclValue = lclValue;
    this.leftColumn = leftColumn;
    this.lotLabel = lotLabel;
    this.lotValue = lotValue;
    this.lttLabel = lttLabel;
    this.lttValue = lttValue;
    this.lutLabel = lutLabel;
    this.lutValue = lutValue;
    this.maturityDateValue = maturityDateValue;
    this.maturityLabel = maturityLabel;
    this.oIChangeLabel = oIChangeLabel;
    this.oIChangeValue = oIChangeValue;
    this.oILabel = oILabel;
    this.oIValue = oIValue;
    this.openLabel = openLabel;
    this.openValue = openValue;
    this.parentConstraint = parentConstraint;
    this.rightColumn = rightColumn;
    this.todayHighVal = todayHighVal;
    this.todayLowVal = todayLowVal;
    this.todaySeekBar = todaySeekBar;
    this.todayTitle1 = todayTitle1;
    this.todayTitle2 = todayTitle2;
    this.topConstraint = topConstraint;
    this.topConstraintOpenClose = topConstraintOpenClose;
    this.tradValLabel = tradValLabel;
    this.tradValValue = tradValValue;
    this.uclLabel = uclLabel;
    this.uclValue = uclValue;
    this.view1 = view1;
    this.view2 = view2;
    this.weekHighVal = weekHighVal;
    this.weekLowVal = weekLowVal;
    this.weekSeekBar = weekSeekBar;
  }

  /**
   * Abstract, so the effect of setting the scrip detail is defined only by the concrete binding;
   * the annotation allows null.
   */
  public abstract void setStatsData(@Nullable CgScripDetail statsData);

  @Nullable
  public CgScripDetail getStatsData() {
    // Returns the field directly, which is null if nothing has assigned it yet.
    return mStatsData;
  }

  @NonNull
  public static LayoutGqKeyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has registered one, so this
    // usually inflates with no component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGqKeyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is passed straight to the inflater rather than
    // being handled by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGqKeyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_gq_key_stats under the given root and returns the binding
    // typed for that layout. The explicit type argument lets the result come back as
    // LayoutGqKeyStatsBinding without a cast.
    return ViewDataBinding.<LayoutGqKeyStatsBinding>inflateInternal(inflater, R.layout.layout_gq_key_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGqKeyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no root and no attachment, so the view starts detached.
    return ViewDataBinding.<LayoutGqKeyStatsBinding>inflateInternal(inflater, R.layout.layout_gq_key_stats, null, false, component);
  }

  public static LayoutGqKeyStatsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGqKeyStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this layout's binding.
    // The layout id tells data binding which concrete binding to create for the view.
    return (LayoutGqKeyStatsBinding)bind(component, view, R.layout.layout_gq_key_stats);
  }
}
