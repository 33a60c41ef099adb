/*
 * Data row for one transaction, filled field by field from a database record, with a comparator
 * that orders rows newest first by TS.
 */
package air.com.religare.iPhone.cloudganga.portfolio.transactionHistory;

import java.util.Comparator;

public class CgTransactionHistory {
    static final String TAG = CgTransactionHistory.class.getSimpleName();

    public String BS;
    public float INV;
    public float QTY;
    public float PRC;
    public String TD;
    public String DT;
    public String FD;
    public String EX;
    public String ISIN;
    public Long TS;

    public CgTransactionHistory() {

    }

    /**
     * Long.compareTo returns -1, 0 or 1, so negating it reverses the order: TS 200 versus 100
     * gives 1, then -1, so 200 sorts first. TS must be set on every row.
     */
    public static Comparator<CgTransactionHistory> timestampdescending = new Comparator<CgTransactionHistory>() {
        public int compare(CgTransactionHistory a, CgTransactionHistory b) {
            //descending
            return a.TS.compareTo(b.TS) * -1;
        }
    };

}
