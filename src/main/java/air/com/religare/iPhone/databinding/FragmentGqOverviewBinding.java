package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.getquote.CgScripDetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds the views of the fragment_gq_overview layout and one bound value, quoteData. The key stats
 * and market depth sections are included layouts, exposed as their own bindings.
 */
public abstract class FragmentGqOverviewBinding extends ViewDataBinding {
  /**
   * The backing data for the 'quoteData'.
   */
  @Bindable
  protected CgScripDetail mQuoteData;

  /**
   * The user interface elements referenced in the binding.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewSmallTVChart;

  /**
   * The type is used as declared, and the field is assigned from the constructor like the views.
   */
  @NonNull
  public final FragmentGQRecommendation layoutGqRecommendation;

  /**
   * This is the nested binding of an included layout. Reach its views through this object rather
   * than looking them up from the root.
   */
  @NonNull
  public final LayoutGqKeyStatsBinding layoutKeyStats;

  @NonNull
  public final LayoutGqMarketDepthBinding layoutMarketDepth;

  @NonNull
  public final LinearLayout llAnalysisTool;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llTechAnalysis;

  @NonNull
  public final ProgressBar progressBarTechAnalysis;

  @NonNull
  public final WebView smallTradingWebView;

  @NonNull
  public final TextView txtAnalysisTool;

  @NonNull
  public final TextView txtKeyStats;

  @NonNull
  public final TextView txtMarketDepth;

  @NonNull
  public final TextView txtRecommendation;

  /**
   * The parameter order must match how the concrete class passes its mapped views and included
   * bindings. Swapping two of the same type compiles but wires the wrong object.
   */
  protected FragmentGqOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainerView,
      FragmentContainerView fragmentContainerViewSmallTVChart,
      FragmentGQRecommendation layoutGqRecommendation, LayoutGqKeyStatsBinding layoutKeyStats,
      LayoutGqMarketDepthBinding layoutMarketDepth, LinearLayout llAnalysisTool, LinearLayout llNews,
      LinearLayout llTechAnalysis, ProgressBar progressBarTechAnalysis, WebView smallTradingWebView,
      TextView txtAnalysisTool, TextView txtKeyStats, TextView txtMarketDepth,
      TextView txtRecommendation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
    this.fragmentContainerViewSmallTVChart = fragmentContainerViewSmallTVChart;
    this.layoutGqRecommendation = layoutGqRecommendation;
    this.layoutKeyStats = layoutKeyStats;
    this.layoutMarketDepth = layoutMarketDepth;
    this.llAnalysisTool = llAnalysisTool;
    this.llNews = llNews;
    this.llTechAnalysis = llTechAnalysis;
    this.progressBarTechAnalysis = progressBarTechAnalysis;
    this.smallTradingWebView = smallTradingWebView;
    this.txtAnalysisTool = txtAnalysisTool;
    this.txtKeyStats = txtKeyStats;
    this.txtMarketDepth = txtMarketDepth;
    this.txtRecommendation = txtRecommendation;
  }

  /**
   * @return The data for the 'quoteData'.
   */
  @Nullable
  public CgScripDetail getQuoteData() {
    // Null until setQuoteData is called, or after it is called with null.
    return mQuoteData;
  }

  /**
   * Bind the provided data to the 'quoteData'.
   * @param quoteData The data for the 'quoteData'.
   */
  public abstract void setQuoteData(@Nullable CgScripDetail quoteData);

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent to which to attach the View.
   * @param attachToRoot `true` if the inflated View should be attached to the `root`, `false`
   * otherwise.
   * @return The inflated binding.
   */
  @NonNull
  public static FragmentGqOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves the same as the four-argument form called with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The parent to which to attach the View.
   * @param attachToRoot `true` if the inflated View should be attached to the `root`, `false`
   * otherwise.
   * @return The inflated binding.
   */
  @Deprecated
  @NonNull
  public static FragmentGqOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add getRoot() to the parent itself.
    return ViewDataBinding.<FragmentGqOverviewBinding>inflateInternal(inflater, R.layout.fragment_gq_overview, root,
        attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The inflated binding.
   */
  @NonNull
  public static FragmentGqOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The inflated binding.
   */
  @Deprecated
  @NonNull
  public static FragmentGqOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentGqOverviewBinding>inflateInternal(inflater, R.layout.fragment_gq_overview, null, false, component);
  }

  /**
   * @param view The root of the inflated layout.
   * @return The bound View.
   */
  public static FragmentGqOverviewBinding bind(@NonNull View view) {
    // view must be the root of an already inflated fragment_gq_overview layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root of the inflated layout.
   * @return The bound View.
   */
  @Deprecated
  public static FragmentGqOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding's concrete class.
    return (FragmentGqOverviewBinding)bind(component, view, R.layout.fragment_gq_overview);
  }
}
