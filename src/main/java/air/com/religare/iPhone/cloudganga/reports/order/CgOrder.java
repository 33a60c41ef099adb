/*
 * Holds one order record as public fields and carries it between Android components through the
 * Parcelable write/read pair. It also supplies static data-binding adapters that turn the record's
 * numeric and text codes into label text, colours, visibility and GIF images on views. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and nested orders
 * in L_OD travel through the same CREATOR. getMarketPrice offsets a base price by a percentage,
 * snaps it to the tick size and caps it at a band limit. Static comparators order lists by SY, by
 * the parsed OR_T timestamp or by BS, and equals matches orders on EX alone.
 */
package air.com.religare.iPhone.cloudganga.reports.order;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CgOrder implements Parcelable {


    private static final String TAG = "CgOrder";
    /**
     * Distinct int codes 31 to 38 for sort choices; the comparator fields near the end of the
     * class are separate objects and do not read these values.
     */
    public static final int ALPHABETICAL_DESCENDING_SORT = 32;
    public static final int BUY_SELL_ASCENDING_SORT = 33;
    public static final int BUY_SELL_DESCENDING_SORT = 34;
    public static final int TIME_ASCENDING_SORT = 35;
    public static final int TIME_DESCENDING_SORT = 36;
    public static final int BUY_ASCENDING_SORT = 37;
    public static final int SELL_DESCENDING_SORT = 38;
    public static final int ALPHABETICAL_ASCENDING_SORT = 31;

    /**
     * The record's fields are public and are read directly by the comparators and the Parcel code;
     * any field not filled in keeps the default written here.
     */
    public int SID = 0;
    public int TN = 0;
    public long TS;
    public int LT = 1;
    public int OT = 0;

    public int BS = 0;
    public int QTY = 0;
    public int D_QTY = 0;
    public int TQR = 0;
    public int DL = 0;
    public int TRQ = 0;
    public int GTD = 0;
    public int MT = 0;
    public String IN = "";
    public String SY = "";
    public String SE = "";
    public String EXD = "";

    public String OP_T = "";
    public String OR_T = "";
    public String CON = "";
    public String VAL = ""; // Validity
    public String PR_C = "";
    public String EX = "";
    public String MPP = "";
    public String GON = "";
    public String ER = "";
    public String ET = "";
    public String PRT = "";
    public String OSN = "";

    public String TRN = "";
    public String DE = "";
    public boolean IS_CHECK;

    public float SP = 0.00f;
    public float PT = 0.00f;
    public float OP = 0.00f;
    public float TP = 0.00f;
    public float P_NUM = 0.00f;
    public float P_DEN = 0.00f;

    public float TV = 0;

    public String COFF = "";
    public String OS = "";
    public String NP_KEY = "";
    public String M_GON = "";
    public String KEY = "";

    public float POP = 0.0f;
    public float SL_JP = 0.0f;
    public float LTP_JP = 0.0f;
    public float SL_LP = 0.0f;
    public float SL_TP = 0.0f;

    public int BO_ID = 0;
    public int LO_ID = 0;
    public int BO_ST = 0;
    public int SL_OT = 0;
    public int BO_MB = 0;
    public int RT;
    public int MOI = 0;
    public int L1_ST = 0;
    public int L2_ST = 0;
    public int POP_OT = 0;
    /**
     * Nested orders of the same type; they are parcelled recursively, so each child's fields
     * follow the same write/read order as the parent's.
     */
    public List<CgOrder> L_OD;
    public boolean AMO;
    public float M_OP;
    public float CP;
    public float CV;
    public float LTP;

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; the Parcel
     * constructor and createTypedArrayList for L_OD both rely on it.
     */
    public static final Creator<CgOrder> CREATOR = new Creator<CgOrder>() {
        @Override
        public CgOrder createFromParcel(Parcel in) {
            return new CgOrder(in);
        }

        @Override
        public CgOrder[] newArray(int size) {
            return new CgOrder[size];
        }
    };

    public CgOrder() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them; inserting, removing or reordering
     * a line on only one side shifts every later value into the wrong field. Fields missing from
     * this sequence come back at their declared defaults, and a string written as null comes back
     * as null rather than "".
     */
    protected CgOrder(Parcel in) {
        SID = in.readInt();
        TN = in.readInt();
        LT = in.readInt();
        OT = in.readInt();
        BS = in.readInt();
        QTY = in.readInt();
        D_QTY = in.readInt();
        TQR = in.readInt();
        DL = in.readInt();
        TRQ = in.readInt();
        // RT is read here, between TRQ and GTD, and not in declaration order; it must stay at the
        // same position as its writeInt in writeToParcel.
        RT = in.readInt();
        GTD = in.readInt();
        IN = in.readString();
        SY = in.readString();
        SE = in.readString();
        EXD = in.readString();
        OP_T = in.readString();
        OR_T = in.readString();
        CON = in.readString();
        VAL = in.readString();
        PR_C = in.readString();
        EX = in.readString();
        MPP = in.readString();
        GON = in.readString();
        ER = in.readString();
        ET = in.readString();
        PRT = in.readString();
        OSN = in.readString();
        TRN = in.readString();
        DE = in.readString();
        SP = in.readFloat();
        PT = in.readFloat();
        OP = in.readFloat();
        TP = in.readFloat();
        P_NUM = in.readFloat();
        P_DEN = in.readFloat();
        TV = in.readFloat();
        POP = in.readFloat();
        SL_JP = in.readFloat();
        LTP_JP = in.readFloat();
        SL_LP = in.readFloat();
        SL_TP = in.readFloat();
        BO_ID = in.readInt();
        LO_ID = in.readInt();
        BO_ST = in.readInt();
        SL_OT = in.readInt();
        BO_MB = in.readInt();
        MOI = in.readInt();
        L1_ST = in.readInt();
        L2_ST = in.readInt();
        POP_OT = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list, so
        // callers must still check L_OD for null after unparcelling.
        L_OD = in.createTypedArrayList(CgOrder.CREATOR);
        // The boolean travels as a single byte, where 1 means true and any other value means
        // false.
        AMO = in.readByte() != 0;
        M_OP = in.readFloat();
        M_GON = in.readString();
        OS = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write must mirror the matching read in the Parcel constructor position for
        // position. Fields such as TS, MT, IS_CHECK, COFF, NP_KEY, KEY, CP, CV and LTP are not
        // written, so they reset to their defaults on the receiving side.
        parcel.writeInt(SID);
        parcel.writeInt(TN);
        parcel.writeInt(LT);
        parcel.writeInt(OT);
        parcel.writeInt(BS);
        parcel.writeInt(QTY);
        parcel.writeInt(D_QTY);
        parcel.writeInt(TQR);
        parcel.writeInt(DL);
        parcel.writeInt(TRQ);
        parcel.writeInt(RT);
        parcel.writeInt(GTD);
        parcel.writeString(IN);
        parcel.writeString(SY);
        parcel.writeString(SE);
        parcel.writeString(EXD);
        parcel.writeString(OP_T);
        parcel.writeString(OR_T);
        parcel.writeString(CON);
        parcel.writeString(VAL);
        parcel.writeString(PR_C);
        parcel.writeString(EX);
        parcel.writeString(MPP);
        parcel.writeString(GON);
        parcel.writeString(ER);
        parcel.writeString(ET);
        parcel.writeString(PRT);
        parcel.writeString(OSN);
        parcel.writeString(TRN);
        parcel.writeString(DE);
        parcel.writeFloat(SP);
        parcel.writeFloat(PT);
        parcel.writeFloat(OP);
        parcel.writeFloat(TP);
        parcel.writeFloat(P_NUM);
        parcel.writeFloat(P_DEN);
        parcel.writeFloat(TV);
        parcel.writeFloat(POP);
        parcel.writeFloat(SL_JP);
        parcel.writeFloat(LTP_JP);
        parcel.writeFloat(SL_LP);
        parcel.writeFloat(SL_TP);
        parcel.writeInt(BO_ID);
        parcel.writeInt(LO_ID);
        parcel.writeInt(BO_ST);
        parcel.writeInt(SL_OT);
        parcel.writeInt(BO_MB);
        parcel.writeInt(MOI);
        parcel.writeInt(L1_ST);
        parcel.writeInt(L2_ST);
        parcel.writeInt(POP_OT);
        parcel.writeTypedList(L_OD);
        parcel.writeByte((byte) (AMO ? 1 : 0));
        parcel.writeFloat(M_OP);
        parcel.writeString(M_GON);
        parcel.writeString(OS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        CgOrder not = (CgOrder) obj;
        if (not != null && EX.equalsIgnoreCase(not.EX)) {
            return true;
        }
        return false;
    }

    @BindingAdapter({"sid", "se", "exd"})
    public static void setSeriesOrExpiryValue(TextView textView, int sid, String se, String exd) {
        if (sid == 1 || sid == 3 || sid == 15) {
            textView.setText(se);
        } else {
            textView.setText(exd);
        }
    }


    @BindingAdapter({"sid", "val"})
    public static void setSeriesOrExpiry(TextView textView, int sid, String val) {
        if (sid == 1 || sid == 3 || sid == 15) {
            textView.setText(textView.getContext().getResources().getString(R.string.string_series));
        } else {
            if ("GTD".equalsIgnoreCase(val)) {
                textView.setText(textView.getContext().getResources().getString(R.string.string_expiry));
            } else {
                textView.setText(textView.getContext().getResources().getString(R.string.string_valid_upto));
            }
        }
    }

    @BindingAdapter({"gtdVisibility", "val"})
    public static void setLayoutVisibility(View textView, int sid, String val) {
        if ((sid == 1 || sid == 3 || sid == 5 || sid == 6 || sid == 7 || sid == 8)
                && Integer.parseInt(val) == 2) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bind:orderType")
    public static void orderType(TextView textView, String orderType) {
    }

    @BindingAdapter("bind:productType")
    public static void productType(TextView textView, String productType) {
    }

    @BindingAdapter("bind:orderType")
    public static void setOrderTypeText(TextView textView, int orderType) {
        switch (orderType) {
            case 1:
                textView.setText(textView.getContext().getResources().getString(R.string.str_buy_order));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_green));
                break;
            case 2:
                textView.setText(textView.getContext().getResources().getString(R.string.str_sale_order));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
        }
    }

    @BindingAdapter("bind:orderStatus")
    public static void setOrderStatusText(TextView textView, int orderStatusType) {
        switch (orderStatusType) {
            case -1:
                textView.setText(textView.getContext().getResources().getString(R.string.str_not_confirmed));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
            case 0:
                textView.setText(textView.getContext().getResources().getString(R.string.str_in_progress));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.blue));
                break;
            case 7:
                textView.setText(textView.getContext().getResources().getString(R.string.str_executed));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorPrimary));
                break;
            case 6:
            case 17:
            case 19:
                textView.setText(textView.getContext().getResources().getString(R.string.str_canceled));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
            case 5:
            case 8:
            case 13:
            case 14:
            case 16:
            case 18:
                textView.setText(textView.getContext().getResources().getString(R.string.str_pending));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.blue));
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                textView.setText(textView.getContext().getResources().getString(R.string.str_rejected));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;

            case 1:
            case 2:
            case 3:
            case 4:
                textView.setText(textView.getContext().getResources().getString(R.string.str_xmitted));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;

        }
    }

    @BindingAdapter("bind:hideShowButtonOnGtdOrderStatus")
    public static void hideShowButtonOnGtdOrderStatus(LinearLayout textView, String orderStatusInBackEnd) {
        switch (orderStatusInBackEnd) {
            case "COMPLETED":
            case "WITHDRAWN":
            case "XMITTED":
                textView.setVisibility(View.GONE);
                break;
            default:
                textView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @BindingAdapter("bind:setTradePrice")
    public static void setTradePriceText(TextView textView, float price) {
        textView.setText(String.valueOf(price));
    }

    @BindingAdapter({"orderType", "legOrderID"})
    public static void setOrderTypeText(TextView textView, int orderType, int legOrderID) {
        String lOIDStr = "";
        // IDs below 9 get no prefix. IDs of 9 or more outside 9 to 14 get just a single space.
        if (legOrderID >= 9) {
            lOIDStr = " ";
            switch (legOrderID) {
                case 9:
                    lOIDStr = textView.getContext().getResources().getString(R.string.str_trade_smart) + " ";
                    break;
                case 10:
                case 13:
                    lOIDStr = textView.getContext().getResources().getString(R.string.str_stop_loss) + " ";
                    break;
                case 11:
                case 14:
                    lOIDStr = textView.getContext().getResources().getString(R.string.str_book_profit) + " ";
                    break;
                case 12:
                    lOIDStr = textView.getContext().getResources().getString(R.string.str_stop_loss_leg) + " ";
                    break;
            }
        }

        switch (orderType) {
            case 1:
                textView.setText(lOIDStr + textView.getContext().getResources().getString(R.string.str_buy_order));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_green));
                break;
            case 2:
                textView.setText(lOIDStr + textView.getContext().getResources().getString(R.string.str_sale_order));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
        }
    }

    @BindingAdapter({"or_type", "prt"})
    public static void setOrderTypeText(TextView textView, int orderType, String prt) {
        switch (orderType) {
            case 1:
                textView.setText(textView.getContext().getResources().getString(R.string.str_buy_order));
                if (prt.contentEquals("B")) {
                    textView.setText(textView.getContext().getResources().getString(R.string.str_b_buy_order));
                } else if (prt.contentEquals("C")) {
                    textView.setText(textView.getContext().getResources().getString(R.string.str_c_buy_order));
                }
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_green));
                break;
            case 2:
                textView.setText(textView.getContext().getResources().getString(R.string.str_sale_order));
                if (prt.contentEquals("B")) {
                    textView.setText(textView.getContext().getResources().getString(R.string.str_b_sale_order));
                } else if (prt.contentEquals("C")) {
                    textView.setText(textView.getContext().getResources().getString(R.string.str_c_sale_order));
                }
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
        }
    }

    public static float getMarketPrice(int decimalPlace, int bs, int pNumerator, float op, float price, float tickSize, float buyUCL_OCL, float sellLCL_OCL) {
        // Scales prices to integers by multiplying by pNumerator, moves the base price op by price
        // percent, snaps to tickSize in those scaled units, then caps at the band limit. Example:
        // pNumerator 100, op 10.25, price 50, tickSize 5, buy limit 20.00. That gives 1025 + 512 =
        // 1537, snapped down to 1535, under 2000, so 15.35. A sell gives 1025 - 512 = 513, snapped
        // up to 515, above 500 for a limit of 5.00, so 5.15.
        long expectedPrice = (long) (op * pNumerator);
        long p_sell = (long) (sellLCL_OCL * pNumerator);
        long p_buy = (long) (buyUCL_OCL * pNumerator);
        long p_result;
        if (bs == 1) {
            p_result = expectedPrice + (long) (expectedPrice * (price / 100.00f));
            // tickSize is cast to long before the modulo, so it must be at least 1 in scaled
            // units; a value below 1 truncates to 0 and the modulo throws ArithmeticException.
            long r = p_result % ((long) tickSize);
            // For a buy the price is rounded down to the tick below and then limited by Math.min,
            // so it never exceeds the scaled buyUCL_OCL.
            if (r != 0)
                p_result = p_result - r;
            p_result = Math.min(p_result, p_buy);
            CgUtils.showLog(TAG, "getMarketPrice:- " + CgUtils.roundFloatValue(decimalPlace, (float) p_result / pNumerator));
        } else {
            p_result = expectedPrice - (long) (expectedPrice * (price / 100.00f));
            long r = p_result % ((long) tickSize);
            // For a sell the price is rounded up to the next tick and then raised by Math.max, so
            // it never falls below the scaled sellLCL_OCL.
            if (r != 0)
                p_result = p_result + ((long) tickSize - r);
            p_result = Math.max(p_result, p_sell);
            CgUtils.showLog(TAG, "getMarketPrice:- " + CgUtils.roundFloatValue(decimalPlace, (float) p_result / pNumerator));
        }
        return CgUtils.roundFloatValue(decimalPlace, ((float) p_result / pNumerator));
    }

    public static String getValidityText(Context context, int sid, String val) {

        String text = "";
        if (sid == 3) {
            switch (val) {
                case "1":

                    text = context.getResources().getString(R.string.str_eosess);
                    break;
                case "2":
                    text = context.getResources().getString(R.string.str_gtd);
                    break;
                case "22":
                    text = context.getResources().getString(R.string.str_eotody);
                    break;
                case "4":
                    text = context.getResources().getString(R.string.str_ioc);
                    break;
                default:
                    text = context.getResources().getString(R.string.str_eotody);
                    break;
            }
        } else {
            // val must be numeric for non-3 sids, since Integer.parseInt throws
            // NumberFormatException on other text.
            switch (Integer.parseInt(val)) {
                case 1:
                    text = context.getResources().getString(R.string.str_day);
                    break;
                case 2:
                    text = context.getResources().getString(R.string.str_gtd);
                    break;
                case 3:
                    text = context.getResources().getString(R.string.str_gtc);
                    break;
                case 4:
                    text = context.getResources().getString(R.string.str_ioc);
                    break;
                case 5:
                    text = context.getResources().getString(R.string.str_eos);
                    break;
                default:
                    text = context.getResources().getString(R.string.str_day);
                    break;
            }
        }
        return text;
    }

    @BindingAdapter({"os", "prt"})
    public static void setVisibilityOfError(TextView textView, int os, String prt) {
        if ((os == 5 || os == 14 || os == 16 || os == 8 || os == 13 || os == 18) && ((prt.contentEquals("B") || prt.contentEquals("C")))) {
            textView.setVisibility(View.VISIBLE);
            if (prt.contentEquals("B")) {
                textView.setText(textView.getContext().getResources().getString(R.string.str_bracket_orders));
            } else {
                textView.setText(textView.getContext().getResources().getString(R.string.str_cover_order));
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"os", "er"})
    public static void setErrorMsg(TextView textView, String os, String er) {
        if (!TextUtils.isEmpty(er)) {
            textView.setText(er);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bind:setVisibilityOfButtons")
    public static void setVisibilityOfPendingButtons(LinearLayout view, int orderStatusType) {
        switch (orderStatusType) {
            case 5:
            case 8:
            case 16:
            case 18:
            case 13:
            case 14:
            case 1:
            case 2:
            case 3:
            case 4:
                view.setVisibility(View.VISIBLE);
                break;

            default:
                view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bind:setLabel")
    public static void setLabel(TextView view, int sid) {
        if (sid == 1 || sid == 3 || sid == 15) {
            view.setText(view.getContext().getResources().getString(R.string.string_series));
        } else {
            view.setText(view.getContext().getResources().getString(R.string.string_expiry));
        }
    }

    @BindingAdapter("bind:setVisibilityOfEdit")
    public static void setVisibilityOfEditButtons(ImageView view, int orderStatusType) {
        switch (orderStatusType) {
            case 5:
            case 8:
            case 16:
            case 18:
            case 13:
            case 14:
                view.setVisibility(View.VISIBLE);
                break;
            default:
                view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"sidforvalidtytext", "val"})
    public static void setValidityText(TextView textView, int sid, String val) {
        if (sid == 3) {
            if (val.equals("1")) {//EOSESS
                textView.setText(textView.getContext().getResources().getString(R.string.str_eosess));
            } else if (val.equals("2")) {//GTD
                textView.setText(textView.getContext().getResources().getString(R.string.str_gtd));
            } else if (val.equals("22")) {//EOTODAY
                textView.setText(textView.getContext().getResources().getString(R.string.str_eotody));
            } else if (val.equals("4")) {//IOC
                textView.setText(textView.getContext().getResources().getString(R.string.str_ioc));
            }
        } else {
            switch (Integer.parseInt(val)) {
                case 1:
                    textView.setText(textView.getContext().getResources().getString(R.string.str_day));
                    break;
                case 2:
                    textView.setText(textView.getContext().getResources().getString(R.string.str_gtd));
                    break;
                case 3:
                    textView.setText(textView.getContext().getResources().getString(R.string.str_gtc));
                    break;
                case 4:
                    textView.setText(textView.getContext().getResources().getString(R.string.str_ioc));
                    break;
                case 5:
                    textView.setText(textView.getContext().getResources().getString(R.string.str_eos));
                    break;
                default:
                    textView.setText(textView.getContext().getResources().getString(R.string.str_day));
                    break;
            }
        }
    }

    @BindingAdapter({"ofsorderStatus", "errorMsg"})
    public static void setOFSOrderStatusText(TextView textView, int orderStatusType, String errorMsg) {
        switch (orderStatusType) {
            case -1:
                textView.setText(textView.getContext().getResources().getString(R.string.str_not_confirmed));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
            case 0:
                textView.setText(textView.getContext().getResources().getString(R.string.str_in_progress));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.blue));
                break;
            case 5:
                textView.setText("Order submitted to Exchange");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorPrimary));
                break;
            case 6:
            case 17:
            case 19:
                textView.setText(textView.getContext().getResources().getString(R.string.str_canceled));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                textView.setText(textView.getContext().getResources().getString(R.string.str_rejected));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;

            case 1:
            case 2:
            case 3:
            case 4:
                textView.setText(textView.getContext().getResources().getString(R.string.str_xmitted));
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
            default:
                // An unlisted status shows errorMsg in the loss colour; with a null errorMsg the
                // view keeps its earlier text and colour.
                if (errorMsg != null) {
                    textView.setText(errorMsg);
                    textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                }
                break;

        }
    }

    @BindingAdapter("bind:setOrderTime")
    public static void setOrderTimeText(TextView textView, String orderTime) {
        SimpleDateFormat formatReceived = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatForDisplay = new SimpleDateFormat("hh:mm:ss a", Locale.US);
        if (orderTime.equalsIgnoreCase("0") || TextUtils.isEmpty(orderTime)) {
            textView.setText("");
        } else {
            Date date = new Date();
            try {
                date = formatReceived.parse(orderTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                textView.setText(formatForDisplay.format(date));
            }
        }
    }

    @BindingAdapter("bind:setOrderDate")
    public static void setOrderDateText(TextView textView, String orderTime) {
        SimpleDateFormat formatReceived = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // In this display pattern, the doubled single quote writes one literal apostrophe between
        // the short month name and the year.
        SimpleDateFormat formatForDisplay = new SimpleDateFormat("dd MMM''yyyy", Locale.US);
        if (orderTime.equalsIgnoreCase("0") || TextUtils.isEmpty(orderTime)) {
            textView.setText("");
        } else {
            Date date = new Date();
            try {
                date = formatReceived.parse(orderTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                textView.setText(formatForDisplay.format(date));
            }
        }
    }

    @BindingAdapter("bind:setOFSOrderTime")
    public static void setOFSOrderTimeText(TextView textView, String orderTime) {
        SimpleDateFormat formatReceived = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat formatForDisplay = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.US);
        if (orderTime.equalsIgnoreCase("0") || TextUtils.isEmpty(orderTime)) {
            textView.setText("");
        } else {
            Date date = new Date();
            try {
                date = formatReceived.parse(orderTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                textView.setText("Order Time : " + formatForDisplay.format(date));
            }
        }
    }

    @BindingAdapter("bind:setOSColor")
    public static void setOSColor(TextView textView, String os) {
        switch (os) {
            case "OMSXMITTED":
            case "PENDING":
            case "EXXMITTED":
            case "ACTIVE":
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.blue));
                break;
            case "EXECUTED":
            case "AMOACCEPTED":
            case "COMPLETED":
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.colorPrimary));
                break;
            default:
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
                break;
        }
    }

    @BindingAdapter("bind:setOrderStatusText")
    public static void setOrderStatusText(TextView textView, String orderStatusInBackEnd) {
        switch (orderStatusInBackEnd) {
            case "OMSXMITTED":
            case "EXXMITTED":
                textView.setText("In-Progress");
                break;
            default:
                textView.setText(orderStatusInBackEnd);
                break;
        }
    }

    @BindingAdapter("bind:setVisibilityOfActionButtons")
    public static void setVisibilityOfPendingButtons(LinearLayout view, String orderStatusInBackEnd) {
        switch (orderStatusInBackEnd) {
            case "PENDING":
            case "OMSXMITTED":
            case "EXXMITTED":
            case "AMOACCEPTED":
                view.setVisibility(View.VISIBLE);
                break;
            default:
                view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("bind:setVisibilityOfEditAction")
    public static void setVisibilityOfEditButtons(ImageView view, String orderStatusInBackEnd) {
        switch (orderStatusInBackEnd) {
            case "PENDING":
            case "AMOACCEPTED":
                view.setVisibility(View.VISIBLE);
                break;

            default:
                view.setVisibility(View.GONE);
        }
    }

    public static void setOrderStatusImage(Activity context, ImageView view, float os) {
        // The float status is truncated to int, so 5.9 counts as 5. Glide loads the matching raw
        // GIF, tied to the Activity's lifecycle. Codes -1, 0 and 7, and any other unlisted value,
        // start no load, so the view keeps its earlier image.
        switch ((int) os) {
            case 6:
            case 17:
            case 19:
                Glide.with(context).asGif().load(R.raw.order_cancelled).into(view);
                break;
            case 5:
            case 8:
            case 13:
            case 14:
            case 16:
            case 18:
                Glide.with(context).asGif().load(R.raw.order_pending).into(view);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                Glide.with(context).asGif().load(R.raw.order_xmitted).into(view);
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                Glide.with(context).asGif().load(R.raw.order_rejected).into(view);
                break;
        }
    }

    /**
     * Compares trimmed SY values with String.compareTo, which is case-sensitive, so upper-case
     * letters sort before lower-case. A null SY counts as "" and sorts first.
     */
    public static Comparator<CgOrder> alphabeticComparatorAscending=new Comparator<CgOrder>() {
        @Override
        public int compare(CgOrder o1, CgOrder o2) {
            String s1 = o1.SY == null ? "" : o1.SY.trim();
            String s2 = o2.SY == null ? "" : o2.SY.trim();
            return s1.compareTo(s2);
        }
    };
    /**
     * Identical to the ascending comparator with the sign flipped, so a null or empty SY sorts
     * last.
     */
    public static Comparator<CgOrder> alphabeticComparatorDescending=new Comparator<CgOrder>() {
        @Override
        public int compare(CgOrder o1, CgOrder o2) {
            String s1 = o1.SY == null ? "" : o1.SY.trim();
            String s2 = o2.SY == null ? "" : o2.SY.trim();
            return (s1.compareTo(s2)) * -1;
        }
    };
    public static Comparator<CgOrder> timeComparatorAscending=new Comparator<CgOrder>() {
        // Each OR_T is parsed to millis and compared. A value that fails to parse keeps the epoch
        // value 0, so it sorts before every real time.
        @Override
        public int compare(CgOrder o1, CgOrder o2) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTimeInMillis(0);
            c2.setTimeInMillis(0);
            if (!o1.OR_T.equalsIgnoreCase("0") || !TextUtils.isEmpty(o1.OR_T)) {
                try {
                    Date date = format1.parse(o1.OR_T);
                    c1.setTimeInMillis(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (!o2.OR_T.equalsIgnoreCase("0") || !TextUtils.isEmpty(o2.OR_T)) {
                try {
                    Date date = format1.parse(o2.OR_T);
                    c2.setTimeInMillis(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return Long.valueOf(c1.getTimeInMillis()).compareTo(c2.getTimeInMillis());
        }
    };
    public static Comparator<CgOrder> timeComparatorDescending=new Comparator<CgOrder>() {
        // OR_T is parsed only when it is non-empty and not "0"; otherwise it stays at epoch 0. The
        // negated result puts the newest order first and the unset times last.
        @Override
        public int compare(CgOrder o1, CgOrder o2) {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTimeInMillis(0);
            c2.setTimeInMillis(0);
            if (!TextUtils.isEmpty(o1.OR_T) && (!o1.OR_T.equalsIgnoreCase("0")))
            {
                try {
                    Date date = format1.parse(o1.OR_T);
                    c1.setTimeInMillis(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            if (!TextUtils.isEmpty(o2.OR_T) && (!o2.OR_T.equalsIgnoreCase("0"))) {
                try {
                    Date date = format1.parse(o2.OR_T);
                    c2.setTimeInMillis(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return Long.valueOf(c1.getTimeInMillis()).compareTo(c2.getTimeInMillis()) * -1;
        }
    };
    public static Comparator<CgOrder> buySellComparatorAscending=new Comparator<CgOrder>() {
        // Compares the int BS values as floats, giving plain numeric order, so BS 1 sorts before
        // BS 2.
        @Override
        public int compare(CgOrder o1, CgOrder o2) {
            return Float.valueOf(o1.BS).compareTo((float) o2.BS);
        }
    };
    /**
     * Same comparison with the sign flipped, so higher BS values come first.
     */
    public static Comparator<CgOrder> buySellComparatorDescending=new Comparator<CgOrder>() {
        @Override
        public int compare(CgOrder o1, CgOrder o2) {
            return (Float.valueOf(o1.BS).compareTo((float) o2.BS)) * -1;
        }
    };

    @BindingAdapter({"sid", "se","exd","gtd","val","ort"})
    public static void setSeriesOrExpiryValue(TextView textView, int sid, String se, String exd, int gtd, String val, String ort) {
        if (sid == 1 || sid == 3 || sid == 15) {
            textView.setText(se);
        } else {
            if ("GTD".equalsIgnoreCase(val)) {
                textView.setText(exd);
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(CgUtils.getOrderTimeInMilli(ort));
                // Adding to DAY_OF_YEAR rolls over into the next month or year as needed, so a
                // large gtd still gives a valid calendar date.
                calendar.add(Calendar.DAY_OF_YEAR, gtd);
                textView.setText(new SimpleDateFormat("ddMMMyyyy").format(calendar.getTime()));
            }
        }
    }

    @BindingAdapter({"gtd","ort"})
    public static void showGTDDate(TextView textView, int gtd,  String ort) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(CgUtils.getOrderTimeInMilli(ort));
                calendar.add(Calendar.DAY_OF_YEAR, gtd);
                textView.setText(new SimpleDateFormat("dd MMMM yyyy").format(calendar.getTime()));
    }

    /**
     * Matches the View.OnLayoutChangeListener signature; it only acts when the view is a TextView.
     */
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
        // Shrink the text by 2px when it wraps onto more than one line
        if(v instanceof TextView){
           final TextView tv = (TextView)v;
            CgUtils.showLog(TAG, "inside onLayoutChange " + tv.getLineCount());
           if(tv.getLineCount()>1){
               // The resize is posted instead of done inline so it runs after the current layout
               // pass. textSize is read when the runnable runs, so each run subtracts 2px from
               // whatever size is current at that moment.
               tv.post(new Runnable(){
                   @Override
                   public void run() {
                       float textSize = tv.getTextSize();
                       CgUtils.showLog(TAG,"inside onGlobalLayout: " + tv.getLineCount()+textSize);
                       tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize - 2);
                   }
               });
           }
        }
    }
}
