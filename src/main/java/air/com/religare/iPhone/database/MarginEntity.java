/*
 * Maps one row of MARGIN_TABLE to an object through ORMLite annotations: each field names the
 * column it is stored in, and the DAO layer reads and writes rows by reflection on these fields.
 * Every amount and the date are kept as text, so any arithmetic or comparison has to parse them
 * first; this class does no conversion. A row is built either empty, for ORMLite to fill, or
 * through the full constructor, which sets every text column at once and leaves the ID to the
 * database.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MARGIN_TABLE")
public class MarginEntity {

	/**
	 * Assigned by the database on insert because of generatedId; it is 0 on an object that has not
	 * yet been created, and ORMLite writes the new key back into this field after a create.
	 */
	@DatabaseField(columnName = "MARGIN_ID", generatedId = true)
	private int marginId;

	/**
	 * Together with the client code below it identifies whose margin the row holds; no unique
	 * constraint is declared on the pair, so several rows may exist for one client.
	 */
	@DatabaseField(columnName = "CFIRM_NUMBER")
	private String cFirmNumber;
	@DatabaseField(columnName = "CCLIENT_CODE")
	private String cClientCode;
	@DatabaseField(columnName = "DSA_UDA_DATE")
	private String dSaUdaDate;
	/**
	 * Most amounts come as an RSL and RCL column pair (ledger, stock value AHC, total,
	 * utilisation, free margin); MARGIN_REQ pairs with MARGIN_REQ_RCL, and stock value BHC has
	 * only an RSL column.
	 */
	@DatabaseField(columnName = "LEDGER_BAL_RSL")
	private String ledgerBalRSL;
	@DatabaseField(columnName = "LEDGER_BAL_RCL")
	private String ledgerBalRCL;

	@DatabaseField(columnName = "STOCK_VAL_AHC_RSL")
	private String stockValAHCRSL;
	@DatabaseField(columnName = "STOCK_VAL_AHC_RCL")
	private String stockValAHCRCL;

	@DatabaseField(columnName = "STOCK_VAL_BHC_RSL")
	private String stockValueBHCRSL;

	@DatabaseField(columnName = "NBILL_AMOUNT")
	private String nBillAmount;
	@DatabaseField(columnName = "NCOLLATERAL")
	private String nCollateral;
	@DatabaseField(columnName = "NCOLLATERALBHCUT")
	private String nCollateralBHCUT;
	@DatabaseField(columnName = "NOSSALES")
	private String nOsSales;

	@DatabaseField(columnName = "TOTAL_MARGIN_RSL")
	private String totalMarginRSL;
	@DatabaseField(columnName = "TOTAL_MARGIN_RCL")
	private String totalMarginRCL;
	@DatabaseField(columnName = "MARGIN_REQ")
	private String marginREQ;
	@DatabaseField(columnName = "MARGIN_REQ_RCL")
	private String marginREQRCL;
	@DatabaseField(columnName = "MARGIN_UTIL_RSL")
	private String marginUtilRSL;
	@DatabaseField(columnName = "MARGIN_UTIL_RCL")
	private String marginUtilRCL;
	@DatabaseField(columnName = "ACCR_CHRGES")
	private String accrChrges;
	@DatabaseField(columnName = "FREE_MARGIN_RSL")
	private String freeMarginRSL;
	@DatabaseField(columnName = "FREE_MARGIN_RCL")
	private String freeMarginRCL;

	/**
	 * Mapped to IS_COMMODITY but set by neither constructor, so a row built here is stored with
	 * the Java default of false.
	 */
	@DatabaseField(columnName = "IS_COMMODITY")
	private boolean isCommodity;

	/**
	 * Needed by ORMLite, which creates an empty object and then fills its fields from each result
	 * row.
	 */
	public MarginEntity() {
	}

	/**
	 * Copies the twenty-one text columns in parameter order; since every parameter is a String,
	 * swapping two arguments still compiles and stores the values in the wrong columns. marginId
	 * stays 0 until the row is created.
	 */
	public MarginEntity(String cFirmNumber, String cClientCode, String dSaUdaDate, String ledgerBalRSL, String ledgerBalRCL, String stockValAHCRSL, String stockValAHCRCL, String stockValueBHCRSL, String nBillAmount, String nCollateral, String nCollateralBHCUT, String nOsSales, String totalMarginRSL, String totalMarginRCL, String marginREQ, String marginREQRCL, String marginUtilRSL, String marginUtilRCL, String accrChrges, String freeMarginRSL, String freeMarginRCL) {

		this.cFirmNumber = cFirmNumber;
		this.cClientCode = cClientCode;
		this.dSaUdaDate = dSaUdaDate;

		this.ledgerBalRSL = ledgerBalRSL;
		this.ledgerBalRCL = ledgerBalRCL;

		this.stockValAHCRSL = stockValAHCRSL;
		this.stockValAHCRCL = stockValAHCRCL;

		this.stockValueBHCRSL = stockValueBHCRSL;

		this.nBillAmount = nBillAmount;
		this.nCollateral = nCollateral;
		this.nCollateralBHCUT = nCollateralBHCUT;
		this.nOsSales = nOsSales;

		this.totalMarginRSL = totalMarginRSL;
		this.totalMarginRCL = totalMarginRCL;

		this.marginREQ = marginREQ;
		this.marginREQRCL = marginREQRCL;

		this.marginUtilRSL = marginUtilRSL;
		this.marginUtilRCL = marginUtilRCL;

		this.accrChrges = accrChrges;

		this.freeMarginRSL = freeMarginRSL;
		this.freeMarginRCL = freeMarginRCL;

	}

	public String getAccrChrges() {
		return accrChrges;
	}

	public String getFreeMarginRCL() {
		return freeMarginRCL;
	}

	public String getFreeMarginRSL() {
		return freeMarginRSL;
	}

	public String getLedgerBalRCL() {
		return ledgerBalRCL;
	}

	public String getLedgerBalRSL() {
		return ledgerBalRSL;
	}

	/**
	 * Returns 0 until the entity has been inserted or loaded from the database.
	 */
	public int getMarginId() {
		return marginId;
	}

	public String getMarginREQ() {
		return marginREQ;
	}

	public String getMarginREQRCL() {
		return marginREQRCL;
	}

	public String getMarginUtilRCL() {
		return marginUtilRCL;
	}

	public String getMarginUtilRSL() {
		return marginUtilRSL;
	}

	public String getStockValAHCRCL() {
		return stockValAHCRCL;
	}

	public String getStockValAHCRSL() {
		return stockValAHCRSL;
	}

	public String getStockValueBHCRSL() {
		return stockValueBHCRSL;
	}

	public String getTotalMarginRCL() {
		return totalMarginRCL;
	}

	public String getTotalMarginRSL() {
		return totalMarginRSL;
	}

	public String getcClientCode() {
		return cClientCode;
	}

	public String getcFirmNumber() {
		return cFirmNumber;
	}

	public String getdSaUdaDate() {
		return dSaUdaDate;
	}

	public String getnBillAmount() {
		return nBillAmount;
	}

	public String getnCollateral() {
		return nCollateral;
	}

	public String getnCollateralBHCUT() {
		return nCollateralBHCUT;
	}

	public String getnOsSales() {
		return nOsSales;
	}

	public void setAccrChrges(String accrChrges) {
		this.accrChrges = accrChrges;
	}

	public void setFreeMarginRCL(String freeMarginRCL) {
		this.freeMarginRCL = freeMarginRCL;
	}

	public void setFreeMarginRSL(String freeMarginRSL) {
		this.freeMarginRSL = freeMarginRSL;
	}

	public void setLedgerBalRCL(String ledgerBalRCL) {
		this.ledgerBalRCL = ledgerBalRCL;
	}

	public void setLedgerBalRSL(String ledgerBalRSL) {
		this.ledgerBalRSL = ledgerBalRSL;
	}

	/**
	 * Setting this by hand changes which row an ORMLite update or delete targets, because those
	 * statements are keyed on this ID.
	 */
	public void setMarginId(int marginId) {
		this.marginId = marginId;
	}

	public void setMarginREQ(String marginREQ) {
		this.marginREQ = marginREQ;
	}

	public void setMarginREQRCL(String marginREQRCL) {
		this.marginREQRCL = marginREQRCL;
	}

	public void setMarginUtilRCL(String marginUtilRCL) {
		this.marginUtilRCL = marginUtilRCL;
	}

	public void setMarginUtilRSL(String marginUtilRSL) {
		this.marginUtilRSL = marginUtilRSL;
	}

	public void setStockValAHCRCL(String stockValAHCRCL) {
		this.stockValAHCRCL = stockValAHCRCL;
	}

	public void setStockValAHCRSL(String stockValAHCRSL) {
		this.stockValAHCRSL = stockValAHCRSL;
	}

	public void setStockValueBHCRSL(String stockValueBHCRSL) {
		this.stockValueBHCRSL = stockValueBHCRSL;
	}

	public void setTotalMarginRCL(String totalMarginRCL) {
		this.totalMarginRCL = totalMarginRCL;
	}

	public void setTotalMarginRSL(String totalMarginRSL) {
		this.totalMarginRSL = totalMarginRSL;
	}

	public void setcClientCode(String cClientCode) {
		this.cClientCode = cClientCode;
	}

	public void setcFirmNumber(String cFirmNumber) {
		this.cFirmNumber = cFirmNumber;
	}

	public void setdSaUdaDate(String dSaUdaDate) {
		this.dSaUdaDate = dSaUdaDate;
	}

	public void setnBillAmount(String nBillAmount) {
		this.nBillAmount = nBillAmount;
	}

	public void setnCollateral(String nCollateral) {
		this.nCollateral = nCollateral;
	}

	public void setnCollateralBHCUT(String nCollateralBHCUT) {
		this.nCollateralBHCUT = nCollateralBHCUT;
	}

	public void setnOsSales(String nOsSales) {
		this.nOsSales = nOsSales;
	}

}
