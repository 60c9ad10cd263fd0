/*
 * Carries one report row as plain fields with paired getters and setters: a serial number held as
 * an int and every other value, amounts included, held as text. Nothing is checked or converted,
 * so a getter returns exactly the string its setter last received, or null if it was never set.
 */
package com.norbelor.arl;

public class BonusnewEligibleRptData {

	
	/**
	 * Serial position of the row; as an int it defaults to 0 until set, while the text fields
	 * default to null.
	 */
	private int SNO;
	private String ClosingNo;
	private String ClosingDates;
	/**
	 * Gross, TDS and net amount are kept as strings, so any arithmetic between them needs parsing
	 * first.
	 */
	private String Gross;
	private String TDS;
	private String NetAmount;
	private String AccountNo;
	private String IFSCCODE;
	private String CITY;
	private String State;
	private String Country;
	


	public int getSNO() {
		return SNO;
	}
	public void setSNO(int SNO) {
		this.SNO = SNO;
	}
	public String getClosingNo() {
		return ClosingNo;
	}
	public void setClosingNo(String ClosingNo) {
		this.ClosingNo = ClosingNo;
	}
	public String getClosingDates() {
		return ClosingDates;
	}
	public void setClosingDates(String ClosingDates) {
		this.ClosingDates = ClosingDates;
	}

	public String getGross() {
		return Gross;
	}
	public void setGross(String Gross) {
		this.Gross = Gross;
	}
	public String getTDS() {
		return TDS;
	}
	public void setTDS(String TDS) {
		this.TDS = TDS;
	}
	public String getNetAmount() {
		return NetAmount;
	}
	public void setNetAmount(String NetAmount) {
		this.NetAmount = NetAmount;
	}
	public String getAccountNo() {
		return AccountNo;
	}
	public void setAccountNo(String AccountNo) {
		this.AccountNo = AccountNo;
	}
	public String getIFSCCODE() {
		return IFSCCODE;
	}
	public void setIFSCCODE(String IFSCCODE) {
		this.IFSCCODE = IFSCCODE;
	}
	public String getCITY() {
		return CITY;
	}
	public void setCITY(String CITY) {
		this.CITY = CITY;
	}
	public String getState() {
		return State;
	}
	public void setState(String State) {
		this.State = State;
	}
	public String getCountry() {
		return Country;
	}
	public void setCountry(String Country) {
		this.Country = Country;
	}

	
}
