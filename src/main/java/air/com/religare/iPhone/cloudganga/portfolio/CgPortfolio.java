/*
 * Holds one portfolio holding's figures in public fields and turns them into display text and sort
 * orders. Static helpers compute market value, day change and unrealised gain or loss from
 * quantity, price and invested amount, and CgScrip.getFormattedValue formats each figure by the
 * holding's SID. Data-binding adapters write "value (percent%)" into a TextView and colour it by
 * the sign of the figure; each instance's selectedGLType chooses which figure is shown.
 * Comparators order Firebase snapshots or holdings by key segment, symbol or a derived number.
 */
package air.com.religare.iPhone.cloudganga.portfolio;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.market.prelogin.CgScrip;
import air.com.religare.iPhone.utils.CgUtils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.firebase.database.DataSnapshot;

import java.util.Comparator;
import java.util.Map;

/**
 * Every field is public and mutable, and the binding adapters read them directly, so the same
 * instance is shared between the list that sorts it and the views bound to it.
 */
public class CgPortfolio {
    public static String TAG = "CgPortfolio";
    public String ISIN;
    public String SY;
    public String EXD;
    public double QTY;
    public double LTP;
    public double INV;
    public double ABP;
    public double CQ;
    public double NAP;
    public int SID;
    public String DE;
    public String TY;
    public String TY_C;
    public String KEY;
    public double LT;
    public double ST;
    public double SPL;
    public double CV;
    public double CP;

    public double RP;
    public double BP;

    public String DC;
    public double RV;
    public double UR;
    public double CMV;
    public double PC;
    public double TSV;
    public String ICP;
    public double AbsReturn;
    public double XIRR;

    public int TN;
    public String CC;

    public int YR;

    /**
     * The adapters act only on 101 and 102; any other value leaves the bound TextView's text and
     * colour unchanged.
     */
    public int selectedGLType;

    public double todayGL;

    public double totalGL;

    public boolean isExpired = false;

    /**
     * Market value is quantity times last price, formatted by the rules for sid; for example 10 ×
     * 25.5 = 255.0 before formatting.
     */
    public static String getCMV(int sid, double qty, double ltp) {
        return CgScrip.getFormattedValue(sid, qty * ltp);
    }

    public static double getCMVInDouble(double qty, double ltp) {
        return qty * ltp;
    }

    /**
     * For asset ids 1, 3 and 15 a zero comes back as "0.0". For any other id exactly zero,
     * including -0.0, becomes "-", and non-zero values come back as String.valueOf text.
     */
    public static String getShortTermLongTermGainLoss(int assetId, double gainLossValue) {
        if (assetId == 1 || assetId == 3 || assetId == 15) {
            return String.valueOf(gainLossValue);
        } else {
            if (gainLossValue == 0) {
                return "-";
            }
            return String.valueOf(gainLossValue);
        }
    }

    /**
     * Logs the chosen visibility on every call.
     */
    public static int getShortTermVisibility(int assetId) {
        if (assetId == 1 || assetId == 3 || assetId == 15) {
            CgUtils.showLog(TAG, "VISIBLE");
            return View.VISIBLE;
        } else {
            CgUtils.showLog(TAG, "GONE");
            return View.GONE;
        }
    }

    /**
     * Passes cp together with cp − cv as the change, so cp = 110 and cv = 100 reach the next
     * method as 110 and 10.
     */
    public static double getTodayAbsolutePercentageChangeAssetWise(double cp, double cv) {
        double absoluteChangeInDouble = cp - cv;
        return getTodayAbsolutePercentageChangeInDouble(cp, absoluteChangeInDouble);
    }

    /**
     * Returns 0 when either input is zero, which avoids dividing by zero. Otherwise it computes
     * (cp − change) / change × 100; for example cp 110 and change 10 give 100 / 10 × 100 = 1000.
     */
    public static double getTodayAbsolutePercentageChangeInDouble(double cp, double todayAbsoluteChnage) {
        double change;
        if (cp != 0 && todayAbsoluteChnage != 0) {
            change = ((cp - todayAbsoluteChnage) / todayAbsoluteChnage) * 100;
        } else {
            change = 0;
        }
        return change;
    }

