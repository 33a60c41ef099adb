/*
 * Maps one research recommendation to a row of a database table through ORMLite annotations, so a
 * DAO can create, read and update rows without hand-written SQL. Every field is public and also
 * has a getter and setter, so callers may use either. Apart from the key, the research id and the
 * delivery flag, every value is a String, so prices, percentages and dates are stored as given and
 * never parsed here. ORMLite builds objects with the no-argument constructor when reading rows,
 * and the full constructor fills every column except the generated key.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The DAO for this class reads and writes this table name, so renaming it points the code at a
 * different table.
 */
@DatabaseTable(tableName = "RESEARCH_TABLE")
public class ResearchCallEntity {
	
	/**
	 * The database assigns this key on insert and ORMLite writes it back into the field after
	 * create; before that it stays 0, and the full constructor never sets it.
	 */
	@DatabaseField(columnName = "ID", generatedId = true)
	public int id;
	
	/**
	 * Held apart from the generated key and declared without unique, so the schema built from
	 * these annotations lets two rows share the same research id.
	 */
	@DatabaseField(columnName = "RESEARCH_ID")
	public int researchId;
	
	@DatabaseField(columnName = "RESEARCH_DESC")
	public String researchDesc;
	
	@DatabaseField(columnName = "COMPANY_NAME")
	public String companyName;
	
	@DatabaseField(columnName = "EXCHANGE_NAME")
	public String exchangeName;
	
	@DatabaseField(columnName = "INSTRUMENT_TYPE")
	public String instrumentType;
	
	@DatabaseField(columnName = "TYPE")
	public String type;
	
	@DatabaseField(columnName = "SYMBOL")
	public String symbol;
	
	@DatabaseField(columnName = "EXPIRY_DATE")
	public String expiryDate;
	
	@DatabaseField(columnName = "OPTION_TYPE")
	public String optionType;
	
	/**
	 * Stored as text, so a SQL sort on this column compares characters rather than numbers, for
	 * example "100" sorts before "95".
	 */
	@DatabaseField(columnName = "STRIKE_PRICE")
	public String strikePrice;

	@DatabaseField(columnName = "PUBLISHED_DATE")
	public String publishedDate;
	
	@DatabaseField(columnName = "RESEARCH_TITLE")
	public String researchTitle;
	
	/**
	 * Field name and column name differ only in case here, but ORMLite queries must use the column
	 * name given in the annotation.
	 */
	@DatabaseField(columnName = "CLTP_VALUE")
	public String cLTPValue;
	
	/**
	 * Here the field name and column name differ, so a query on this value names LTP_VALUE, not
	 * currentLTPValue.
	 */
	@DatabaseField(columnName = "LTP_VALUE")
	public String currentLTPValue;
	
	@DatabaseField(columnName = "PER_CHANGE_VALUE")
	public String currentPerChangeValue;
	
	/**
	 * Queries name MARKET_PRICE, not the field name.
	 */
	@DatabaseField(columnName = "MARKET_PRICE")
	public String currentMarketPrice;
	
	/**
	 * Queries name TARGET_PRICE, not the field name.
	 */
	@DatabaseField(columnName = "TARGET_PRICE")
	public String targetMarketPrice;
	
	@DatabaseField(columnName = "EXPECTED_RETURNS")
	public String expectedReturns;
	
	@DatabaseField(columnName = "STOP_LOSS_PRICE")
	public String stopLossPrice;
	
	@DatabaseField(columnName = "RECOMMENDATION")
	public String recommendation;
	
	@DatabaseField(columnName = "TIME_HORIZON")
	public String timeHorizon;
	
	@DatabaseField(columnName = "INVESTMENT")
	public String investment;
	
	@DatabaseField(columnName = "CO_CODE")
	public String coCode;
	
	@DatabaseField(columnName = "REPORT_TYPE")
	public String reportType;
	
	@DatabaseField(columnName = "TARGET_DATE")
	public String targetDate;
	
	/**
	 * ORMLite reads and writes fields directly by default, so the isDeliveryCall/setDeliveryCall
	 * pair below is not needed for persistence.
	 */
	@DatabaseField(columnName = "IS_DELIVERY_CALL")
	public boolean isDeliveryCall;

	/**
	 * ORMLite needs this no-argument constructor to create an empty object and then fill its
	 * fields from a row, so removing it breaks reading from the table.
	 */
	public ResearchCallEntity() {
		super();
	}
	
