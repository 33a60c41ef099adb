/*
 * ORMLite-mapped row of WATCHLIST_TABLE describing one watchlist: a generated ID, a token, a name,
 * a count and a default marker. The public column-name constants feed both the field annotations
 * and the WatchlistDb queries, so a column is renamed by changing only its constant.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WATCHLIST_TABLE")
public class WatchlistEntity {
    public static final String ID = "ID";
    public static final String W_ID = "W_ID";
    public static final String WATCHLIST_NAME = "WATCHLIST_NAME";
    public static final String COUNT = "COUNT";
    public static final String DEFAULT_ID = "DEFAULT_ID";

    /**
     * ORMLite needs this no-argument constructor to build entities from query results and sets the
     * column values afterwards.
     */
    public WatchlistEntity() {
        defaultId= 0;
    }

    /**
     * Assigned by the database on insert; entities built with the other constructors carry 0 until
     * create fills it in.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    private int id;

    @DatabaseField(columnName = W_ID)
    private int nToken;

    @DatabaseField(columnName = WATCHLIST_NAME)
    private String watchlistName;

    /**
     * WatchlistDb.getDefaultWatchlistEntity selects rows where this equals 2, while the
     * no-argument and three-argument constructors set it to 0.
     */
    @DatabaseField(columnName = DEFAULT_ID)
    private int defaultId;

    @DatabaseField(columnName = COUNT)
    private int watchlistCount;

    public WatchlistEntity(int nToken, String watchlistName, int watchlistCount) {
        this.nToken = nToken;
        this.watchlistName = watchlistName;
        this.watchlistCount = watchlistCount;
        defaultId= 0;
    }

    /**
     * The only constructor that sets the default marker directly.
     */
    public WatchlistEntity(int nToken, String watchlistName, int watchlistCount,int defaultId) {
        this.nToken = nToken;
        this.watchlistName = watchlistName;
        this.watchlistCount = watchlistCount;
        this.defaultId=defaultId;
    }

    public int getnToken() {
        return nToken;
    }

    public void setnToken(int nToken) {
        this.nToken = nToken;
    }

    public String getWatchlistName() {
        return watchlistName;
    }

    public void setWatchlistName(String watchlistName) {
        this.watchlistName = watchlistName;
    }

    public int getWatchlistCount() {
        return watchlistCount;
    }

    public void setWatchlistCount(int watchlistCount) {
        this.watchlistCount = watchlistCount;
    }

    public int getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(int defaultId) {
        this.defaultId = defaultId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