    /**
     * Day change is quantity times the per-unit change cv; for example 10 × 1.5 = 15 before
     * formatting.
     */
    public static String getTodaysAbsoluteChange(int sid, double qty, double cv) {
        return CgScrip.getFormattedValue(sid, qty * cv);
    }

    public static double getTodaysAbsoluteChangeInDouble(double qty, double cv) {
        return qty * cv;
    }

    /**
     * The sign of qty picks the formula. For qty > 0 the result is market value minus invested
     * amount, so qty 10, ltp 12 and inv 100 give 20. For qty ≤ 0, zero included, inv is added, so
     * qty −10, ltp 12 and inv 100 give −120 + 100 = −20.
     */
    public static String getUnrealisedAbsoluteChange(int sid, double qty, double ltp, double inv) {
        if (qty > 0)
            return CgScrip.getFormattedValue(sid, (qty * ltp) - inv);
        return CgScrip.getFormattedValue(sid, (qty * ltp) + inv);
    }

    public static double getUnrealisedAbsoluteChangeInDouble(double qty, double ltp, double inv) {
        if (qty > 0)
            return (qty * ltp) - inv;

        return (qty * ltp) + inv;
    }

    /**
     * Repeats the qty-sign branch of getUnrealisedAbsoluteChange to get the gain, then divides it
     * by inv. RV 20 over inv 100 gives 20, which is formatted by sid; the caller appends the "%".
     */
    public static String getUnrealisedAbsolutePercentageChange(int sid, double qty, double ltp, double inv) {
        double CV = qty * ltp;
        double RV = 0;
        if (qty > 0)
            RV = CV - inv;
        else
            RV = CV + inv;
        double percentage;
        // A zero invested amount yields 0 rather than an infinite or NaN percentage.
        if (inv != 0)
            percentage = (RV / inv) * 100;
        else
            percentage = 0;

        return CgScrip.getFormattedValue(sid, percentage);
    }

    /**
     * The branch here depends on the sign of CV, not quantity, so callers pass market value. CV
     * 120 with inv 100 gives 20%, while a CV of 0 takes the add branch and gives 100%.
     */
    public static double getUnrealisedAbsolutePercentageChangeInDouble(double CV, double inv) {
        double RV = 0;
        if (CV > 0)
            RV = CV - inv;
        else
            RV = CV + inv;
        double percentage;
        if (inv != 0)
            percentage = (RV / inv) * 100;
        else
            percentage = 0;

        return percentage;
    }

    /**
     * Only ids 0, 2 and 4 to 16 other than 15 give "AVG PRICE". Ids 1, 3 and 15 and every unlisted
     * id fall through to "AVG BUY PRICE".
     */
    public static String setAveragePriceLabel(int assetTypeId) {
        switch (assetTypeId) {
            case 0:
            case 2:
            case 16:
                return "AVG PRICE";

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                return "AVG PRICE";

            case 1:
            case 3:
            case 15:
            default:
                return "AVG BUY PRICE";
        }
    }

