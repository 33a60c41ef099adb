package air.com.religare.iPhone.reports;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The trading tabs of TradingFragment, one page for each fragment of the list it builds (order
 * book, trade book, positions, holdings, then the tabs that the POA and bank-invest flags add and
 * the trading limits).
 */
public class ReportNonPOAPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public ReportNonPOAPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
