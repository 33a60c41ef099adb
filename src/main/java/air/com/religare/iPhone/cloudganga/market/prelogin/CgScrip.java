/*
 * Holds a market quote as public fields that DataSnapshot.getValue fills by name, plus static
 * helpers used around such quotes. Comparator constants sort snapshots, CgScrip objects and
 * DematData holdings by name, CV, CP, LTP, closing rate or market value, and each descending one
 * is its ascending result negated. Formatting helpers pick 2, 3 or 4 decimals from a security id,
 * and data-binding adapters color, size, hide or fill views from bound values. For options,
 * calculateIV bisects volatility using CallOptionValue or PutOptionValue, and each greek method
 * calls calculateIV and calculateNumberOfDays itself before evaluating a closed form through
 * fn_StdNormal and erf, returning "0.0" when an exception or NaN arises. None of the methods reads
 * the instance fields.
 */
package air.com.religare.iPhone.cloudganga.market.prelogin;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.noPOA.model.DematHoldingReponse;
import air.com.religare.iPhone.utils.CgUtils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.databinding.BindingAdapter;

import com.google.firebase.database.DataSnapshot;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * The snapshot comparators below build instances with DataSnapshot.getValue(CgScrip.class); every
 * method in the class works only from its arguments.
 */
public class CgScrip {

    /**
     * Field names must match the child keys of a quote snapshot, because getValue maps children
     * onto public fields by name; a child that is absent leaves a primitive at 0 and a String at
     * null.
     */
    public float LTP, CV, CP;
    public float CLP, OI, ATP, LOP, HIP, BP, SP;
    public int LTQ, SQ, BQ, RL, DL, PT, DBT, SID, TN;
    public double VOL, TSQ, TBQ;
    public double TS;
    public String SY, DE, LTT, LUT, DPR, SE;
    public String KEY;
    public float OPC, OPP, PC, POI;
    public String indicesName;
    private String pledgeValue;

    /**
     * DataSnapshot.getValue needs this public no-argument constructor to build a CgScrip; every
     * value-based snapshot comparator below depends on it.
     */
    public CgScrip() {
    }

