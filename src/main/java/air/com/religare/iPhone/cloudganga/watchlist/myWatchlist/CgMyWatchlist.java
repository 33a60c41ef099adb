/*
 * Holds one watchlist entry in five public fields. An entry can be built from a key-value map or
 * rebuilt from a Parcel. Equality and hashing use only W_N, ignoring case, so two entries with the
 * same name but different W_ID are equal. The Parcel constructor, writeToParcel and readFromParcel
 * must keep the same field order: CNT, ORD, W_ID, W_N, then IS_D as one byte.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class CgMyWatchlist implements Parcelable {
    public int CNT;
    public int ORD;
    public int W_ID;
    public String W_N;
    public boolean IS_D;

    public CgMyWatchlist(int CNT, int ORD, int w_ID, String w_N, boolean IS_D) {
        this.CNT = CNT;
        this.ORD = ORD;
        this.W_ID = w_ID;
        this.W_N = w_N;
        this.IS_D = IS_D;
    }

    public CgMyWatchlist(){}

    public static CgMyWatchlist fromHashMap(HashMap<String, Object> watchlistMap) {
        // A missing or null key gives 0, "" or false. A present value is cast directly, so the
        // ints must be stored as Integer and the flag as Boolean; any other type throws
        // ClassCastException.
        int cnt = (watchlistMap.containsKey("CNT") && watchlistMap.get("CNT") != null) ? (int) watchlistMap.get("CNT") : 0;
        int ord = (watchlistMap.containsKey("ORD") && watchlistMap.get("ORD") != null) ? (int) watchlistMap.get("ORD") : 0;
        int w_Id = (watchlistMap.containsKey("W_ID") && watchlistMap.get("W_ID") != null) ? (int) watchlistMap.get("W_ID") : 0;
        String w_n = (watchlistMap.containsKey("W_N") && watchlistMap.get("W_N") != null) ? (String) watchlistMap.get("W_N") : "";
        boolean is_d = (watchlistMap.containsKey("IS_D") && watchlistMap.get("IS_D") != null) ? (boolean) watchlistMap.get("IS_D") : false;

        return new CgMyWatchlist(cnt, ord, w_Id, w_n, is_d);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(!(obj instanceof CgMyWatchlist))
            return false;
        CgMyWatchlist compareWatchlist = (CgMyWatchlist) obj;
        if(compareWatchlist == null)
            return false;

        // A null name is equal only to another null name.
        if(W_N == null)
            return compareWatchlist.W_N == null;
        return W_N.equalsIgnoreCase(compareWatchlist.W_N);
    }

    @Override
    public int hashCode() {
        // Each character is upper-cased and then lower-cased, matching the per-character folding
        // of equalsIgnoreCase, so names that compare equal hash alike. For example, "ab" and "AB"
        // both give 31*97+98 = 3105.
        if(W_N == null)
            return 0;
        int h = 0;
        for (int k = 0; k < W_N.length(); k++)
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(W_N.charAt(k)));
        return h;
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Changing one side alone shifts
     * every later field.
     */
    protected CgMyWatchlist(Parcel in) {
        CNT = in.readInt();
        ORD = in.readInt();
        W_ID = in.readInt();
        W_N = in.readString();
        IS_D = in.readByte() != 0;
    }

    public static final Creator<CgMyWatchlist> CREATOR = new Creator<CgMyWatchlist>() {
        @Override
        public CgMyWatchlist createFromParcel(Parcel in) {
            return new CgMyWatchlist(in);
        }

        @Override
        public CgMyWatchlist[] newArray(int size) {
            return new CgMyWatchlist[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(CNT);
        parcel.writeInt(ORD);
        parcel.writeInt(W_ID);
        parcel.writeString(W_N);
        // IS_D is written as the byte 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte((byte) (IS_D ? 1 : 0));
    }

    /**
     * Refills an existing object in place, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        CNT = parcel.readInt();
        ORD = parcel.readInt();
        W_ID = parcel.readInt();
        W_N = parcel.readString();
        IS_D = parcel.readByte() != 0;
    }
}
