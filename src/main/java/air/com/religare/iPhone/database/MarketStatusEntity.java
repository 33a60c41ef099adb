/*
 * Maps one MARKET_STATUS row: a segment ID and its status, both text, plus a database-generated ID
 * that the two-argument constructor leaves at 0 until insert.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MARKET_STATUS")
public class MarketStatusEntity {

	@DatabaseField(columnName = "MARKET_SEGMENT_ID")
	private String segmentId;

	@DatabaseField(columnName = "STATUS")
	private String status;
	
	@DatabaseField(columnName ="ID", generatedId = true)
     private int id;

	/**
	 * Needed by ORMLite to build objects from query rows.
	 */
	public MarketStatusEntity() {

	}

	public MarketStatusEntity(String segmentId, String status) {

		this.segmentId = segmentId;
		this.status = status;

	}

	public String getSegmentId() {
		return segmentId;
	}

	public String getStatus() {
		return status;
	}

	public void setSegmentId(String segmentId) {
		this.segmentId = segmentId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
