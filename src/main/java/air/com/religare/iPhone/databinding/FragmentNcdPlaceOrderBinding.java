/*
 * Declares the typed view fields and the single bound variable, an NCD data record, for the
 * place-order data-binding layout. Working out what each view shows is left to a concrete
 * subclass. Callers obtain an instance through inflate or bind, and every overload reaches the
 * data-binding library with the same layout resource. The overloads without a component argument
 * fill in the default binding component. After that, setNcdData pushes a record into the layout
 * and getNcdData reads it back.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.markets.mvvm.model.ActiveNCDListModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract because turning the record into view text lives in the subclass; instances come from
 * the static factories, not from direct construction.
 */
public abstract class FragmentNcdPlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CardView cvDesc;

  @NonNull
  public final CardView cvDpId;

  @NonNull
  public final CardView cvUPILayout;

  @NonNull
  public final LinearLayout enterVPALayout;

  @NonNull
  public final EditText etEnterVPA;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivUPI;

  @NonNull
  public final ConstraintLayout layoutCategory;

  @NonNull
  public final ConstraintLayout layoutOrderSubmit;

  @NonNull
  public final ConstraintLayout layoutSelectSeries;

  @NonNull
  public final RecyclerView rvSeries;

  @NonNull
  public final Spinner spDpId;

  @NonNull
  public final AppCompatSpinner spSelectVPA;

  @NonNull
  public final AppCompatSpinner spinnerVpa;

  @NonNull
  public final TextView textView148;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView tvAddSelectUPI;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvMinBidAmt;

  @NonNull
  public final TextView tvMultiplesOf;

  @NonNull
  public final TextView tvSelectedSeriesCount;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final View view6;

  /**
   * Backing field of the bindable ncdData property. Setting it through setNcdData also marks the
   * binding dirty and requests a rebind; a direct assignment leaves the views unchanged until some
   * other rebind happens.
   */
  @Bindable
  protected ActiveNCDListModel.Data mNcdData;

  /**
   * Receives views the subclass has already located, in the fixed order of this parameter list.
   * _localFieldCount is the number of observable fields the binding watches, handed to the base
   * class.
   */
  protected FragmentNcdPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, CardView cvDesc, CardView cvDpId, CardView cvUPILayout,
      LinearLayout enterVPALayout, EditText etEnterVPA, Guideline guideline2, ImageView ivUPI,
      ConstraintLayout layoutCategory, ConstraintLayout layoutOrderSubmit,
      ConstraintLayout layoutSelectSeries, RecyclerView rvSeries, Spinner spDpId,
      AppCompatSpinner spSelectVPA, AppCompatSpinner spinnerVpa, TextView textView148,
      TextView textView40, TextView textView41, TextView textView42, TextView textView43,
      TextView textView44, TextView textView45, TextView textView48, TextView textView60,
      TextView tvAddSelectUPI, TextView tvCompanyName, TextView tvFaceValue, TextView tvMinBidAmt,
      TextView tvMultiplesOf, TextView tvSelectedSeriesCount, TextView tvSymbol,
      TextView tvTotalAmt, View view6) {
    // The base class must be set up before the view fields are stored, as Java requires the super
    // call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.cvDesc = cvDesc;
    this.cvDpId = cvDpId;
    this.cvUPILayout = cvUPILayout;
    this.enterVPALayout = enterVPALayout;
    this.etEnterVPA = etEnterVPA;
    this.guideline2 = guideline2;
    this.ivUPI = ivUPI;
    this.layoutCategory = layoutCategory;
    this.layoutOrderSubmit = layoutOrderSubmit;
    this.layoutSelectSeries = layoutSelectSeries;
    this.rvSeries = rvSeries;
    this.spDpId = spDpId;
    this.spSelectVPA = spSelectVPA;
    this.spinnerVpa = spinnerVpa;
    this.textView148 = textView148;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textView48 = textView48;
    this.textView60 = textView60;
    this.tvAddSelectUPI = tvAddSelectUPI;
    this.tvCompanyName = tvCompanyName;
    this.tvFaceValue = tvFaceValue;
    this.tvMinBidAmt = tvMinBidAmt;
    this.tvMultiplesOf = tvMultiplesOf;
    this.tvSelectedSeriesCount = tvSelectedSeriesCount;
    this.tvSymbol = tvSymbol;
    this.tvTotalAmt = tvTotalAmt;
    this.view6 = view6;
  }

  /**
   * The subclass stores the record, marks it changed and schedules a rebind; null is accepted and
   * clears the record.
   */
  public abstract void setNcdData(@Nullable ActiveNCDListModel.Data ncdData);

  @Nullable
  public ActiveNCDListModel.Data getNcdData() {
    // Returns the last record set, or null if none has been set.
    return mNcdData;
  }

  @NonNull
  public static FragmentNcdPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil's default component is null unless the app has installed one, in which case
    // it is passed along to every binding built here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNcdPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNcdPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource, attaches it to root only when
    // attachToRoot is true, and returns the binding the library created for it.
    return ViewDataBinding.<FragmentNcdPlaceOrderBinding>inflateInternal(inflater, R.layout.fragment_ncd_place_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNcdPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container, and adding it
    // to a view hierarchy is left to the caller.
    return ViewDataBinding.<FragmentNcdPlaceOrderBinding>inflateInternal(inflater, R.layout.fragment_ncd_place_order, null, false, component);
  }

  public static FragmentNcdPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNcdPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type, so the view must be the root of the place-order
    // layout for the cast to hold.
    return (FragmentNcdPlaceOrderBinding)bind(component, view, R.layout.fragment_ncd_place_order);
  }
}
