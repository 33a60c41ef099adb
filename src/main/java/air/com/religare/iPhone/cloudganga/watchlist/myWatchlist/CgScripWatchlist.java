/*
 * Wraps a scrip key of the form segment-token and splits it into the integers segmentId and token.
 * Equality and hashing use the whole key, ignoring case.
 */
package air.com.religare.iPhone.cloudganga.watchlist.myWatchlist;

import androidx.annotation.Nullable;

import java.util.Locale;

public class CgScripWatchlist {
    public String segmentToken;
    public int token;
    public int segmentId;

    public CgScripWatchlist(String segmentToken) {
        this.segmentToken = segmentToken;
        // For "2-1594", the split gives segmentId 2 and token 1594. A key with no dash throws
        // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
        String[] token = segmentToken.split("-");
        this.segmentId = Integer.parseInt(token[0]);
        this.token = Integer.parseInt(token[1]);
    }

    public CgScripWatchlist(){}

    @Override
    public boolean equals(@Nullable Object obj) {
        CgScripWatchlist compareScripWatchlist = (CgScripWatchlist) obj;
        if(compareScripWatchlist == null)
            return false;

        return segmentToken.equalsIgnoreCase(compareScripWatchlist.segmentToken);
    }

    @Override
    public int hashCode() {
        // Lower-casing with Locale.ROOT makes keys that differ only in case hash alike, matching
        // equals.
        return segmentToken == null ? 0 : segmentToken.toLowerCase(Locale.ROOT).hashCode();
    }
}
