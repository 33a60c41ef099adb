/*
 * ORMLite mapping of one TOP_GAIN_LOSS_TABLE row: a token and segment, price-related values kept
 * as strings, and a glIsGain flag. TopGainLossDB creates, queries and updates these objects,
 * filtering on the GL_TOKEN, SEGMENT_ID and GL_IS_GAIN columns, and after its list queries fills
 * the unmapped scriptMasterEntity field from scriptId. Fields without a @DatabaseField annotation
 * are not stored, so anything set in them is lost on the next read.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TOP_GAIN_LOSS_TABLE")
public class TopGainLossEntity {

	/**
	 * Assigned by the database on insert; the update and delete calls in TopGainLossDB find rows
	 * by this value.
	 */
	@DatabaseField(generatedId = true, columnName = "ID")
	private int id;

	@DatabaseField(columnName = "IS_ACTIVE")
	private boolean isActive;

	@DatabaseField(columnName = "STATUS")
	private int status;

	@DatabaseField(columnName = "GL_TOKEN")
	private String glToken;

	/**
	 * Price-related values are stored as strings, so any numeric comparison or sorting must parse
	 * them first.
	 */
	@DatabaseField(columnName = "GL_LTP")
	private String glLTP;

	@DatabaseField(columnName = "GL_PERCENTAGE")
	private String glChangePercentage;

	@DatabaseField(columnName = "GL_TOTAL_VOLUME")
	private String glTotalVolume;

	@DatabaseField(columnName = "GL_PREVIOUS_CLOSE")
	private String glPreviousClose;

	@DatabaseField(columnName = "GL_EXCHANGE")
	private String glExchange;

	/**
	 * Splits the table into two lists: getTopGainLossEntity(context, true) returns the true rows
	 * and the false call returns the rest.
	 */
	@DatabaseField(columnName = "GL_IS_GAIN")
	private boolean glIsGain;
	
	@DatabaseField(columnName = "GL_SYMBOL")
	private String glSymbol;

	@DatabaseField(columnName = "GL_PRICE")
	private String glPrice;
	
	/**
	 * Key passed to ScriptMasterDb.getScriptMasterEntityByID to attach scriptMasterEntity; it
	 * stays 0 unless the last constructor or setScriptId sets it.
	 */
	@DatabaseField(columnName = "SCRIP_ID")
	private int scriptId;
	
	/**
	 * Not annotated, so ORMLite neither stores nor loads it; a freshly queried row has null here
	 * until a TopGainLossDB list method sets it.
	 */
	ScriptMasterEntity scriptMasterEntity;

	@DatabaseField(columnName="NEWS_COCODE")
	private String newsCoCode;

	@DatabaseField(columnName="EXCHAGE_REF")
	private String exchangeRef;	
	
	/**
	 * Matched together with GL_TOKEN by getTopGainByTokenandSegment; no constructor sets this
	 * field, newsCoCode, exchangeRef or companyName, so they stay null unless their setters are
	 * called.
	 */
	@DatabaseField(columnName="SEGMENT_ID")
	private String segId;
	
	@DatabaseField(columnName="COMPANY_NAME")
	private String companyName;
	

	/**
	 * No-argument constructor that ORMLite uses to build each row object it reads back.
	 */
	public TopGainLossEntity() {

	}

	public TopGainLossEntity(boolean isActive, int status) {
		this.isActive = isActive;
		this.status = status;
	}

	/**
	 * The only constructor that takes an explicit id; scriptId, newsCoCode, exchangeRef, segId and
	 * companyName keep their defaults.
	 */
	public TopGainLossEntity(int id, boolean isActive, int status, String glToken, String glLTP, String glChangePercentage, String glTotalVolume,
			String glPreviousClose, String glExchange, boolean glIsGain, String glSymbol, String glPrice) {
		super();
		this.id = id;
		this.isActive = isActive;
		this.status = status;
		this.glToken = glToken;
		this.glLTP = glLTP;
		this.glChangePercentage = glChangePercentage;
		this.glTotalVolume = glTotalVolume;
		this.glPreviousClose = glPreviousClose;
		this.glExchange = glExchange;
		this.glIsGain = glIsGain;
		this.glSymbol = glSymbol;
		this.glPrice = glPrice;
	}
	
	/**
	 * Leaves id at 0 so that an insert assigns it, and adds scriptId; newsCoCode, exchangeRef,
	 * segId and companyName keep their defaults.
	 */
	public TopGainLossEntity(boolean isActive, int status, String glToken, String glLTP, String glChangePercentage, String glTotalVolume,
			String glPreviousClose, String glExchange, boolean glIsGain, String glSymbol, String glPrice, int scriptId) {
		super();
		
		this.isActive = isActive;
		this.status = status;
		this.glToken = glToken;
		this.glLTP = glLTP;
		this.glChangePercentage = glChangePercentage;
		this.glTotalVolume = glTotalVolume;
		this.glPreviousClose = glPreviousClose;
		this.glExchange = glExchange;
		this.glIsGain = glIsGain;
		this.glSymbol = glSymbol;
		this.glPrice = glPrice;
		this.scriptId = scriptId;
		
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getExchangeRef() {
		return exchangeRef;
	}

	public String getGlChangePercentage() {
		return glChangePercentage;
	}

	public String getGlExchange() {
		return glExchange;
	}

	public String getGlLTP() {
		return glLTP;
	}

	public String getGlPreviousClose() {
		return glPreviousClose;
	}

	public String getGlPrice() {
		return glPrice;
	}

	public String getGlSymbol() {
		return glSymbol;
	}

	public String getGlToken() {
		return glToken;
	}

	public String getGlTotalVolume() {
		return glTotalVolume;
	}

	public int getId() {
		return id;
	}

	public String getNewsCoCode() {
		return newsCoCode;
	}

	public int getScriptId() {
		return scriptId;
	}

	public ScriptMasterEntity getScriptMasterEntity() {
		return scriptMasterEntity;
	}

	public String getSegId() {
		return segId;
	}

	public int getStatus() {
		return status;
	}

	public boolean isActive() {
		return isActive;
	}

	public boolean isGlIsGain() {
		return glIsGain;
	}

	/**
	 * setActive and setIsActive both write isActive and have the same effect.
	 */
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setExchangeRef(String exchangeRef) {
		this.exchangeRef = exchangeRef;
	}

	public void setGlChangePercentage(String glChangePercentage) {
		this.glChangePercentage = glChangePercentage;
	}

	public void setGlExchange(String glExchange) {
		this.glExchange = glExchange;
	}

	public void setGlIsGain(boolean glIsGain) {
		this.glIsGain = glIsGain;
	}

	public void setGlLTP(String glLTP) {
		this.glLTP = glLTP;
	}

	public void setGlPreviousClose(String glPreviousClose) {
		this.glPreviousClose = glPreviousClose;
	}

	public void setGlPrice(String glPrice) {
		this.glPrice = glPrice;
	}

	public void setGlSymbol(String glSymbol) {
		this.glSymbol = glSymbol;
	}

	public void setGlToken(String glToken) {
		this.glToken = glToken;
	}

	public void setGlTotalVolume(String glTotalVolume) {
		this.glTotalVolume = glTotalVolume;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public void setNewsCoCode(String newsCoCode) {
		this.newsCoCode = newsCoCode;
	}

	public void setScriptId(int scriptId) {
		this.scriptId = scriptId;
	}

	public void setScriptMasterEntity(ScriptMasterEntity scriptMasterEntity) {
		this.scriptMasterEntity = scriptMasterEntity;
	}

	public void setSegId(String segId) {
		this.segId = segId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
