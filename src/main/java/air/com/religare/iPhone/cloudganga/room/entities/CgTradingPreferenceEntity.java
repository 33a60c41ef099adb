/*
 * Stores one trading preference per row in TRADING_PREFERENCE_TABLE through Room, pairing a user
 * ID string with an exchange name, a segment number and a product type. Nothing makes USER_ID
 * unique, so a user can have several rows. Room fills objects through the implicit no-argument
 * constructor and the setters.
 */
package air.com.religare.iPhone.cloudganga.room.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TRADING_PREFERENCE_TABLE")
public class CgTradingPreferenceEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    private int id;

    @ColumnInfo(name = "USER_ID")
    private String userID;

    @ColumnInfo(name = "EXCHANGE_NAME")
    private String exchangeName;

    /**
     * This is a primitive int, so a row read back never holds a null segment, and a field that was
     * never set is saved as 0.
     */
    @ColumnInfo(name = "SEG_ID")
    private int segmentId;

    @ColumnInfo(name = "PRODUCT_TYPE")
    private String productType;

    public String getExchangeName() {
        return exchangeName;
    }

    public int getId() {
        return id;
    }

    public String getProductType() {
        return productType;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public String getUserID() {
        return userID;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
