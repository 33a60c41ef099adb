/*
 * Holds one row of fund figures: a description plus trading, IPO, mutual fund and total amounts as
 * text, with no ORMLite mapping. Fields default to 0 and empty strings, so a row built with the
 * no-argument constructor returns empty text rather than null from its getters.
 */
package air.com.religare.iPhone.database;

public class FundsViewEntity {

	int id = 0;
	/**
	 * Refers to another row's id by value only; nothing here checks that such a row exists.
	 */
	int parentId = 0;
	String description = "";
	String trading = "";
	String ipo = "";
	String mutualFunds = "";
	String total = "";

	public FundsViewEntity() {
	}

	public FundsViewEntity(int id, int parentId, String description, String trading, String ipo, String mutualFunds, String total) {
		super();
		this.id = id;
		this.parentId = parentId;
		this.description = description;
		this.trading = trading;
		this.ipo = ipo;
		this.mutualFunds = mutualFunds;
		this.total = total;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public String getIpo() {
		return ipo;
	}

	public String getMutualFunds() {
		return mutualFunds;
	}

	public int getParentId() {
		return parentId;
	}

	public String getTotal() {
		return total;
	}

	public String getTrading() {
		return trading;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIpo(String ipo) {
		this.ipo = ipo;
	}

	public void setMutualFunds(String mutualFunds) {
		this.mutualFunds = mutualFunds;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setTrading(String trading) {
		this.trading = trading;
	}

}
