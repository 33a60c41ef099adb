/*
 * Tests the help and support screens reached from the main screen's drawer. start() opens the help
 * list before each test. List rows are opened with tapRow's touch events, and results are read
 * through the shown fragment, the screen text, dialogs and the Firestore feedback collection.
 */
package air.com.religare.iPhone.helpSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.helpAndSupport.CgContactUsFragment;
import air.com.religare.iPhone.cloudganga.helpAndSupport.CgHelpAndSupportFragment;
import air.com.religare.iPhone.host.AppHost;
import air.com.religare.iPhone.host.AppHostRunner;
import air.com.religare.iPhone.host.DemoMainScreen;
import air.com.religare.iPhone.host.DemoSession;

import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Rule;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Help and support from the drawer: the FAQ search and a help slide. */
@RunWith(AppHostRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HelpAndSupportTest {

    @Rule
    public final DemoMainScreen app = new DemoMainScreen();

    @Before
    public void start() throws Exception {
        app.main().findViewById(R.id.ll_help_support).performClick();
        AppHost.settle();
    }

    /** A finger's tap on a row of the list (the list reacts to touches, not to clicks). */
    private static void tapRow(RecyclerView list, int position) {
        // Scrolling first lets the layout create a holder for the position, since a row off
        // screen, such as 16, has none and the lookup would return null.
        list.scrollToPosition(position);
        AppHost.settle();
        AppHost.tap(list, list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void faqsAreSearched() throws Exception {
        assertTrue(app.shown() instanceof HelpAndSupportFragment);
        // Row 16 of the help list opens the FAQ search.
        tapRow(app.shown().requireView().findViewById(R.id.rv_help_support), 16);

        assertTrue(app.shown() instanceof SearchFAQsFragment);
        RecyclerView faqs = app.shown().requireView().findViewById(R.id.rv_search_faqs);
        // The search list holds 4 questions before any text is typed.
        assertEquals(4, faqs.getAdapter().getItemCount());
        ((EditText) app.shown().requireView().findViewById(R.id.ed_tx_search_faqs)).setText("funds");
        AppHost.settle();
        // Typing funds narrows the list to a single question.
        assertEquals(1, faqs.getAdapter().getItemCount());
        assertTrue(AppHost.screenText().contains("How do I add funds?"));
        // fewer than three letters show every question again
        ((EditText) app.shown().requireView().findViewById(R.id.ed_tx_search_faqs)).setText("fu");
        AppHost.settle();
        // The count is read again from a fresh lookup, and the two letters fu bring back the full
        // 4.
        assertEquals(4, ((RecyclerView) app.shown().requireView().findViewById(R.id.rv_search_faqs)).getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsAskedForThenStored() throws Exception {
        app.main().findViewById(R.id.ll_feedback).performClick();
        AppHost.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Submitting with the field empty keeps the dialog open and shows a prompt, which is
        // awaited by its text.
        ask.findViewById(R.id.tv_submit).performClick();
        DemoSession.awaitScreen("Please add your feedback");

        ((EditText) ask.findViewById(R.id.et_feedback)).setText("  Quick orders, thanks  ");
        // The text has spaces on both sides, and the query below looks it up trimmed.
        ask.findViewById(R.id.tv_submit).performClick();
        AppHost.settle();
        // A valid submit closes the asking dialog and opens a thank-you dialog, found by its
        // tv_thankyou view.
        assertFalse(ask.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_thankyou) != null);
        // The stored document is found by the trimmed text in the feedbackKey field of the
        // collection of the same name; getResult is read directly once the screen has settled.
        QuerySnapshot stored = FirebaseFirestore.getInstance().collection(FirebaseUtils.feedbackKey)
                .whereEqualTo(FirebaseUtils.feedbackKey, "Quick orders, thanks").get().getResult();
        // Exactly one document, so a single submit stores the feedback once.
        assertEquals(1, stored.size());
    }

    @Test
    public void aHelpTopicOpensItsSlides() {
        // Row 2 of the help list opens the help slides.
        tapRow(app.shown().requireView().findViewById(R.id.rv_help_support), 2);
        assertTrue(app.shown() instanceof HelpSlideFragment);
    }

    @Test
    public void theContactRowOfTheSupportListInTheMainScreenOpensContactUs() {
        // CgHelpAndSupportFragment is placed directly with switchContent rather than through the
        // drawer, and its own list is used next.
        app.main().switchContent(new CgHelpAndSupportFragment(), "CgHelpAndSupportFragment", false);
        AppHost.settle();
        tapRow(app.shown().requireView().findViewById(R.id.recyclerview_help_and_support), 0);
        // Row 0 of that list opens CgContactUsFragment.
        assertTrue(app.shown() instanceof CgContactUsFragment);
    }
}
