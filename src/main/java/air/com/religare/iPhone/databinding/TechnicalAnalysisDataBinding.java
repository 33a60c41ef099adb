/*
 * Declares the binding for the fragment_gq_technicalanalysis layout. It holds seven views from
 * that layout, among them a web view, a progress bar and a pivot section, plus a bindable
 * GQPivotPointDataPivot for a subclass to render. Static inflate and bind factories create or
 * attach the binding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.websocket.data.GQPivotPointDataPivot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TechnicalAnalysisDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInformation;

  @NonNull
  public final TextView pivotPointTitle;

  @NonNull
  public final ProgressBar progressBarTechAnalysis;

  @NonNull
  public final LinearLayout rlPivot;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtNoDataTechnicalAnalysis;

  @NonNull
  public final WebView webViewTechAnalysis;

  /**
   * Holds the pivot data last passed to setPivotData, and getPivotData returns it unchanged, null
   * included.
   */
  @Bindable
  protected GQPivotPointDataPivot mPivotData;

  /**
   * The views arrive already located, in this parameter order. _localFieldCount is the number of
   * observable fields the subclass watches, and it goes straight to ViewDataBinding.
   */
  protected TechnicalAnalysisDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInformation, TextView pivotPointTitle, ProgressBar progressBarTechAnalysis,
      LinearLayout rlPivot, TextView txtNoDataFound, TextView txtNoDataTechnicalAnalysis,
      WebView webViewTechAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInformation = imgInformation;
    this.pivotPointTitle = pivotPointTitle;
    this.progressBarTechAnalysis = progressBarTechAnalysis;
    this.rlPivot = rlPivot;
    this.txtNoDataFound = txtNoDataFound;
    this.txtNoDataTechnicalAnalysis = txtNoDataTechnicalAnalysis;
    this.webViewTechAnalysis = webViewTechAnalysis;
  }

  public abstract void setPivotData(@Nullable GQPivotPointDataPivot pivotData);

  @Nullable
  public GQPivotPointDataPivot getPivotData() {
    return mPivotData;
  }

  @NonNull
  public static TechnicalAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TechnicalAnalysisDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TechnicalAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the root view itself.
    return ViewDataBinding.<TechnicalAnalysisDataBinding>inflateInternal(inflater, R.layout.fragment_gq_technicalanalysis, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TechnicalAnalysisDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot true the view is added to
    // root during inflation.
    return ViewDataBinding.<TechnicalAnalysisDataBinding>inflateInternal(inflater, R.layout.fragment_gq_technicalanalysis, root, attachToRoot, component);
  }

  public static TechnicalAnalysisDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TechnicalAnalysisDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create, and the cast assumes the view came from
    // fragment_gq_technicalanalysis.
    return (TechnicalAnalysisDataBinding)bind(component, view, R.layout.fragment_gq_technicalanalysis);
  }
}
