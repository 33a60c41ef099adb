package air.com.religare.iPhone.cloudganga.login;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class CgUserIndices {

    public String TN;
    public String IN;
    public int SID;
    public int IC;

    public long TS;

    public CgUserIndices() {
        // Default constructor required for calls to DataSnapshot.getValue(CgUserIndices.class)
    }

    public CgUserIndices(String TN) {
        this.TN = TN;
    }

    @Override
    public boolean equals(Object obj) {
        // Compared by TN, ignoring case; a null TN on either side throws.
        if (obj instanceof CgUserIndices) {
            //instances of CgUserIndices are compared by TN, ignoring case
            return this.TN.toLowerCase().equals(((CgUserIndices) obj).TN.toLowerCase());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: TN ignoring case
        return TN == null ? 0 : TN.toLowerCase().hashCode();
    }


    /**
     * Exclude keeps toMap from being serialized as a property. TN is not in the map, so it is not
     * written with the other fields.
     */
    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("IN", IN);
        result.put("SID", SID);
        result.put("IC", IC);

        //the server fills in the timestamp when the object is written
        result.put("TS", ServerValue.TIMESTAMP);

        return result;
    }
}