    /**
     * Sorts raw snapshots by their SY child without deserializing the whole scrip; a missing SY
     * counts as the empty string, so such rows sort first, and String.compareTo is case-sensitive,
     * placing uppercase letters before lowercase.
     */
    public static Comparator<DataSnapshot> alphabeticComparatorAscending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {

            String leftName = left.child(CgUtils.SY).getValue() == null ? "" : left.child(CgUtils.SY).getValue().toString().trim();
            String rightName = right.child(CgUtils.SY).getValue() == null ? "" : right.child(CgUtils.SY).getValue().toString().trim();

            return leftName.compareTo(rightName);
        }
    };

    /**
     * Same ordering for CgScrip objects already built; a null SY is treated as "" and surrounding
     * spaces are ignored through trim.
     */
    public static Comparator<CgScrip> wsAlphabeticComparatorAscending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            String leftName = left.SY == null ? "" : left.SY.trim();
            String rightName = right.SY == null ? "" : right.SY.trim();
            return leftName.compareTo(rightName);
        }
    };

    /**
     * Reverses the ascending order by negating compareTo, which works because String.compareTo
     * returns a character or length difference and never Integer.MIN_VALUE; rows with no SY
     * therefore come last.
     */
    public static Comparator<DataSnapshot> alphabeticComparatorDescending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {

            String leftName = left.child(CgUtils.SY).getValue() == null ? "" : left.child(CgUtils.SY).getValue().toString().trim();
            String rightName = right.child(CgUtils.SY).getValue() == null ? "" : right.child(CgUtils.SY).getValue().toString().trim();

            return leftName.compareTo(rightName) * -1;
        }
    };

    public static Comparator<CgScrip> wsAlphabeticComparatorDescending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            String leftName = left.SY == null ? "" : left.SY.trim();
            String rightName = right.SY == null ? "" : right.SY.trim();

            return leftName.compareTo(rightName) * -1;
        }
    };

    /**
     * Deserializes both snapshots into full CgScrip objects on every comparison, two objects per
     * call. Float.compareTo orders -0.0 before 0.0 and places NaN above every number.
     */
    public static Comparator<DataSnapshot> absoluteChangeComparatorAscending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {
            CgScrip leftScrip = left.getValue(CgScrip.class);
            CgScrip rightScrip = right.getValue(CgScrip.class);

            return Float.valueOf(leftScrip.CV).compareTo(Float.valueOf(rightScrip.CV));
        }
    };

    /**
     * Object counterpart of the CV sort; CV is a primitive, so a scrip that never had it set
     * compares as 0.
     */
    public static Comparator<CgScrip> wsAbsoluteChangeComparatorAscending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            return Float.valueOf(left.CV).compareTo(Float.valueOf(right.CV));
        }
    };

    /**
     * Negating the result flips the order, so the largest CV comes first and NaN, which
     * Float.compareTo ranks highest, leads the list.
     */
    public static Comparator<DataSnapshot> absoluteChangeComparatorDescending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {
            CgScrip leftScrip = left.getValue(CgScrip.class);
            CgScrip rightScrip = right.getValue(CgScrip.class);

            return Float.valueOf(leftScrip.CV).compareTo(Float.valueOf(rightScrip.CV)) * -1;
        }
    };

    public static Comparator<CgScrip> wsAbsoluteChangeComparatorDescending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            return Float.valueOf(left.CV).compareTo(Float.valueOf(right.CV)) * -1;
        }
    };

    /**
     * Same pattern as the CV sorts but keyed on CP; each ascending and descending pair differs
     * only in the final multiplication by -1.
     */
    public static Comparator<DataSnapshot> absolutePerChangeComparatorAscending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {
            CgScrip leftScrip = left.getValue(CgScrip.class);
            CgScrip rightScrip = right.getValue(CgScrip.class);

            return Float.valueOf(leftScrip.CP).compareTo(Float.valueOf(rightScrip.CP));
        }
    };

    public static Comparator<CgScrip> wsAbsolutePerChangeComparatorAscending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            return Float.valueOf(left.CP).compareTo(Float.valueOf(right.CP));
        }
    };

    public static Comparator<DataSnapshot> absolutePerChangeComparatorDescending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {
            CgScrip leftScrip = left.getValue(CgScrip.class);
            CgScrip rightScrip = right.getValue(CgScrip.class);

            return Float.valueOf(leftScrip.CP).compareTo(Float.valueOf(rightScrip.CP)) * -1;
        }
    };

    public static Comparator<CgScrip> wsAbsolutePerChangeComparatorDescending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            return Float.valueOf(left.CP).compareTo(Float.valueOf(right.CP)) * -1;
        }
    };

    /**
     * Price sort keyed on LTP, deserializing each snapshot in the same way as the CV and CP sorts.
     */
    public static Comparator<DataSnapshot> ltpChangeComparatorAscending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {
            CgScrip leftScrip = left.getValue(CgScrip.class);
            CgScrip rightScrip = right.getValue(CgScrip.class);

            return Float.valueOf(leftScrip.LTP).compareTo(Float.valueOf(rightScrip.LTP));
        }
    };

    public static Comparator<CgScrip> wsLtpChangeComparatorAscending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            return Float.valueOf(left.LTP).compareTo(Float.valueOf(right.LTP));
        }
    };

    public static Comparator<DataSnapshot> ltpChangeComparatorDescending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot left, DataSnapshot right) {
            CgScrip leftScrip = left.getValue(CgScrip.class);
            CgScrip rightScrip = right.getValue(CgScrip.class);

            return Float.valueOf(leftScrip.LTP).compareTo(Float.valueOf(rightScrip.LTP)) * -1;
        }
    };

    public static Comparator<CgScrip> wsLtpChangeComparatorDescending = new Comparator<CgScrip>() {
        @Override
        public int compare(CgScrip left, CgScrip right) {
            return Float.valueOf(left.LTP).compareTo(Float.valueOf(right.LTP)) * -1;
        }
    };

    /**
     * Holding sorts for DematData compare company names with String.compareTo, so a null name on
     * either side throws NullPointerException out of the sort.
     */
    public static Comparator<DematHoldingReponse.DematData> nonPoaAlphabeticComparatorAscending =
            (left, right) -> left.getCompanyName().compareTo(right.getCompanyName());

    public static Comparator<DematHoldingReponse.DematData> nonPoaAlphabeticComparatorDescending = (left, right) -> left.getCompanyName().compareTo(right.getCompanyName()) * -1;

    /**
     * Closing rates arrive as strings and are parsed on every comparison with Double.valueOf; a
     * null rate throws NullPointerException and a non-numeric one NumberFormatException, and
     * either ends the sort.
     */
    public static Comparator<DematHoldingReponse.DematData> nonPoaLtpChangeComparatorAscending = (left, right) -> Double.valueOf(left.getClosingRate()).compareTo(Double.valueOf(right.getClosingRate()));

    public static Comparator<DematHoldingReponse.DematData> nonPoaLtpChangeComparatorDescending = (left, right) -> Double.valueOf(left.getClosingRate()).compareTo(Double.valueOf(right.getClosingRate())) * -1;

    /**
     * Market value is (quantity minus block quantity) times closing rate, recomputed for each
     * comparison; quantity "10", block "4" and rate "250.5" give 6 × 250.5 = 1503.0. The rate goes
     * through Float.parseFloat, so it carries float precision before it is widened to double.
     */
    public static Comparator<DematHoldingReponse.DematData> nonPoaMarketValueComparatorAscending = (left, right) -> {
        double marketValueLeft = (CgUtils.getDoubleFromString(left.getQuantity()) - CgUtils.getDoubleFromString(left.getBlockQuantity())) * Float.parseFloat(left.getClosingRate());
        double marketValueRight = (CgUtils.getDoubleFromString(right.getQuantity()) - CgUtils.getDoubleFromString(right.getBlockQuantity())) * Float.parseFloat(right.getClosingRate());
        return Double.compare(marketValueLeft, marketValueRight);
    };

    /**
     * Same value formula, with the Double.compare result negated so the largest value comes first.
     */
    public static Comparator<DematHoldingReponse.DematData> nonPoaMarketValueComparatorDescending = (left, right) -> {
        double marketValueLeft = (CgUtils.getDoubleFromString(left.getQuantity()) - CgUtils.getDoubleFromString(left.getBlockQuantity())) * Float.parseFloat(left.getClosingRate());
        double marketValueRight = (CgUtils.getDoubleFromString(right.getQuantity()) - CgUtils.getDoubleFromString(right.getBlockQuantity())) * Float.parseFloat(right.getClosingRate());
        return Double.compare(marketValueLeft, marketValueRight) * -1;
    };

    /**
     * Log tag used by the String overload of getFormattedValue when parsing fails.
     */
    private static final String TAG = "CgScrip";

