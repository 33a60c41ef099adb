/*
 * Binds the fragment_contact_us layout, a LinearLayout root whose required children are two
 * Buttons, four TextViews, four LinearLayouts and two Spinners. It also has one included layout,
 * exposed as a nested TopListMyProfileBinding. bind checks the children in a fixed order and
 * builds the binding only when all are present. The include is bound as soon as it is found,
 * before later siblings are checked. Both inflate overloads inflate detached, attach on request
 * and then bind.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView exchangeEquity;

  /**
   * Holds the nested binding rather than the raw include view; the included root is reached
   * through its getRoot.
   */
  @NonNull
  public final TopListMyProfileBinding includeProfile;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEscalate;

  @NonNull
  public final Spinner spSelectQueryGroup;

  @NonNull
  public final Spinner spSelectSubQueryGroup;

  @NonNull
  public final TextView tvEquitySale;

  @NonNull
  public final TextView tvSelectQuery;

  @NonNull
  public final TextView tvSelectSubQuery;

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the view is attached before bind
      // can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private; only bind calls it, with all fourteen arguments resolved.
   */
  private FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnSubmit, @NonNull TextView exchangeEquity,
      @NonNull TopListMyProfileBinding includeProfile, @NonNull LinearLayout layoutAll,
      @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutEscalate, @NonNull Spinner spSelectQueryGroup,
      @NonNull Spinner spSelectSubQueryGroup, @NonNull TextView tvEquitySale,
      @NonNull TextView tvSelectQuery, @NonNull TextView tvSelectSubQuery) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnSubmit = btnSubmit;
    this.exchangeEquity = exchangeEquity;
    this.includeProfile = includeProfile;
    this.layoutAll = layoutAll;
    this.layoutCall = layoutCall;
    this.layoutEmail = layoutEmail;
    this.layoutEscalate = layoutEscalate;
    this.spSelectQueryGroup = spSelectQueryGroup;
    this.spSelectSubQueryGroup = spSelectSubQueryGroup;
    this.tvEquitySale = tvEquitySale;
    this.tvSelectQuery = tvSelectQuery;
    this.tvSelectSubQuery = tvSelectSubQuery;
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // Lookup order, from btn_later to tv_select_sub_query, decides which ID is reported when
      // several are missing.
      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.exchange_equity;
      TextView exchangeEquity = ViewBindings.findChildViewById(rootView, id);
      if (exchangeEquity == null) {
        break missingId;
      }

      id = R.id.include_profile;
      // Looked up as a plain View, since its type comes from the included layout;
      // TopListMyProfileBinding.bind below wraps it.
      View includeProfile = ViewBindings.findChildViewById(rootView, id);
      if (includeProfile == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before layout_all and the later views are checked,
      // so any failure it raises comes ahead of a missing-ID error for those views.
      TopListMyProfileBinding binding_includeProfile = TopListMyProfileBinding.bind(includeProfile);

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_escalate;
      LinearLayout layoutEscalate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEscalate == null) {
        break missingId;
      }

      id = R.id.sp_select_query_group;
      Spinner spSelectQueryGroup = ViewBindings.findChildViewById(rootView, id);
      if (spSelectQueryGroup == null) {
        break missingId;
      }

      id = R.id.sp_select_sub_query_group;
      Spinner spSelectSubQueryGroup = ViewBindings.findChildViewById(rootView, id);
      if (spSelectSubQueryGroup == null) {
        break missingId;
      }

      id = R.id.tv_equity_sale;
      TextView tvEquitySale = ViewBindings.findChildViewById(rootView, id);
      if (tvEquitySale == null) {
        break missingId;
      }

      id = R.id.tv_select_query;
      TextView tvSelectQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuery == null) {
        break missingId;
      }

      id = R.id.tv_select_sub_query;
      TextView tvSelectSubQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubQuery == null) {
        break missingId;
      }

      // Passes binding_includeProfile rather than the raw include View, giving includeProfile
      // typed access to the included layout's views.
      return new FragmentContactUsBinding((LinearLayout) rootView, btnLater, btnSubmit,
          exchangeEquity, binding_includeProfile, layoutAll, layoutCall, layoutEmail, layoutEscalate,
          spSelectQueryGroup, spSelectSubQueryGroup, tvEquitySale, tvSelectQuery, tvSelectSubQuery);
    }
    // Example: if every view through layout_escalate is found but sp_select_query_group is not,
    // the block breaks with id set to R.id.sp_select_query_group. The message names that resource,
    // and later views such as tv_select_sub_query go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