    /**
     * Data Binding uses this adapter only when a layout sets both attributes. It draws live
     * figures from mScripData, except quantity, SID and invested amount, which come from the
     * holding.
     */
    @BindingAdapter(value = {"childCgPortfolio", "childScripData"})
    public static void setChildGLValue(TextView textView, CgPortfolio cgPortfolio, CgScrip mScripData) {
        if (cgPortfolio != null && mScripData != null) {
            // Here 101 shows the day change (quantity × scrip CV) with the scrip's own CP as the
            // percent, and 102 shows unrealised gain against the scrip's live LTP.
            if (cgPortfolio.selectedGLType == 101) {
                textView.setText(getTodaysAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, mScripData.CV) + " (" + CgScrip.getFormattedValue(mScripData.SID, mScripData.CP) + "%)");
                CgScrip.setTextColor(textView, getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, mScripData.CV));
            } else if (cgPortfolio.selectedGLType == 102) {
                textView.setText(getUnrealisedAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, mScripData.LTP, cgPortfolio.INV) + " (" + getUnrealisedAbsolutePercentageChange(cgPortfolio.SID, cgPortfolio.QTY, mScripData.LTP, cgPortfolio.INV) + "%)");
                CgScrip.setTextColor(textView, getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, mScripData.LTP, cgPortfolio.INV));
            }
        }
    }

    /**
     * This two-attribute adapter maps the codes the other way from setChildGLValue: 101 shows
     * unrealised gain and 102 shows the day change.
     */
    @BindingAdapter(value = {"cgPortfolio", "scripData"})
    public static void setGLValue(TextView textView, CgPortfolio cgPortfolio, CgScrip mScripData) {
        if (cgPortfolio != null && mScripData != null) {
            // When the scrip has no live price yet, the holding's stored LTP is copied into the
            // shared CgScrip object, narrowed through float. Later readers of that scrip then see
            // this value instead of 0.
            if (mScripData.LTP == 0) {
                mScripData.LTP = (float) cgPortfolio.LTP;
            }
            if (cgPortfolio.selectedGLType == 101) {
                textView.setText(getUnrealisedAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, mScripData.LTP, cgPortfolio.INV) + " (" + getUnrealisedAbsolutePercentageChange(cgPortfolio.SID, cgPortfolio.QTY, mScripData.LTP, cgPortfolio.INV) + "%)");
                CgScrip.setTextColor(textView, getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, mScripData.LTP, cgPortfolio.INV));
            } else if (cgPortfolio.selectedGLType == 102) {
                textView.setText(getTodaysAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, mScripData.CV) + " (" + CgScrip.getFormattedValue(mScripData.SID, mScripData.CP) + "%)");
                CgScrip.setTextColor(textView, getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, mScripData.CV));
            }
        }
    }

    /**
     * Takes every figure from the holding itself (CV, CP, LTP) instead of a live scrip. A null
     * holding matches neither branch and leaves the view untouched.
     */
    @BindingAdapter(value = {"childCgPortfolio"})
    public static void setChildGLValue(TextView textView, CgPortfolio cgPortfolio) {
        if (cgPortfolio != null && cgPortfolio.selectedGLType == 101) {
            textView.setText(getTodaysAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.CV) + " (" + CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.CP) + "%)");
            CgScrip.setTextColor(textView, getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgPortfolio.CV));
        } else if (cgPortfolio != null && cgPortfolio.selectedGLType == 102) {
            textView.setText(getUnrealisedAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV) + " (" + getUnrealisedAbsolutePercentageChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV) + "%)");
            CgScrip.setTextColor(textView, getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV));
        }
    }

    /**
     * Same code mapping as the two-attribute setGLValue (101 unrealised, 102 day change), but it
     * reads only the holding's stored fields. A null holding returns before any field is read.
     */
    @BindingAdapter(value = {"cgPortfolio"})
    public static void setGLValue(TextView textView, CgPortfolio cgPortfolio) {
        if (cgPortfolio == null) return;
        if (cgPortfolio.LTP == 0) {
            cgPortfolio.LTP = (float) cgPortfolio.LTP;
        }
        if (cgPortfolio.selectedGLType == 101) {
            textView.setText(getUnrealisedAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV) + " (" + getUnrealisedAbsolutePercentageChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV) + "%)");
            CgScrip.setTextColor(textView, getUnrealisedAbsoluteChangeInDouble(cgPortfolio.QTY, cgPortfolio.LTP, cgPortfolio.INV));
        } else if (cgPortfolio.selectedGLType == 102) {
            textView.setText(getTodaysAbsoluteChange(cgPortfolio.SID, cgPortfolio.QTY, cgPortfolio.CV) + " (" + CgScrip.getFormattedValue(cgPortfolio.SID, cgPortfolio.CP) + "%)");
            CgScrip.setTextColor(textView, getTodaysAbsoluteChangeInDouble(cgPortfolio.QTY, cgPortfolio.CV));
        }
    }

    /**
     * Only strictly negative numbers get the loss colour resource. Zero, positive values and NaN
     * (since NaN < 0 is false) all get app_green.
     */
    @BindingAdapter(value = {"setTextColor"})
    public static void setTextColor(TextView view, double number) {
        if (number < 0) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.net_pos_real_unreal_value));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.app_green));
        }
    }

    /**
     * Shrinks a TextView that wraps past two lines. Each call that still sees more than two lines
     * takes off another 2 px, so repeated layouts keep shrinking the text until it fits.
     */
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (v instanceof TextView) {
            final TextView tv = (TextView) v;
            if (tv.getLineCount() > 2) {
                // Posting defers the resize until after the current layout pass, so the text size
                // is not changed while the view is being laid out.
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        float ratio = tv.getTextSize();

                        CgUtils.showLog(TAG, "inside onGlobalLayout: " + tv.getLineCount() + ratio);

                        // getTextSize returns pixels, so the size is set back in COMPLEX_UNIT_PX
                        // to keep the units matched; for example 42 px becomes 40 px.
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratio - 2);
                    }
                });
            }
        }
    }

    /**
     * Splits each snapshot key on "-" and compares only the second segment as text, so "12-ABC-X"
     * against "3-ABD" compares "ABC" with "ABD". A key with no hyphen throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Comparator<DataSnapshot> oldAlphabeticComparatorAscending = new Comparator<DataSnapshot>() {

        @Override
        public int compare(DataSnapshot lhs, DataSnapshot rhs) {
            String[] key1 = lhs.getKey().split("-");
            String[] key2 = rhs.getKey().split("-");
            return key1[1].compareTo(key2[1]);
        }
    };

    /**
     * Negating the result reverses the order. String.compareTo returns a character or length
     * difference, so the negation cannot overflow.
     */
    public static Comparator<DataSnapshot> oldAlphabeticComparatorDescending = new Comparator<DataSnapshot>() {

        @Override
        public int compare(DataSnapshot lhs, DataSnapshot rhs) {
            String[] key1 = lhs.getKey().split("-");
            String[] key2 = rhs.getKey().split("-");
            return key1[1].compareTo(key2[1]) * -1;
        }
    };

    /**
     * Same second-segment rule applied to the holding's KEY, which must be non-null and contain a
     * hyphen on both sides.
     */
    public static Comparator<CgPortfolio> alphabeticComparatorAscendingFnO = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            String[] key1 = lhs.KEY.split("-");
            String[] key2 = rhs.KEY.split("-");
            return key1[1].compareTo(key2[1]);
        }
    };

    public static Comparator<CgPortfolio> alphabeticComparatorDescendingFnO = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            String[] key1 = lhs.KEY.split("-");
            String[] key2 = rhs.KEY.split("-");
            return key1[1].compareTo(key2[1]) * -1;
        }
    };

    /**
     * A null symbol is treated as an empty string and surrounding spaces are trimmed, so " INFY"
     * ties with "INFY" and null symbols sort first.
     */
    public static Comparator<CgPortfolio> alphabeticComparatorAscending = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            String key1 = lhs.SY == null ? "" : lhs.SY.trim();
            String key2 = rhs.SY == null ? "" : rhs.SY.trim();
            return key1.compareTo(key2);
        }
    };

    /**
     * Same null and trim handling as the ascending form, so null symbols sort last here.
     */
    public static Comparator<CgPortfolio> alphabeticComparatorDescending = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            String key1 = lhs.SY == null ? "" : lhs.SY.trim();
            String key2 = rhs.SY == null ? "" : rhs.SY.trim();
            return key1.compareTo(key2) * -1;
        }
    };

    /**
     * Compares symbols untrimmed and without a null check, so SY must be non-null on both
     * holdings.
     */
    public static Comparator<CgPortfolio> alphabeticComparatorAscendingMF = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            return lhs.SY.compareTo(rhs.SY);
        }
    };

    public static Comparator<CgPortfolio> alphabeticComparatorDescendingMF = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            return lhs.SY.compareTo(rhs.SY) * -1;
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> realizedGLComparatorAscendingMF = new Comparator<CgPortfolio>() {

        // Boxing to Double makes compareTo a total order: NaN sorts above every number and -0.0
        // below 0.0.
        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.RV;
            Double key2 = rhs.RV;
            return key1.compareTo(key2);
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> realizedGLComparatorDescendingMF = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.RV;
            Double key2 = rhs.RV;
            return key1.compareTo(key2) * -1;
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> GLComparatorAscendingMF = new Comparator<CgPortfolio>() {

        // The key is QTY × LTP − INV whatever the sign of QTY; for example 10 × 12 − 100 = 20.
        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = (lhs.QTY * lhs.LTP) - lhs.INV;
            Double key2 = (rhs.QTY * rhs.LTP) - rhs.INV;
            return key1.compareTo(key2);
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> GLComparatorDescendingMF = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = (lhs.QTY * lhs.LTP) - lhs.INV;
            Double key2 = (rhs.QTY * rhs.LTP) - rhs.INV;
            return key1.compareTo(key2) * -1;
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> todayGLComparatorAscendingMF = new Comparator<CgPortfolio>() {

        // The key is the day change, quantity times per-unit change; for example 10 × 1.5 = 15.
        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.QTY * lhs.CV;
            Double key2 = rhs.QTY * rhs.CV;
            return key1.compareTo(key2);
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> todayGLComparatorDescendingMF = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.QTY * lhs.CV;
            Double key2 = rhs.QTY * rhs.CV;
            return key1.compareTo(key2) * -1;
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> CMVComparatorAscendingMF = new Comparator<CgPortfolio>() {

        // The key is market value, quantity times last price.
        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.QTY * lhs.LTP;
            Double key2 = rhs.QTY * rhs.LTP;
            return key1.compareTo(key2);
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> CMVComparatorDescendingMF = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.QTY * lhs.LTP;
            Double key2 = rhs.QTY * rhs.LTP;
            return key1.compareTo(key2) * -1;
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> invCostComparatorAscendingMF = new Comparator<CgPortfolio>() {

        // The key is the invested amount INV, compared as a boxed Double.
        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.INV;
            Double key2 = rhs.INV;
            return key1.compareTo(key2);
        }
    };

    /**
     * MF only
     */
    public static Comparator<CgPortfolio> invCostComparatorDescendingMF = new Comparator<CgPortfolio>() {

        @Override
        public int compare(CgPortfolio lhs, CgPortfolio rhs) {
            Double key1 = lhs.INV;
            Double key2 = rhs.INV;
            return key1.compareTo(key2) * -1;
        }
    };

    /**
     * Comparing obj2 with obj1 and then negating gives the same sign as obj1 against obj2, so
     * entries come out in ascending order of value. A null value throws NullPointerException.
     */
    public static Comparator<Map.Entry<String, Double>> doubleComparatorAscending = new Comparator<Map.Entry<String, Double>>() {

        @Override
        public int compare(Map.Entry<String, Double> obj1, Map.Entry<String, Double> obj2) {
            return (obj2.getValue()).compareTo((obj1.getValue())) * -1;
        }
    };

    /**
     * Swapping the operands gives descending order, so values 3 and 5 come out as 5 first.
     */
    public static Comparator<Map.Entry<String, Double>> doubleComparatorDescending = new Comparator<Map.Entry<String, Double>>() {

        @Override
        public int compare(Map.Entry<String, Double> obj1, Map.Entry<String, Double> obj2) {
            return (obj2.getValue()).compareTo(obj1.getValue());
        }
    };

}
