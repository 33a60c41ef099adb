/*
 * Carries one position's prices, quantities and descriptive strings as public fields. It can
 * travel between Android components as a Parcelable and can be duplicated field by field with
 * deepCopy. The parcel constructor, writeToParcel and deepCopy must all cover the same fields,
 * with the parcel order identical on both sides. Static comparators order positions or map entries
 * by float keys. Static binding adapters set the visibility, enabled state, colors and text of
 * views from buy and sell quantities, signs and product-type codes. getRealUnrealValue computes a
 * profit/loss figure from average prices and a supplied last price, using a multiplier chosen by
 * SID. getScripName builds the display label that the textSize adapter reacts to.
 */
package air.com.religare.iPhone.websocket.data;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.preference.PreferenceManager;

import java.util.Comparator;
import java.util.Map;

/**
 * This class is responsible to store position specific setter and getter data.
 */
public class PositionData implements Parcelable {
    /**
     * Starts as an empty string while the other String fields start null. writeString accepts
     * null, so every string field can be parcelled either way.
     */
    public String OPT_T = "";
    /**
     * Parcelled only on API level Q and above. On older devices an unparcelled copy always has
     * false here.
     */
    public boolean isSelected = false;

    public float ABP;
    public float ANP;
    public float ASP;
    public float BV;
    public float NV;
    public float SP;
    public float SV;
    public float PN;
    public float PD;
    public float PQF;
    public float GL;

    public float CP;
    public float CV;
    public float LTP;

    public int BQ;
    public int DL;
    public int QTY;
    public int RL;
    public int SID;
    public int SQ;
    public int TN;

    public String EXD;
    public String IV;
    public String OT;
    public String PRT;
    public String SE;
    public String SY;
    public String DE;
    public String CMB_SID;

    public String KEY;

    public String AN_PRT;
    public String AN;


    /**
     * Parcelable factory. createFromParcel delegates to the protected Parcel constructor, whose
     * read order must match writeToParcel field for field.
     */
    public final static Creator<PositionData> CREATOR = new Creator<PositionData>() {
        @Override
        public PositionData createFromParcel(Parcel in) {
            return new PositionData(in);
        }

        @Override
        public PositionData[] newArray(int size) {
            return new PositionData[size];
        }
    };


