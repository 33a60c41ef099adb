package air.com.religare.iPhone.cloudganga.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Database references, node names and record keys shared by every screen that reads or writes the
 * realtime database, and the small writes that ask the back end for data: a scrip to be fed under
 * CG-SCRIPS/FEED, a portfolio to be built under CG-PORTFOLIO/USER, a recently viewed or favourite
 * scrip for a user.
 * <p>
 * All the app's data sits under distinct top-level nodes (CG-SCRIPS, CG-INDICES, CG-WATCHLIST,
 * CG-REPORTS, CG-PORTFOLIO, RESEARCH-CALL, GM-INDICES, ...), so every database getter returns the
 * one app database. The getters keep their own names so that each screen says which data it reads.
 */
public final class FirebaseUtils {

    private static final String TAG = "FirebaseUtils";

    // Nodes
    public static final String configNode = "CONFIG";
    public static final String prefsName = "USER-PREFS";
    public static final String cgUpiNode = "CG-UPI";
    public static final String PERSONALIZED_RESEARCH_NODE = "PERSONALIZED-RESEARCH";
    /** Scrips that the app asks the back end to keep under CG-SCRIPS/FEED, by segment-token key. */
    public static final String scripRequestNode = "CG-SCRIPS/REQUEST";
    /** Users whose portfolio the app asks the back end to build or refresh, by user id. */
    public static final String portfolioRequestNode = "CG-PORTFOLIO/REQUEST";

    // Children of cgUpiNode
    public static final String vpaKey = "VPA";
    public static final String vpaHandleKey = "VPA-HANDLE";

    // Notification preferences (NOTI-PREF/USER/<user>) and the topic names that carry them
    public static final String notifyEqKey = "NotifyEQ";
    public static final String notifyDerKey = "NotifyDER";
    public static final String notifyComKey = "NotifyCOM";
    public static final String notifySecondAssetKey = notifyDerKey;
    public static final String notifyThirdAssetKey = notifyComKey;
    /** Equity investment research topic: eqiKey + suffixA. */
    public static final String eqiKey = "EQ_I";
    public static final String suffixA = "_ALL";

    // Firestore collections and the fields of their documents
    public static final String rateUsKey = "RATE_US";
    public static final String feedbackKey = "FEEDBACK";
    public static final String bnKey = "BN";
    public static final String dnKey = "DN";
    public static final String osvKey = "OSV";
    public static final String uidKey = "UID";
    /** Last login time: a preference key, and a field of the feedback document. */
    public static final String llKey = "LL";

    // UPI transaction report record (read back as CgUPITransaction)
    public static final String orNode = "OR_N";
    /** The negated order number, so that ordering by it lists the latest order first. */
    public static final String orderIdKey = "ORD";
    public static final String upiRefKey = "UPI_REF";
    public static final String amKey = "AM";
    public static final String trnDateKey = "TRN_D";
    public static final String osKey = "OS";
    public static final String sdKey = "SD";
    public static final String rcKey = "RC";
    public static final String anKey = "AN";
    public static final String pvaKey = "PVA";
    public static final String crnKey = "CRN";
    public static final String rIdKey = "R_ID";
    public static final String acTKey = "AC_T";

    // Scrip request sources
    private static final String SOURCE_USER = "USER";
    private static final String SOURCE_OTHER = "OTHER";
    private static final String SOURCE_QUOTE = "QUOTE";
    private static final String SOURCE_FEED = "FEED";
    private static final String SOURCE_WATCHLIST = "WATCHLIST";

    /** Watchlist names that are the app's own nodes and never a user's watchlist. */
    private static final Set<String> EXCLUDED_WATCHLISTS = new HashSet<>();

    static {
        Collections.addAll(EXCLUDED_WATCHLISTS, "WL-CG", "RECENT", "FAVORITES", "PREDEFINED");
    }

    /** Keys already requested in this process (containsKey / addKey). */
    private static final Set<String> requestedKeys = Collections.synchronizedSet(new HashSet<String>());

