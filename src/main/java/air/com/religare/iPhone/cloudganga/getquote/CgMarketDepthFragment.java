/*
 * Shows the market depth tab by inflating a data-bound layout and keeping its binding in a static
 * field, so the static bindMarketDepthData can push a CgScripDetail into whichever view currently
 * exists. Updates sent while no view exists, or with a null quote, are dropped.
 */
package air.com.religare.iPhone.cloudganga.getquote;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.databinding.GetQuoteMarketDepthDataBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

/**
 * Keeps its data binding in a static field so bindMarketDepthData can push quote updates from
 * anywhere while a view exists.
 */
public class CgMarketDepthFragment extends Fragment {
    public static GetQuoteMarketDepthDataBinding marketDepthDataBinding;
    public static CgMarketDepthFragment getInstance(){
        return new CgMarketDepthFragment();
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cg_market_depth,container,false);
        marketDepthDataBinding = DataBindingUtil.bind(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Clears the field only if it still points at this fragment's view, so a newer instance
        // that already replaced the binding keeps it when an older view is destroyed.
        if (marketDepthDataBinding != null && marketDepthDataBinding.getRoot() == getView()) {
            marketDepthDataBinding = null;
        }
        super.onDestroyView();
    }

    public static void bindMarketDepthData(CgScripDetail quoteData) {
        if (marketDepthDataBinding != null && quoteData != null){
            marketDepthDataBinding.setQuoteData(quoteData);
        }
    }

}
