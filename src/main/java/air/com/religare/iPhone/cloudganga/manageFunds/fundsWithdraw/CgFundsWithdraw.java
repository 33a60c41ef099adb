/*
 * Holds one record of the list as public fields filled by the caller, plus two static data-binding
 * adapters that bound layouts use to format a timestamp and to color a status label. The adapters
 * read only their arguments, so any TextView in a binding layout can use them.
 */
package air.com.religare.iPhone.cloudganga.manageFunds.fundsWithdraw;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.util.Calendar;

public class CgFundsWithdraw {
    private static final String TAG = "CgFundsWithdraw";

    public String AB;
    public float AC;
    public String ACNO;
    public long AD;
    public String AN;
    public float AR;
    public long BAN;
    public String BC;
    public String BMT;
    public String BN;
    public String BRC;
    public String CC;
    public String EDA;
    public int FY;
    public String IC;
    public String PT;
    public String RS;
    public String ST;
    public int TN;
    public long TS;
    public String UN;
    public String VN;

    @BindingAdapter(value = "bind:setRequestDate")
    public static void setRequestDate(TextView textView, long date) {
        // Treats date as epoch milliseconds, formats it with the shared alert date format and
        // prefixes "REQ DATE: ". A value of 0 shows the epoch start date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        String formattedDate = CgUtils.alertDateFormat.format(calendar.getTime());
        textView.setText("REQ DATE: " + formattedDate);
    }

    @BindingAdapter(value = "bind:setStatusColor")
    public static void setStatusTextColor(TextView textView, String status) {
        // Compares status case-insensitively: accepted turns green, pending or in-process turns
        // blue, and rejected takes the rejected color. Any other value leaves the current color
        // unchanged, and a null status throws before any check.
        if (status.equalsIgnoreCase(textView.getContext().getResources().getString(R.string.str_accepted))) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_green));
        } else if (status.equalsIgnoreCase(textView.getContext().getResources().getString(R.string.str_pending))
                || status.equalsIgnoreCase(textView.getContext().getResources().getString(R.string.str_in_process))) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.blue));
        } else if (status.equalsIgnoreCase(textView.getContext().getResources().getString(R.string.str_rejected))) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        }
    }
}