    private static final int SEGMENT_ID_MIN = 1;
    private static final int SEGMENT_ID_MAX = 16;
    private static final int RECENT_EXPIRY_DAYS = 30;

    private FirebaseUtils() {
    }

    // ------------------------------------------------------------------------------- databases

    public static FirebaseDatabase getFirebaseDatabase(Context context) {
        return FirebaseDatabase.getInstance();
    }

    public static FirebaseDatabase getDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getPrimaryDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getReportDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getWatchlistDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getScripsDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getScripDetailDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getMasterDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getPortfolioDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getResearchNotificationDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getMarketDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getReligareDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getFirProjectDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getUatDatabase(Context context) {
        return getFirebaseDatabase(context);
    }

    public static FirebaseDatabase getMyFirebaseInstanceLatest(Context context) {
        return getResearchNotificationDatabase(context);
    }

    public static FirebaseDatabase getMyFirebaseInstanceNewFeed(Context context) {
        return getScripsDatabase(context);
    }

    /** Portfolio database (CG-PORTFOLIO). */
    public static FirebaseDatabase i(Context context) {
        return getPortfolioDatabase(context);
    }

    /** Research database (RESEARCH-CALL). */
    public static FirebaseDatabase l(Context context) {
        return getResearchNotificationDatabase(context);
    }

    /** Scrips database (CG-SCRIPS/FEED). */
    public static FirebaseDatabase n(Context context) {
        return getScripsDatabase(context);
    }

    /** Watchlist database (CG-WATCHLIST). */
    public static FirebaseDatabase o(Context context) {
        return getWatchlistDatabase(context);
    }

    // ------------------------------------------------------------------------------- keys

