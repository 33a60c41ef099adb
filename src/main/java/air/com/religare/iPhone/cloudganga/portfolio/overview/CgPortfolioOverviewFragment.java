/*
 * Shows three portfolio totals (market value, unrealized gain/loss and today's gain/loss) as
 * tappable tiles, and swaps a child fragment below them to match the tapped tile. The total texts
 * are static, so values arrive either through the static setters or through the
 * PortfolioOverviewCallback methods. Both paths format through CgSummary.getFormattedValue and
 * color the percentage green at zero or above. onCreateView inflates the view and resets the tiles
 * to zero. onStart simulates a tap on the market tile while the container is visible.
 * onDestroyView clears the static references only if they still belong to this fragment's view.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview;

import air.com.religare.iPhone.EventTracking;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.portfolio.overview.marketValue.CgMarketValueFragment;
import air.com.religare.iPhone.cloudganga.portfolio.overview.unrealizedGainLoss.CgUnrealizedGainLossFragment;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.MyApplication;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CgPortfolioOverviewFragment extends Fragment implements View.OnClickListener, PortfolioOverviewCallback {

    /**
     * Also used as the tag of every child fragment the tiles load through switchContent.
     */
    public static String TAG = "CgPortfolioOverviewFragment";
    View view;
    ImageView imageViewMarket, imageViewUnrealized, imageViewTodays;
    FrameLayout frameLayout;
    /**
     * These views are static so the static setters below can update them without a fragment
     * reference. They point at the most recently inflated view and are cleared when it is destroyed.
     */
    static TextView textMrketValue, textUnrealValue, textTodayValue, txtTodayPercValue, txtUnrealPercValue;
    LinearLayout layoutMarket, layoutUnrealized, layoutToday;
    SharedPreferences sharedPreferences;
    /**
     * Set in initializeControls and cleared in onDestroyView. When it is null, the static setters
     * fall back to the application context's resources.
     */
    static Resources resources;

    public CgPortfolioOverviewFragment() {

    }

    private void initializeControls() {
        imageViewMarket = view.findViewById(R.id.img_up_mkt);
        imageViewUnrealized = view.findViewById(R.id.img_up_unrealized);
        imageViewTodays = view.findViewById(R.id.img_up_todays);
        layoutMarket = view.findViewById(R.id.layout_market_value);
        layoutUnrealized = view.findViewById(R.id.layout_unrealized);
        layoutToday = view.findViewById(R.id.layout_today_gain_loss);
        textMrketValue = view.findViewById(R.id.txt_market_value);
        textUnrealValue = view.findViewById(R.id.txt_unrealized_value);
        txtUnrealPercValue = view.findViewById(R.id.txt_unrealized_perc_value);
        textTodayValue = view.findViewById(R.id.txt_todays_unrealized_value);
        txtTodayPercValue = view.findViewById(R.id.txt_todays_unrealized_perc_value);
        frameLayout = view.findViewById(R.id.frame_overview_container_portfolio);
        // getActivity() is available here because onCreateView runs only while the fragment is
        // attached.
        resources = getActivity().getResources();
        layoutMarket.setOnClickListener(this);
        layoutUnrealized.setOnClickListener(this);
        layoutToday.setOnClickListener(this);
        // Placeholders until the first value arrives; the percentages use the same "(x%)" shape
        // that the setters write.
        textMrketValue.setText("0.00");
        textUnrealValue.setText("0.00");
        txtUnrealPercValue.setText("(0.00%)");
        textTodayValue.setText("0.00");
        txtTodayPercValue.setText("(0.00%)");

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    /**
     * Picks the child fragment for the given arrow id and shows only that tile's arrow. The three
     * checks are independent, so every arrow is set visible or invisible on each call. An id
     * matching none of them hides all three arrows and keeps the default market-value fragment.
     * Example: R.id.img_up_todays hides the market and unrealized arrows and loads
     * CgUnrealizedGainLossFragment.newInstance(false).
     */
    private void setImgUpVisibility(int selected) {
        Fragment fragment = new CgMarketValueFragment();
        if (selected == R.id.img_up_mkt) {
            fragment = new CgMarketValueFragment();
            imageViewMarket.setVisibility(View.VISIBLE);
        } else {
            imageViewMarket.setVisibility(View.INVISIBLE);

        }
        if (selected == R.id.img_up_unrealized) {

            fragment = CgUnrealizedGainLossFragment.newInstance(true);
            imageViewUnrealized.setVisibility(View.VISIBLE);

        } else {
            imageViewUnrealized.setVisibility(View.INVISIBLE);

        }
        if (selected == R.id.img_up_todays) {

            fragment = CgUnrealizedGainLossFragment.newInstance(false);
            imageViewTodays.setVisibility(View.VISIBLE);

        } else {
            imageViewTodays.setVisibility(View.INVISIBLE);

        }
        // Passing false swaps through the child fragment manager with no back-stack entry, so
        // tapping tiles builds up no back history.
        switchContent(fragment, TAG, false);

    }


    /**
     * A value sent while no view exists is dropped, not stored. The tile then shows 0.00 until the
     * next call made after inflation.
     */
    public static void setMarketValue(double marketValue) {
        if (textMrketValue != null)
            textMrketValue.setText(CgSummary.getFormattedValue(marketValue));
    }

    /**
     * Example: value -1234.5 and percent -2.5 give "-1,234.50" and "(-2.50%)", with the percentage
     * in the loss color. A percent of exactly 0 counts as a gain and is shown green.
     */
    public static void setTodaysValues(double value, double percent) {
        if (textTodayValue != null && txtTodayPercValue != null) {
            textTodayValue.setText(CgSummary.getFormattedValue(value));
            txtTodayPercValue.setText("(" + CgSummary.getFormattedValue(percent) + "%)");
            if (resources != null) {
                if (percent >= 0) {
                    txtTodayPercValue.setTextColor(resources.getColor(R.color.app_green));
                } else {
                    txtTodayPercValue.setTextColor(resources.getColor(R.color.net_pos_real_unreal_value));
                }
            } else {
                if (percent >= 0) {
                    txtTodayPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.app_green));
                } else {
                    txtTodayPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                }
            }
        }

    }

    /**
     * Same formatting and color rule as setTodaysValues, applied to the unrealized tile.
     */
    public static void setUnrealizedValues(double value, double percent) {
        if (textUnrealValue != null && txtUnrealPercValue != null) {
            textUnrealValue.setText(CgSummary.getFormattedValue(value));
            txtUnrealPercValue.setText("(" + CgSummary.getFormattedValue(percent) + "%)");
            if (resources != null) {
                if (percent >= 0) {
                    txtUnrealPercValue.setTextColor(resources.getColor(R.color.app_green));
                } else {
                    txtUnrealPercValue.setTextColor(resources.getColor(R.color.net_pos_real_unreal_value));
                }
            } else {
                if (percent >= 0) {
                    txtUnrealPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.app_green));
                } else {
                    txtUnrealPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                }
            }
        }
    }

    /**
     * Like the static setters, the callback methods do nothing while no view is inflated.
     */
    @Override
    public void getMarketValue(float marketValue) {
        if (textMrketValue == null) return;
        textMrketValue.setText(CgSummary.getFormattedValue(marketValue));
    }

    @Override
    public void getTodaysValue(float todaysGain, float todaysPercent) {
        if (textTodayValue == null || txtTodayPercValue == null) return;
        textTodayValue.setText(CgSummary.getFormattedValue(todaysGain));
        txtTodayPercValue.setText("(" + CgSummary.getFormattedValue(todaysPercent) + "%)");
        // Colors come from the attached activity when there is one, otherwise from the application
        // context. A callback arriving after detach therefore still colors the text, as long as
        // the static views are set.
        if (getActivity() != null) {
            if (todaysPercent >= 0) {
                txtTodayPercValue.setTextColor(getActivity().getResources().getColor(R.color.app_green));
            } else {
                txtTodayPercValue.setTextColor(getActivity().getResources().getColor(R.color.net_pos_real_unreal_value));
            }
        } else {
            if (todaysPercent >= 0) {
                txtTodayPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.app_green));
            } else {
                txtTodayPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
            }
        }
    }

    @Override
    public void getUnRealizedValue(float unrealizedValue, float unrealizedPercent) {
        if (textUnrealValue == null || txtUnrealPercValue == null) return;
        textUnrealValue.setText(CgSummary.getFormattedValue(unrealizedValue));
        txtUnrealPercValue.setText("(" + CgSummary.getFormattedValue(unrealizedPercent) + "%)");
        if (getActivity() != null) {
            if (unrealizedPercent >= 0) {
                txtUnrealPercValue.setTextColor(getActivity().getResources().getColor(R.color.app_green));
            } else {
                txtUnrealPercValue.setTextColor(getActivity().getResources().getColor(R.color.net_pos_real_unreal_value));
            }
        } else {
            if (unrealizedPercent >= 0) {
                txtUnrealPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.app_green));
            } else {
                txtUnrealPercValue.setTextColor(MyApplication.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
            }
        }
    }

    /**
     * Each tile loads its fragment and stores its choice under PORTFOLIO_CLICKED_ITEM: 100 for
     * market value and 101 for either gain/loss tile. commit() writes to disk synchronously on the
     * main thread. Only the two gain/loss tiles send an analytics event.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_market_value) {
            setImgUpVisibility(R.id.img_up_mkt);
            sharedPreferences.edit().putInt("PORTFOLIO_CLICKED_ITEM", 100).commit();
        } else if (id == R.id.layout_unrealized) {
            setImgUpVisibility(R.id.img_up_unrealized);
            sharedPreferences.edit().putInt("PORTFOLIO_CLICKED_ITEM", 101).commit();
            EventTracking.INSTANCE.sendPortfolioOverviewTabEvent("Gain/Loss");
        } else if (id == R.id.layout_today_gain_loss) {
            setImgUpVisibility(R.id.img_up_todays);
            sharedPreferences.edit().putInt("PORTFOLIO_CLICKED_ITEM", 101).commit();
            EventTracking.INSTANCE.sendPortfolioOverviewTabEvent("Todays Gain/Loss");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cg_portfolio_overview, container, false);
        initializeControls();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The views are static and shared by every instance, so they are cleared only while they
        // still point into this view. If a newer instance has already inflated its own view, the
        // comparison fails and the newer references are kept.
        if (view != null && textMrketValue == view.findViewById(R.id.txt_market_value)) {
            textMrketValue = null;
            textUnrealValue = null;
            textTodayValue = null;
            txtTodayPercValue = null;
            txtUnrealPercValue = null;
            resources = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-selects the market tile on each start, so coming back to the screen shows market
        // value whichever tile was tapped before. This also rewrites the stored preference to 100.
        if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
            CgUtils.showLog(TAG, "frameLayout ");
            layoutMarket.performClick();
        }
    }

    /**
     * With isSwitchContentOutSide true, the container is replaced through the activity's fragment
     * manager, with a back-stack entry and state loss allowed. With false, this fragment's child
     * manager is used with a plain commit, which throws if called after the state has been saved.
     */
    public void switchContent(Fragment fragment, String tag, boolean isSwitchContentOutSide) {



        CgUtils.showLog(tag, "switchContent");

        /* Hide the keyboard */
        CgUtils.hiddenKeyboard(getActivity());

        if (isSwitchContentOutSide) {

            this.getActivity().getSupportFragmentManager().beginTransaction()

                    .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in,
                            R.anim.slide_out_to_right)

                    .replace(R.id.frame_overview_container_portfolio, fragment, tag).addToBackStack(null)

                    .commitAllowingStateLoss();

        } else {

            getChildFragmentManager().beginTransaction()

                    .setCustomAnimations(R.anim.slide_in_from_left, R.anim.fade_out, R.anim.fade_in,
                            R.anim.slide_out_to_right)

                    .replace(R.id.frame_overview_container_portfolio, fragment, tag)

                    .commit();

        }

    }
}
