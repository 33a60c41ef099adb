/*
 * Binds the fragment_search_faqs layout: a linear root holding a search text field and a recycler
 * list. The inflate overloads produce the view tree and call bind. bind requires both children by
 * ID and keeps them in final fields.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchFaqsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTxSearchFaqs;

  @NonNull
  public final RecyclerView rvSearchFaqs;

  private FragmentSearchFaqsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTxSearchFaqs, @NonNull RecyclerView rvSearchFaqs) {
    this.rootView = rootView;
    this.edTxSearchFaqs = edTxSearchFaqs;
    this.rvSearchFaqs = rvSearchFaqs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root reaches bind; attaching is done by hand afterwards, and
    // a null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_search_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFaqsBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child ends the block with id still set to it; if ed_tx_search_faqs is
    // absent, rv_search_faqs is never looked up and the message names ed_tx_search_faqs.
    missingId: {
      id = R.id.ed_tx_search_faqs;
      EditText edTxSearchFaqs = ViewBindings.findChildViewById(rootView, id);
      if (edTxSearchFaqs == null) {
        break missingId;
      }

      id = R.id.rv_search_faqs;
      RecyclerView rvSearchFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFaqs == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class fails with ClassCastException.
      return new FragmentSearchFaqsBinding((LinearLayout) rootView, edTxSearchFaqs, rvSearchFaqs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