	/**
	 * Parameters follow the field order. Many of them are adjacent Strings, so passing two in the
	 * wrong order still compiles and stores each value in the wrong column.
	 */
	public ResearchCallEntity(int researchId, String researchDesc,
			String companyName, String exchangeName, String instrumentType,
			String type, String symbol, String expiryDate, String optionType,
			String strikePrice, String publishedDate, String researchTitle,
			String cLTPValue, String currentLTPValue,
			String currentPerChangeValue, String currentMarketPrice,
			String targetMarketPrice, String expectedReturns,
			String stopLossPrice, String recommendation, String timeHorizon,
			String investment, String coCode, String reportType,
			String targetDate, boolean isDeliveryCall) {
		super();
		this.researchId = researchId;
		this.researchDesc = researchDesc;
		this.companyName = companyName;
		this.exchangeName = exchangeName;
		this.instrumentType = instrumentType;
		this.type = type;
		this.symbol = symbol;
		this.expiryDate = expiryDate;
		this.optionType = optionType;
		this.strikePrice = strikePrice;
		this.publishedDate = publishedDate;
		this.researchTitle = researchTitle;
		this.cLTPValue = cLTPValue;
		this.currentLTPValue = currentLTPValue;
		this.currentPerChangeValue = currentPerChangeValue;
		this.currentMarketPrice = currentMarketPrice;
		this.targetMarketPrice = targetMarketPrice;
		this.expectedReturns = expectedReturns;
		this.stopLossPrice = stopLossPrice;
		this.recommendation = recommendation;
		this.timeHorizon = timeHorizon;
		this.investment = investment;
		this.coCode = coCode;
		this.reportType = reportType;
		this.targetDate = targetDate;
		// The key field is left out, so an object built here still has id 0 and gets a fresh key
		// when created through the DAO.
		this.isDeliveryCall = isDeliveryCall;
	}

	/**
	 * Each getter returns the stored field as is, so a null column value comes back as null.
	 */
	public String getCoCode() {
		return coCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCurrentLTPValue() {
		return currentLTPValue;
	}
	
	public String getCurrentMarketPrice() {
		return currentMarketPrice;
	}

	public String getCurrentPerChangeValue() {
		return currentPerChangeValue;
	}

	public String getExchangeName() {
		return exchangeName;
	}

	public String getExpectedReturns() {
		return expectedReturns;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public String getInvestment() {
		return investment;
	}

	public String getOptionType() {
		return optionType;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public String getRecommendation() {
		return recommendation;
	}

	public String getReportType() {
		return reportType;
	}

	public String getResearchDesc() {
		return researchDesc;
	}

	public int getResearchId() {
		return researchId;
	}

	public String getResearchTitle() {
		return researchTitle;
	}

	public String getStopLossPrice() {
		return stopLossPrice;
	}

	public String getStrikePrice() {
		return strikePrice;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getTargetDate() {
		return targetDate;
	}

	public String getTargetMarketPrice() {
		return targetMarketPrice;
	}

	public String getTimeHorizon() {
		return timeHorizon;
	}

	public String getType() {
		return type;
	}

	/**
	 * Name keeps the lowercase c of the field, so bean-style tools find the property as cLTPValue.
	 */
	public String getcLTPValue() {
		return cLTPValue;
	}

	/**
	 * Follows the boolean getter form, so the property is exposed as deliveryCall.
	 */
	public boolean isDeliveryCall() {
		return isDeliveryCall;
	}

	/**
	 * Setters do no checks, and a null passed here is persisted as a NULL column value on the next
	 * DAO create or update.
	 */
	public void setCoCode(String coCode) {
		this.coCode = coCode;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCurrentLTPValue(String currentLTPValue) {
		this.currentLTPValue = currentLTPValue;
	}

	public void setCurrentMarketPrice(String currentMarketPrice) {
		this.currentMarketPrice = currentMarketPrice;
	}

	public void setCurrentPerChangeValue(String currentPerChangeValue) {
		this.currentPerChangeValue = currentPerChangeValue;
	}

	/**
	 * Changes only the object in memory, and the row keeps its old flag until the DAO updates it.
	 */
	public void setDeliveryCall(boolean isDeliveryCall) {
		this.isDeliveryCall = isDeliveryCall;
	}

	public void setExchangeName(String exchangeName) {
		this.exchangeName = exchangeName;
	}

	public void setExpectedReturns(String expectedReturns) {
		this.expectedReturns = expectedReturns;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public void setInvestment(String investment) {
		this.investment = investment;
	}

	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}

	public void setPublishedDate(String publishedDate) {
		this.publishedDate = publishedDate;
	}

	public void setRecommendation(String recommendation) {
		this.recommendation = recommendation;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public void setResearchDesc(String researchDesc) {
		this.researchDesc = researchDesc;
	}

	/**
	 * Changes only the research id; the generated key stays the same, so a later update rewrites
	 * the same row.
	 */
	public void setResearchId(int researchId) {
		this.researchId = researchId;
	}

	public void setResearchTitle(String researchTitle) {
		this.researchTitle = researchTitle;
	}

	public void setStopLossPrice(String stopLossPrice) {
		this.stopLossPrice = stopLossPrice;
	}

	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTargetDate(String targetDate) {
		this.targetDate = targetDate;
	}

	public void setTargetMarketPrice(String targetMarketPrice) {
		this.targetMarketPrice = targetMarketPrice;
	}

	public void setTimeHorizon(String timeHorizon) {
		this.timeHorizon = timeHorizon;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Paired with getcLTPValue; renaming one of them alone breaks bean-style access to this
	 * property.
	 */
	public void setcLTPValue(String cLTPValue) {
		this.cLTPValue = cLTPValue;
	}
	
}
