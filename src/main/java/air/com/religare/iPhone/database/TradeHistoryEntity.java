/*
 * Plain value holder for one trade-history record, with every value kept as a String except the
 * isCash flag. It carries no ORMLite annotations, so unlike the entities beside it, it is never
 * mapped to a table and lives only in memory. Objects are either built empty and filled through
 * setters, or built by the 26-argument constructor that covers the first group of fields.
 */
package air.com.religare.iPhone.database;

public class TradeHistoryEntity {

	
	  /**
	   * Fields are package-private, so code in this package can read or write them directly as
	   * well as through the accessors.
	   */
	  String dsaudaDate ;
	  String cscripCode ;
	  String cscripName ;
	  String cclientCode ;
	  String cexchCode ;
	  String cbookType ;
	  String nsettlement ;
	  String csorder ;
	  String ctradeNo ;
	  String ctradeTime ;
	  String csaudaType ;
	  String cstkCode ;
	  String csymbol ;
	  String cseries ;
	  String csterminal ;
	  String cbuySell ;
	  String cspecialind ;
	  String csaudaType1 ;
	  String quantity ;
	  String market ;
	  String nfinalRat1 ;
	  String namount ;
	  String corderTime ;
	  String cctclterminalId ;
	  String cproductDescription ;
	  String brokperContract ;
	  
	  /**
	   * Neither constructor covers this second group, strikePrice through isCash, so these fields
	   * stay null, and isCash false, unless they are set afterwards.
	   */
	  String strikePrice ;
	  String expiryDate ;
	  String multiplier ;
	  String fnoCode ;
	  String optionType ;
	  String valueBrokrage ;
	  /**
	   * Primitive, so it defaults to false rather than null; it is read with isCash() and written
	   * with setIsCash.
	   */
	  boolean isCash ;
	  
	/**
	 * Leaves all 33 fields at their defaults: null, or false for isCash.
	 */
	public TradeHistoryEntity() {
	}

	/**
	 * Each argument is assigned to the field of the same name, in declaration order; swapping two
	 * adjacent String arguments still compiles but stores the values in the wrong fields.
	 */
	public TradeHistoryEntity(String dsaudaDate, String cscripCode, String cscripName, String cclientCode, String cexchCode, String cbookType,
			String nsettlement, String csorder, String ctradeNo, String ctradeTime, String csaudaType, String cstkCode, String csymbol,
			String cseries, String csterminal, String cbuySell, String cspecialind, String csaudaType1, String quantity, String market,
			String nfinalRat1, String namount, String corderTime, String cctclterminalId, String cproductDescription, String brokperContract) {
		super();
		this.dsaudaDate = dsaudaDate;
		this.cscripCode = cscripCode;
		this.cscripName = cscripName;
		this.cclientCode = cclientCode;
		this.cexchCode = cexchCode;
		this.cbookType = cbookType;
		this.nsettlement = nsettlement;
		this.csorder = csorder;
		this.ctradeNo = ctradeNo;
		this.ctradeTime = ctradeTime;
		this.csaudaType = csaudaType;
		this.cstkCode = cstkCode;
		this.csymbol = csymbol;
		this.cseries = cseries;
		this.csterminal = csterminal;
		this.cbuySell = cbuySell;
		this.cspecialind = cspecialind;
		this.csaudaType1 = csaudaType1;
		this.quantity = quantity;
		this.market = market;
		this.nfinalRat1 = nfinalRat1;
		this.namount = namount;
		this.corderTime = corderTime;
		this.cctclterminalId = cctclterminalId;
		this.cproductDescription = cproductDescription;
		this.brokperContract = brokperContract;
		
	}

	/**
	 * Accessors return the stored string as is, with no conversion, so numeric values such as
	 * quantity or namount must be parsed by the caller.
	 */
	public String getBrokperContract() {
		return brokperContract;
	}

	public String getCbookType() {
		return cbookType;
	}

	public String getCbuySell() {
		return cbuySell;
	}

	public String getCclientCode() {
		return cclientCode;
	}

	public String getCctclterminalId() {
		return cctclterminalId;
	}

	public String getCexchCode() {
		return cexchCode;
	}

	public String getCorderTime() {
		return corderTime;
	}

