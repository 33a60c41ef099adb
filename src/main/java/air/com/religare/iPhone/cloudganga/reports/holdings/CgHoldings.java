/*
 * Holds one demat holding, whose public fields are filled from outside, plus static data-binding
 * adapters that format holding text in row layouts. setDpQty builds the scrip name and marks it
 * with a coloured superscript '#' when a DP quantity exists. setFreeQty shows 'DP' with a coloured
 * '#' prefix when the DP-available quantity is non-zero. setTextSize writes a blocked-status
 * label.
 */
package air.com.religare.iPhone.cloudganga.reports.holdings;

import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.TopAlignSuperscriptSpan;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class CgHoldings {

    // Scrip Details
    public String DE;
    public String SY;
    public int SID, TN;

    // Quantity details
    public int TCQ, TBQ, DPA,
            DL, SSQ, PPQ,
            TAQ, TFQ;

    // ISIN Details
    public String ISIN, ISIN_NAME, EX;

    // Price Details
    public float ABP, TV, DSP, TSC;
    public double TS, TCS ;


    /**
     * Builds the name through CgUtils.setScripName; with dpQty 5 and name X the text becomes X#,
     * where only the '#' is raised at 0.4 scale and coloured. If any step throws, the raw name is
     * shown instead.
     */
    @BindingAdapter({"bind:scripName", "bind:dpQty", "bind:SY", "bind:SE", "bind:SID", "bind:TN"})
    public static void setDpQty(TextView view, String name, int dpQty, String SY, String SE, int SID, int TN) {
        try {
            String scripName = CgUtils.setScripName(SID, SY, SE, name, TN);
            if (dpQty != 0) {
                Spannable spannable = new SpannableStringBuilder(scripName + "#");
                spannable.setSpan(new TopAlignSuperscriptSpan((float) 0.4), scripName.length(), spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan foreSpan = new ForegroundColorSpan(Color.parseColor("#207c54"));
                spannable.setSpan(foreSpan, scripName.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannable);
            } else {
                view.setText(scripName);
            }
        } catch (Exception e) {
            view.setText(name);
            e.printStackTrace();
        }
    }

    @BindingAdapter("bind:dpAQty")
    public static void setFreeQty(TextView view, int dpAQty) {
        try {

            if (dpAQty != 0) {
                Spannable spannable = new SpannableStringBuilder("#" + "DP");
                ForegroundColorSpan foreSpan = new ForegroundColorSpan(Color.parseColor("#207c54"));
                // Only index 0, the '#', is coloured; 'DP' keeps the view's own text colour.
                spannable.setSpan(foreSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannable);
            } else {
                view.setText("DP");
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.setText("DP");
        }
    }

    @BindingAdapter({"bind:blockQty", "bind:availableQty"})
    public static void setTextSize( TextView view, double blockQty, double availableQty) {
        try {
            if (blockQty == 0) {
                view.setText("None blocked");
            }else if(blockQty >= availableQty){
                view.setText("Fully blocked");
            }else{
                view.setText("Partially blocked");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
