/*
 * Maps one ledger line to LEDGER_TABLE through ORMLite annotations, with one column per field and
 * LEDGER_ID as a key the database generates. LedgerReportDb reads and writes these objects through
 * its DAO, so any raw query or where clause must use the column names given here, not the field
 * names. Amounts and codes are all kept as strings without parsing; only isCredit is a boolean.
 */
package air.com.religare.iPhone.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "LEDGER_TABLE")
public class LedgerReportEntity
{

	/**
	 * generatedId means the database assigns this on insert. Objects built by either constructor
	 * hold 0 until then, and update and delete in LedgerReportDb locate rows by this value.
	 */
	@DatabaseField(columnName = "LEDGER_ID",generatedId=true )
	private int ledgerId;
	
	/**
	 * The column is DDTOFTRAN, not the field name date, so queries by column must use DDTOFTRAN.
	 * It is stored as text, so ordering on it is by text.
	 */
	@DatabaseField(columnName = "DDTOFTRAN")
	private String date;
	
	@DatabaseField(columnName = "CVOUCHER")
	private String cVoucher;
	
	/**
	 * nDrAmount, nCrAmount and nRunning are stored as text exactly as given; any arithmetic on
	 * them needs the caller to parse them first.
	 */
	@DatabaseField(columnName = "NDRAMOUNT")
	private String nDrAmount;

	@DatabaseField(columnName = "NCRAMOUNT")
	private String nCrAmount;
	
	@DatabaseField(columnName = "NRUNNING")
	private String nRunning;
	
	@DatabaseField(columnName = "CCLIENTCODE")
	private String cClientCode;
	
	@DatabaseField(columnName = "CDESCRIPT")
	private String cDescript;
	
	@DatabaseField(columnName = "CEXCHCODE")
	private String cExchCode;
	
	@DatabaseField(columnName = "CBOOKTYPECODE")
	private String cBookTypeCode;
	
	@DatabaseField(columnName = "NVALLAN")
	private String nVallan;
	
	@DatabaseField(columnName = "CSPECIAL")
	private String cSpecial;
	
	@DatabaseField(columnName = "CCHEQUE")
	private String cCheque;
	
	/**
	 * The field is spelled cBanckCode while its column is CBANKCODE; the getter and setter follow
	 * the field spelling.
	 */
	@DatabaseField(columnName = "CBANKCODE")
	private String cBanckCode;
	
	@DatabaseField(columnName = "NBANKRECO")
	private String nBankReco;
	
	@DatabaseField(columnName = "NDESCRIPTTYPE")
	private String nDescripType;
	
	@DatabaseField(columnName = "NENTRYCODE")
	private String nEntryCode;
	
	/**
	 * Stored as a boolean column and accessed through isCredit and setCredit rather than get and
	 * set names.
	 */
	@DatabaseField(columnName = "ISCREDIT")
	private boolean isCredit;
	
	
	/**
	 * ORMLite uses this no-argument constructor to build objects when it reads rows, so it has to
	 * stay.
	 */
	public LedgerReportEntity()
	{
		super();
	}

	/**
	 * Takes every column except LEDGER_ID, which stays 0 so that create or createOrUpdate inserts
	 * a new row and fills the id in.
	 */
	public LedgerReportEntity(String date, String cVoucher, String nDrAmount,
			String nCrAmount, String nRunning, String cClientCode,
			String cDescript, String cExchCode, String cBookTypeCode,
			String nVallan, String cSpecial, String cCheque, String cBanckCode,
			String nBankReco, String nDescripType, String nEntryCode, boolean isCredit)
	{
		super();
		this.date = date;
		this.cVoucher = cVoucher;
		this.nDrAmount = nDrAmount;
		this.nCrAmount = nCrAmount;
		this.nRunning = nRunning;
		this.cClientCode = cClientCode;
		this.cDescript = cDescript;
		this.cExchCode = cExchCode;
		this.cBookTypeCode = cBookTypeCode;
		this.nVallan = nVallan;
		this.cSpecial = cSpecial;
		this.cCheque = cCheque;
		this.cBanckCode = cBanckCode;
		this.nBankReco = nBankReco;
		this.nDescripType = nDescripType;
		this.nEntryCode = nEntryCode;
		this.isCredit = isCredit;
	}
	

	public String getDate()
	{
		return date;
	}



	public int getLedgerId()
	{
		return ledgerId;
	}

	public String getcBanckCode()
	{
		return cBanckCode;
	}

	public String getcBookTypeCode()
	{
		return cBookTypeCode;
	}

	public String getcCheque()
	{
		return cCheque;
	}

	public String getcClientCode()
	{
		return cClientCode;
	}

	public String getcDescript()
	{
		return cDescript;
	}

	public String getcExchCode()
	{
		return cExchCode;
	}

	public String getcSpecial()
	{
		return cSpecial;
	}

	public String getcVoucher()
	{
		return cVoucher;
	}

	public String getnBankReco()
	{
		return nBankReco;
	}

	public String getnCrAmount()
	{
		return nCrAmount;
	}

	public String getnDescripType()
	{
		return nDescripType;
	}

	public String getnDrAmount()
	{
		return nDrAmount;
	}

	public String getnEntryCode()
	{
		return nEntryCode;
	}

	public String getnRunning()
	{
		return nRunning;
	}

	public String getnVallan()
	{
		return nVallan;
	}

	public boolean isCredit()
	{
		return isCredit;
	}

	public void setCredit(boolean isCredit)
	{
		this.isCredit = isCredit;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	

	/**
	 * Setting this by hand changes which row update, delete and createOrUpdate act on.
	 */
	public void setLedgerId(int ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setcBanckCode(String cBanckCode)
	{
		this.cBanckCode = cBanckCode;
	}

	public void setcBookTypeCode(String cBookTypeCode)
	{
		this.cBookTypeCode = cBookTypeCode;
	}

	public void setcCheque(String cCheque)
	{
		this.cCheque = cCheque;
	}

	public void setcClientCode(String cClientCode)
	{
		this.cClientCode = cClientCode;
	}

	public void setcDescript(String cDescript)
	{
		this.cDescript = cDescript;
	}

	public void setcExchCode(String cExchCode)
	{
		this.cExchCode = cExchCode;
	}

	public void setcSpecial(String cSpecial)
	{
		this.cSpecial = cSpecial;
	}

	public void setcVoucher(String cVoucher)
	{
		this.cVoucher = cVoucher;
	}

	public void setnBankReco(String nBankReco)
	{
		this.nBankReco = nBankReco;
	}

	public void setnCrAmount(String nCrAmount)
	{
		this.nCrAmount = nCrAmount;
	}

	public void setnDescripType(String nDescripType)
	{
		this.nDescripType = nDescripType;
	}

	public void setnDrAmount(String nDrAmount)
	{
		this.nDrAmount = nDrAmount;
	}

	public void setnEntryCode(String nEntryCode)
	{
		this.nEntryCode = nEntryCode;
	}

	public void setnRunning(String nRunning)
	{
		this.nRunning = nRunning;
	}

	public void setnVallan(String nVallan)
	{
		this.nVallan = nVallan;
	}

	
	}
