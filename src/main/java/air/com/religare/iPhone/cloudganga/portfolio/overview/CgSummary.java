/*
 * Holds one portfolio summary record as public fields, plus static helpers that turn numbers and
 * exchange codes into display text. getFormattedValue rounds to two decimals, then regroups the
 * result through setCurrencyFormat using the Indian-English locale. getPortfolioAmountFormat
 * abbreviates amounts to thousands, lakhs or crores. The two exchange-name methods map two-letter
 * codes to upper-case or title-case labels.
 */
package air.com.religare.iPhone.cloudganga.portfolio.overview;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CgSummary {
    public double AI;
    public double AP;
    public double CMV;
    public String EX;
    public int ORD;
    public double RG;
    public double RGP;
    public double TO_P;
    public double TO_V;
    public double UR_P;
    public double UR_V;

    public static String getFormattedValue(double input) {
        // Locale.US forces a dot as the decimal separator so that Double.parseDouble in
        // setCurrencyFormat can read the string back. Example: 1234.5 becomes "1234.50", then
        // "1,234.50".
        String inputString = String.format(Locale.US, "%.2f", input);
        return setCurrencyFormat(inputString, 2);
    }

    public static String getPortfolioAmountFormat(double amount) {
        String value = "";
        try {
            NumberFormat formatter = new DecimalFormat("#,##0.0#");

            // Thresholds compare the absolute value, so negative amounts get the same suffix. The
            // pattern keeps at least one decimal and at most two. Examples: 999 gives "999.0",
            // 1500 gives "1.5K", 250000 gives "2.5L", and 12345678 gives "1.23Cr".
            if (Math.abs(amount) < 1000) {
                value = formatter.format(amount);
            } else if (Math.abs(amount) < 100000) {
                value = formatter.format(amount/1000) + "K";
            } else if (Math.abs(amount) < 10000000){
                value = formatter.format(amount/100000) + "L";
            } else {
                value = formatter.format(amount/10000000) + "Cr";
            }
        } catch (Exception ex){
            value = String.valueOf(amount);
        }
        return value;
    }

    public static String getSummaryExchangeName(String exchange) {
        // Null or empty input returns "" before the switch; any unlisted code also falls to "".
        if (TextUtils.isEmpty(exchange)) return "";
        String value = "";
        switch (exchange) {
            case "CU":
                value = "CURRENCY";
                break;
            case "DE":
                value = "DERIVATIVE";
                break;
            case "EQ":
                value = "EQUITY";
                break;
            case "CO":
                value = "COMMODITY";
                break;
            case "MF":
                value = "MUTUAL FUND";
                break;
            default:
                value = "";
        }
        return value;
    }

    public static String getSummaryExchangeSmallCaseName(String exchange) {
        if (TextUtils.isEmpty(exchange)) return "";
        String value = "";
        switch (exchange) {
            case "CU":
                value = "Currency";
                break;
            case "DE":
                value = "Derivative";
                break;
            case "EQ":
                value = "Equity";
                break;
            case "CO":
                value = "Commodity";
                break;
            case "MF":
                value = "Mutual Fund";
                break;
            default:
                value = "";
        }
        return value;
    }

    /**
     * number sets both the minimum and maximum fraction digits, so the output always has exactly
     * that many decimals. Any parse failure returns "0.00" whatever number was passed.
     */
    public static String setCurrencyFormat(String value, int number) {
        try {
            NumberFormat formatter = NumberFormat.getInstance(new Locale("en", "in"));
            formatter.setMinimumFractionDigits(number);
            formatter.setMaximumFractionDigits(number);

            return formatter.format(Double.parseDouble(value)).trim();
        } catch (Exception e) {

        }

        return "0.00";
    }
}
