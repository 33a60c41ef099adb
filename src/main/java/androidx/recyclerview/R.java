package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 2130969004;
        public static int fastScrollHorizontalThumbDrawable = 2130969005;
        public static int fastScrollHorizontalTrackDrawable = 2130969006;
        public static int fastScrollVerticalThumbDrawable = 2130969007;
        public static int fastScrollVerticalTrackDrawable = 2130969008;
        public static int layoutManager = 2130969143;
        public static int recyclerViewStyle = 2130969401;
        public static int reverseLayout = 2130969408;
        public static int spanCount = 2130969495;
        public static int stackFromEnd = 2130969513;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165437;
        public static int fastscroll_margin = 2131165438;
        public static int fastscroll_minimum_range = 2131165439;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165455;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165456;
        public static int item_touch_helper_swipe_escape_velocity = 2131165457;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362686;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = new int[]{android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969143, 2130969408, 2130969495, 2130969513};

        private styleable() {
        }
    }

    private R() {
    }

}
