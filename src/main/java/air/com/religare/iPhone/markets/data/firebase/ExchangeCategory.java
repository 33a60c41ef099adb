/*
 * Firebase-mapped exchange category whose identity is its KEY compared without regard to case, so
 * equals and hashCode both use the lowercased KEY. toMap builds the write payload with a
 * server-side timestamp.
 */
package air.com.religare.iPhone.markets.data.firebase;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class ExchangeCategory {

    public String KEY;

    public String IN; // index name
    public int ORD;

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ExchangeCategory){
            // Both objects must have a non-null KEY here. Keys differing only in case, such as
            // "NSE" and "nse", are equal.
            return KEY.toLowerCase().equals(((ExchangeCategory)obj).KEY.toLowerCase());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return KEY == null ? 0 : KEY.toLowerCase().hashCode();
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("IN", IN);
        result.put("ORD", ORD);
        // ServerValue.TIMESTAMP is a placeholder that the Firebase server replaces with its own
        // time when the write is applied.
        result.put("TS", ServerValue.TIMESTAMP);
        return result;
    }
}
