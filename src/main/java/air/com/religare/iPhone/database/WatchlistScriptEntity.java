/*
 * ORMLite-mapped row of WATCHLIST_SCRIPT_TABLE that pairs a watchlist ID with a script ID under
 * its own generated ID; WatchlistScriptDb filters on the WATCH_ID constant declared here.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WATCHLIST_SCRIPT_TABLE")
public class WatchlistScriptEntity {
    public static final String ID = "ID";
    public static final String WATCH_ID = "WATCH_ID";
    public static final String SCRIPT_ID = "SCRIPT_ID";


    /**
     * Needed by ORMLite to build entities from query rows.
     */
    public WatchlistScriptEntity() {
    }

    /**
     * Filled by the database on insert and 0 until then; update and delete use it to find the row.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    private int Id;


    @DatabaseField(columnName = WATCH_ID)
    private int watchListId;

    @DatabaseField(columnName = SCRIPT_ID)
    private int scriptId;

    public WatchlistScriptEntity(int watchListId, int scriptId){
        this.watchListId=watchListId;
        this.scriptId=scriptId;
    }

    public int getWatchListId() {
        return watchListId;
    }

    public void setWatchListId(int watchListId) {
        this.watchListId = watchListId;
    }

    public int getScriptId() {
        return scriptId;
    }

    public void setScriptId(int scriptId) {
        this.scriptId = scriptId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }
}
