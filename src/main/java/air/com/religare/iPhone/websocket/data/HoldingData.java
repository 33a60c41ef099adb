/*
 * A row of numeric and text fields for one holding, filled directly through public fields, plus
 * static helpers used for lists and data binding. The comparators are stateless and come in
 * ascending/descending pairs. They order rows by trimmed SY, by CV, CP or LTP, or by LTP times
 * TFQ. Each descending comparator negates its ascending partner. The binding adapters never read
 * an instance. They turn the values passed in from a layout into label text on a TextView: the
 * scrip label with an optional marker, the DP label, and the blocked-state wording.
 */
package air.com.religare.iPhone.websocket.data;

import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.TopAlignSuperscriptSpan;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.util.Comparator;

/**
 * This class is responsible to store web socket data of Holdings.
 */
public class HoldingData {

    public double TS = 0;
    public float PC = 0;
    public double TCS = 0;
    public float ABP;

    public String DE;
    public String EX;
    public String ISIN;
    public String SY;
    public String KEY;
    public String SE;
    public String ISIN_NAME;
    public String LTT;

    public int DL;
    public int RL;
    public int TN;
    public int SID;


    public float LTP;
    public float CP;
    public float CV;

    public float TV;

    public float DSP; //disclosedQty
    public int DPA; //dpForAuth
    public int PPQ; //pendingQty
    public int TFQ; //totalFreeQty
    public int TAQ; //totalApprovedQty
    public float TSC; //scripCode
    public int PT; //productType
    public int SSQ; //SellSquareOffQty
    public int TCQ; //totalClosedQty
    public int TBQ; //totalBlockedQty

    /**
     * Alphabetic order trims SY before comparing. A null SY counts as an empty string, so such
     * rows come first in ascending order and last in descending order.
     */
    public static Comparator<HoldingData> wsAlphabeticComparatorAscending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            String scripName1 = (s1.SY == null) ? "" : s1.SY.trim();
            String scripName2 = (s2.SY == null) ? "" : s2.SY.trim();
            return scripName1.compareTo(scripName2);
        }
    };

    /**
     * Uses the same key as the ascending comparator with the result negated. Equal names still
     * compare as 0, so a stable sort keeps their relative order.
     */
    public static Comparator<HoldingData> wsAlphabeticComparatorDescending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            String scripName1 = (s1.SY == null) ? "" : s1.SY.trim();
            String scripName2 = (s2.SY == null) ? "" : s2.SY.trim();
            return scripName1.compareTo(scripName2) * (-1);
        }
    };

    /**
     * Boxing to Float gives Float.compareTo rules rather than primitive comparison. NaN sorts
     * above every number, and -0.0 sorts below 0.0, so rows with a NaN CV go last when ascending.
     */
    public static Comparator<HoldingData> wsAbsoluteChangeComparatorAscending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.CV;
            Float value2 = s2.CV;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<HoldingData> wsAbsoluteChangeComparatorDescending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.CV;
            Float value2 = s2.CV;
            return value1.compareTo(value2) * (-1);
        }
    };

    public static Comparator<HoldingData> wsAbsolutePerChangeComparatorAscending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.CP;
            Float value2 = s2.CP;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<HoldingData> wsAbsolutePerChangeComparatorDescending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.CP;
            Float value2 = s2.CP;
            return value1.compareTo(value2) * (-1);
        }
    };

    public static Comparator<HoldingData> wsLtpChangeComparatorAscending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.LTP;
            Float value2 = s2.LTP;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<HoldingData> wsLtpChangeComparatorDescending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.LTP;
            Float value2 = s2.LTP;
            return value1.compareTo(value2) * (-1);
        }
    };

    /**
     * Market value is LTP times TFQ, computed in float. For example, LTP 250.5 and TFQ 4 give
     * 1002.0. Because the product is a float, very large quantities lose precision rather than
     * overflowing an int.
     */
    public static Comparator<HoldingData> wsMktValueChangeComparatorAscending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.LTP * s1.TFQ;
            Float value2 = s2.LTP * s2.TFQ;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<HoldingData> wsMktValueChangeComparatorDescending = new Comparator<HoldingData>() {
        public int compare(HoldingData s1, HoldingData s2) {
            Float value1 = s1.LTP * s1.TFQ;
            Float value2 = s2.LTP * s2.TFQ;
            return value1.compareTo(value2) * (-1);
        }
    };

    /**
     * Gets the base label from CgUtils.setScripName. For a nonzero dpQty it appends a '#' and puts
     * two spans on just that character, from scrip.length() to the end: a superscript at 0.4 scale
     * and a fixed foreground color. Any exception falls back to showing the raw scripName.
     */
    @BindingAdapter({"bind:scripName", "bind:dpQty", "bind:SY", "bind:SE", "bind:SID", "bind:TN"})
    public static void setDpQty(TextView view, String scripName, int dpQty, String SY, String SE, int SID, int TN) {
        try {
            String scrip = CgUtils.setScripName(SID, SY, SE, scripName, TN);
            if (dpQty != 0) {

                SpannableStringBuilder superRes = new SpannableStringBuilder(scrip + "#");
                superRes.setSpan(new TopAlignSuperscriptSpan(0.4f), scrip.length(), superRes.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                superRes.setSpan(new ForegroundColorSpan(Color.parseColor("#207c54")), scrip.length(), superRes.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(superRes);

            } else {
                view.setText(scrip);
            }
        } catch (Exception e) {
            view.setText(scripName);
            e.printStackTrace();
        }

    }

    /**
     * A nonzero dpAQty shows '#DP' with only the leading '#' colored (span 0 to 1). Zero, or any
     * exception while building the span, shows plain 'DP'.
     */
    @BindingAdapter({"bind:dpAQty"})
    public static void setFreeQty(TextView view, int dpAQty) {
        try {
            if (dpAQty != 0) {
                SpannableStringBuilder superRes = new SpannableStringBuilder("#" + "DP");
                superRes.setSpan(new ForegroundColorSpan(Color.parseColor("#207c54")), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(superRes);
            } else {
                view.setText("DP");
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.setText("DP");
        }
    }

    /**
     * Picks one of three labels. The zero test runs first, so 0 blocked of 0 available reads 'None
     * blocked' rather than 'Fully blocked'. Otherwise 10 blocked of 10 available (or more) gives
     * 'Fully blocked', and 4 of 10 gives 'Partially blocked'.
     */
    @BindingAdapter({"bind:blockQty", "bind:availableQty"})
    public static void setTextSize(TextView view, double blockQty, double availableQty) {
        try {
            if (blockQty == 0.0) {
                view.setText("None blocked");
            } else if (blockQty >= availableQty) {
                view.setText("Fully blocked");
            } else {
                view.setText("Partially blocked");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
