/*
 * Holds the state of one order form as public fields and carries it between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order.
 * Static data-binding adapters turn attribute values into view text: a title coloured by buy or
 * sell, a decimal input filter chosen by SID, a price or order-type label, and a stop-loss message
 * with a bold value. onLayoutChange shrinks a TextView's text each time a layout finds it wrapping
 * past one line.
 */
package air.com.religare.iPhone.cloudganga.placeOrder;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.DecimalDigitsInputFilter;
import air.com.religare.iPhone.utils.OrderUtils;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class CgPlaceOrder implements Parcelable {
    //Request type
    public int RT;
    /**
     * SID picks the price precision: setInputFilter allows four decimals for 11 to 14 and two
     * otherwise, and CgScrip.getFormattedValue also receives it.
     */
    public int SID;
    /**
     * setFormTitle treats 1 as buy and 2 as sale; with any other value it leaves the title text
     * and colour unchanged unless RT is 2 or 3.
     */
    public int BS;
    public int RL;
    public String TOKEN;
    //ExchangeRespCode
    public String ER;
    //Is Bracket Order Allow
    public boolean IS_BRACKET_ALLOW;
    //Is Cover Order Allow
    public boolean IS_COVER_ALLOW;

    //Bracket Order Price
    //StopLoss Limit Price Low
    public float SL_LPL;
    //StopLoss Limit Price High
    public float SL_LPH;
    //StopLoss Trigger Price High
    public float SL_TPH;
    //StopLoss Trigger Price Low
    public float SL_TPL;
    //Profit Price High
    public float P_PH;
    //Profit Price Low
    public float P_PL;

    // Place Order Price
    public float PL;
    public float PH;
    //StopLoss Limit Price
    public float SL_LP;
    //StopLoss Trigger Price
    public float SL_TP;
    //Profit Price
    public float POP;

    //Common
    public String PT;

    /**
     * Fields are read in exactly the order writeToParcel writes them; a field added to only one
     * side, or at a different position, shifts every later value. A boolean comes back as true for
     * any nonzero byte.
     */
    protected CgPlaceOrder(Parcel in) {
        RT = in.readInt();
        SID = in.readInt();
        BS = in.readInt();
        RL = in.readInt();
        TOKEN = in.readString();
        ER = in.readString();
        IS_BRACKET_ALLOW = in.readByte() != 0;
        IS_COVER_ALLOW = in.readByte() != 0;
        SL_LPL = in.readFloat();
        SL_LPH = in.readFloat();
        SL_TPH = in.readFloat();
        SL_TPL = in.readFloat();
        P_PH = in.readFloat();
        P_PL = in.readFloat();
        PL = in.readFloat();
        PH = in.readFloat();
        SL_LP = in.readFloat();
        SL_TP = in.readFloat();
        POP = in.readFloat();
        PT = in.readString();
    }

    public CgPlaceOrder() {
    }

    /**
     * Parcelable needs this static CREATOR so the framework can rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<CgPlaceOrder> CREATOR = new Creator<CgPlaceOrder>() {
        @Override
        public CgPlaceOrder createFromParcel(Parcel in) {
            return new CgPlaceOrder(in);
        }

        @Override
        public CgPlaceOrder[] newArray(int size) {
            return new CgPlaceOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(RT);
        dest.writeInt(SID);
        dest.writeInt(BS);
        dest.writeInt(RL);
        dest.writeString(TOKEN);
        dest.writeString(ER);
        // Each boolean is written as one byte, 1 or 0, to match the readByte() != 0 check in the
        // Parcel constructor.
        dest.writeByte((byte) (IS_BRACKET_ALLOW ? 1 : 0));
        dest.writeByte((byte) (IS_COVER_ALLOW ? 1 : 0));
        dest.writeFloat(SL_LPL);
        dest.writeFloat(SL_LPH);
        dest.writeFloat(SL_TPH);
        dest.writeFloat(SL_TPL);
        dest.writeFloat(P_PH);
        dest.writeFloat(P_PL);
        dest.writeFloat(PL);
        dest.writeFloat(PH);
        dest.writeFloat(SL_LP);
        dest.writeFloat(SL_TP);
        dest.writeFloat(POP);
        dest.writeString(PT);
    }

    /**
     * The bs branch runs first and sets the text and colour. A requestType of 2 or 3 then swaps
     * the text for a modify or cancel prefix plus OrderUtils.getOrderBuySell(bs) and keeps the
     * colour. For example, rt=2 and bs=1 gives green text reading the modify string, a space, then
     * the buy/sell label.
     */
    @BindingAdapter({"rt", "bs"})
    public
    static void setFormTitle(TextView textView, int requestType, int bs) {

        if (bs == 1) {
            textView.setText(textView.getContext().getResources().getString(R.string.str_buy_order));
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_green));
        } else if (bs == 2) {
            textView.setText(textView.getContext().getResources().getString(R.string.str_sale_order));
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));

        }
        if (requestType == 2) {
            textView.setText(textView.getContext().getResources().getString(R.string.modify) + ' ' + OrderUtils.getOrderBuySell(bs));
        } else if (requestType == 3) {
            textView.setText(textView.getContext().getResources().getString(R.string.cancel) + ' ' + OrderUtils.getOrderBuySell(bs));

        }
    }

    @BindingAdapter("sid")
    public static void setInputFilter(EditText editText, int sid) {
        int decimalDigits = 2;
        if (sid == 13 || sid == 12 || sid == 11 || sid == 14) {
            decimalDigits = 4;
            editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(decimalDigits), new InputFilter.LengthFilter(10)});

        } else {
            editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(decimalDigits), new InputFilter.LengthFilter(10)});

        }
    }

    @BindingAdapter({"sid", "ot",
            "op"})
    public
    static void setPriceText(TextView textView, int sid, int orderType, float orderPrice) {

        if (orderType == 2 || orderType == 4) {
            String orderPriceFormatted = OrderUtils.getOrderType(2);
            textView.setText(orderPriceFormatted);

        } else {
            String orderPriceFormatted = CgScrip.getFormattedValue(sid, orderPrice);
            textView.setText(orderPriceFormatted);

        }
    }

    @BindingAdapter({"sid",
            "tval"})
    public
    static void setTriggerMessage(TextView textView, int sid, float tVal) {
        String message = textView.getContext().getResources().getString(R.string.str_sl_limit_message) + ' ' + CgScrip.getFormattedValue(sid, tVal);
        // ltLen is the length of the formatted value, so the span starts where that value begins
        // at the end of the message. For example, with "12.50" the last 5 characters become bold.
        int ltLen = CgScrip.getFormattedValue(sid, tVal).length();
        SpannableStringBuilder str = new SpannableStringBuilder(message);
        // Bold the trailing formatted value
        str.setSpan(new StyleSpan(Typeface.BOLD), message.length() - ltLen, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(str);

    }


    /**
     * When the TextView wraps past one line, its text shrinks by 2 pixels. The change is posted so
     * it runs after the current layout pass, and each later layout that still finds several lines
     * shrinks it again.
     */
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v instanceof TextView) {
            final TextView tv = (TextView) v;

            if (tv.getLineCount() > 1) {

                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        // getTextSize returns pixels, so the new size is set with COMPLEX_UNIT_PX
                        // to avoid scaling the value again as sp.
                        final float textSize = tv.getTextSize();
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                    }
                });
            }
        }
    }
}
