/*
 * Holds one report row made of an int SNo and nine String fields, including UserID, Name, location
 * and CFAmt, each with a plain getter and setter.
 */
package com.norbelor.arl.model;

public class CarryForRptData {

	/**
	 * Primitive, so it defaults to 0; every String field defaults to null until set.
	 */
	private int SNo;
	private String ClosingNo;
	private String ClosingDate;
	private String UserID;
	private String Name;
	/**
	 * An amount kept as text; callers must parse it for arithmetic, and nothing rejects a
	 * non-numeric value.
	 */
	private String CFAmt;
	private String City;
	private String State;
	private String Country;
	private String Remarks;

	public int getSNo() {
		return SNo;
	}

	/**
	 * The parameter sNo differs from the field SNo in case, so the bare assignment targets the
	 * field.
	 */
	public void setSNo(int sNo) {
		SNo = sNo;
	}

	public String getClosingNo() {
		return ClosingNo;
	}

	public void setClosingNo(String closingNo) {
		ClosingNo = closingNo;
	}

	public String getClosingDate() {
		return ClosingDate;
	}

	public void setClosingDate(String closingDate) {
		ClosingDate = closingDate;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCFAmt() {
		return CFAmt;
	}

	public void setCFAmt(String cFAmt) {
		CFAmt = cFAmt;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

}
