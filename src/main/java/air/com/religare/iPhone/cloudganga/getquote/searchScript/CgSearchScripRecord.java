/*
 * Holds one scrip search result as public fields, which the search adapter reads and binds into a
 * row. Two static comparators order lists of records. Options sort by expiry, then by strike price
 * parsed from PDE. Futures sort by symbol, then by later expiry first. getStrikePrice returns null
 * instead of throwing, and the options comparator sorts null strike prices last.
 */
package air.com.religare.iPhone.cloudganga.getquote.searchScript;

import air.com.religare.iPhone.utils.CgUtils;

import java.util.Comparator;

public class CgSearchScripRecord {

    private static final String TAG = "CgSearchScripRecord";
    public String SY;
    public String SE;
    public int SID;
    public String ISIN;
    /**
     * Compared as a number; both comparators treat a larger value as a later expiry.
     */
    public double EXDTS;
    public String KEY;
    public String TN;
    public String PDE;
    public Boolean isDebt;
    public String strRecentSearchData;
    public String EXC;

    public CgSearchScripRecord() {

    }

    public String getTN() {
        // Returns the second "-"-separated part of KEY, so "A-B" gives "B"; the TN field itself is
        // not read.
        return KEY.split("-")[1];
    }

    public void setPDE(String PDE) {
        this.PDE = PDE;
    }


    // below methods are for sorting and comparator of records

    public static Comparator<CgSearchScripRecord> optionsRecordAscendingComparator = new Comparator<CgSearchScripRecord>() {
        //earlier expiry first and then ascending strike price order
        @Override
        public int compare(CgSearchScripRecord record1, CgSearchScripRecord record2) {
            double recordDate1 = record1.EXDTS;
            double recordDate2 = record2.EXDTS;
            // Strike prices are parsed again on every comparison, so a sort calls getStrikePrice
            // many times per record.
            Double rec1StrikePrice = getStrikePrice(record1);
            Double rec2StrikePrice = getStrikePrice(record2);

            if (recordDate1 > recordDate2) {
                return 1;
            } else if (recordDate1 < recordDate2) {
                return -1;
            } else {
                // Records without a strike price sort after those with one.
                if (rec1StrikePrice == null || rec2StrikePrice == null) {
                    return rec1StrikePrice == null ? (rec2StrikePrice == null ? 0 : 1) : -1;
                }
                if (rec1StrikePrice > rec2StrikePrice) {
                    return 1;
                } else if (rec1StrikePrice < rec2StrikePrice) {
                    return -1;
                } else {
                    return 0;
                }
            }

        }
    };

    public static Comparator<CgSearchScripRecord> futuresRecordAscendingComparator = new Comparator<CgSearchScripRecord>() {
        //symbol order first, then later expiry first
        @Override
        public int compare(CgSearchScripRecord record1, CgSearchScripRecord record2) {
            double recordDate1 = record1.EXDTS;
            double recordDate2 = record2.EXDTS;

            // String.compareTo is case-sensitive and compares by char value, so "Z" sorts before
            // "a"; SY must be non-null on both records.
            if (record1.SY.compareTo(record2.SY) < 0) {
                return -1;
            } else if (record1.SY.compareTo(record2.SY) > 0) {
                return 1;
            } else {
                // For the same symbol, the larger EXDTS returns -1, so later expiries come first.
                if (recordDate1 > recordDate2) {
                    return -1;
                } else if (recordDate1 < recordDate2) {
                    return 1;
                } else {
                    return 0;
                }
            }

        }
    };

    public static Double getStrikePrice(CgSearchScripRecord searchScriptRecord) {
        Double strikePrice = null;
        try {
            // strike price is the third "|"-separated field of PDE
            String strikePriceStr = searchScriptRecord.PDE.split("\\|")[2];
            // The field is trimmed before parsing, so PDE "a|b| 250.5" gives 250.5; a null PDE,
            // fewer than three fields or non-numeric text reach the catch and give null.
            strikePrice = Double.valueOf(strikePriceStr.trim());
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Get Double Strike Price:- " + e.getMessage());
        }
        return strikePrice;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at SID, so records sharing an SID are equal whatever their symbol or
        // key; the argument must be a CgSearchScripRecord.
        return SID == ((CgSearchScripRecord) obj).SID;
    }

}
