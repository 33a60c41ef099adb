/*
 * Holds one record of client and bank values as plain mutable fields: a token number, client code,
 * a status, bank code, name, transfer mode, accept mode, account number and CIFS code, plus a
 * transaction time. The full constructor fills every string field but not transTime, which stays 0
 * until setTransTime is called. The no-argument constructor leaves every field at its default.
 * Nothing here checks or converts values, so the getters return exactly what was passed in.
 */
package air.com.religare.iPhone.database;

public class FundsWithdrawnPreviousDetails
{

	String nTokneNumber;
	String clientCode;
	String fbiSacct;
	String cStatus;
	String bankCode;
	String bankName;
	String bankModeTransfer;
	String bankAcceptMode;
	String bankAccNumber;
	String bankCIFSCode;
	
	/**
	 * Neither constructor sets this, so it reads 0 unless setTransTime runs first; its unit is
	 * left to the caller.
	 */
	long transTime;

	/**
	 * Takes the ten strings in field order; transTime is not a parameter, so a record built here
	 * has transTime 0.
	 */
	public FundsWithdrawnPreviousDetails(String nTokneNumber,
			String clientCode, String fbiSacct, String cStatus,
			String bankCode, String bankName, String bankModeTransfer,
			String bankAcceptMode, String bankAccNumber, String bankCIFSCode
			)
	{
		super();
		this.nTokneNumber = nTokneNumber;
		this.clientCode = clientCode;
		this.fbiSacct = fbiSacct;
		this.cStatus = cStatus;
		this.bankCode = bankCode;
		this.bankName = bankName;
		this.bankModeTransfer = bankModeTransfer;
		this.bankAcceptMode = bankAcceptMode;
		this.bankAccNumber = bankAccNumber;
		this.bankCIFSCode = bankCIFSCode;
	}

	/**
	 * Leaves every string null and transTime 0, so callers must fill the record through the
	 * setters before reading it.
	 */
	public FundsWithdrawnPreviousDetails()
	{
	}

	public String getBankAccNumber()
	{
		return bankAccNumber;
	}

	public String getBankAcceptMode()
	{
		return bankAcceptMode;
	}

	public String getBankCIFSCode()
	{
		return bankCIFSCode;
	}

	public String getBankCode()
	{
		return bankCode;
	}

	public String getBankModeTransfer()
	{
		return bankModeTransfer;
	}

	public String getBankName()
	{
		return bankName;
	}

	public String getClientCode()
	{
		return clientCode;
	}

	public String getFbiSacct()
	{
		return fbiSacct;
	}

	public long getTransTime()
	{
		return transTime;
	}

	public String getcStatus()
	{
		return cStatus;
	}

	public String getnTokneNumber()
	{
		return nTokneNumber;
	}

	public void setBankAccNumber(String bankAccNumber)
	{
		this.bankAccNumber = bankAccNumber;
	}

	public void setBankAcceptMode(String bankAcceptMode)
	{
		this.bankAcceptMode = bankAcceptMode;
	}

	public void setBankCIFSCode(String bankCIFSCode)
	{
		this.bankCIFSCode = bankCIFSCode;
	}

	public void setBankCode(String bankCode)
	{
		this.bankCode = bankCode;
	}

	public void setBankModeTransfer(String bankModeTransfer)
	{
		this.bankModeTransfer = bankModeTransfer;
	}

	public void setBankName(String bankName)
	{
		this.bankName = bankName;
	}

	public void setClientCode(String clientCode)
	{
		this.clientCode = clientCode;
	}

	public void setFbiSacct(String fbiSacct)
	{
		this.fbiSacct = fbiSacct;
	}

	/**
	 * The only way to give transTime a value other than 0.
	 */
	public void setTransTime(long transTime)
	{
		this.transTime = transTime;
	}

	public void setcStatus(String cStatus)
	{
		this.cStatus = cStatus;
	}

	public void setnTokneNumber(String nTokneNumber)
	{
		this.nTokneNumber = nTokneNumber;
	}
	
	
}
