/*
 * Holds one client's withdrawal figures as text (code, name, final amount, ledger balance and
 * eligible amount), together with that client's list of FundsWithdrawBankEntity accounts.
 */
package air.com.religare.iPhone.database;

import java.util.List;

public class FundsWithdrawClientDetail {

	String clientCode, clientName, clientfinalAmt, clientLedgerBalance, clientEligibleAmt;

	/**
	 * The three amount fields start as "0.00" so they read as zero text, while code, name and the
	 * bank list stay null until set.
	 */
	public FundsWithdrawClientDetail() {
		clientfinalAmt = "0.00";
		clientLedgerBalance = "0.00";
		clientEligibleAmt = "0.00";
	}

	public FundsWithdrawClientDetail(String clientCode, String clientName, String clientfinalAmt, String clientLedgerBalance, String clientEligibleAmt, List<FundsWithdrawBankEntity> fundsWithdrawBankEntities) {
		super();
		this.clientCode = clientCode;
		this.clientName = clientName;
		this.clientfinalAmt = clientfinalAmt;
		this.clientLedgerBalance = clientLedgerBalance;
		this.clientEligibleAmt = clientEligibleAmt;
		// Stores the caller's list reference, so later changes to that list show through
		// getFundsWithdrawBankEntities.
		this.fundsWithdrawBankEntities = fundsWithdrawBankEntities;
	}

	List<FundsWithdrawBankEntity> fundsWithdrawBankEntities;

	public String getClientCode() {
		return clientCode;
	}

	public String getClientEligibleAmt() {
		return clientEligibleAmt;
	}

	public String getClientLedgerBalance() {
		return clientLedgerBalance;
	}

	public String getClientName() {
		return clientName;
	}

	public String getClientfinalAmt() {
		return clientfinalAmt;
	}

	/**
	 * Returns the stored list itself, which is null after the no-argument constructor until the
	 * setter is called.
	 */
	public List<FundsWithdrawBankEntity> getFundsWithdrawBankEntities() {
		return fundsWithdrawBankEntities;
	}

	public void setClientCode(String clientCode) {
		this.clientCode = clientCode;
	}

	public void setClientEligibleAmt(String clientEligibleAmt) {
		this.clientEligibleAmt = clientEligibleAmt;
	}

	public void setClientLedgerBalance(String clientLedgerBalance) {
		this.clientLedgerBalance = clientLedgerBalance;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setClientfinalAmt(String clientfinalAmt) {
		this.clientfinalAmt = clientfinalAmt;
	}

	public void setFundsWithdrawBankEntities(List<FundsWithdrawBankEntity> fundsWithdrawBankEntities) {
		this.fundsWithdrawBankEntities = fundsWithdrawBankEntities;
	}

}
