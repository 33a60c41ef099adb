/*
 * Shows the overview tab of a quote: segment-dependent high/low labels, data-bound quote fields
 * and a maturity row that is hidden for some segments. The binding and the last pushed quote live
 * in static fields, so the static bindOverViewData and bindMaturityDate can update the view from
 * outside. The cached quote is replayed into a newly created view. onDestroy clears the cache and,
 * if it still owns it, the binding.
 */
package air.com.religare.iPhone.cloudganga.getquote;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.GetQuoteOverviewDataBinding;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

public class CgOverViewFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroy; the static update methods do nothing while it
     * is null.
     */
    public static GetQuoteOverviewDataBinding overviewDataBinding;
    View view;
    int SID;
    TextView textHigh, textLow;
    ImageView ivRefresh;
    /**
     * Last quote pushed through bindOverViewData, replayed by onCreateView.
     */
    static public CgScripDetail tempCgScripDetail;
    LinearLayout llMaturity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_over_view, container, false);
        textHigh = view.findViewById(R.id.txt_high);
        textLow = view.findViewById(R.id.txt_low);
        textLow = view.findViewById(R.id.txt_low);
        ivRefresh = view.findViewById(R.id.ivRefresh);
        // Tapping the refresh icon only hides it.
        ivRefresh.setOnClickListener(v -> ivRefresh.setVisibility(View.GONE));
        if (getParentFragment() != null && getParentFragment().getArguments() != null) {
            // Needs a numeric SEGMENT_ID string in the parent's arguments; otherwise
            // Integer.parseInt throws and view creation fails.
            SID = Integer.parseInt(getParentFragment().getArguments().getString(CgUtils.SEGMENT_ID));
            // Segments 1, 3 and 15 get 52-week high/low labels and the rest get the str_oi and
            // str_c_oi labels. This is the same split used by CgScripDetail.setTextLabel and
            // getHighLowValue, so labels match values.
            if (SID == 1 || SID == 3 || SID == 15) {
                textHigh.setText(view.getContext().getResources().getString(R.string.str_52_w_h));
                textLow.setText(view.getContext().getResources().getString(R.string.str_52_w_l));
            } else {
                textHigh.setText(view.getContext().getResources().getString(R.string.str_oi));
                textLow.setText(view.getContext().getResources().getString(R.string.str_c_oi));
            }
        }
        overviewDataBinding = DataBindingUtil.bind(view);
        if (tempCgScripDetail != null && overviewDataBinding != null) {
            overviewDataBinding.setQuoteData(tempCgScripDetail);
            // Only segments 1 and 3 hide the maturity row; segment 15 keeps it visible even though
            // it gets the 52-week labels.
            if (CgOverViewFragment.tempCgScripDetail.SID == 1 || CgOverViewFragment.tempCgScripDetail.SID == 3){
                overviewDataBinding.llMaturity.setVisibility(View.GONE);
            }else {
                overviewDataBinding.llMaturity.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * The quote is cached only when a binding exists, so a quote pushed before the first view is
     * created is neither shown nor replayed later.
     */
    static public void bindOverViewData(CgScripDetail quoteData) {
        if (overviewDataBinding != null && quoteData != null){
            tempCgScripDetail = quoteData;
            overviewDataBinding.setQuoteData(quoteData);
            if (quoteData.SID == 1 || quoteData.SID == 3){
                overviewDataBinding.llMaturity.setVisibility(View.GONE);
            }else {
                overviewDataBinding.llMaturity.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The date is not cached, so a date pushed while no view exists is lost; any exception is
     * printed, not thrown.
     */
    public static void bindMaturityDate(String date){
        try{
            if (overviewDataBinding != null){
                overviewDataBinding.setMaturityDate(date);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        tempCgScripDetail = null;
        if (overviewDataBinding != null && overviewDataBinding.getRoot() == view) {
            overviewDataBinding = null;
        }
    }
}
