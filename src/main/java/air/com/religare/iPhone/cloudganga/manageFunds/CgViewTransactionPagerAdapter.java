/*
 * Supplies the transaction tab pages. Titles and page count come from a string-array resource, and
 * getItem builds a new fragment for a position. Position 0 is a payment web view in "recent" mode,
 * 1 the withdrawal screen, 2 block transactions, and 3 a bank web page flagged as bank holding.
 */
package air.com.religare.iPhone.cloudganga.manageFunds;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw.CgFundsWithdrawFragment;
import air.com.religare.iPhone.cloudganga.reports.BankInvestWebFragment;
import air.com.religare.iPhone.cloudganga.reports.noPOA.BlockTransactionsFragment;
import air.com.religare.iPhone.utils.CgConstants;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CgViewTransactionPagerAdapter extends FragmentPagerAdapter {
    String[] viewTransactionPagerHeaders;
    boolean isPendingRequest;

    public CgViewTransactionPagerAdapter(Context context, FragmentManager fm, boolean isPendingRequest) {
        super(fm);
        viewTransactionPagerHeaders = context.getResources().getStringArray(R.array.view_transaction_pager_header_array);
        this.isPendingRequest = isPendingRequest;
    }

    @Override
    public int getCount() {
        // Page count follows the array, so titles without a matching case in getItem produce blank
        // pages.
        return viewTransactionPagerHeaders.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Fallback for any position above 3: a plain Fragment, which has no view of its own.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = new PaymentBoxWebViewFragment();
                Bundle bundle = new Bundle();
                // "recent" makes the payment fragment post to its recent-transaction endpoint
                // instead of the payment one.
                bundle.putString("paymentMode", "recent");
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new CgFundsWithdrawFragment();
                break;
            case 2:
                fragment = new BlockTransactionsFragment();
                break;
            case 3:
                fragment = new BankInvestWebFragment();
                bundle = new Bundle();
                bundle.putBoolean(CgConstants.FROM_BANK_HOLDING, true);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the same array as getCount, so every valid position has a title.
        return viewTransactionPagerHeaders[position];
    }
}
