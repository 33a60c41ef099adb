/*
 * Declares the view references and the two bindable values for a corporate-actions row layout.
 * setType and setCorporate are left to a subclass, which decides how changes reach the views.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or the inherited
 * bind with R.layout.adapter_corporate_actions. The shorter overloads fill in DataBindingUtil's
 * default component, and inflate without a parent uses a null root and no attachment.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.data.apiData.CorporateActionsData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCorporateActionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutHolder;

  @NonNull
  public final TextView tvAnnouncedDate;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvPremValue;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  /**
   * Backing value for getType; the subclass assigns it inside setType.
   */
  @Bindable
  protected int mType;

  /**
   * May be null, and getCorporate returns it unchanged.
   */
  @Bindable
  protected CorporateActionsData.Datum mCorporate;

  /**
   * The view arguments are stored as given, and _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected AdapterCorporateActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutHolder, TextView tvAnnouncedDate, TextView tvCompanyName,
      TextView tvPremValue, TextView tvSourceName, TextView tvType, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHolder = layoutHolder;
    this.tvAnnouncedDate = tvAnnouncedDate;
    this.tvCompanyName = tvCompanyName;
    this.tvPremValue = tvPremValue;
    this.tvSourceName = tvSourceName;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  /**
   * Abstract so that the subclass can store the value and also mark its own pending-update state.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setCorporate(@Nullable CorporateActionsData.Datum corporate);

  @Nullable
  public CorporateActionsData.Datum getCorporate() {
    return mCorporate;
  }

  @NonNull
  public static AdapterCorporateActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCorporateActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCorporateActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<AdapterCorporateActionsBinding>inflateInternal(inflater, R.layout.adapter_corporate_actions, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterCorporateActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCorporateActionsBinding>inflateInternal(inflater, R.layout.adapter_corporate_actions, root, attachToRoot, component);
  }

  public static AdapterCorporateActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCorporateActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind for this layout id is cast to this type.
    return (AdapterCorporateActionsBinding)bind(component, view, R.layout.adapter_corporate_actions);
  }
}
