package air.com.religare.iPhone.cloudganga.notificationCenter;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.utils.CgUtils;

import android.view.View;

import androidx.databinding.BindingAdapter;

import java.util.Calendar;
import java.util.Comparator;

/**
 * Model class for Push Notification (Notification Center)
 */
public class CgNotification {

    public String DE = "";
    public String NH = "";
    public String NS = "";
    public String SID = "";
    public String TN = "";
    public String KEY = "";
    public long TS = 0;
    public long TT = 0;
    public long EXD = 0;
    public String ON = "";
    public String PRT = "";
    public int TY = 0;
    public String AB = "";
    public String LI = "";
    public String SUB = "";
    public String NCS = "";
    public int NC_T = 0;

    public boolean isFadded = false;

    //Comparator to sort list in descending order of TT
    public static Comparator<CgNotification> ttDescendingOrder = new Comparator<CgNotification>() {
        @Override
        public int compare(CgNotification o1, CgNotification o2) {
            // Negating the result puts the newest TT first. For TT 200 and 100, compareTo gives 1,
            // and 1 * -1 = -1, so 200 sorts before 100. Equal TT still gives 0.
            return (Long.valueOf(o1.TT).compareTo(Long.valueOf(o2.TT)) * -1);
        }
    };

    /**
     * set the view's background color according to the passed type, if the view is visible
     *
     * @param view
     * @param type
     */
    @BindingAdapter("ty")
    public static void setBarColor(View view, int type) {

        // Hidden or gone views keep their current background. Type 1 gets app_green, and every
        // other value gets the other color.
        if (view.getVisibility() == View.VISIBLE) {
            if (type == 1) {
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.app_green));
            } else {
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
            }
        }
    }

    /**
     * getDateTimeFromTT: method to get formatted date and time from TT
     *
     * @return : dateTime: upper-cased date and time from TT
     */
    public String getDateTimeFromTT() {
        Calendar cal = Calendar.getInstance();
        // TT is read as milliseconds since the epoch.
        cal.setTimeInMillis(TT);
        return CgUtils.getQuoteDateFormat.format(cal.getTime()).toUpperCase();
    }
}
