/*
 * setViewPager adds one title TextView to the inner TabStrip for each adapter page and registers
 * InternalViewPagerListener on the pager. From then on the pager's scroll callbacks move two
 * things: the bar, through TabStrip.onViewPagerPageChanged, and the row's scroll position, through
 * scrollToTab. onPageSelected marks the selected title. Every callback is then passed on to the
 * optional outside listener. Changing distributeEvenly or smoothScroll takes effect on the next
 * setViewPager, because tabs are built and their click handlers bound only there.
 */
package air.com.religare.iPhone.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles over a ViewPager, one per page, with a bar under the selected one that
 * follows the swipe. Tapping a title shows its page. The row scrolls sideways when the titles do
 * not fit, unless they are spread evenly over the width.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gap, in dp, left before the selected title when the row scrolls to it, so the previous title
     * still peeks in.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    /**
     * The dp and sp values below are turned into pixels with the screen density, e.g. 16 dp × 2.0
     * = 32 px.
     */
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;
    private static final int INDICATOR_THICKNESS_DIPS = 3;

    /**
     * TITLE_OFFSET_DIPS already in pixels, e.g. 24 × 3.0 = 72.
     */
    private final int titleOffset;
    private final TabStrip tabStrip;
    private boolean distributeEvenly;
    private boolean smoothScroll = true;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    /**
     * Kept as one instance so setViewPager can remove it from the previous pager before adding it
     * to a new one.
     */
    private final InternalViewPagerListener internalPageChangeListener = new InternalViewPagerListener();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the tab strip fill the full width when the titles are narrower than the view, which
        // evenly distributed tabs need.
        setFillViewport(true);
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Spreads the titles evenly over the width instead of sizing each to its text.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Colours of the selection bar; with several colours they are used per tab in turn.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    /**
     * Also told of page changes; the tabs follow the pager either way.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    /**
     * Builds one title per page of the pager's adapter and follows the pager from now on.
     * smoothScroll decides whether a tapped title scrolls to its page or jumps there.
     */
    public void setViewPager(ViewPager viewPager, boolean smoothScroll) {
        // Old titles are dropped first, so calling this again with another pager or with null
        // never leaves stale tabs.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(internalPageChangeListener);
        }
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(internalPageChangeListener);
            populateTabStrip();
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(true);
        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectable background so a tapped title shows the platform's press
        // feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            // Without an adapter no titles are built. Setting the adapter after this call leaves
            // the row empty until setViewPager is called again.
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = createDefaultTabView(getContext());
            if (distributeEvenly) {
                // Width 0 with weight 1 gives every title the same share of the strip, whatever
                // its text length.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
                tabView.setLayoutParams(lp);
            }
            CharSequence title = adapter.getPageTitle(i);
            tabView.setText(title == null ? "" : title);
            final int position = i;
            // Reads the smoothScroll field when tapped, so it uses the value from the latest
            // setViewPager call.
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position, smoothScroll));
            tabStrip.addView(tabView);
            // Runs after addView, so only the title of the pager's current item starts selected.
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Child positions are only known once laid out, so the row scrolls to the current tab
            // on attach.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Ignores indexes outside the strip, e.g. a callback for a page whose title has not been
        // built.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Example: tab left at 300 px, swipe progress 50 px, titleOffset 72 gives scrollX 278.
            // Tab 0 at offset 0 is not shifted, so it stays flush at the start.
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= titleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Remembered so onPageSelected can tell a settled selection from one that happens
         * mid-swipe.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            // Moves the bar continuously with the swipe before the row scrolls.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // Turns the fraction into pixels of the current title, e.g. 0.4 × 150 px = 60 px
            // further along.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle onPageScrolled already moves the bar and row. Only a
            // selection made while idle, e.g. setCurrentItem without animation, needs them moved
            // here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Selects exactly one title, so the selected text state follows the page.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * The row of titles; draws the selection bar under the selected title, sliding towards the
     * next one while a swipe is in progress.
     */
    private static class TabStrip extends LinearLayout {
        private final int indicatorThickness;
        private final Paint indicatorPaint = new Paint();
        /**
         * Default bar colour when setSelectedIndicatorColors gets nothing.
         */
        private int[] indicatorColors = {0xFF33B5E5};
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default, and the bar is drawn in onDraw.
            setWillNotDraw(false);
            indicatorThickness = (int) (INDICATOR_THICKNESS_DIPS * getResources().getDisplayMetrics().density);
        }

        void setSelectedIndicatorColors(int... colors) {
            // A null or empty array keeps the current colours, so the modulo in onDraw never
            // divides by zero.
            if (colors != null && colors.length > 0) {
                indicatorColors = colors;
            }
            invalidate();
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final int height = getHeight();
            final int childCount = getChildCount();
            // Guards against a selected position left over from before the titles were rebuilt
            // with fewer tabs.
            if (childCount == 0 || selectedPosition >= childCount) {
                return;
            }
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            // Blends the current and next title's edges by the swipe fraction. Example: offset
            // 0.25, current 0–100, next 100–220 gives a bar from 25 to 130. The last tab has no
            // next one, so the blend is skipped there.
            if (selectionOffset > 0f && selectedPosition < (childCount - 1)) {
                View nextTitle = getChildAt(selectedPosition + 1);
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
            }
            // Colours repeat per tab, e.g. with 2 colours tab 3 uses colour 1.
            indicatorPaint.setColor(indicatorColors[selectedPosition % indicatorColors.length]);
            canvas.drawRect(left, height - indicatorThickness, right, height, indicatorPaint);
        }
    }
}
