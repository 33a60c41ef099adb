/*
 * Holds one scrip's quote as public fields and supplies the static formatting helpers and binding
 * adapters that the quote layouts call. getDetailObject splits the pipe-delimited depth strings
 * B1–B5 and S1–S5 into price, quantity and order-count fields, then fills TV through
 * getTradeValue. Most formatting depends on the segment id SID: segments 11–14 use four decimals,
 * segment 17 sometimes three, and others two. Parse and format errors are caught, and the helpers
 * fall back to defaults such as "0.00".
 */
package air.com.religare.iPhone.cloudganga.getquote;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Scrip detail class created for binding data with layout
 */
public class CgScripDetail {
    public static String TAG = "CgScripDetail";
    /**
     * B1–B5 and S1–S5 hold raw "price|quantity|orders" text for getDetailObject. TV starts at
     * "0.00" and keeps it if getDetailObject fails before computing it.
     */
    public String KEY, LTT, LUT, SY, SE, DE, B1, B2, B3, B4, B5, S1, S2, S3, S4, S5, TV = "0.00", MTD, IN = "", EXD = "";
    /**
     * PN and PD default to 1, so the PN / PD ratio in getTradeValue is 1 when they are not set.
     */
    public float LTP, OP, PC, CV, UCL, OPC, DHP, H52, L52, LCL, BP1, BP2, BP3, BP4, BP5, SP1, SP2, SP3, SP4, SP5, POI, CP, PT, ATP, OI, PN = 1, PD = 1;
    public int SID, DL, RL, TN;
    /**
     * The BQ, BO, SQ and SO fields are filled only by getDetailObject from the depth strings.
     */
    public long VOL, BQ1, BQ2, BQ3, BQ4, BQ5, BO1, BO2, BO3, BO4, BO5, SQ1, SQ2, SQ3, SQ4, SQ5, SO1, SO2, SO3, SO4, SO5, TBQ, TSQ;
    public float DLP;

    // Trade value by segment: volume, price ratio, lot size and average traded price
    public static String getTradeValue(CgScripDetail cgScripDetail) {
        double tradeVolume;
        long VOL = cgScripDetail.VOL;
        double PN = cgScripDetail.PN;
        double PD = cgScripDetail.PD;
        int RL = cgScripDetail.RL;
        double ATP = cgScripDetail.ATP;
        // Example for segment 5: VOL 10, PN 1, PD 1, RL 100, ATP 2.5 gives 10 × 1 × 100 × 2.5 =
        // 2500. For segment 7, VOL 10, PN 3, PD 2, ATP 4 gives 10 × 1.5 × 4 = 60.
        if (cgScripDetail.SID == 5 || cgScripDetail.SID == 6) {
            tradeVolume = (VOL * (PN / PD) * RL) * ATP;
        } else if (cgScripDetail.SID == 7 || cgScripDetail.SID == 8) {
            tradeVolume = (VOL * (PN / PD)) * ATP;
        } else if (cgScripDetail.SID == 11 || cgScripDetail.SID == 12 || cgScripDetail.SID == 13 || cgScripDetail.SID == 14) {
            tradeVolume = VOL * ATP * RL;
        } else {
            tradeVolume = VOL * ATP;
        }
        // Gives the shortest decimal text of the double, e.g. 2500.0 becomes "2500". A PD
        // of 0 or a NaN ATP is not finite, so BigDecimal.valueOf throws; getDetailObject catches this
        // and TV keeps its old value.
        return BigDecimal.valueOf(tradeVolume).stripTrailingZeros().toPlainString();
    }

    // Formats the value to the segment's number of decimal places
    public static String getFormattedValue(int sid, float value) {
        // Formats in Locale.US first, so setCurrencyFormat can parse the dot decimal, then
        // regroups the number with the en-IN currency pattern. For example, 12.345f on segment 11
        // becomes "12.3450" before grouping.
        String formattedValue = "";
        switch (sid) {
            case 11:
            case 12:
            case 13:
            case 14:
                formattedValue = String.format(Locale.US, "%.4f", value);
                formattedValue = setCurrencyFormat(formattedValue, 4);
                break;
            default:
                formattedValue = String.format(Locale.US, "%.2f", value);
                formattedValue = setCurrencyFormat(formattedValue, 2);
                break;
        }
        // Maps a result of exactly "NaN" to "0.00", even for four-decimal segments.
        if (formattedValue.contentEquals("NaN")) {
            formattedValue = "0.00";
        }
        return formattedValue;
    }

