/*
 * Supplies ViewPager2 pages for a four-tab quote screen: overview, market depth (a guest variant
 * for guest users), a web view page built from the bundle's segment id and symbol, and news. The
 * page count is the totalItem passed in, so it must not exceed the four positions createFragment
 * handles.
 */
package air.com.religare.iPhone.cloudganga.getquote;

import air.com.religare.iPhone.GuestMarketDepthFragment;
import air.com.religare.iPhone.cloudganga.getquote.news.CgGetQuoteNewsFragment;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class GetQuoteFourPagerAdapter extends FragmentStateAdapter {

    Bundle bundle;
    boolean isGuestUser;
    int totalItem;
    public GetQuoteFourPagerAdapter(@NonNull Fragment fragment, int totalItem, Bundle bundle, boolean isGuestUser) {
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
                if (isGuestUser) {
                    fragment = GuestMarketDepthFragment.Companion.newInstance(true, "MarketDepth");
                } else {
                    fragment = CgMarketDepthFragment.getInstance();
                }
                break;
            case 2:
                // Needs a non-null bundle with a numeric SEGMENT_ID string. Otherwise the page
                // fragment stays null, and a parse failure is only printed.
                try {
                    if (bundle != null) {
                        String segmentId = bundle.getString(CgUtils.SEGMENT_ID);
                        if (segmentId != null) {
                            String scripToken = bundle.getString(CgUtils.SYMBOL);
                            fragment = GetQuoteWebViewFragment.Companion.newInstance(Integer.parseInt(segmentId), scripToken);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // The news page receives the same Bundle instance the adapter was given.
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
