/*
 * Holds one request row: an int SNO and ten String fields from Reqcode to Remarks, each with a
 * getter and setter that store and return the value unchanged.
 */
package com.norbelor.arl.model;

public class CrediRequestData {

	private int SNO;
	private String Reqcode;
	private String ReqDate;
	private String MOP;
	private String Bank;
	private String Branch;
	private String City;
	private String DepositedDate;
	/**
	 * Amount as text, not parsed or checked here.
	 */
	private String ReqAmount;
	/**
	 * Any String is accepted; no set of status values is enforced.
	 */
	private String Status;
	private String Remarks;

	public int getSNO() {
		return SNO;
	}

	/**
	 * The parameter shadows the field, so this. is what makes the assignment reach SNO.
	 */
	public void setSNO(int SNO) {
		this.SNO = SNO;
	}

	public String getReqcode() {
		return Reqcode;
	}

	public void setReqcode(String reqcode) {
		Reqcode = reqcode;
	}

	public String getReqDate() {
		return ReqDate;
	}

	public void setReqDate(String reqDate) {
		ReqDate = reqDate;
	}

	public String getMOP() {
		return MOP;
	}

	/**
	 * Same shadowing as setSNO; dropping this. would leave MOP null.
	 */
	public void setMOP(String MOP) {
		this.MOP = MOP;
	}

	public String getBank() {
		return Bank;
	}

	public void setBank(String bank) {
		Bank = bank;
	}

	public String getBranch() {
		return Branch;
	}

	public void setBranch(String branch) {
		Branch = branch;
	}

	public String getCity() {
		return City;
	}

	public void setCity(String city) {
		City = city;
	}

	public String getDepositedDate() {
		return DepositedDate;
	}

	public void setDepositedDate(String depositedDate) {
		DepositedDate = depositedDate;
	}

	public String getReqAmount() {
		return ReqAmount;
	}

	public void setReqAmount(String reqAmount) {
		ReqAmount = reqAmount;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

}