//Format value according to the scrip segment

    public static String getFormattedValue(int securityId, float value) {

        // Every id starts with two decimals; ids 11 to 14 switch to four and id 17 to three, so
        // (12, 1.5f) gives "1.5000" and (17, 1.5f) gives "1.500". The two-decimal string is built
        // even when a case then replaces it.
        String formattedValue = setCurrencyFormat(value, 2);

        switch (securityId) {
            case 11:
            case 12:
            case 13:
            case 14:
                formattedValue = setCurrencyFormat(value, 4);
                break;
            case 17:
                formattedValue = setCurrencyFormat(value, 3);
                break;
        }

        return formattedValue;
    }


    /**
     * Formats with exactly number fraction digits, using the separators and grouping of the en-IN
     * locale, so (1234.5f, 2) gives "1,234.50". A new NumberFormat is created on each call, and
     * any exception falls back to "0.00" whatever precision was asked for.
     */
    public static String setCurrencyFormat(float value, int number) {
        String formattedValue;
        try {
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "in"));
            numberFormat.setMinimumFractionDigits(number);
            numberFormat.setMaximumFractionDigits(number);
            formattedValue = numberFormat.format(value);
            formattedValue = formattedValue.trim();
        } catch (Exception e) {
            formattedValue = "0.00";
            e.printStackTrace();
        }
        return formattedValue;
    }

    /**
     * For ids 11 to 14 this overload delegates with id 1, which takes the two-decimal default
     * rather than four decimals, so (13, 2.5f) gives "2.50". All other ids, including 17, follow
     * the float overload.
     */
    public static String getFormattedValue(int securityId, float value, boolean currency) {

        String formattedValue;

        switch (securityId) {
            case 11:
            case 12:
            case 13:
            case 14:
                formattedValue = getFormattedValue(1, value);
                break;
            default:
                formattedValue = getFormattedValue(securityId, value);
                break;
        }
        return formattedValue;
    }

    /**
     * Double version with the same id-to-precision table; a double keeps digits that a float would
     * lose, so 12345678.9 keeps its last digit here.
     */
    public static String getFormattedValue(int securityId, double value) {

        String formattedValue = setCurrencyFormat(value, 2);

        switch (securityId) {
            case 11:
            case 12:
            case 13:
            case 14:
                formattedValue = setCurrencyFormat(value, 4);
                break;
            case 17:
                formattedValue = setCurrencyFormat(value, 3);
                break;
        }

        return formattedValue;
    }

    /**
     * Same en-IN formatting and "0.00" fallback as the float version, but the value is never
     * converted to float.
     */
    public static String setCurrencyFormat(double value, int number) {
        String formattedValue;
        try {
            NumberFormat numberFormat = NumberFormat.getInstance(new Locale("en", "in"));
            numberFormat.setMinimumFractionDigits(number);
            numberFormat.setMaximumFractionDigits(number);
            formattedValue = numberFormat.format(value);
            formattedValue = formattedValue.trim();
        } catch (Exception e) {
            formattedValue = "0.00";
            e.printStackTrace();
        }
        return formattedValue;
    }


    /**
     * Parses text through CgUtils.getFloatFromString; if that throws, the value becomes 0 and the
     * message is logged, so unreadable text yields "0.00", "0.0000" or "0.000" according to the
     * id.
     */
    public static String getFormattedValue(int securityId, String text) {
        float value;
        try {
            value = CgUtils.getFloatFromString(text);
        } catch (Exception e) {
            value = 0.0f;
            CgUtils.showLog(TAG, "getFormattedValue: String " + e.getMessage());
        }

        String formattedValue = setCurrencyFormat(value, 2);

        switch (securityId) {
            case 11:
            case 12:
            case 13:
            case 14:
                formattedValue = setCurrencyFormat(value, 4);
                break;
            case 17:
                formattedValue = setCurrencyFormat(value, 3);
                break;
        }

        return formattedValue;
    }


    /**
     * Adapter for bind:setTextColor with a float: a strictly negative value gets the
     * net_pos_real_unreal_value color, and zero or a positive value gets app_green, so 0 shares
     * the positive color.
     */
    @BindingAdapter("bind:setTextColor")
    public static void setTextColor(TextView view, float value) {
        if (value < 0) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    /**
     * Same sign rule applied to the background instead of the text; with float and double
     * overloads, bindings can pass either type without a cast.
     */
    @BindingAdapter("bind:background")
    public static void setBackgroundColor(View view, float value) {
        if (value < 0) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    @BindingAdapter("bind:setTextColor")
    public static void setTextColor(TextView view, double value) {
        if (value < 0) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    @BindingAdapter("bind:background")
    public static void setBackgroundColor(View view, double value) {
        if (value < 0) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    /**
     * bs 1 paints light green and bs 2 light red; any other value leaves the background the view
     * already had, which may still be a color set by an earlier binding of the same view.
     */
    @BindingAdapter("bs")
    public static void setBackgroundColor(View view, int bs) {
        if (bs == 1) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.order_confirmation_light_green));
        } else if (bs == 2) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.order_confirmation_light_red));
        }
    }

    /**
     * The adapter runs only when both attributes are bound. An isBlockQty of 0 makes the field
     * focusable in touch and key modes and shows qtyToPledge; any other value makes it unfocusable
     * and forces the text to "0", whatever qtyToPledge holds.
     */
    @BindingAdapter({"bind:setFocusable", "bind:qtyToPledge"})
    public static void setEditable(EditText view, int isBlockQty, String qtyToPledge) {

        if (isBlockQty == 0) {
            view.setFocusableInTouchMode(true);
            view.setFocusable(true);
            view.setText(qtyToPledge);
        } else {
            view.setFocusable(false);
            view.setText("0");
        }
    }

    /**
     * The label is "Premium " when futureLTP is at or above currentLTP and "Discount " otherwise,
     * so 101.5 against 100 shows "Premium " and 98 against 100 shows "Discount ". A currentLTP of
     * exactly 0 hides the view instead.
     */
    @BindingAdapter({"futureLTP", "currentLTP"})
    public static void setPremiumDiscountTag(TextView view, float futureLTP, float currentLTP) {

        String premium = futureLTP - currentLTP >= 0 ? "Premium " : "Discount ";
        if (currentLTP != 0f) {
            view.setVisibility(View.VISIBLE);
            view.setText(premium);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the absolute gap between the two prices with two decimals through getFormattedValue id
     * 1: 101.5 and 100 give "1.50", and 98 and 100 give "2.00". The sign is left to the tag from
     * setPremiumDiscountTag, and a currentLTPPrice of 0 hides the view.
     */
    @BindingAdapter({"futureLTPPrice", "currentLTPPrice"})
    public static void setPremiumDiscountValue(TextView view, float futureLTPPrice, float currentLTPPrice) {


        if (currentLTPPrice != 0f) {
            float premiumOrDiscount = futureLTPPrice - currentLTPPrice;
            String value = premiumOrDiscount >= 0 ? getFormattedValue(1, premiumOrDiscount)
                    : getFormattedValue(1, currentLTPPrice - futureLTPPrice);
            view.setVisibility(View.VISIBLE);
            view.setText(value);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Public like the other fields, so snapshot mapping can fill it by name.
     */
    public String TTL;


    /**
     * Draws a bar behind the text whose length is initialOI over maxOI. Both values are divided by
     * 100000 first, which leaves the ratio unchanged, and if either is zero or negative the
     * background is cleared. The ratio has a floor of 0.01 so a tiny value still shows a sliver.
     * It is then mapped onto the drawable level range, where 10000 is full: 250000 against 1000000
     * gives 0.25 and level 2500.
     */
    @BindingAdapter({"initialOICall", "maxOICall"})
    public static void setProgressBackgroundCall(TextView view, float initialOI, float maxOI) {
        float convertedInitialOI = initialOI / 100000f;
        float convertedMaxOI = maxOI / 100000f;
        if (convertedInitialOI > 0 && convertedMaxOI > 0) {
            float percentage = Math.max((convertedInitialOI / convertedMaxOI), 0.01f);

            Drawable background = view.getContext().getDrawable(R.drawable.progress_call_background);
            if (background != null) {
                // The casts assume progress_call_background is a layer list whose
                // android.R.id.progress layer is a ScaleDrawable; the level set on that layer
                // decides how much of it is drawn.
                LayerDrawable progressDrawable = (LayerDrawable) background;
                ScaleDrawable scaleDrawable = (ScaleDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress);
                if (scaleDrawable != null) {
                    scaleDrawable.setLevel((int) (percentage * 10000));
                }
                view.setBackground(progressDrawable);
            }
        } else {
            view.setBackground(null);
        }
    }

    /**
     * Put-side copy of the call bar that differs only in the drawable resource, so any change to
     * the scaling rule has to be made in all three adapters.
     */
    @BindingAdapter({"initialOIPut", "maxOIPut"})
    public static void setProgressBackgroundPut(TextView view, float initialOI, float maxOI) {
        float convertedInitialOI = initialOI / 100000f;
        float convertedMaxOI = maxOI / 100000f;
        if (convertedInitialOI > 0 && convertedMaxOI > 0) {
            float percentage = Math.max((convertedInitialOI / convertedMaxOI), 0.01f);

            Drawable background = view.getContext().getDrawable(R.drawable.progress_put_background);
            if (background != null) {
                LayerDrawable progressDrawable = (LayerDrawable) background;
                ScaleDrawable scaleDrawable = (ScaleDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress);
                if (scaleDrawable != null) {
                    scaleDrawable.setLevel((int) (percentage * 10000));
                }
                view.setBackground(progressDrawable);
            }
        } else {
            view.setBackground(null);
        }
    }

    /**
     * Third copy of the same bar logic, for progress_putivgreek_background; the drawable is
     * fetched from the context again on every binding.
     */
    @BindingAdapter({"initialOIPutIvGreek", "maxOIPutIvGreek"})
    public static void setProgressBackgroundPutIvGreek(TextView view, float initialOI, float maxOI) {
        float convertedInitialOI = initialOI / 100000f;
        float convertedMaxOI = maxOI / 100000f;
        if (convertedInitialOI > 0 && convertedMaxOI > 0) {
            float percentage = Math.max((convertedInitialOI / convertedMaxOI), 0.01f);

            Drawable background = view.getContext().getDrawable(R.drawable.progress_putivgreek_background);
            if (background != null) {
                LayerDrawable progressDrawable = (LayerDrawable) background;
                ScaleDrawable scaleDrawable = (ScaleDrawable) progressDrawable.findDrawableByLayerId(android.R.id.progress);
                if (scaleDrawable != null) {
                    scaleDrawable.setLevel((int) (percentage * 10000));
                }
                view.setBackground(progressDrawable);
            }
        } else {
            view.setBackground(null);
        }
    }

    /**
     * Closed-form Black–Scholes price of a European call. rate and sigma arrive as percentages and
     * days as calendar days, which are converted to fractions and to years over 365. Worked case:
     * S 100, X 100, rate 10, sigma 20 and days 365 give T 1, d1 0.6, d2 0.4, N(d1) ≈ 0.7257, N(d2)
     * ≈ 0.6554, a discount of e^-0.1 ≈ 0.9048 and a premium of about 13.27.
     */
    public static double CallOptionValue(double S, double X, double rate, double sigma, double days) {
        double d1, d2;
        double delta, discountedFactor;
        double optionPremium = 0.0d;
        rate /= 100.0d;
        double T = days / 365.0d;
        sigma = sigma / 100.0d;

        try {
            discountedFactor = Math.exp((-rate * T));
            double lnVal = 0.0;
            // lnVal stays 0 when either price is 0 or the ratio is not positive, so Math.log never
            // receives zero or a negative ratio.
            if (X != 0 && S != 0) {
                double val = S / X;
                if (val > 0) lnVal = Math.log(val);
            }
            double sqr = Math.pow(sigma, 2);
            double sigmaRootTime = sigma * Math.sqrt(T);
            d1 = 0;
            // A negative days value makes Math.sqrt return NaN, which passes this check, so d1 and
            // the premium both become NaN.
            if (sigmaRootTime != 0) {
                d1 = (lnVal + (rate + sqr / 2) * T) / sigmaRootTime;
            }
            d2 = d1 - sigmaRootTime;
            delta = fn_StdNormal(d1);
            double delta2 = fn_StdNormal(d2);
            // With zero time or zero volatility, both probabilities are replaced: when S is at or
            // above X they are 1 and the premium is S − X·discount; otherwise they are 0 and the
            // premium is 0.
            if (sigmaRootTime == 0) {
                delta = lnVal >= 0 ? 1.0 : 0.0;
                delta2 = delta;
            }
            optionPremium = S * delta - X * discountedFactor * delta2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return optionPremium;
    }


    /**
     * Put price under the same model: N(-d1) and N(-d2) take the place of N(d1) and N(d2), and the
     * premium is X·discount·N(-d2) − S·N(-d1). The call example's inputs give about 3.75, which
     * matches put-call parity 13.27 − 100 + 90.48.
     */
    public static double PutOptionValue(double S, double X, double rate, double sigma, double days) {
        double d1, d2;
        double delta, discountedFactor;
        double optionPremium = 0.0d;
        // The float literals are promoted to double, so these percentage and day conversions give
        // the same values as in CallOptionValue.
        rate /= 100.00f;
        double T = 1.0f * days / 365;
        sigma = sigma / 100.00f;

        try {
            discountedFactor = Math.exp((-rate * T));
            double lnVal = 0.0;
            if (X != 0 && S != 0) {
                lnVal = Math.log(S / X);
            }
            double sqr = Math.pow(sigma, 2);
            double sigmaRootTime = sigma * Math.sqrt(T);
            d1 = 0;
            if (sigmaRootTime != 0) {
                d1 = (lnVal + (rate + sqr / 2) * T) / sigmaRootTime;
            }
            d2 = d1 - sigmaRootTime;
            delta = fn_StdNormal(-d1);
            double delta2 = fn_StdNormal(-d2);
            // At zero sigmaRootTime the put is worth X·discount − S only when lnVal is negative (S
            // below X); otherwise it is worth 0.
            if (sigmaRootTime == 0) {
                delta = lnVal >= 0 ? 0 : 1;
                delta2 = delta;
            }
            optionPremium = X * discountedFactor * delta2 - (delta * S);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return optionPremium;
    }

    /**
     * Call delta from the volatility implied by actualPremium: calculateIV supplies it as a
     * percentage string, which is divided by 100 here before d1 is rebuilt from it. If calculateIV
     * returns "20.00" with underlying 100, strike 100, callRate 10 and 365 days, d1 is 0.6 and the
     * result is "0.73".
     */
    public static String calculateCallGeekDelta(float historicalStrikePrice, String strikePrice, int callRate, String callExpiry, float actualPremium, String callPutOption) {
        try {
            String fallbackIV = calculateIV(historicalStrikePrice, strikePrice, callRate, callExpiry, actualPremium, callPutOption);

            long calculatedDays = calculateNumberOfDays(callExpiry);
            double historicalStrikePricedouble = (double) historicalStrikePrice;
            double strikePriceDouble = Double.parseDouble(strikePrice);
            double fallbackIVDouble = Double.parseDouble(fallbackIV);
            double rate = (double) callRate / 100.00f;
            double callDays = calculatedDays / 365.0;
            double adjustedFallbackIV = fallbackIVDouble / 100.00f;

            double delta;
            double numerator = (Math.log(historicalStrikePricedouble / strikePriceDouble) + (rate + (Math.pow(adjustedFallbackIV, 2) / 2)) * callDays);
            double denominator = adjustedFallbackIV * (Math.sqrt(callDays));
            // The day count goes through a String and Integer.parseInt only to be compared with 0,
            // so a count outside int range throws and ends in "0.0". On expiry day delta is 1 when
            // the underlying is at or above the strike, and 0 otherwise.
            if (Integer.parseInt(String.valueOf(calculatedDays)) == 0) {
                delta = (historicalStrikePrice >= Double.parseDouble(strikePrice)) ? 1.0 : 0.0;
            } else {
                // A volatility of 0, which is calculateIV's failure value, makes the denominator
                // 0: the ratio becomes ±Infinity, which fn_StdNormal maps to 1 or 0, or NaN when
                // the numerator is also 0, which the check below catches.
                delta = fn_StdNormal((numerator / denominator));
            }

            if (Double.isNaN(delta)) {
                return "0.0";
            }
            // Locale.US fixes the dot as the decimal separator whatever the device locale.
            return String.format(Locale.US, "%.2f", delta);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    /**
     * Call gamma is φ(d1)/(S·σ·√T), with the normal density φ written out using exp and the
     * constant divisor. It is printed with four decimals because values are small, about 0.0167
     * for the delta example's inputs.
     */
    public static String calculateCallGeekGamma(float historicalStrikePrice, String strikePrice, int callRate, String callExpiry, float actualPremium, String callPutOption) {
        try {
            String fallbackIV = calculateIV(historicalStrikePrice, strikePrice, callRate, callExpiry, actualPremium, callPutOption);

            long calculatedDays = calculateNumberOfDays(callExpiry);
            double historicalStrikePricedouble = (double) historicalStrikePrice;
            double strikePriceDouble = Double.parseDouble(strikePrice);
            double fallbackIVDouble = Double.parseDouble(fallbackIV);
            double rate = (double) callRate / 100.00f;
            double callDays = calculatedDays / 365.0;
            double adjustedFallbackIV = fallbackIVDouble / 100.00f;

            double gamma;
            // No time left leaves no curvature term, so on expiry day gamma is 0 and nothing is
            // divided by zero.
            if (Integer.parseInt(String.valueOf(calculatedDays)) == 0) {
                gamma = 0.0;
            } else {
                double numerator = (Math.log(historicalStrikePricedouble / strikePriceDouble) + (rate + (Math.pow(adjustedFallbackIV, 2) / 2)) * callDays);
                double denominator = adjustedFallbackIV * (Math.sqrt(callDays));
                double e = Math.exp(-1 * (Math.pow((numerator / denominator), 2)) / 2);
                // 2.507132680972429 approximates sqrt(2 * pi)
                gamma = e / 2.507132680972429 / (historicalStrikePricedouble * adjustedFallbackIV * Math.sqrt(callDays));
            }

            if (Double.isNaN(gamma)) {
                return "0.0";
            }
            return String.format(Locale.US, "%.4f", gamma);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    /**
     * Call theta per calendar day: −S·φ(d1)·σ/(2√T) minus r·X·e^(−rT)·N(d2), all divided by 365.
     * For the delta example's inputs, term1 is about 3.33 and the rate term about 5.93, and the
     * result is "-0.03".
     */
    public static String calculateCallGeekTheta(float historicalStrikePrice, String strikePrice, int callRate, String callExpiry, float actualPremium, String callPutOption) {
        try {
            String fallbackIV = calculateIV(historicalStrikePrice, strikePrice, callRate, callExpiry, actualPremium, callPutOption);

            long calculatedDays = calculateNumberOfDays(callExpiry);
            double historicalStrikePricedouble = (double) historicalStrikePrice;
            double strikePriceDouble = Double.parseDouble(strikePrice);
            double fallbackIVDouble = Double.parseDouble(fallbackIV);
            double rate = (double) callRate / 100.00f;
            double callDays = calculatedDays / 365.0;
            double adjustedFallbackIV = fallbackIVDouble / 100.00f;
            // The discount factor feeds only the rate term below; on expiry day theta is set to 0
            // without it.
            double discountedFactor = Math.exp((-rate * callDays));
            double callValue;

            if (Integer.parseInt(String.valueOf(calculatedDays)) == 0) {
                callValue = 0.0;
            } else {
                double numerator = (Math.log(historicalStrikePricedouble / strikePriceDouble) + (rate + (Math.pow(adjustedFallbackIV, 2) / 2)) * callDays);
                double denominator = adjustedFallbackIV * (Math.sqrt(callDays));
                double term1 = historicalStrikePricedouble * (Math.exp(-1 * (Math.pow((numerator / denominator), 2)) / 2) / 2.507132680972429) * adjustedFallbackIV / 2 / Math.sqrt(callDays);
                double x = (numerator / denominator);
                // x minus √T·σ is d2, so fn_Std is N(d2).
                double fn_Std = fn_StdNormal(x - Math.pow(callDays, 0.5) * adjustedFallbackIV);
                callValue = (-(term1) - rate * strikePriceDouble * discountedFactor * fn_Std) / 365;
            }

            if (Double.isNaN(callValue)) {
                return "0.0";
            }
            return String.format(Locale.US, "%.2f", callValue);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }

    }

    /**
     * Call vega is S·φ(d1)·√T divided by 100, the premium change for one percentage point of
     * volatility; it is about 0.33 for the delta example's inputs and 0 on expiry day.
     */
    public static String calculateCallGeekVega(float historicalStrikePrice, String strikePrice, int callRate, String callExpiry, float actualPremium, String callPutOption) {
        try {
            String fallbackIV = calculateIV(historicalStrikePrice, strikePrice, callRate, callExpiry, actualPremium, callPutOption);

            long calculatedDays = calculateNumberOfDays(callExpiry);
            double historicalStrikePricedouble = (double) historicalStrikePrice;
            double strikePriceDouble = Double.parseDouble(strikePrice);
            double fallbackIVDouble = Double.parseDouble(fallbackIV);
            double rate = (double) callRate / 100.00f;
            double callDays = calculatedDays / 365.0;
            double adjustedFallbackIV = fallbackIVDouble / 100.00f;

            double vega;

            if (Integer.parseInt(String.valueOf(calculatedDays)) == 0) {
                vega = 0.0;
            } else {
                double numerator = (Math.log(historicalStrikePricedouble / strikePriceDouble) + (rate + (Math.pow(adjustedFallbackIV, 2) / 2)) * callDays);
                double denominator = adjustedFallbackIV * (Math.sqrt(callDays));
                double e = Math.exp(-1 * (Math.pow((numerator / denominator), 2)) / 2);
                vega = historicalStrikePricedouble * (e / 2.507132680972429) * Math.sqrt(callDays) / 100;
            }
            if (Double.isNaN(vega)) {
                return "0.0";
            }
            return String.format(Locale.US, "%.2f", vega);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }

    }

    /**
     * Implied volatility found by bracketing and bisection, returned as a percentage string with
     * two decimals, or "0.0" when no answer is found. currentStrikePrice is used as the spot S and
     * historicalStrikePrice, parsed again on each pricing call, as the strike X. sigma here is in
     * the pricing methods' percentage units, so the starting bracket of 0.0001 to 0.3 means
     * 0.0001% to 0.3%.
     */
    public static String calculateIV(float currentStrikePrice, String historicalStrikePrice, int callRate, String callExpiry, float actualPremium, String callPutOption) {
        long callDays = calculateNumberOfDays(callExpiry);

        double callLowLimit = 0.0001;
        double callHighLimit = 0.3;

        // A spot of zero or less returns "0.0" before any pricing is done.
        if (currentStrikePrice <= 0) {
            return String.valueOf(0.0);
        }
        double callOptionMinValue = 0.0;
        double callOptionMaxValue = 0.0;
        try {
            // The option type must be exactly "CALL" or "PUT". Any other text leaves both prices
            // at 0, so a positive premium keeps the doubling loop running until its cap and the
            // method returns "0.0"; a null type throws and is caught.
            if (callPutOption.equals("CALL")) {
                callOptionMinValue = CallOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callLowLimit, callDays);
            } else if (callPutOption.equals("PUT")) {
                callOptionMinValue = PutOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callLowLimit, callDays);
            }

            // If even the lowest volatility prices above the premium, nothing in the bracket can
            // match it, so "0.0" is returned.
            if (callOptionMinValue > actualPremium) {
                return String.valueOf(0.0);
            }
            if (callPutOption.equals("CALL")) {
                callOptionMaxValue = CallOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callHighLimit, callDays);
            } else if (callPutOption.equals("PUT")) {
                callOptionMaxValue = PutOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callHighLimit, callDays);
            }
            // Doubles the upper volatility until its price reaches the premium; since price rises
            // with volatility, the bracket then contains the answer. Past 1e10 the search stops
            // with "0.0".
            while (callOptionMaxValue < actualPremium) {
                callHighLimit *= 2;
                if (callPutOption.equals("CALL")) {
                    callOptionMaxValue = CallOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callHighLimit, callDays);
                } else if (callPutOption.equals("PUT")) {
                    callOptionMaxValue = PutOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callHighLimit, callDays);
                }
                if (callHighLimit > 10000000000.0d) {
                    return String.valueOf(0.0d);
                }
            }
            // Up to 100 halvings: a midpoint that prices below the premium raises the lower bound,
            // otherwise it lowers the upper bound. The midpoint is returned as soon as its price
            // is within 1e-10 of the premium; if that never happens the result is "0.0", not the
            // last midpoint.
            for (int count = 0; count < 100; count++) {
                double callMidPoint = (callLowLimit + callHighLimit) * 0.5d;
                if (callPutOption.equals("CALL")) {
                    callOptionMaxValue = CallOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callMidPoint, callDays);
                } else if (callPutOption.equals("PUT")) {
                    callOptionMaxValue = PutOptionValue(currentStrikePrice, Double.parseDouble(historicalStrikePrice), callRate, callMidPoint, callDays);
                }
                if (Math.abs(callOptionMaxValue - actualPremium) < 1.0E-10d) {
                    return String.format(Locale.US, "%.2f", callMidPoint);
                }
                if ((callOptionMaxValue - actualPremium) < 0.0d) {
                    callLowLimit = callMidPoint;
                } else {
                    callHighLimit = callMidPoint;
                }
            }
            return String.valueOf(0.0d);
        } catch (Exception e) {
            e.printStackTrace();

            return "0.0";
        }
    }

    /**
     * Counts whole days from today to the expiry text. Curly apostrophes become straight ones so
     * the pattern can parse both forms; the pattern is a two-digit day, a space, the month
     * abbreviation in the default locale, a literal apostrophe written as '' in the pattern, and a
     * two-digit year.
     */
    public static long calculateNumberOfDays(String callExpiry) {
        try {
            DateFormat dateFormat;
            callExpiry = callExpiry.replace("’", "'");
            dateFormat = new SimpleDateFormat("dd MMM''yy");
            try {
                Date converted_date = dateFormat.parse(callExpiry);
                Date currentDate = new Date();

                // Both dates are cut to local midnight so the time of day can't shift the count.
                // The millisecond difference divided by 86,400,000 truncates toward zero, giving 0
                // on expiry day and a negative number once expiry has passed.
                Calendar c = Calendar.getInstance();
                c.setTime(converted_date);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                converted_date = c.getTime();

                c.setTime(currentDate);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                currentDate = c.getTime();

                long diff = converted_date.getTime() - currentDate.getTime();

                return (diff / (1000 * 60 * 60 * 24));
            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Put delta is N(d1) − 1 from the same implied volatility; on expiry day it is 0 when the
     * underlying is at or above the strike and -1 below it. The call delta example's inputs give
     * "-0.27".
     */
    public static String calculatePutGeekDelta(float underlyingPrice, String strikePrice, int interestRate, String expiry, float actualPremium, String bookType) {
        try {
            String impliedVolatility = calculateIV(underlyingPrice, strikePrice, interestRate, expiry, actualPremium, bookType);

            long days = calculateNumberOfDays(expiry);
            double x1 = (double) underlyingPrice;
            double x2 = Double.parseDouble(strikePrice);
            double x4 = Double.parseDouble(impliedVolatility);
            double x5 = (double) interestRate / 100;
            double x6 = days / 365.0;
            double x7 = x4 / 100;


            double matrix;
            double x9 = (Math.log(x1 / x2) + (x5 + (Math.pow(x7, 2) / 2)) * x6);
            double x10 = x7 * (Math.sqrt(x6));
            if (Integer.parseInt(String.valueOf(days)) == 0) {
                matrix = (underlyingPrice >= Double.parseDouble(strikePrice)) ? 0.0 : -1.0;
            } else {
                matrix = fn_StdNormal(x9 / x10) - 1;
            }

            if (Double.isNaN(matrix)) {
                return "0.0";
            }
            return String.format(Locale.US, "%.2f", matrix);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    /**
     * Put gamma equals call gamma for the same inputs; the formula is repeated here and also
     * printed with four decimals.
     */
    public static String calculatePutGeekGamma(float underlyingPrice, String strikePrice, int interestRate, String expiry, float actualPremium, String bookType) {
        try {
            String impliedVolatility = calculateIV(underlyingPrice, strikePrice, interestRate, expiry, actualPremium, bookType);

            long days = calculateNumberOfDays(expiry);
            double x1 = (double) underlyingPrice;
            double x2 = Double.parseDouble(strikePrice);
            double x4 = Double.parseDouble(impliedVolatility);
            double x5 = (double) interestRate / 100;
            double x6 = days / 365.0;
            double x7 = x4 / 100;

            double matrix;
            if (Integer.parseInt(String.valueOf(days)) == 0) {
                matrix = 0;
            } else {
                double x8 = (Math.log(x1 / x2) + (x5 + (Math.pow(x7, 2) / 2)) * x6);
                double x9 = x7 * (Math.sqrt(x6));
                double x10 = Math.exp(-1 * (Math.pow((x8 / x9), 2)) / 2) / 2.507132680972429 / (x1 * x7 * (Math.sqrt(x6)));
                matrix = x10;
            }

            if (Double.isNaN(matrix)) {
                return "0.0";
            }
            return String.format(Locale.US, "%.4f", matrix);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }

    }

    /**
     * Put theta per day: −S·φ(d1)·σ/(2√T) plus r·X·e^(−rT)·(1 − N(d2)), divided by 365, where 1 −
     * N(d2) equals N(−d2). For the delta example's inputs this is about (−3.33 + 3.12)/365 ≈
     * −0.0006 before rounding to two decimals.
     */
    public static String calculatePutGeekTheta(float underlyingPrice, String strikePrice, int interestRate, String expiry, float actualPremium, String bookType) {
        try {
            String impliedVolatility = calculateIV(underlyingPrice, strikePrice, interestRate, expiry, actualPremium, bookType);

            long days = calculateNumberOfDays(expiry);
            double x1 = (double) underlyingPrice;
            double x2 = Double.parseDouble(strikePrice);
            double x4 = Double.parseDouble(impliedVolatility);
            double x5 = (double) interestRate / 100;
            double x6 = days / 365.0;
            double x7 = x4 / 100;

            double matrix;
            double x3 = Math.exp((-x5 * x6));
            if (Integer.parseInt(String.valueOf(days)) == 0) {
                matrix = 0;
            } else {
                double x8 = (Math.log(x1 / x2) + (x5 + (Math.pow(x7, 2) / 2)) * x6);
                double x9 = x7 * (Math.sqrt(x6));
                double x10 = (-(x1 * (Math.exp(-1 * (Math.pow((x8 / x9), 2)) / 2) / 2.507132680972429) * x7 / 2 / Math.sqrt(x6)) + x5 * x2 * x3 * (1 - fn_StdNormal(x8 / x9 - Math.pow(x6, 0.5) * x7))) / 365;
                matrix = x10;
            }

            if (Double.isNaN(matrix)) {
                return "0.0";
            }
            return String.format(Locale.US, "%.2f", matrix);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    /**
     * Put vega uses the same expression as call vega, S·φ(d1)·√T/100, and is 0 on expiry day.
     */
    public static String calculatePutGeekVega(float underlyingPrice, String strikePrice, int interestRate, String expiry, float actualPremium, String bookType) {
        try {
            String impliedVolatility = calculateIV(underlyingPrice, strikePrice, interestRate, expiry, actualPremium, bookType);

            long days = calculateNumberOfDays(expiry);
            double x1 = (double) underlyingPrice;
            double x2 = Double.parseDouble(strikePrice);
            double x4 = Double.parseDouble(impliedVolatility);
            double x5 = (double) interestRate / 100;
            double x6 = days / 365.0;
            double x7 = x4 / 100;

            double matrix;
            if (Integer.parseInt(String.valueOf(days)) == 0) {
                matrix = 0;
            } else {
                double x8 = (Math.log(x1 / x2) + (x5 + (Math.pow(x7, 2) / 2)) * x6);
                double x9 = x7 * (Math.sqrt(x6));
                double e = Math.exp(-1 * (Math.pow((x8 / x9), 2)) / 2);
                double x10 = x1 * (e / 2.507132680972429) * Math.sqrt(x6) / 100;
                matrix = x10;
            }
            if (Double.isNaN(matrix)) {
                return "0.0";
            }
            return String.format(Locale.US, "%.2f", matrix);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }

    }

    /**
     * Polynomial approximation of the error function, computed on |x| with the sign put back
     * afterwards, since erf(−x) = −erf(x). At 0 the coefficients sum to about 1, giving erf ≈ 0;
     * for large x the result approaches 1.
     */
    private static double erf(double erf_x) {
        double t, z, k, erf;
        int sign = erf_x >= 0 ? 1 : -1;
        try {
            erf_x = Math.abs(erf_x);
            t = 1 / (1 + 0.3275911 * erf_x);
            k = ((((1.061405429 * t - 1.453152027) * t + 1.421413741) * t - 0.284496736) * t + 0.254829592) * t;
            z = Math.exp(-erf_x * erf_x);
            erf = 1 - k * z;
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }

        return sign * erf;
    }

    /**
     * Standard normal cumulative probability N(x) = (1 + erf(x/√2))/2, so N(0) ≈ 0.5 and N(0.6) ≈
     * 0.7257. Infinite arguments give exactly 0 or 1, and NaN passes through.
     */
    private static double fn_StdNormal(double x) {
        double i, j;
        try {
            i = erf(x / (Math.sqrt(2)));
            j = 0.5 * (i + 1);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
        return j;
    }

    /**
     * Compact volume text: exactly 0 gives "0.0"; below 1000, the integer part (999.9 → "999");
     * below 100000, US grouping (45678 → "45,678"); below 10000000, lakhs with up to two decimals
     * (250000 → "2.5 L"); anything larger, crores (12345678 → "1.23 Cr"). Negative volumes take
     * the first numeric branch and print as a truncated integer.
     */
    public static String formatVolume(double volume) {
        if (volume == 0.0) {
            return "0.0";
        } else if (volume < 1000) {
            return String.valueOf((int) volume);
        } else if (volume < 100000) {
            return NumberFormat.getNumberInstance(Locale.US).format(volume);
        } else if (volume < 10000000) {
            DecimalFormat formatter = new DecimalFormat("#.##");
            return formatter.format(volume / 100000) + " L";
        } else {
            DecimalFormat formatter = new DecimalFormat("#.##");
            return formatter.format(volume / 10000000) + " Cr";
        }
    }

    /**
     * Uses the same decimals per id as getFormattedValue, but through Locale.US String.format, so
     * there is no grouping and the decimal separator is always a dot: (1, 2.5f) gives "+2.50" and
     * (17, -3.14159f) gives "-3.142".
     */
    public static String getFormattedValueWithPlusMinusSymbol(int securityId, float value) {
        String formattedValue;

        switch (securityId) {
            case 11:
            case 12:
            case 13:
            case 14:
                formattedValue = String.format(Locale.US, "%.4f", value);
                break;
            case 17:
                formattedValue = String.format(Locale.US, "%.3f", value);
                break;
            default:
                formattedValue = String.format(Locale.US, "%.2f", value);
                break;
        }
        // The rounded text is parsed back so the sign follows what is shown: -0.001 formats as
        // "-0.00", parses to -0.0, which is not below 0, and the result is "+0.00" rather than
        // "-0.00".
        try {
            value = Float.parseFloat(formattedValue);
        } catch (NumberFormatException e) {
            // keep the unrounded value
        }
        // Any minus in the text is stripped and a single sign is prefixed, so zero and positive
        // values get "+".
        if (value < 0) {
            return "-" + formattedValue.replace("-", "");
        } else {
            return "+" + formattedValue.replace("-", "");
        }
    }


    /**
     * The parameters match View.OnLayoutChangeListener.onLayoutChange, but only v is read. A
     * TextView is limited to one line and given uniform autosizing from 10 to 16 dp in 2 dp steps,
     * applied again on every call; other views are left alone, and exceptions are logged and
     * ignored.
     */
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        try {
            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                textView.setMaxLines(1);
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 10, 16, 2, TypedValue.COMPLEX_UNIT_DIP);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares two readings: a fall paints rect_bg_red, a rise paints rect_bg_green, and no change
     * clears the background. A prevValue of 0 also clears it, so a zero previous value never
     * produces a color.
     */
    @BindingAdapter({"bind:setPrevValue", "bind:setCurrentValue"})
    public static void setTextBackgroundColor(final TextView v, double prevValue, double currValue) {
        if (prevValue != 0) {
            if (prevValue > currValue) {
                v.setBackground(v.getContext().getResources().getDrawable(R.drawable.rect_bg_red));
            } else if (prevValue < currValue) {
                v.setBackground(v.getContext().getResources().getDrawable(R.drawable.rect_bg_green));
            } else{
                v.setBackground(null);
            }
        } else {
            v.setBackground(null);
        }
    }

    /**
     * Names containing "|" get the 12sp dimension and all others 18sp. getDimension returns
     * pixels, which is why the size is set in COMPLEX_UNIT_PX; a null name leaves the current
     * size.
     */
    @BindingAdapter({"bind:textSize"})
    public static void setTextSize(final TextView v, String name) {
        if(name != null) {
            if (name.contains("|")) {
                v.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.getContext().getResources().getDimension(R.dimen.dimen_12_sp));
            } else {
                v.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.getContext().getResources().getDimension(R.dimen.dimen_18_sp));
            }
        }
    }


}
