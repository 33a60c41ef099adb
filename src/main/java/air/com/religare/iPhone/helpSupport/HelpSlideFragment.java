/*
 * Shows a paged walkthrough of drawable images with page dots, Next and Back buttons and a Skip
 * link, and takes itself off the back stack when the user finishes or skips. The image ids come in
 * through the constructor. onCreateView gives the pager an adapter that creates one
 * ScreenSlidePageFragment per image, and a page-change listener keeps the buttons and dots in step
 * with the pager. currantPos is set only when a page is selected, and it is the page the Next and
 * Back buttons step from. onResume hides the host toolbar and onPause shows the pre-login toolbar
 * again, so the walkthrough covers the screen only while it is in front.
 */
package air.com.religare.iPhone.helpSupport;

import air.com.religare.iPhone.MainActivity;
import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgPreLoginMarketActivity;
import air.com.religare.iPhone.utils.CgUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class HelpSlideFragment extends Fragment {

    public static String TAG = "HelpSlideFragment";

    ViewPager vpPager;
    Button btnNext, btnPrevious;
    TextView textSkip;
    ScreenSlidePagerAdapter screenSlidePagerAdapter;
    int currantPos = 0;
    Toolbar toolbar;
    /**
     * Fixed pool of 16 dots, each bound to the id at the same index in imgIds, so both arrays must
     * keep the same length and order.
     */
    ImageView indicators[] = new ImageView[16];

    int imgIds[] = {R.id.intro_indicator_0, R.id.intro_indicator_1, R.id.intro_indicator_2,
            R.id.intro_indicator_3, R.id.intro_indicator_4, R.id.intro_indicator_5, R.id.intro_indicator_6, R.id.intro_indicator_7, R.id.intro_indicator_8,
            R.id.intro_indicator_9,R.id.intro_indicator_10,R.id.intro_indicator_11,
            R.id.intro_indicator_12,R.id.intro_indicator_13,R.id.intro_indicator_14,R.id.intro_indicator_15};

    /**
     * Image resource ids, one per page; this stays null when the no-argument constructor is used.
     */
    int [] imgResList;
    /**
     * Page count taken at construction and used to decide how many dots stay visible.
     */
    int imgListLen;
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reports at least one page so the pager is never empty; with a null or empty list
            // that single page shows the fallback image from getItem.
            int result = 1;
            if(imgResList != null && imgResList.length>0){
                result = imgResList.length;
            }
            return result;
        }

        @Override
        public Fragment getItem(int position) {

            // Fallback drawable used when the list is missing or the position is past its end.
            int imgRes = R.drawable.m1_touch_navigation;
            if (imgResList != null && imgResList.length > 0 && imgResList.length > position){
                imgRes = imgResList[position];
            }

            return new ScreenSlidePageFragment(imgRes);
        }
    }

    /**
     * Leaves imgResList null, which makes onCreateView pop this fragment off the back stack.
     */
    public HelpSlideFragment(){

    }

    @SuppressLint("ValidFragment")
    public HelpSlideFragment(int [] imagesRes){
        this.imgResList = imagesRes;
        imgListLen = this.imgResList.length;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help_slide2, container, false);
        vpPager = (ViewPager) view.findViewById(R.id.wpager);
        btnNext = (Button) view.findViewById(R.id.intro_btn_next);
        btnPrevious = (Button) view.findViewById(R.id.intro_btn_back);
        textSkip = (TextView) view.findViewById(R.id.text_skip);

        // Only the pre-login host has this toolbar; under any other host the field stays null and
        // the null checks below skip it.
        if (getActivity() instanceof CgPreLoginMarketActivity) {
            toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_prelogin_market_activity);
        }

        for (int i = 0; i< indicators.length; i++){
            indicators[i] = (ImageView) view.findViewById(imgIds[i]);
        }

        // Dots whose index is below imgListLen are shown and the rest are removed from the layout.
        // With 3 images, dots 0 to 2 show and dots 3 to 15 are gone. More than 16 images still
        // show only 16 dots.
        for (int i= 0; i< indicators.length; i++ ){
            if(imgListLen>i){
                indicators[i].setVisibility(View.VISIBLE);
            }else{
                indicators[i].setVisibility(View.GONE);
            }
        }

        // Marks the first dot before any page event fires, because the listener reacts only to
        // later changes.
        updateIndicators(0);

        if(imgResList != null){
            imgResList = CgUtils.cleanIntegerArray(imgResList);
            screenSlidePagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
            vpPager.setAdapter(screenSlidePagerAdapter);
        }else{
            // There are no images to show, so the fragment closes itself at once.
            getActivity().getSupportFragmentManager().popBackStack();
        }


        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                CgUtils.showLog(TAG, "Position " + position);
                if (position == 0) {
                    btnPrevious.setVisibility(View.GONE);
                } else {
                    btnPrevious.setVisibility(View.VISIBLE);
                }

                if (imgResList != null) {
                    // Example: with 4 images, position 3 and above turns Next into a text-only
                    // "Got It" button, and earlier pages show only the arrow icon.
                    if (position >= imgResList.length - 1) {
                        btnNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        btnNext.setText("Got It");
                    } else {
                        btnNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_next, 0);
                        btnNext.setText("");
                    }
                } else {
                    btnNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    btnNext.setText("Got It");
                }
            }

            @Override
            public void onPageSelected(int position) {
                // This is the only place currantPos changes, so the buttons act on the last
                // settled page and not on one caught mid-scroll.
                currantPos = position;
                updateIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imgResList != null) {
                    // On the last page Next closes the walkthrough instead of moving forward.
                    if (currantPos >= imgResList.length - 1) {
                        getFragmentManager().popBackStack();
                    } else {
                        vpPager.setCurrentItem(currantPos + 1);
                    }
                } else {
                    getFragmentManager().popBackStack();
                }

            }
        });

        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 has no previous page, so the click does nothing there.
                if (currantPos != 0) {
                    vpPager.setCurrentItem(currantPos - 1);
                }
            }
        });

        textSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the toolbar before popping; onPause runs as the fragment leaves and makes
                // the pre-login toolbar visible again.
                setToolbarVisibility();
                getFragmentManager().popBackStack();
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Gives the screen underneath back the pre-login toolbar that setToolbarVisibility hid.
        if (getActivity() instanceof CgPreLoginMarketActivity) {
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        setToolbarVisibility();

    }

    /**
     * Hides the toolbar that belongs to the current host: the static MainActivity.toolbar, or the
     * pre-login toolbar found in onCreateView. Any other host is left unchanged.
     */
    public void setToolbarVisibility() {

        if (getActivity() instanceof MainActivity) {
            if (MainActivity.toolbar != null) {
                MainActivity.toolbar.setVisibility(View.GONE);

            }
        } else if (getActivity() instanceof CgPreLoginMarketActivity) {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the dot at position the selected background and every other dot the unselected one; a
     * position of 16 or more leaves all dots unselected.
     */
    void updateIndicators(int position) {

        for (int i = 0; i < indicators.length; i++) {
            indicators[i]
                    .setBackgroundResource(

                            i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected
                    );
        }
    }



}