    /**
     * Divides in float and prints two decimals in the default locale, e.g. value 12345 with dl 100
     * gives "123.45". A dl of 0 or less returns "0".
     */
    public static String devidePrizeByDL(int sid, float value, int dl) {
        float formattedValue = 0;
        if(dl > 0) {
            formattedValue = (value / dl);
            return String.format("%.2f", formattedValue);
        } else {
            return 0+"";
        }
    }

    /*
     * set currency format as per the segment id of scrip
     * */
    public static String setCurrencyFormat(String value, int size) {
        // Builds an en-IN currency format with exactly size fraction digits and blanks its
        // currency symbol. If parsing fails (null or non-numeric text), the error is logged and
        // "0.00" is returned.
        String output = "0.00";
        try {
            NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
            nf.setMinimumFractionDigits(size);
            nf.setMaximumFractionDigits(size);
            DecimalFormat df = (DecimalFormat) nf;
            DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
            symbols.setCurrencySymbol("");
            df.setDecimalFormatSymbols(symbols);
            output = nf.format(Double.parseDouble(value));
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.toString());
        }
        // Removes the non-breaking spaces the currency pattern can leave where the symbol was.
        output = output.replaceAll("\u00a0", "");
        return output;
    }

    /**
     * Expects "yyyy-MM-dd HHmmss" text, parsed in the default locale and time zone. Null, blank,
     * "0" or unparseable input yields a single space.
     */
    public static String getFormattedDateGetQuoteScrip(String date) {
        DateFormat formatter = null;
        String output = " ";
        if (date != null && !date.trim().isEmpty() && !date.trim().contentEquals("0")) {
            try {
                Date date2 = null;
                final String inputFormat = "yyyy-MM-dd HHmmss";
                final SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
                date2 = sdf.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date2);
                Calendar todayDate = Calendar.getInstance();
                int todayFromCal = todayDate.get(Calendar.DAY_OF_YEAR);
                int calDate = calendar.get(Calendar.DAY_OF_YEAR);
                int todayYear = todayDate.get(Calendar.YEAR);
                int calYear = calendar.get(Calendar.YEAR);
                // Compares the calendar day: an earlier day shows date and time,
                // otherwise only the 12-hour time.
                if (todayYear > calYear || (todayYear == calYear && todayFromCal > calDate)) {
                    formatter = new SimpleDateFormat("dd MMM HH:mm:ss");
                } else {
                    formatter = new SimpleDateFormat("hh:mm:ss a");
                }
                output = formatter.format(calendar.getTime());
            } catch (Exception e) {
                CgUtils.showLog(TAG, "Error " + e.toString() + " date " + date);
            }
        }
        return output;
    }

    /**
     * Binding adapter for the sid and isHigh attributes. It uses the same segment split as
     * getHighLowValue, so each label matches the value shown next to it.
     */
    @BindingAdapter({"sid", "isHigh"})
    public static void setTextLabel(TextView textView, int sid, boolean isHigh) {
        if (sid == 1 || sid == 3 || sid == 15) {
            if (isHigh) {
                textView.setText(textView.getResources().getString(R.string.str_52_w_h));
            } else {
                textView.setText(textView.getResources().getString(R.string.str_52_w_l));
            }
        } else {
            if (isHigh) {
                textView.setText(textView.getResources().getString(R.string.str_oi));
            } else {
                textView.setText(textView.getResources().getString(R.string.str_c_oi));
            }
        }
    }

    /**
     * Rounds to the segment's precision (four decimals for 11–14, three for 17, otherwise two),
     * then re-reads the rounded text so the sign follows the displayed value. For example, -0.001
     * at two decimals prints "-0.00", parses to -0.0, which is not below 0, and so becomes
     * "+0.00".
     */
    public static String getFormattedValueWithPlusMinusSymbol(int sid, float value) {
        String formattedValue = "";
        switch (sid) {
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
        try {
            value = Float.parseFloat(formattedValue);
        } catch (NumberFormatException e) {
            // keep the unrounded value for the sign check
        }
        if (value < 0) {
            formattedValue = "-" + formattedValue.replace("-", "");
        } else {
            formattedValue = "+" + formattedValue.replace("-", "");
        }
        return formattedValue;
    }

    /**
     * Uses the default locale, so the decimal separator can differ from getFormattedValue. For
     * example, 1.5 on segment 11 gives "(1.5000%)".
     */
    public static String formatFloatToStringPercentage(int sid, float input) {
        String data = "0.00";
        try {
            switch (sid) {
                case 1:
                case 2:
                case 3:
                case 5:
                    data = String.format(Locale.getDefault(),"%.2f", input);
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                    data = String.format(Locale.getDefault(),"%.4f", input);
                    break;
                case 17:
                    data = String.format(Locale.getDefault(),"%.3f",input);
                    data = String.format(Locale.getDefault(),"%.2f",input);
                    break;
                default:
                    data = String.format(Locale.getDefault(),"%.2f", input);
                    break;
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "getFormattedValue: String " + e.getMessage());
        }
        return "(" + data + "%)";
    }

    @BindingAdapter("bind:background")
    public static void setBackgroundColor(View view, float val) {
        if (val < 0) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    @BindingAdapter("setTextColor")
    public static void setTextColor(TextView textView, float val) {
        if (val < 0) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_green));
        }
    }

    /**
     * Returns the bid share of bid plus ask as a percentage rounded to two decimals. For example,
     * bid 1 and ask 2 give 33.333…, then round(3333.33) = 3333, giving 33.33. Both zero returns 0
     * instead of dividing 0 by 0.
     */
    public static float totalBidPercent(long bid, long ask) {
        try {
            if (bid == 0 && ask == 0) {
                return 0;
            }
            float num = (float) bid / (bid + ask);
            float percentage = num * 100;
            return ((float) Math.round(percentage * 100)) / 100;
        } catch (ArithmeticException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Maps seekBarValue to a 0–100 position between minVal and maxVal, truncated to int; e.g. min
     * 100, max 120, value 110 gives 50. A minVal of 0 always returns 0.
     */
    public static int seekBarProgress(float maxVal, float minVal, float seekBarValue) {
        if (minVal == 0) {
            return 0;
        } else {
            return (int) (((seekBarValue - minVal) / (maxVal - minVal)) * 100);
        }
    }

    /* Shrinks the text size when the text wraps to more than one line */
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Posting defers the 2 px shrink until after the current layout pass. The resize can
        // trigger another layout change, and so another shrink, while the text still wraps.
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            if (textView.getLineCount() > 1) {
                textView.post(new Runnable() {
                    public void run() {
                        float currentFontSize = textView.getTextSize();
                        CgUtils.showLog(TAG, "inside onGlobalLayout: " + textView.getLineCount() + currentFontSize);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize - 2);
                    }
                });
            }
        }
    }

    /**
     * Fills the depth fields of the given object in place and returns the same object. For
     * example, B1 "101.5|200|3" gives BP1 101.5, BQ1 200 and BO1 3.
     */
    public CgScripDetail getDetailObject(CgScripDetail cgScripDetail) {
        try {
            // Only the first bid level accepts a price with no quantity; the order count is
            // optional on every level.
            if (cgScripDetail.B1 != null) {
                final String[] bids = cgScripDetail.B1.split("\\|");
                cgScripDetail.BP1 = Float.parseFloat(bids[0]);
                if (bids.length > 1)
                    cgScripDetail.BQ1 = Long.parseLong(bids[1]);
                if (bids.length > 2)
                    cgScripDetail.BO1 = Long.parseLong(bids[2]);
            }

            if (cgScripDetail.B2 != null) {
                final String[] bids = cgScripDetail.B2.split("\\|");
                // From B2 on, the quantity is read before the price, so a level with no "|" throws
                // here. The exception skips all later levels and TV, but fields already set are
                // kept.
                cgScripDetail.BQ2 = Long.parseLong(bids[1]);
                cgScripDetail.BP2 = Float.parseFloat(bids[0]);
                if (bids.length > 2)
                    cgScripDetail.BO2 = Long.parseLong(bids[2]);
            }

            if (cgScripDetail.B3 != null) {
                final String[] bidss = cgScripDetail.B3.split("\\|");
                cgScripDetail.BQ3 = Long.parseLong(bidss[1]);
                cgScripDetail.BP3 = Float.parseFloat(bidss[0]);
                if (bidss.length > 2)
                    cgScripDetail.BO3 = Long.parseLong(bidss[2]);
            }

            if (cgScripDetail.B4 != null) {
                final String[] bids4 = cgScripDetail.B4.split("\\|");
                cgScripDetail.BQ4 = Long.parseLong(bids4[1]);
                cgScripDetail.BP4 = Float.parseFloat(bids4[0]);
                if (bids4.length > 2)
                    cgScripDetail.BO4 = Long.parseLong(bids4[2]);
            }

            if (cgScripDetail.B5 != null) {
                final String[] bids5 = cgScripDetail.B5.split("\\|");
                cgScripDetail.BQ5 = Long.parseLong(bids5[1]);
                cgScripDetail.BP5 = Float.parseFloat(bids5[0]);
                if (bids5.length > 2)
                    cgScripDetail.BO5 = Long.parseLong(bids5[2]);
            }

            if (cgScripDetail.S1 != null) {
                final String[] sells = cgScripDetail.S1.split("\\|");
                cgScripDetail.SQ1 = Long.parseLong(sells[1]);
                cgScripDetail.SP1 = Float.parseFloat(sells[0]);
                if (sells.length > 2)
                    cgScripDetail.SO1 = Long.parseLong(sells[2]);
            }
            if (cgScripDetail.S2 != null) {
                final String[] sell2 = cgScripDetail.S2.split("\\|");
                cgScripDetail.SQ2 = Long.parseLong(sell2[1]);
                cgScripDetail.SP2 = Float.parseFloat(sell2[0]);
                if (sell2.length > 2)
                    cgScripDetail.SO2 = Long.parseLong(sell2[2]);
            }
            if (cgScripDetail.S3 != null) {
                final String[] sell3 = cgScripDetail.S3.split("\\|");
                cgScripDetail.SQ3 = Long.parseLong(sell3[1]);
                cgScripDetail.SP3 = Float.parseFloat(sell3[0]);
                if (sell3.length > 2)
                    cgScripDetail.SO3 = Long.parseLong(sell3[2]);
            }
            if (cgScripDetail.S4 != null) {
                final String[] sell4 = cgScripDetail.S4.split("\\|");
                cgScripDetail.SQ4 = Long.parseLong(sell4[1]);
                cgScripDetail.SP4 = Float.parseFloat(sell4[0]);
                if (sell4.length > 2)
                    cgScripDetail.SO4 = Long.parseLong(sell4[2]);
            }
            if (cgScripDetail.S5 != null) {
                final String[] sell5 = cgScripDetail.S5.split("\\|");
                cgScripDetail.SQ5 = Long.parseLong(sell5[1]);
                cgScripDetail.SP5 = Float.parseFloat(sell5[0]);
                if (sell5.length > 2)
                    cgScripDetail.SO5 = Long.parseLong(sell5[2]);
            }

            // TV is computed only after every level has parsed; a non-finite trade value also
            // lands in the catch below.
            cgScripDetail.TV = getTradeValue(cgScripDetail);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return cgScripDetail;
    }

    /**
     * Segments 1, 3 and 15 show the 52-week high or low. Other segments show OI for the high slot,
     * and for the low slot the percent change of OI against POI. For example, OI 1200 and POI 1000
     * give 20, shown as "20.00%". A POI of 0 gives "0.00%", and a null detail gives "0.00".
     */
    public static String getHighLowValue(CgScripDetail cgScripDetail, boolean isHigh) {
        String output = "0.00";
        if (cgScripDetail != null) {
            try {
                int SID = cgScripDetail.SID;
                if (SID == 1 || SID == 3 || SID == 15) {
                    if (isHigh) {
                        output = getFormattedValue(SID, cgScripDetail.H52);
                    } else {
                        output = getFormattedValue(SID, cgScripDetail.L52);
                    }
                } else {
                    if (isHigh) {
                        output = getFormattedValue(SID, cgScripDetail.OI);
                    } else {
                        if (cgScripDetail.POI != 0) {
                            output = getFormattedValue(SID, ((cgScripDetail.OI - cgScripDetail.POI) / cgScripDetail.POI) * 100) + "%";
                        } else {
                            output = "0.00%";
                        }
                    }
                }
            } catch (Exception e) {
                CgUtils.showLog(TAG, "getHighLowValue Error " + e.getMessage());
            }
        }
        return output;
    }
}
