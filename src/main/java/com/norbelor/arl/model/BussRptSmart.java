/*
 * Holds one report row: an int SNo and eight String fields, each with a getter and setter and no
 * other logic.
 */
package com.norbelor.arl.model;

public class BussRptSmart {

	/**
	 * Unset SNo reads as 0; unset Strings read as null.
	 */
	private int SNo;
	private String UserId;
	private String Name;
	private String City;
	/**
	 * Dates are Strings, so no format is checked or parsed.
	 */
	private String RegDate;
	private String ActDate;
	private String SelfBV;
	private String DownBV;
	/**
	 * TotBV is whatever the caller sets; nothing here adds SelfBV and DownBV, so the three can
	 * disagree.
	 */
	private String TotBV;
	
	public int getSNo() {
		return SNo;
	}
	public void setSNo(int sNo) {
		SNo = sNo;
	}
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getRegDate() {
		return RegDate;
	}
	public void setRegDate(String regDate) {
		RegDate = regDate;
	}
	public String getActDate() {
		return ActDate;
	}
	public void setActDate(String actDate) {
		ActDate = actDate;
	}
	public String getSelfBV() {
		return SelfBV;
	}
	public void setSelfBV(String selfBV) {
		SelfBV = selfBV;
	}
	public String getDownBV() {
		return DownBV;
	}
	public void setDownBV(String downBV) {
		DownBV = downBV;
	}
	public String getTotBV() {
		return TotBV;
	}
	public void setTotBV(String totBV) {
		TotBV = totBV;
	}

}