	public String getCproductDescription() {
		return cproductDescription;
	}

	public String getCsaudaType() {
		return csaudaType;
	}

	public String getCsaudaType1() {
		return csaudaType1;
	}

	public String getCscripCode() {
		return cscripCode;
	}

	public String getCscripName() {
		return cscripName;
	}

	public String getCseries() {
		return cseries;
	}

	public String getCsorder() {
		return csorder;
	}

	public String getCspecialind() {
		return cspecialind;
	}

	public String getCsterminal() {
		return csterminal;
	}

	public String getCstkCode() {
		return cstkCode;
	}

	public String getCsymbol() {
		return csymbol;
	}

	public String getCtradeNo() {
		return ctradeNo;
	}

	public String getCtradeTime() {
		return ctradeTime;
	}

	public String getDsaudaDate() {
		return dsaudaDate;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public String getFnoCode() {
		return fnoCode;
	}

	public String getMarket() {
		return market;
	}

	public String getMultiplier() {
		return multiplier;
	}

	public String getNamount() {
		return namount;
	}

	public String getNfinalRat1() {
		return nfinalRat1;
	}

	public String getNsettlement() {
		return nsettlement;
	}

	public String getOptionType() {
		return optionType;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getStrikePrice() {
		return strikePrice;
	}

	public String getValueBrokrage() {
		return valueBrokrage;
	}

	public boolean isCash() {
		return isCash;
	}

	/**
	 * Setters store the given value unchanged, null included, and the matching getter then returns
	 * it as is.
	 */
	public void setBrokperContract(String brokperContract) {
		this.brokperContract = brokperContract;
	}

	public void setCbookType(String cbookType) {
		this.cbookType = cbookType;
	}

	public void setCbuySell(String cbuySell) {
		this.cbuySell = cbuySell;
	}

	public void setCclientCode(String cclientCode) {
		this.cclientCode = cclientCode;
	}

	public void setCctclterminalId(String cctclterminalId) {
		this.cctclterminalId = cctclterminalId;
	}

	public void setCexchCode(String cexchCode) {
		this.cexchCode = cexchCode;
	}

	public void setCorderTime(String corderTime) {
		this.corderTime = corderTime;
	}

	public void setCproductDescription(String cproductDescription) {
		this.cproductDescription = cproductDescription;
	}

	public void setCsaudaType(String csaudaType) {
		this.csaudaType = csaudaType;
	}

	public void setCsaudaType1(String csaudaType1) {
		this.csaudaType1 = csaudaType1;
	}

	public void setCscripCode(String cscripCode) {
		this.cscripCode = cscripCode;
	}

	public void setCscripName(String cscripName) {
		this.cscripName = cscripName;
	}

	public void setCseries(String cseries) {
		this.cseries = cseries;
	}

	public void setCsorder(String csorder) {
		this.csorder = csorder;
	}

	public void setCspecialind(String cspecialind) {
		this.cspecialind = cspecialind;
	}

	public void setCsterminal(String csterminal) {
		this.csterminal = csterminal;
	}

	public void setCstkCode(String cstkCode) {
		this.cstkCode = cstkCode;
	}

	public void setCsymbol(String csymbol) {
		this.csymbol = csymbol;
	}

	public void setCtradeNo(String ctradeNo) {
		this.ctradeNo = ctradeNo;
	}

	public void setCtradeTime(String ctradeTime) {
		this.ctradeTime = ctradeTime;
	}

	public void setDsaudaDate(String dsaudaDate) {
		this.dsaudaDate = dsaudaDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setFnoCode(String fnoCode) {
		this.fnoCode = fnoCode;
	}

	public void setIsCash(boolean isCash) {
		this.isCash = isCash;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setMultiplier(String multiplier) {
		this.multiplier = multiplier;
	}

	public void setNamount(String namount) {
		this.namount = namount;
	}

	public void setNfinalRat1(String nfinalRat1) {
		this.nfinalRat1 = nfinalRat1;
	}

	public void setNsettlement(String nsettlement) {
		this.nsettlement = nsettlement;
	}

	public void setOptionType(String optionType) {
		this.optionType = optionType;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	public void setValueBrokrage(String valueBrokrage) {
		this.valueBrokrage = valueBrokrage;
	}

}
