/*
 * Models one equity research recommendation as a Parcelable with public fields, plus static
 * helpers that layouts and list sorting call. The comparators order map entries by float, long or
 * date-string value, and Firebase snapshots by their DE child; the caller picks one per sort
 * order. The BindingAdapter methods turn a buy/sell action string into visibility, colours and a
 * coloured prefix. setEntryPrice, setReturnFromLTP and getInitiatedDateFromLong build display
 * strings. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because Parcel values are positional.
 */
package air.com.religare.iPhone.cloudganga.research.equityInvestment;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.firebase.database.DataSnapshot;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public class CgEquityInvestment implements Parcelable {

    /**
     * used when individual items in the list is to be sorted
     */
    public static Comparator<Map.Entry<String, Float>> floatComparatorDescending = new Comparator<Map.Entry<String, Float>>() {
        @Override
        public int compare(Map.Entry<String, Float> t, Map.Entry<String, Float> t1) {
            return t1.getValue().compareTo(t.getValue());
        }
    };

    /**
     * Negates the descending result so the smallest value comes first, e.g. values 3 and 7 give
     * 7.compareTo(3) = 1, times -1 = -1, so 3 sorts ahead.
     */
    public static Comparator<Map.Entry<String, Float>> floatComparatorAscending = new Comparator<Map.Entry<String, Float>>() {
        @Override
        public int compare(Map.Entry<String, Float> t, Map.Entry<String, Float> t1) {

            return t1.getValue().compareTo(t.getValue()) * -1;
        }
    };

    /**
     * Same ordering as the float pair, applied to Long values.
     */
    public static Comparator<Map.Entry<String, Long>> longComparatorDescending = new Comparator<Map.Entry<String, Long>>() {
        @Override
        public int compare(Map.Entry<String, Long> t, Map.Entry<String, Long> t1) {
            return t1.getValue().compareTo(t.getValue());
        }
    };

    public static Comparator<Map.Entry<String, Long>> longComparatorAscending = new Comparator<Map.Entry<String, Long>>() {
        @Override
        public int compare(Map.Entry<String, Long> t, Map.Entry<String, Long> t1) {
            return t1.getValue().compareTo(t.getValue()) * -1;
        }
    };

    /**
     * Parses both values with CgUtils.tradeHistoryDateFormat and orders the earliest date first.
     */
    public static Comparator<Map.Entry<String, String>> timeComparatorAscending = new Comparator<Map.Entry<String, String>>() {
        @Override
        public int compare(Map.Entry<String, String> t, Map.Entry<String, String> t1) {

            DateFormat format = CgUtils.tradeHistoryDateFormat;

            //for d1
            Calendar cal_1 = Calendar.getInstance();
            // Cloning makes both calendars start at the same current instant, so any value that is
            // empty, "0" or unparseable falls back to "now", and two such entries compare equal.
            Calendar cal_2 = (Calendar) cal_1.clone();

            //checking if value contains 0 or is null/empty or not, if not then parsing the date
            if (!TextUtils.isEmpty(t.getValue()) && !t.getValue().equalsIgnoreCase("0")) {
                try {
                    cal_1.setTimeInMillis(format.parse(t.getValue()).getTime());
                } catch (ParseException e) {
                    // On a parse failure the calendar keeps the current time, so the entry sorts
                    // as if it were dated now.
                    e.printStackTrace();
                }
            }

            //for d2
            if (!TextUtils.isEmpty(t1.getValue()) && !t1.getValue().equalsIgnoreCase("0")) {
                try {
                    cal_2.setTimeInMillis(format.parse(t1.getValue()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return Long.valueOf(cal_1.getTimeInMillis()).compareTo(Long.valueOf(cal_2.getTimeInMillis()));
        }
    };

    /**
     * Same parsing and fallbacks as timeComparatorAscending, with the result negated so the latest
     * date comes first.
     */
    public static Comparator<Map.Entry<String, String>> timeComparatorDescending = new Comparator<Map.Entry<String, String>>() {
        @Override
        public int compare(Map.Entry<String, String> t, Map.Entry<String, String> t1) {

            DateFormat format = CgUtils.tradeHistoryDateFormat;

            //for d1
            Calendar cal_1 = Calendar.getInstance();
            Calendar cal_2 = (Calendar) cal_1.clone();

            //checking if value contains 0 or is null/empty or not, if not then parsing the date
            if (!TextUtils.isEmpty(t.getValue()) && !t.getValue().equalsIgnoreCase("0")) {
                try {
                    cal_1.setTimeInMillis(format.parse(t.getValue()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            //for d2
            if (!TextUtils.isEmpty(t1.getValue()) && !t1.getValue().equalsIgnoreCase("0")) {
                try {
                    cal_2.setTimeInMillis(format.parse(t1.getValue()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            return Long.valueOf(cal_1.getTimeInMillis()).compareTo(Long.valueOf(cal_2.getTimeInMillis())) * -1;
        }
    };

    /**
     * Sorting snapshots by their 'DE' value alphabetically in ascending order
     */
    public static Comparator<DataSnapshot> alphabeticComparatorAscending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot t, DataSnapshot t1) {
            String s1 = t.child("DE").getValue() == null ? "" : t.child("DE").getValue().toString().trim();
            String s2 = t1.child("DE").getValue() == null ? "" : t1.child("DE").getValue().toString().trim();
            return s1.compareTo(s2);
        }
    };

    /**
     * Sorting snapshots by their 'DE' value alphabetically in descending order
     */
    public static Comparator<DataSnapshot> alphabeticComparatorDescending = new Comparator<DataSnapshot>() {
        @Override
        public int compare(DataSnapshot t, DataSnapshot t1) {
            String s1 = t.child("DE").getValue() == null ? "" : t.child("DE").getValue().toString().trim();
            String s2 = t1.child("DE").getValue() == null ? "" : t1.child("DE").getValue().toString().trim();
            return s1.compareTo(s2) * -1;
        }
    };

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<CgEquityInvestment> CREATOR = new Creator<CgEquityInvestment>() {
        @Override
        public CgEquityInvestment createFromParcel(Parcel in) {
            return new CgEquityInvestment(in);
        }

        @Override
        public CgEquityInvestment[] newArray(int size) {
            return new CgEquityInvestment[size];
        }
    };
    public int TN;
    public int SID;
    public String PWI;
    public String EP;
    public double TRP;
    public double SL;
    public boolean DES;
    public boolean IS_F;
    public String NM;
    public String ST;
    public String CT;
    public String EP1;
    public String AU = "";
    public String token;
    public String PT;
    public String DT;
    public String EX;
    public String GH;
    public String GD;
    public String LK;
    public String PR;
    public long ID;
    public long TS;
    public long UT = 0L;
    public double EXR;
    public float LTP;
    public float CP;
    public float CV;
    public boolean SS;
    public String CEX;
    public String RM;


    public CgEquityInvestment() {
        SID = 0;
        TN = 0;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both. token, EP1, CEX and RM are not read and come back null.
     */
    protected CgEquityInvestment(Parcel in) {
        SID = 0;
        TN = 0;
        NM = in.readString();
        EX = in.readString();
        ST = in.readString();
        CT = in.readString();
        PWI = in.readString();
        PT = in.readString();
        GH = in.readString();
        GD = in.readString();
        LK = in.readString();
        DT = in.readString();
        EP = in.readString();
        PR = in.readString();
        AU = in.readString();
        ID = in.readLong();
        TS = in.readLong();
        UT = in.readLong();
        TRP = in.readDouble();
        SL = in.readDouble();
        EXR = in.readDouble();
        LTP = in.readFloat();
        CP = in.readFloat();
        CV = in.readFloat();
        // Booleans travel as single bytes, and any non-zero byte reads as true.
        SS = in.readByte() != 0;
        DES = in.readByte() != 0;
        IS_F = in.readByte() != 0;
        SID = in.readInt();
        TN = in.readInt();
    }

    /**
     * A true value shows the view; false hides it with GONE, so it takes no layout space.
     */
    @BindingAdapter("bind:visibility")
    public static void setVisibility(View view, boolean showDesc) {
        int newVis = showDesc ? View.VISIBLE : View.GONE;
        view.setVisibility(newVis);
    }

    @BindingAdapter("bind:dragColor")
    public static void setBackgroundColor(View view, String isBuy) {
        if (isBuy != null && !TextUtils.isEmpty(isBuy) && !isBuy.equalsIgnoreCase("Buy"))
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        else
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
    }

    @BindingAdapter("bind:visibilityBuy")
    public static void setVisibilityBuy(View view, String action) {
        if (action != null && !TextUtils.isEmpty(action) && action.equalsIgnoreCase("Sell"))
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);
    }

    @BindingAdapter("bind:visibilitySell")
    public static void setVisibilitySell(View view, String action) {
        if (action != null && !TextUtils.isEmpty(action) && action.equalsIgnoreCase("Sell"))
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    @BindingAdapter({"customText", "action"})
    public static void setCustomText(TextView textView, String textToSet, String action) {
        // With empty text the view keeps whatever it showed before.
        if (TextUtils.isEmpty(textToSet)) return;
        String tempText = "BUY";
        if (!TextUtils.isEmpty(action))
            tempText = action;
        tempText = tempText.trim().toUpperCase();
        final int green = textView.getContext().getResources().getColor(R.color.app_green);
        int color = green;
        if (tempText.contentEquals("SELL"))
            color = textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value);
        String fullText = tempText + " " + textToSet.toUpperCase();
        Spannable spannable = new SpannableString(fullText);
        // The span ends at tempText.length(), so it covers the action word but not the space after
        // it.
        spannable.setSpan(new ForegroundColorSpan(color), 0, tempText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Formats a single price, or a "low-high" range, through CgScrip.getFormattedValue. "100-110"
     * formats each side and joins them with " - ". A dashed string that splits into fewer than two
     * parts, such as "100-" (split gives ["100"]) or "-" (split gives an empty array), is returned
     * unchanged.
     */
    public static String setEntryPrice(String entryPriceStr) {
        String entryPrice;
        if (entryPriceStr == null || !entryPriceStr.contains("-")) {
            entryPrice = CgScrip.getFormattedValue(1, entryPriceStr);
        } else {
            final String[] split = entryPriceStr.split("-");
            if (split != null && split.length > 1) {
                entryPrice = CgScrip.getFormattedValue(1, split[0]) + " - " + CgScrip.getFormattedValue(1, split[1]);
            } else {
                entryPrice = entryPriceStr;
            }
        }
        return entryPrice;
    }


    /**
     * Returns "-" when the entry price is zero; otherwise returns the formatted percentage from
     * setReturnFromLTPDouble.
     */
    public static String setReturnFromLTP(String action, double entryPrice, double ltp) {
        if (entryPrice == 0) return "-";
        return CgScrip.getFormattedValue(1, setReturnFromLTPDouble(action, entryPrice, ltp));
    }

    /**
     * Returns the gap between entry price and LTP as a percentage of LTP, and returns 0 when ltp
     * is 0 so it never divides by zero. For Buy, or a null or empty action, entry 110 and ltp 100
     * give (110-100)/100*100 = 10. Any other action uses ltp minus entry, so entry 90 with ltp 100
     * also gives 10.
     */
    public static double setReturnFromLTPDouble(String action, double entryPrice, double ltp) {
        double returnFromLTP = 0;
        if (ltp == 0) return returnFromLTP;
        try {
            if (action == null || TextUtils.isEmpty(action) || action.equalsIgnoreCase("Buy")) {
                returnFromLTP = ((entryPrice - ltp) / ltp) * 100;
            } else {
                returnFromLTP = ((ltp - entryPrice) / ltp) * 100;
            }
        } catch (Exception e) {
        }
        return returnFromLTP;
    }


    /**
     * Formats epoch millis as 12-hour "dd/MM/yyyy hh:mm:ss a" in the device time zone with US
     * AM/PM markers. The current time is formatted first and kept as the result if the later steps
     * throw.
     */
    public static String getInitiatedDateFromLong(long dateInlong) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String dateInOfiginalFormat = format.format(calendar.getTime());
        try {
            calendar.setTimeInMillis(dateInlong);
            dateInOfiginalFormat = format.format(calendar.getTime());
        } catch (Exception ignored) {
        }
        return dateInOfiginalFormat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NM);
        dest.writeString(EX);
        dest.writeString(ST);
        dest.writeString(CT);
        dest.writeString(PWI);
        dest.writeString(PT);
        dest.writeString(GH);
        dest.writeString(GD);
        dest.writeString(LK);
        dest.writeString(DT);
        dest.writeString(EP);
        dest.writeString(PR);
        dest.writeString(AU);
        dest.writeLong(ID);
        dest.writeLong(TS);
        dest.writeLong(UT);
        dest.writeDouble(TRP);
        dest.writeDouble(SL);
        dest.writeDouble(EXR);
        dest.writeFloat(LTP);
        dest.writeFloat(CP);
        dest.writeFloat(CV);
        dest.writeByte((byte) (SS ? 1 : 0));
        dest.writeByte((byte) (DES ? 1 : 0));
        dest.writeByte((byte) (IS_F ? 1 : 0));
        dest.writeInt(SID);
        dest.writeInt(TN);
    }

    /**
     * Shrinks a TextView's font when its text wraps past three lines; views that are not TextViews
     * are ignored.
     */
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final TextView tv = view instanceof TextView ? (TextView) view : null;
        if (tv != null) {
            if (tv.getLineCount() > 3) {
                // Posting defers the resize until after the current layout pass has finished.
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        float textSize = tv.getTextSize();
                        CgUtils.showLog("CgEquityInvestment", "inside onGlobalLayout: " + tv.getLineCount() + textSize);
                        //since we check for line greater than 3, so new textsize will be textsize-x
                        float newTextSize = textSize - 2;
                        // getTextSize returns pixels, so the new size is set with COMPLEX_UNIT_PX
                        // to avoid scaling it a second time.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
                    }
                });
            }
        }
    }
}