    /**
     * A null SY is treated as an empty string and surrounding whitespace is trimmed, so
     * null-symbol rows sort first in ascending order.
     */
    public static Comparator<PositionData> wsAlphabeticComparatorAscending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            String scripName1 = (s1.SY == null) ? "" : s1.SY.trim();
            String scripName2 = (s2.SY == null) ? "" : s2.SY.trim();
            return scripName1.compareTo(scripName2);
        }
    };

    public static Comparator<PositionData> wsAlphabeticComparatorDescending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            String scripName1 = (s1.SY == null) ? "" : s1.SY.trim();
            String scripName2 = (s2.SY == null) ? "" : s2.SY.trim();
            return scripName1.compareTo(scripName2) * (-1);
        }
    };

    /**
     * Boxing gives Float.compareTo ordering: NaN is above every number and -0.0 is below 0.0.
     */
    public static Comparator<PositionData> wsAbsoluteChangeComparatorAscending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.CV;
            Float value2 = s2.CV;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<PositionData> wsAbsoluteChangeComparatorDescending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.CV;
            Float value2 = s2.CV;
            return value1.compareTo(value2) * (-1);
        }
    };

    public static Comparator<PositionData> wsAbsolutePerChangeComparatorAscending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.CP;
            Float value2 = s2.CP;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<PositionData> wsAbsolutePerChangeComparatorDescending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.CP;
            Float value2 = s2.CP;
            return value1.compareTo(value2) * (-1);
        }
    };

    public static Comparator<PositionData> wsLtpChangeComparatorAscending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.LTP;
            Float value2 = s2.LTP;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<PositionData> wsLtpChangeComparatorDescending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.LTP;
            Float value2 = s2.LTP;
            return value1.compareTo(value2) * (-1);
        }
    };

    /**
     * Orders by the stored GL value. It does not recompute getRealUnrealValue, so GL must be
     * refreshed before sorting if prices changed.
     */
    public static Comparator<PositionData> wsRealUnrealChangeComparatorAscending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.GL;
            Float value2 = s2.GL;
            return value1.compareTo(value2);
        }
    };

    public static Comparator<PositionData> wsRealUnrealChangeComparatorDescending = new Comparator<PositionData>() {
        public int compare(PositionData s1, PositionData s2) {
            Float value1 = s1.GL;
            Float value2 = s2.GL;
            return value1.compareTo(value2) * (-1);
        }
    };


    /**
     * netQty is bq minus sq. A positive net shows the control only for the sell side (isbuy
     * false); zero or negative shows it only for the buy side. For example, bq 10 and sq 4 give 6,
     * so the sell control is visible and the buy control is gone.
     */
    @BindingAdapter({"bq", "sq", "isbuy"})
    public static void setVisibilityOfSquareOffButton(LinearLayout view, int bq, int sq, boolean isbuy) {
        int netQty = (bq - sq);

        if (netQty > 0) {
            if (!isbuy) {
                //make visible
                view.setVisibility(View.VISIBLE);
            } else {
                //make hide
                view.setVisibility(View.GONE);
            }
        } else {
            if (!isbuy) {
                //make hide
                view.setVisibility(View.GONE);
            } else {
                //make visible
                view.setVisibility(View.VISIBLE);
            }
        }

        // A flat position (net 0) leaves the buy-side control visible but disabled and dimmed with
        // CgUtils.isDisableView alpha.
        if (netQty == 0) {
            view.setEnabled(false);
            view.setAlpha(CgUtils.isDisableView);
        } else {
            view.setEnabled(true);
            view.setAlpha(CgUtils.isEnableView);
        }
    }

    /**
     * Colors the control by side and net sign. A buy control with net at or above zero gets
     * app_green and otherwise clr_quick_buy; a sell control gets the reverse, so a net of 0 paints
     * buy green and sell clr_quick_buy.
     */
    @BindingAdapter({"bq", "sq", "isbuy", "prt"})
    public static void setVisibilityOfSquareOffButton(LinearLayout view, int bq, int sq, boolean isbuy, String prt) {

        int netQty = (bq - sq);
        if (isbuy) {
            if (netQty >= 0)
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
            else
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.clr_quick_buy));
        } else {
            if (netQty >= 0)
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.clr_quick_buy));
            else
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
        }

        // Disables the control when the net is 0 or prt is "C". prt is dereferenced here, so it
        // must not be null.
        if (netQty == 0 || prt.contentEquals("C")) {
            view.setEnabled(false);
            view.setAlpha(CgUtils.isDisableView);
        } else {
            view.setEnabled(true);
            view.setAlpha(CgUtils.isEnableView);
        }
    }

    public PositionData() {
    }

    /**
     * Reads floats, then ints, then strings, in exactly the order writeToParcel writes them.
     * Reordering either side alone shifts every following value.
     */
    protected PositionData(Parcel in) {
        ABP = in.readFloat();
        ANP = in.readFloat();
        ASP = in.readFloat();
        BV = in.readFloat();
        NV = in.readFloat();
        SP = in.readFloat();
        SV = in.readFloat();
        PN = in.readFloat();
        PD = in.readFloat();
        PQF = in.readFloat();
        GL = in.readFloat();
        CP = in.readFloat();
        CV = in.readFloat();
        LTP = in.readFloat();

        BQ = in.readInt();
        DL = in.readInt();
        QTY = in.readInt();
        RL = in.readInt();
        SID = in.readInt();
        SQ = in.readInt();
        TN = in.readInt();

        EXD = in.readString();
        IV = in.readString();
        OT = in.readString();
        PRT = in.readString();
        SE = in.readString();
        SY = in.readString();
        DE = in.readString();
        CMB_SID = in.readString();
        KEY = in.readString();
        AN_PRT = in.readString();
        AN = in.readString();
        OPT_T = in.readString();
        // Uses the same API check as writeToParcel, so writer and reader on one device stay
        // aligned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            isSelected = in.readBoolean();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies every declared field into a new instance. String references are shared, which is
     * harmless because Strings are immutable. Any new field has to be added here as well as to
     * both parcel methods.
     */
    public PositionData deepCopy() {
        PositionData positionData = new PositionData();

        positionData.ABP = this.ABP;
        positionData.ANP = this.ANP;
        positionData.ASP = this.ASP;
        positionData.BV = this.BV;
        positionData.NV = this.NV;
        positionData.SP = this.SP;
        positionData.SV = this.SV;
        positionData.PN = this.PN;
        positionData.PD = this.PD;
        positionData.PQF = this.PQF;
        positionData.GL = this.GL;

        positionData.CP = this.CP;
        positionData.CV = this.CV;

        positionData.LTP = this.LTP;
        positionData.BQ = this.BQ;
        positionData.DL = this.DL;
        positionData.QTY = this.QTY;
        positionData.RL = this.RL;
        positionData.SID = this.SID;
        positionData.SQ = this.SQ;
        positionData.TN = this.TN;
        positionData.EXD = this.EXD;
        positionData.IV = this.IV;
        positionData.OT = this.OT;
        positionData.PRT = this.PRT;
        positionData.SE = this.SE;
        positionData.SY = this.SY;

        positionData.DE = this.DE;
        positionData.CMB_SID = this.CMB_SID;
        positionData.KEY = this.KEY;
        positionData.AN_PRT = this.AN_PRT;
        positionData.AN = this.AN;
        positionData.OPT_T = this.OPT_T;

        positionData.isSelected = this.isSelected;

        return positionData;
    }

    /**
     * Sorts by entry value with the largest first by comparing value2 to value1. An entry with a
     * null value throws when compared.
     */
    public static Comparator<Map.Entry<String, Float>> floatComparatorDescending = new Comparator<Map.Entry<String, Float>>() {
        @Override
        public int compare(Map.Entry<String, Float> s1, Map.Entry<String, Float> s2) {
            Float value1 = s1.getValue();
            Float value2 = s2.getValue();
            return value2.compareTo(value1);
        }
    };

    /**
     * Reversing the operands and then negating cancels out, so this orders values smallest first.
     */
    public static Comparator<Map.Entry<String, Float>> floatComparatorAscending = new Comparator<Map.Entry<String, Float>>() {
        @Override
        public int compare(Map.Entry<String, Float> s1, Map.Entry<String, Float> s2) {
            Float value1 = s1.getValue();
            Float value2 = s2.getValue();
            return value2.compareTo(value1) * (-1);
        }
    };


    // a combined segment id, when present, decides the shown segment name
    @BindingAdapter({"setSegmentname", "setCombinedSID"})
    public static void setVisibilityOfSquareOffButton(TextView view, String segmentName, String combinedSid) {
        // A non-empty combinedSid overrides segmentName: "2" gives EQUITY, "4" gives CURRENCY, and
        // any other value such as "7" blanks the text. A null or empty id keeps the passed
        // segmentName.
        if (combinedSid != null && !combinedSid.isEmpty()) {
            if (combinedSid.equalsIgnoreCase("2")) {
                segmentName = "EQUITY";
            } else if (combinedSid.equalsIgnoreCase("4")) {
                segmentName = "CURRENCY";
            } else {
                segmentName = "";
            }
        }
        view.setText(segmentName);
    }

    @BindingAdapter("bind:background")
    public static void setBackgroundColor(View view, float data) {

        // Only a strictly negative value gets net_pos_real_unreal_value; zero counts as
        // non-negative and gets app_green.
        if (data < 0) {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    @BindingAdapter("bind:setTextColor")
    public static void setTextColor(TextView view, float data) {

        // Uses the same threshold as setBackgroundColor, so text and background agree on the sign
        // of 0.
        if (data < 0) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    /**
     * Returns 0 when positionData is null, when LTP is 0, or when SID matches none of the listed
     * groups. The sell leg uses SQ with ASP minus ABP; the buy leg uses QTY (not BQ) with LTP
     * minus ABP.
     */
    public static float getRealUnrealValue(Context context, PositionData positionData, float LTP) {
        float realUnrealValue = 0.0f;

        if (positionData != null) {

            int segmentId = positionData.SID;
            int sellQty = positionData.SQ;
            int buyQty = positionData.QTY;
            float avgSellPrice = positionData.ASP;
            float avgBuyPrice = positionData.ABP;
            float sellNotional = positionData.PD;
            float buyNotional = positionData.PN;
            float posQtyFactor = positionData.PQF;
            int RelaligAmount = positionData.RL;
            // A non-positive RL is clamped to 1 so the multiplier never becomes zero or changes
            // the sign of the result.
            if (RelaligAmount <= 0)
                RelaligAmount = 1;


            // An LTP of exactly 0 skips every formula and yields 0.
            if (LTP != 0) {
                float totalBuyValue = 0.0f;
                float totalSellValue = 0.0f;

                // Unscaled formula. For example, SQ 10, ASP 105, ABP 100, QTY 5 and LTP 110 give
                // 10*5 + 5*10 = 100.
                if (segmentId == 1 || segmentId == 3 || segmentId == 15 || segmentId == 2 || segmentId == 4) {
                    realUnrealValue = ((sellQty) * (avgSellPrice - avgBuyPrice)) + ((buyQty) * (LTP - avgBuyPrice));
                } else if (segmentId == 13 || segmentId == 11) { // currency
                    // The multiplier is RL divided by PQF, with a PQF of 0 treated as 1. The int
                    // is promoted to float, so RL 1000 and PQF 4 give 250.0, not a truncated int.
                    float exchangeCurrency = RelaligAmount / (posQtyFactor == 0 ? 1 : posQtyFactor);
                    totalSellValue = sellQty * exchangeCurrency * (avgSellPrice - avgBuyPrice);
                    totalBuyValue = buyQty * exchangeCurrency * (LTP - avgBuyPrice);
                    realUnrealValue = totalSellValue + totalBuyValue;

                    try {
                        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(context);

                        // Looks up a "CROSS_CURRENCY_" key built from SY with spaces removed and,
                        // if present, multiplies by its parsed value. Any exception, such as a
                        // null SY, is caught and leaves the unscaled result.
                        String SY = positionData.SY.replace(" ", "");
                        if (mPreferences.contains("CROSS_CURRENCY_" + SY)) {
                            String str_crossCurrency = mPreferences.getString("CROSS_CURRENCY_" + SY, "1");
                            realUnrealValue = (realUnrealValue * CgUtils.getFloatFromString(str_crossCurrency));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (segmentId == 16 || segmentId == 14 || segmentId == 12) {
                    // Uses the same multiplier formula as the branch above but applies no
                    // cross-currency preference.
                    float exchangeCurrency = RelaligAmount / (posQtyFactor == 0 ? 1 : posQtyFactor);
                    totalBuyValue = buyQty * exchangeCurrency * (LTP - avgBuyPrice);
                    totalSellValue = sellQty * exchangeCurrency * (avgSellPrice - avgBuyPrice);
                    realUnrealValue = totalBuyValue + totalSellValue;
                } else if (segmentId == 5 || segmentId == 6 || segmentId == 9 || segmentId == 10) { // commodities MCX
                    // The ratio is PN/PD when PD is positive, otherwise 1, and RL multiplies both
                    // legs. For example, PN 10, PD 5, RL 100, SQ 0, QTY 1, LTP 50 and ABP 45 give
                    // 1*100*2*5 = 1000.
                    float posQtyNotional = 1.0f;
                    if (sellNotional > 0) {
                        posQtyNotional = buyNotional / sellNotional;
                    }
                    realUnrealValue = sellQty * RelaligAmount * posQtyNotional * (avgSellPrice - avgBuyPrice);
                    realUnrealValue = realUnrealValue + (buyQty * RelaligAmount * posQtyNotional * (LTP - avgBuyPrice));
                } else if (segmentId == 7 || segmentId == 8) { //Equity Option

                    // Uses the same PN/PD ratio, falling back to 1, but without the RL multiplier.
                    float posQtyNotional = sellNotional;
                    posQtyNotional = (posQtyNotional > 0 ? (buyNotional / sellNotional) : 1);
                    realUnrealValue = sellQty * posQtyNotional * (avgSellPrice - avgBuyPrice);
                    realUnrealValue = realUnrealValue + (buyQty * posQtyNotional * (LTP - avgBuyPrice));
                }

            }
        }

        return realUnrealValue;
    }


    /**
     * Returns "" if positionData is null, because the exception is caught before scripName is set.
     * Once scripName holds SY, any later failure returns that plain SY.
     */
    public static String getScripName(PositionData positionData) {
        String scripName = "";

        try {
            int expiry = positionData.DL;
            int segmentId = positionData.SID;
            float strikePrice = positionData.SP;
            String optType = "";

            String expiryDate = positionData.EXD;
            expiryDate = (expiryDate != null && !expiryDate.isEmpty()) ? expiryDate.replace(" ", "") : "";

            scripName = positionData.SY;
            // SIDs 1, 3 and 15 keep just SY. Other SIDs append fields only when IV starts with FUT
            // or OPT, case-insensitively; any other IV also leaves plain SY.
            if (!(segmentId == 1 || segmentId == 3 || segmentId == 15)) { // Equity doesn't have expiry and option type
                // A null IV throws here. The catch then returns the SY already assigned.
                if (positionData.IV.toUpperCase().startsWith("FUT")) {
                    scripName = scripName + " | FUT | " + expiryDate;
                } else if (positionData.IV.toUpperCase().startsWith("OPT")) {
                    optType = positionData.OT;
                    // The strike is a float concatenated to text, so 250 shows as "250.0". The
                    // result looks like "SY | OPT | 250.0 | OT | expiry", with spaces stripped
                    // from the expiry.
                    scripName = scripName + " | OPT | " + strikePrice + " | " + optType + " | " + expiryDate;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return scripName;
    }

    /**
     * Any text containing "|", such as the future and option labels built by getScripName, gets
     * the 12sp dimension and other text gets 18sp. Null or empty text leaves the size unchanged.
     */
    @BindingAdapter("bind:textSize")
    public static void setTextSize(TextView view, String data) {
        if (data != null && !TextUtils.isEmpty(data)) {
            if (data.contains("|")) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.dimen_12_sp));
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.dimen_18_sp));
            }

        }

    }

    @BindingAdapter("bind:setVisibilityOfError")
    public static void setVisibilityOfError(TextView view, String data) {
        // Product types "C" and "B" show their message; any other value, including null, hides
        // the view.
        if (data != null && (data.contentEquals("C") || data.contentEquals("B"))) {
            view.setVisibility(View.VISIBLE);
            // "B" shows the bracket-order string and "C" shows the cover-order string.
            if (data.contentEquals("B")) {
                view.setText(view.getContext().getResources().getString(R.string.str_bracket_order_position));
            } else {
                view.setText(view.getContext().getResources().getString(R.string.str_cover_order_position));
            }
        } else
            view.setVisibility(View.GONE);
    }

    /*this is to reduce text size if the text takes more than 1 line. */
    public void onLayoutChange(View localView, int left, int top, int right, int bottom, int leftWas, int topWas, int rightWas, int bottomWas) {
        // Acts only when the view is a TextView that currently wraps to more than one line. Each
        // call that finds wrapping shrinks the text by 2 pixels.
        if (localView instanceof TextView) {
            final TextView tv = (TextView) localView;
            if (tv.getLineCount() > 1) {
                // Posting defers the resize until after the current layout pass rather than
                // changing size during it.
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        float textSize = tv.getTextSize();
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                    }
                });
            }
        }

    }

    /**
     * Writes floats, ints and strings in the same order the Parcel constructor reads them, with
     * the boolean last and only on API Q and above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(ABP);
        dest.writeFloat(ANP);
        dest.writeFloat(ASP);
        dest.writeFloat(BV);
        dest.writeFloat(NV);
        dest.writeFloat(SP);
        dest.writeFloat(SV);
        dest.writeFloat(PN);
        dest.writeFloat(PD);
        dest.writeFloat(PQF);
        dest.writeFloat(GL);
        dest.writeFloat(CP);
        dest.writeFloat(CV);
        dest.writeFloat(LTP);

        dest.writeInt(BQ);
        dest.writeInt(DL);
        dest.writeInt(QTY);
        dest.writeInt(RL);
        dest.writeInt(SID);
        dest.writeInt(SQ);
        dest.writeInt(TN);

        dest.writeString(EXD);
        dest.writeString(IV);
        dest.writeString(OT);
        dest.writeString(PRT);
        dest.writeString(SE);
        dest.writeString(SY);
        dest.writeString(DE);
        dest.writeString(CMB_SID);

        dest.writeString(KEY);
        dest.writeString(AN_PRT);
        dest.writeString(AN);
        dest.writeString(OPT_T);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            dest.writeBoolean(isSelected);
        }


    }
}
