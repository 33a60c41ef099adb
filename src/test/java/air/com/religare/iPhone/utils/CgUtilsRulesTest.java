/*
 * Checks CgUtils' price, quantity, formatting, segment and date rules by feeding fixed inputs and
 * comparing the outputs. The tests run under Robolectric so that EditText and its input filters
 * work. onTick builds a scrip's price tick with getFormatedPriceMultiple and asks
 * isQuantityMultiple whether the price is a whole number of ticks. typed replays text one
 * character at a time through a field's filters. The tests share no state; the single EditText is
 * made inside one test and re-filtered between its cases.
 */
package air.com.religare.iPhone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules the order, alert, funds and report screens apply through CgUtils.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CgUtilsRulesTest {

    /** The order forms' price check: the tick is the scrip's PT over its decimal locator. */
    private static boolean onTick(int sid, int priceTick, int decimalLocator, String price) {
        // The tick comes back as a decimal string. With tick 5 over locator 100 it is 0.05, so
        // 101.25 is 2025 ticks and passes, while 101.23 is not a whole count and fails.
        String tick = CgUtils.getFormatedPriceMultiple(String.valueOf(sid), String.valueOf(priceTick), String.valueOf(decimalLocator));
        // isQuantityMultiple is reused for prices here, with the tick as the step instead of a lot
        // size.
        return CgUtils.isQuantityMultiple(tick, price);
    }

    private static String typed(EditText field, String text) {
        // Clearing first keeps text from a previous case from counting against the new one.
        field.setText("");
        for (char c : text.toCharArray()) {
            // Appending each character on its own makes the filters judge every keystroke as
            // typing would, so a refused character is dropped alone and later ones are still
            // tried.
            field.getText().append(c);
        }
        return field.getText().toString();
    }

    @Test
    public void ordersTakeOnlyPricesOnTheTickAndQuantitiesInLots() {
        assertTrue(onTick(1, 5, 100, "101.25"));
        assertFalse(onTick(1, 5, 100, "101.23"));
        // Tick 25000 over locator 10000000 is 0.0025. 83.1275 is exactly 33251 ticks, while
        // 83.1260 is 33250.4 and is rejected.
        assertTrue(onTick(13, 25000, 10000000, "83.1275"));
        assertFalse(onTick(13, 25000, 10000000, "83.1260"));
        // a scrip without a locator uses its segment's: paise for equity
        assertEquals("0.05", CgUtils.getFormatedPriceMultiple("1", "5", "0"));

        // True only for the zero-valued prices shown, whatever their decimals; the nonzero 0.0025
        // and 101.25 are both false.
        assertTrue(CgUtils.validatePriceUptoDecimal("0.00"));
        assertTrue(CgUtils.validatePriceUptoDecimal(".000"));
        assertFalse(CgUtils.validatePriceUptoDecimal("0.0025"));
        assertFalse(CgUtils.validatePriceUptoDecimal("101.25"));

        // The grouping comma is ignored: 1500 is 30 lots of 50. 120 is 2.4 lots and is refused,
        // and an empty quantity gives false rather than an exception.
        assertTrue(CgUtils.isQuantityMultiple("50", "1,500"));
        assertFalse(CgUtils.isQuantityMultiple("50", "120"));
        assertFalse(CgUtils.isQuantityMultiple("50", ""));

        // alert price fields: 7 digits before the point, 2 decimals (4 for currency)
        EditText price = new EditText(RuntimeEnvironment.getApplication());
        price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, 7)});
        // The third decimal is refused, and an eighth digit before the point is refused in the
        // next case.
        assertEquals("1234567.89", typed(price, "1234567.891"));
        assertEquals("1234567", typed(price, "12345678"));
        price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(12, 7)});
        // With these arguments four decimals are kept, so the fifth, 5, is dropped.
        assertEquals("83.1275", typed(price, "83.12755"));
        price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        // The second point is refused, the next 5 becomes a second decimal, and the last 5 is
        // refused as a third: 2500.5.55 ends as 2500.55.
        assertEquals("2500.55", typed(price, "2500.5.55"));
    }

    @Test
    public void amountsAreGroupedTheIndianWay() {
        // The last three digits form one group and the rest go in pairs. With true, two decimals
        // are shown, so -10000000.125 rounds up to .13.
        assertEquals("12,34,567.50", CgUtils.getCurrencyFormatedValue("1234567.5", true));
        assertEquals("-1,00,00,000.13", CgUtils.getCurrencyFormatedValue("-10000000.125", true));
        assertEquals("999.00", CgUtils.getCurrencyFormatedValue("999", true));
        // rates keep up to four decimals when two are not asked for
        assertEquals("83.1275", CgUtils.getCurrencyFormatedValue("83.1275", false));
        assertEquals("2,500.00", CgUtils.getCurrencyFormatedValue("2,500", false));
        assertEquals("0.00", CgUtils.getCurrencyFormatedValue("N/A", true));
        // The suffix is appended as given, spaces included, after the grouped value.
        assertEquals("1,234.50 | Cr", CgUtils.getReportCurrencyFormattedValue("1234.5", true, " | Cr"));
        // Large amounts are scaled to crore (10^7) or lakh (10^5): 250000000 becomes 25.00 Cr and
        // 150000 becomes 1.50 L.
        assertEquals("25.00 Cr", CgUtils.getBigCurrencyFormatedValue("250000000", false));
        assertEquals("1.50 L", CgUtils.getBigCurrencyFormatedValue("150000", false));
        assertEquals("1,50,000", CgUtils.getIntFormattedValue(150000.0));
        // Commas are stripped and the value is rounded to two places: 12,345.678 gives 12345.68,
        // compared with zero tolerance.
        assertEquals(12345.68, CgUtils.getDecimalFormattedValue("12,345.678"), 0.0);
        // All but the last four digits become X, so twelve digits give eight X and 9012.
        assertEquals("XXXXXXXX9012", CgUtils.maskBankAccount("123456789012"));
    }

    @Test
    public void segmentsMapToExchangesAndAssetsBothWays() {
        assertEquals("NSE", CgUtils.getSegmentNameById("13"));
        assertEquals("BSE", CgUtils.getSegmentNameById("4"));
        // An unknown id, or a name in place of an id, gives a single space rather than null or an
        // exception.
        assertEquals(" ", CgUtils.getSegmentNameById("99"));
        assertEquals(" ", CgUtils.getSegmentNameById("NSE"));
        assertEquals("DERIVATIVES", CgUtils.getAssetNameBySegmentId(16));
        assertEquals("CURRENCY", CgUtils.getAssetNameBySegmentId(11));
        // The market id depends on both the asset name and the exchange label passed together.
        assertEquals(3, CgUtils.getMarketId("Equity", "BSE"));
        assertEquals(4, CgUtils.getMarketId("DERIVATIVES", "BSE F&O"));
        assertEquals(7, CgUtils.getMarketId("Commodity", "NCDEX"));
        assertEquals(11, CgUtils.getMarketId("Currency", "MCX-SX Currency Futures"));
        assertEquals("EQUITY OPTIONS", CgUtils.getFilterNameForPlaceOrder("2", "OPTSTK"));
        assertEquals("CURRENCY FUTURES", CgUtils.getFilterNameForPlaceOrder("13", "FUTCUR"));
        assertEquals("NSE_FO", CgUtils.getSegmentNameByIdForAlert("2"));
    }

    @Test
    public void reportDatesAndFinancialYearsFollowTheServerForms() throws Exception {
        // A single-digit month and day are zero-padded: 2024/4/1 becomes 20240401.
        assertEquals("20240401", CgUtils.convertINYYYYMMdd("2024/4/1"));
        assertEquals("01 Apr 2024", CgUtils.reportDateFormat.format(CgUtils.onlyDateFormatter.parse("2024/4/1")));
        assertEquals("28MAR2024", CgUtils.convertDDMMMYYYY("2024-03-28"));
        // The spaces around the hyphen are removed.
        assertEquals("2023-2024", CgUtils.getTradeClientInfoDataStringForYearRange("2023 - 2024"));
        String current = CgUtils.getCurrentFinancialYear();
        // If the current financial year is 2024, entry 0 is 2024-2025 and entry 2 is 2022-2023, so
        // entries run newest first from the current year.
        assertEquals(current + "-" + (Integer.parseInt(current) + 1), CgUtils.getSpinnerYear(3).get(0));
        assertEquals((Integer.parseInt(current) - 2) + "-" + (Integer.parseInt(current) - 1), CgUtils.getSpinnerYear(3).get(2));
        assertEquals(CgUtils.getFinancialYear(), CgUtils.getSpinnerYear(1).get(0));
    }
}
