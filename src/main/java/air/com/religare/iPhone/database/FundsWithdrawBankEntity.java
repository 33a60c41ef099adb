/*
 * Holds one of a client's bank accounts for fund withdrawal as six String fields, filled through
 * the constructor or the setters, with no ORMLite mapping and no checks.
 */
package air.com.religare.iPhone.database;

public class FundsWithdrawBankEntity {

	public FundsWithdrawBankEntity(String clientCode, String bankCode, String bankName, String bankPaymentMode, String bankAccNumber, String bankCIFSCode) {
		super();
		this.clientCode = clientCode;
		this.bankCode = bankCode;
		this.bankName = bankName;
		this.bankPaymentMode = bankPaymentMode;
		this.bankAccNumber = bankAccNumber;
		this.bankCIFSCode = bankCIFSCode;
	}

	/**
	 * Package-private, so other classes in this package can read or write them without the
	 * accessors; the no-argument constructor leaves all six null.
	 */
	String clientCode, bankCode, bankName, bankPaymentMode, bankAccNumber, bankCIFSCode;

	public FundsWithdrawBankEntity() {
	}

	public String getBankAccNumber() {
		return bankAccNumber;
	}

	/**
	 * Reads the bankCIFSCode field; the accessor pair is spelled Cifs while the field and
	 * constructor parameter use CIFS.
	 */
	public String getBankCifsCode() {
		return bankCIFSCode;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankPaymentMode() {
		return bankPaymentMode;
	}

	public String getClientCode() {
		return clientCode;
	}

	public void setBankAccNumber(String bankAccNumber) {
		this.bankAccNumber = bankAccNumber;
	}

	public void setBankCifsCode(String bankCIFSCode) {
		this.bankCIFSCode = bankCIFSCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankPaymentMode(String bankPaymentMode) {
		this.bankPaymentMode = bankPaymentMode;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

}