    /**
     * True when the text holds a character that a database key cannot hold ('.', '#', '$', '[', ']'
     * or '/'). Such a user id would fail, or write elsewhere, when used as a child name.
     */
    public static boolean hasInvalidKeyChars(String key) {
        if (key == null) {
            return false;
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']' || c == '/') {
                return true;
            }
        }
        return false;
    }

    /**
     * A user whose data must not be written under CG-WATCHLIST/USER: the id is not a valid key, or
     * it is "Predefined", the id the app falls back to when nobody is logged in.
     */
    public static boolean isRestrictedUser(String userName) {
        return hasInvalidKeyChars(userName) || "Predefined".equalsIgnoreCase(userName);
    }

    /**
     * A scrip key of the form "segment-token" with a known segment id (1 to 16), e.g. "1-22".
     * Keys of other forms (a fund's code, a key with a "&amp;" suffix) are not.
     */
    public static boolean isValidSegmentId(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (!key.matches("[0-9]{1,2}-[0-9]+")) {
            return false;
        }
        String[] parts = key.split("-");
        int segmentId = Integer.parseInt(parts[0]);
        return segmentId >= SEGMENT_ID_MIN && segmentId <= SEGMENT_ID_MAX;
    }

    public static boolean isExcludedWatchlist(String watchlistName) {
        return watchlistName != null && EXCLUDED_WATCHLISTS.contains(watchlistName.toUpperCase(Locale.US));
    }

    /** Database key of an ETF category tab title: upper case, spaces as "_", e.g. "Nifty 50" gives "NIFTY_50". */
    public static String mapCategoryName(String tabName) {
        if (tabName == null) {
            return "";
        }
        StringBuilder key = new StringBuilder();
        for (char c : tabName.trim().toUpperCase(Locale.US).toCharArray()) {
            if (Character.isWhitespace(c)) {
                key.append('_');
            } else if (c != '.' && c != '#' && c != '$' && c != '[' && c != ']' && c != '/') {
                key.append(c);
            }
        }
        return key.toString();
    }

    // ------------------------------------------------------------------------------- scrip requests

    /** Asks for the feed of a scrip that a holding, pledge or position shows. */
    public static void pushScripToScripFeed(Context context, String segmentToken) {
        requestScrip(context, segmentToken, SOURCE_FEED);
    }

    /** As pushScripToScripFeed, for a net-position key that carries a "&amp;" suffix. */
    public static void pushScripToScripFeedNetPos(Context context, String key) {
        requestScrip(context, key, SOURCE_FEED);
    }

    /** Asks for the feed of a scrip that a user's list shows. */
    public static void markUserScrip(Context context, String segmentToken) {
        requestScrip(context, segmentToken, SOURCE_USER);
    }

    /** Asks for the data of a portfolio key that is not a plain segment-token key. */
    public static void markOtherScrip(Context context, String key) {
        requestScrip(context, key, SOURCE_OTHER);
    }

    /** Asks for the detail of a scrip about to be quoted or ordered. */
    public static void markUserQuote(Context context, String segmentToken) {
        requestScrip(context, segmentToken, SOURCE_QUOTE);
    }

    /** Asks for the feed of a scrip of one of the user's watchlists. */
    public static void addWatchlistScrip(Context context, String segmentToken) {
        requestScrip(context, segmentToken, SOURCE_WATCHLIST);
    }

    /** Research key without "&amp;" (see t). */
    public static void s(Context context, String key) {
        pushScripToScripFeed(context, key);
    }

    /** Research key with a "&amp;" suffix (see s). */
    public static void t(Context context, String key) {
        pushScripToScripFeedNetPos(context, key);
    }

    public static boolean containsKey(String key) {
        return requestedKeys.contains(key);
    }

    /** Requests a scrip once per process: the key is remembered for containsKey. */
    public static void addKey(Context context, String key) {
        requestedKeys.add(key);
        markUserScrip(context, key);
    }

    /**
     * Writes CG-SCRIPS/REQUEST/&lt;segment-token&gt; = {TS, SRC}. A key such as "5-100&amp;A" stands
     * for scrip "5-100". Empty keys and keys that cannot be child names are skipped.
     */
    private static void requestScrip(Context context, String key, String source) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String segmentToken = key.split("&")[0];
        if (TextUtils.isEmpty(segmentToken) || hasInvalidKeyChars(segmentToken)) {
            Log.w(TAG, "Scrip key not requested: " + key);
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("TS", ServerValue.TIMESTAMP);
        request.put("SRC", source);
        getScripsDatabase(context).getReference().child(scripRequestNode).child(segmentToken).setValue(request);
    }

    // ------------------------------------------------------------------------------- portfolio

    /** Asks the back end to build the portfolio of a user that has none yet. */
    public static void addPortfolioRequest(Context context, String userId) {
        writePortfolioRequest(context, userId, false);
    }

    /** Asks the back end to rebuild the portfolio of a user, e.g. after a corporate action. */
    public static void requestPortfolioRefresh(Context context, String userId) {
        writePortfolioRequest(context, userId, true);
    }

    private static void writePortfolioRequest(Context context, String userId, boolean refresh) {
        if (TextUtils.isEmpty(userId) || hasInvalidKeyChars(userId)) {
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("TS", ServerValue.TIMESTAMP);
        request.put("REFRESH", refresh);
        getPortfolioDatabase(context).getReference().child(portfolioRequestNode).child(userId).setValue(request);
    }

    // ------------------------------------------------------------------------------- watchlists

    /**
     * Adds a scrip to the user's recently viewed list, CG-WATCHLIST/RECENT/&lt;user&gt;/LIST/&lt;key&gt;.
     * TS is the negated view time, so that the list ordered by TS starts with the latest view; EXD
     * is the time after which the entry may be cleared. Viewing a scrip again moves it to the top.
     */
    public static void addToRecentlyViewed(Context context, String userId, String segmentToken, String scripName, String segmentId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(segmentToken) || hasInvalidKeyChars(userId)
                || hasInvalidKeyChars(segmentToken)) {
            return;
        }
        long now = System.currentTimeMillis();
        Map<String, Object> entry = new HashMap<>();
        entry.put("TS", -now);
        entry.put("EXD", now + RECENT_EXPIRY_DAYS * 24L * 60 * 60 * 1000);
        entry.put("SN", scripName);
        entry.put("SID", segmentId);
        getWatchlistDatabase(context).getReference().child("CG-WATCHLIST").child("RECENT").child(userId)
                .child("LIST").child(segmentToken).setValue(entry);
    }

    public static void updateRecentWatchlist(Context context, String userId, String segmentToken, String scripName, String segmentId) {
        addToRecentlyViewed(context, userId, segmentToken, scripName, segmentId);
    }

    /** Deletes a watchlist of the user: its scrips and its WL-CG entry. */
    public static void removeWatchlist(Context context, String userId, String watchlistName) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(watchlistName) || hasInvalidKeyChars(userId)
                || hasInvalidKeyChars(watchlistName)) {
            return;
        }
        Map<String, Object> update = new HashMap<>();
        update.put(watchlistName, null);
        update.put("WL-CG/" + watchlistName, null);
        getWatchlistDatabase(context).getReference().child("CG-WATCHLIST").child("USER").child(userId).updateChildren(update);
    }

    /**
     * Adds a scrip to the user's favourites or, when isFavorite (the state before the tap) is true,
     * removes it; CG-WATCHLIST/FAVORITES/&lt;user&gt; keeps LIST and its count CNT. A key with a "&amp;"
     * suffix stands for the scrip before it.
     */
    public static void b(Context context, String userId, String segmentToken, String scripName, boolean isFavorite) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(segmentToken) || hasInvalidKeyChars(userId)) {
            return;
        }
        String key = segmentToken.split("&")[0];
        if (TextUtils.isEmpty(key) || hasInvalidKeyChars(key)) {
            return;
        }
        final DatabaseReference favorites = getWatchlistDatabase(context).getReference().child("CG-WATCHLIST")
                .child("FAVORITES").child(userId);
        if (isFavorite) {
            favorites.child("LIST").child(key).setValue(null);
        } else {
            Map<String, Object> entry = new HashMap<>();
            entry.put("TS", ServerValue.TIMESTAMP);
            entry.put("SN", scripName);
            // EXD as the scrip master gives it for a scrip with no expiry (""): the favourites
            // screen clears entries whose numeric EXD is past, and one with none at all.
            entry.put("EXD", "");
            favorites.child("LIST").child(key).setValue(entry);
        }
        favorites.child("LIST").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                favorites.child("CNT").setValue(snapshot.getChildrenCount());
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Log.w(TAG, "Favourites not counted: " + error.getMessage());
            }
        });
    }

    // ------------------------------------------------------------------------------- settings

    /** Copies CONFIG/GRAPH-TIMES (chart session times) into the preferences. */
    public static void syncGraphTimes(SharedPreferences sharedPreferences) {
        syncConfig("GRAPH-TIMES", sharedPreferences);
    }

    /** Copies CONFIG/MOC-TIMES (market-on-close session times) into the preferences. */
    public static void syncMocTimes(SharedPreferences sharedPreferences) {
        syncConfig("MOC-TIMES", sharedPreferences);
    }

    /** Copies CONFIG/AMO-TIMES (after-market order times) into the preferences. */
    public static void syncAmoTimes(SharedPreferences sharedPreferences) {
        syncConfig("AMO-TIMES", sharedPreferences);
    }

    /** One read of CONFIG/&lt;node&gt;; each child is stored as a string preference of the same key. */
    private static void syncConfig(final String node, final SharedPreferences sharedPreferences) {
        getReportDatabase(null).getReference().child(configNode).child(node)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        for (DataSnapshot child : snapshot.getChildren()) {
                            editor.putString(child.getKey(), String.valueOf(child.getValue()));
                        }
                        editor.apply();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Log.w(TAG, node + " not read: " + error.getMessage());
                    }
                });
    }
}
