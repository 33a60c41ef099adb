package air.com.religare.iPhone.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number field to digits with at most one decimal point and a limited number of
 * decimals. With two arguments it also limits the whole text and the digits before the point:
 * (10, 7) allows "1234567.89", (12, 7) allows "1234567.1234". An edit that would break a limit
 * is refused and the field keeps its text.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int maxDecimals;
    private final int maxIntegerDigits;
    private final int maxLength;

    /**
     * At most digitsAfterZero decimals; the whole part is not limited here.
     */
    public DecimalDigitsInputFilter(int digitsAfterZero) {
        this.maxDecimals = digitsAfterZero;
        this.maxIntegerDigits = Integer.MAX_VALUE;
        this.maxLength = Integer.MAX_VALUE;
    }

    /**
     * At most maxLength characters, of which at most digitsBeforeZero before the point; the
     * decimals take what is left after the point.
     */
    public DecimalDigitsInputFilter(int maxLength, int digitsBeforeZero) {
        this.maxLength = maxLength;
        this.maxIntegerDigits = digitsBeforeZero;
        this.maxDecimals = Math.max(0, maxLength - digitsBeforeZero - 1);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return isAllowed(result) ? null : dest.subSequence(dstart, dend);
    }

    boolean isAllowed(String text) {
        if (text.length() > maxLength) {
            return false;
        }
        int point = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (point >= 0) {
                    return false;
                }
                point = i;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        int integerDigits = point < 0 ? text.length() : point;
        int decimals = point < 0 ? 0 : text.length() - point - 1;
        if (point >= 0 && maxDecimals == 0) {
            return false;
        }
        return integerDigits <= maxIntegerDigits && decimals <= maxDecimals;
    }
}
