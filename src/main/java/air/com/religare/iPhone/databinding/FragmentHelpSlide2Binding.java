/*
 * Binds the fragment_help_slide2 layout, whose root is a FrameLayout, to twenty of its child
 * views: two Buttons, sixteen ImageViews with indicator IDs numbered 0 to 15, a TextView and a
 * ViewPager. inflate builds the view tree and passes it to bind. bind looks up each ID in turn and
 * throws a NullPointerException naming the first ID that is absent. When every lookup succeeds,
 * bind hands all views to the private constructor, and the final fields then always refer to views
 * of that single inflated tree.
 */
package air.com.religare.iPhone.databinding;

import air.com.religare.iPhone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Can only be created through inflate or bind, since the constructor is private; each public field
 * holds the view found for the matching ID.
 */
public final class FragmentHelpSlide2Binding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button introBtnBack;

  @NonNull
  public final Button introBtnNext;

  @NonNull
  public final ImageView introIndicator0;

  @NonNull
  public final ImageView introIndicator1;

  /**
   * Fields, parameters and lookups list the indicators in text order of their names, so 10 to 15
   * come between 1 and 2; the number in a name matches intro_indicator_N, not a position in this
   * list.
   */
  @NonNull
  public final ImageView introIndicator10;

  @NonNull
  public final ImageView introIndicator11;

  @NonNull
  public final ImageView introIndicator12;

  @NonNull
  public final ImageView introIndicator13;

  @NonNull
  public final ImageView introIndicator14;

  @NonNull
  public final ImageView introIndicator15;

  @NonNull
  public final ImageView introIndicator2;

  @NonNull
  public final ImageView introIndicator3;

  @NonNull
  public final ImageView introIndicator4;

  @NonNull
  public final ImageView introIndicator5;

  @NonNull
  public final ImageView introIndicator6;

  @NonNull
  public final ImageView introIndicator7;

  @NonNull
  public final ImageView introIndicator8;

  @NonNull
  public final ImageView introIndicator9;

  @NonNull
  public final TextView textSkip;

  @NonNull
  public final ViewPager wpager;

  /**
   * Twenty parameters follow the root and sixteen of them are ImageViews, so a swapped indicator
   * in bind's call compiles and silently binds the wrong image; the order must stay identical in
   * both places.
   */
  private FragmentHelpSlide2Binding(@NonNull FrameLayout rootView, @NonNull Button introBtnBack,
      @NonNull Button introBtnNext, @NonNull ImageView introIndicator0,
      @NonNull ImageView introIndicator1, @NonNull ImageView introIndicator10,
      @NonNull ImageView introIndicator11, @NonNull ImageView introIndicator12,
      @NonNull ImageView introIndicator13, @NonNull ImageView introIndicator14,
      @NonNull ImageView introIndicator15, @NonNull ImageView introIndicator2,
      @NonNull ImageView introIndicator3, @NonNull ImageView introIndicator4,
      @NonNull ImageView introIndicator5, @NonNull ImageView introIndicator6,
      @NonNull ImageView introIndicator7, @NonNull ImageView introIndicator8,
      @NonNull ImageView introIndicator9, @NonNull TextView textSkip, @NonNull ViewPager wpager) {
    this.rootView = rootView;
    this.introBtnBack = introBtnBack;
    this.introBtnNext = introBtnNext;
    this.introIndicator0 = introIndicator0;
    this.introIndicator1 = introIndicator1;
    this.introIndicator10 = introIndicator10;
    this.introIndicator11 = introIndicator11;
    this.introIndicator12 = introIndicator12;
    this.introIndicator13 = introIndicator13;
    this.introIndicator14 = introIndicator14;
    this.introIndicator15 = introIndicator15;
    this.introIndicator2 = introIndicator2;
    this.introIndicator3 = introIndicator3;
    this.introIndicator4 = introIndicator4;
    this.introIndicator5 = introIndicator5;
    this.introIndicator6 = introIndicator6;
    this.introIndicator7 = introIndicator7;
    this.introIndicator8 = introIndicator8;
    this.introIndicator9 = introIndicator9;
    this.textSkip = textSkip;
    this.wpager = wpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSlide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container and the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSlide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own FrameLayout root, which bind
    // needs; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_help_slide2, parent, false);
    // Attaching happens here instead; a true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSlide2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    // Every failed lookup breaks out of this block to the single error path below, so one throw
    // serves all twenty checks.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found; only the first gap is reported, so with intro_indicator_3 and wpager both missing
      // the message names intro_indicator_3.
      id = R.id.intro_btn_back;
      // findChildViewById returns null rather than throwing when no view below rootView has the
      // ID, and that null drives the break.
      Button introBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (introBtnBack == null) {
        break missingId;
      }

      id = R.id.intro_btn_next;
      Button introBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (introBtnNext == null) {
        break missingId;
      }

      id = R.id.intro_indicator_0;
      ImageView introIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator0 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_1;
      ImageView introIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator1 == null) {
        break missingId;
      }

      // The search for intro_indicator_10 runs before intro_indicator_2, following the text order
      // of the names.
      id = R.id.intro_indicator_10;
      ImageView introIndicator10 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator10 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_11;
      ImageView introIndicator11 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator11 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_12;
      ImageView introIndicator12 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator12 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_13;
      ImageView introIndicator13 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator13 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_14;
      ImageView introIndicator14 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator14 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_15;
      ImageView introIndicator15 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator15 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_2;
      ImageView introIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator2 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_3;
      ImageView introIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator3 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_4;
      ImageView introIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator4 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_5;
      ImageView introIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator5 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_6;
      ImageView introIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator6 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_7;
      ImageView introIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator7 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_8;
      ImageView introIndicator8 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator8 == null) {
        break missingId;
      }

      id = R.id.intro_indicator_9;
      ImageView introIndicator9 = ViewBindings.findChildViewById(rootView, id);
      if (introIndicator9 == null) {
        break missingId;
      }

      id = R.id.text_skip;
      TextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      id = R.id.wpager;
      ViewPager wpager = ViewBindings.findChildViewById(rootView, id);
      if (wpager == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires the view passed to bind
      // to be a FrameLayout, otherwise ClassCastException.
      return new FragmentHelpSlide2Binding((FrameLayout) rootView, introBtnBack, introBtnNext,
          introIndicator0, introIndicator1, introIndicator10, introIndicator11, introIndicator12,
          introIndicator13, introIndicator14, introIndicator15, introIndicator2, introIndicator3,
          introIndicator4, introIndicator5, introIndicator6, introIndicator7, introIndicator8,
          introIndicator9, textSkip, wpager);
    }
    // Converts the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
