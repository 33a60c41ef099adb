/*
 * Holds one net-position record as public short-named fields and is Parcelable. Static
 * data-binding adapters set a row's square-off button, segment label, colours, text size and
 * order-type message from those values. getRealUnrealValue adds realised and unrealised profit for
 * a position at a given closing price, with the scaling picked by SID. The Parcel constructor and
 * writeToParcel must keep the same field order. Two comparators sort map entries by their Float
 * values.
 */
package air.com.religare.iPhone.cloudganga.reports.netPosition;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.util.Comparator;
import java.util.Map;

public class CgNetPosition implements Parcelable {

    /**
     * Sorts from the largest value to the smallest by comparing t2 to t1.
     */
    public static Comparator<Map.Entry<String, Float>> floatComparatorDescending = new Comparator<Map.Entry<String, Float> >()
    {
        @Override
        public int compare(Map.Entry<String, Float> t1, Map.Entry<String, Float> t2)
        {
            return t2.getValue().compareTo(t1.getValue());
        }
    };

    public static Comparator<Map.Entry<String,Float> > floatComparatorAscending = new Comparator<Map.Entry<String,Float>>()
    {
        @Override
        public int compare(Map.Entry<String,Float> value1, Map.Entry<String,Float> value2)
        {
            // Flips the descending comparison to get ascending order. For values 3 and 5,
            // value2.compareTo(value1) is 1, which times -1 gives -1, so 3 comes first.
            return value2.getValue().compareTo(value1.getValue())*-1;
        }
    };

    public static final Creator<CgNetPosition> CREATOR = new Creator<CgNetPosition>() {
        @Override
        public CgNetPosition createFromParcel(Parcel in) {
            return new CgNetPosition(in);
        }

        @Override
        public CgNetPosition[] newArray(int size) {
            return new CgNetPosition[size];
        }
    };

    /**
     * The button shows when the net quantity (bq - sq) is positive and the row is not a buy, or
     * when it is zero or negative and the row is a buy. For example, with bq 10 and sq 4 the net
     * is 6, so the button shows only when isBuy is false.
     */
    @BindingAdapter({"bq","sq","isbuy"})
    public static void setVisibilityOfSquareOffButton(LinearLayout llSquareOffButton, int bq, int sq, boolean isBuy){
        if((bq - sq ) > 0) {
            if(!isBuy){
                llSquareOffButton.setVisibility(View.VISIBLE);
            }else{
                llSquareOffButton.setVisibility(View.GONE);
            }
        }else{
            if(isBuy){
                llSquareOffButton.setVisibility(View.VISIBLE);
            }else {
                llSquareOffButton.setVisibility(View.GONE);
            }
        }

        // A flat position (net 0) keeps the button's visibility but disables it and dims it with
        // the alpha from CgUtils.
        if((bq - sq) == 0){
            llSquareOffButton.setEnabled(false);
            llSquareOffButton.setAlpha(CgUtils.isDisableView);
        }else{
            llSquareOffButton.setEnabled(true);
            llSquareOffButton.setAlpha(CgUtils.isEnableView);
        }
    }

    public float ABP,ANP,ASP,BV,NV,SP,SV,PN,PD,PQF,GL;
    public int BQ,DL,QTY,RL,SID,SQ,TN,PT;
    public String AN, EXD,IV,OT,PRT,SE,SY,DE,AN_PRT,CMB_SID;
    /**
     * This instance tag is also written to and read from the parcel.
     */
    String TAG = CgNetPosition.class.getSimpleName();

    public CgNetPosition() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: floats, then ints, then strings.
     */
    protected CgNetPosition(Parcel in) {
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
        TAG = in.readString();
        CMB_SID = in.readString();
    }

    /**
     * Overloads the button method's name but sets the segment label. A combined SID of "2" gives
     * "EQUITY", "4" gives "CURRENCY", and any other non-empty value gives a blank label. A null or
     * empty combined SID keeps segname.
     */
    @BindingAdapter({"setSegmentname","setCombinedSID"})
    public static void setVisibilityOfSquareOffButton(TextView tvSegment, String segname, String combinedSID){
        String segmentName=segname;
        if(combinedSID!=null && !combinedSID.isEmpty()) {
            if(combinedSID.equalsIgnoreCase("2")){
                segmentName="EQUITY";
            }else if(combinedSID.equalsIgnoreCase("4")){
                segmentName="CURRENCY";
            }else{
                segmentName="";
            }
        }
        tvSegment.setText(segmentName);
    }


