/*
 * Supplies ViewPager2 pages for a three-tab quote screen: overview, market depth (a guest variant
 * for guest users) and news. The page count comes from the totalItem passed in, so it should not
 * exceed the three positions createFragment handles.
 */
package air.com.religare.iPhone.cloudganga.getquote;

import air.com.religare.iPhone.GuestMarketDepthFragment;
import air.com.religare.iPhone.cloudganga.getquote.news.CgGetQuoteNewsFragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class GetQuotePagerAdapter extends FragmentStateAdapter {

    Bundle bundle;
    boolean isGuestUser;
    int totalItem;
    public GetQuotePagerAdapter(@NonNull Fragment fragment, int totalItem, Bundle bundle, boolean isGuestUser) {
        super(fragment);
        this.bundle = bundle;
        this.isGuestUser = isGuestUser;
        this.totalItem = totalItem;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment =  new CgOverViewFragment();
                break;
            case 1:
                // Guest users get GuestMarketDepthFragment instead of CgMarketDepthFragment, which
                // takes its updates from CgMarketDepthFragment.bindMarketDepthData.
                if (isGuestUser) {
                    fragment = GuestMarketDepthFragment.Companion.newInstance(true, "MarketDepth");
                } else {
                    fragment = CgMarketDepthFragment.getInstance();
                }
                break;
            case 2:
                // The news page receives the adapter's bundle as its arguments.
                fragment = new CgGetQuoteNewsFragment();
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return totalItem;
    }

}