    /**
     * Returns 0 for a null position or a SID with no branch below. The quantity used for
     * unrealised profit is QTY, not BQ.
     */
    public static float getRealUnrealValue(Context context, CgNetPosition cgNetPosition, float clsPrice){
        float value = 0.0f;
        if(cgNetPosition!=null){
            int sid = cgNetPosition.SID;
            int sq = cgNetPosition.SQ;
            int bq = cgNetPosition.QTY;
            float asp = cgNetPosition.ASP;
            float abp = cgNetPosition.ABP;
            float pd = cgNetPosition.PD;
            float pn = cgNetPosition.PN;
            float pqf = cgNetPosition.PQF;
            int rl = cgNetPosition.RL;
            String stripped_symbol = "";

            // A lot multiplier of zero or less is treated as 1, so it cannot zero out or flip the
            // result.
            if(rl <= 0){
                rl=1;
            }
            // Uses the multiplier pn/pd when pd > 0, and 1 otherwise. For example, sq 2, rl 10,
            // multiplier 1, asp 105, abp 100 gives realised 100. bq 3 with clsPrice 110 gives
            // unrealised 300, for a total of 400.
            if(sid == 5 || sid == 6 || sid ==9 || sid == 10){
                float PQF = 1.0f;
                if(pd > 0.0f){

                    PQF = pn/pd;
                }else {
                    PQF = 1.0f;
                }

                float pl = 0.0f;
                float realised = sq * rl * PQF * (asp - abp);
                float UNrealised = bq * rl * PQF * (clsPrice - abp);
                pl = realised + UNrealised;

                value = pl;
            }else if(sid == 1 || sid==3|| sid == 15) {
                float realised = sq * ((asp - abp));
                float unrealised = bq * ((clsPrice - abp));
                value = realised + unrealised;
            }else if(sid == 2 || sid == 4){
                float realised = sq * ((asp - abp));
                float unrealised = bq * ((clsPrice - abp));
                value = realised + unrealised;
            }else if(sid == 13 || sid == 11){
                // scaled by the stored cross-currency rate for the symbol, if any
                float PQF = 1.0f;
                if(rl <= 0){
                    rl=1;
                }
                if(pqf != 0.0f){
                    PQF = pqf;
                }
                float pl = 0.0f;
                // rl / PQF is an int divided by a float, so the result keeps its fraction. A
                // stored pqf of 0 is treated as 1 so the division cannot fail. For example, rl
                // 1000 with pqf 2 gives a factor of 500.
                float realised = sq * (rl / PQF)* (asp - abp);
                float UNrealised = (bq * (rl / PQF)) * (clsPrice - abp);
                pl = realised + UNrealised;
                // The rate is a string saved under "CROSS_CURRENCY_" plus the symbol with spaces
                // removed. It is applied only when that key exists, so the "1" default is never
                // used here.
                SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
                stripped_symbol = cgNetPosition.SY.replace(" ","");
                if (sharedpreferences.contains("CROSS_CURRENCY_" + stripped_symbol)) {
                    pl=pl*CgUtils.getFloatFromString(sharedpreferences.getString("CROSS_CURRENCY_" + stripped_symbol,"1"));
                }
                value = pl;

            }else if(sid == 16 || sid == 14 || sid == 12){
                // Uses the same formula as the branch above, without the cross-currency rate.
                float PQF = 1.0f;
                if(rl <= 0){
                    rl=1;
                }
                if(pqf != 0.0f){
                    PQF = pqf;
                }

                float pl = 0.0f;
                float realised = sq * (rl / PQF)* (asp - abp);
                float UNrealised = (bq * (rl / PQF)) * (clsPrice - abp);
                pl = realised + UNrealised;
                value = pl;

            }else if(sid == 7 || sid ==8){
                // Uses the pn/pd multiplier like the first branch but leaves out the lot
                // multiplier rl.
                float PQF = 1.0f;
                if(pd > 0.0f){
                    PQF = pn/pd;
                }else {
                    PQF = 1.0f;
                }
                float pl = 0.0f;

                float realised = sq * PQF * (asp - abp);
                float UNrealised = bq * PQF *  (clsPrice - abp);
                pl = realised + UNrealised;
                value = pl;
            }
        }
        return value;
    }

    /**
     * Negative values get the net_pos_real_unreal_value colour; zero and positive values get
     * app_green.
     */
    @BindingAdapter("bind:background")
    public static void setBackgroundColor(View view, float netValue) {
        if(netValue < 0){
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        }else{
            view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    /**
     * Uses the same colour rule as setBackgroundColor, applied to the text.
     */
    @BindingAdapter("bind:setTextColor")
    public static void setTextColor(TextView textView, float netValue) {
        if(netValue < 0){
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        }else{
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_green));
        }
    }

    /**
     * A name containing "|" gets the 12sp dimension and any other name gets 18sp. A null or empty
     * name leaves the size unchanged.
     */
    @BindingAdapter("bind:textSize")
    public static void setTextSize(TextView textView, String contractName) {
        if(contractName != null &&  !TextUtils.isEmpty(contractName)){
            if(contractName.contains("|")){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textView.getContext().getResources().getDimension(R.dimen.dimen_12_sp));
            }else{
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textView.getContext().getResources().getDimension(R.dimen.dimen_18_sp));
            }
        }
    }

    @BindingAdapter("bind:setVisibilityOfError")
    public static void setVisibilityOfError(final TextView tvErrorMsg, String PT) {
        // The view is shown only when PT is exactly "C" or "B", with the cover-order or
        // bracket-order message. Null or any other value hides it.
        if(PT != null && (PT.contentEquals("C") || PT.contentEquals("B"))){
            tvErrorMsg.setVisibility(View.VISIBLE);
            if(PT.contentEquals("B")){
                tvErrorMsg.setText(tvErrorMsg.getContext().getResources().getString(R.string.str_bracket_order_position));
            }else{
                tvErrorMsg.setText(tvErrorMsg.getContext().getResources().getString(R.string.str_cover_order_position));

            }
        }else{
            tvErrorMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * When the TextView wraps over more than one line, a 2 px shrink is posted to run after the
     * current layout pass. Each later call that still sees several lines takes off another 2 px.
     */
    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        if(view instanceof TextView) {
            final TextView tv = (TextView) view;
            CgUtils.showLog(TAG,"inside onLayoutChange "+tv.getLineCount());
            if(tv.getLineCount()>1) {
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        float textSize = tv.getTextSize();
                        CgUtils.showLog(TAG,"inside onGlobalLayout: "+tv.getLineCount()+textSize);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                    }
                });

            }
        }
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them, so a new field must
     * go in the same place in both. AN, AN_PRT and PT are not written.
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
        dest.writeString(TAG);
        dest.writeString(CMB_SID);
    }
}
