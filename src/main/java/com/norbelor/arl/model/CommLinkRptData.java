/*
 * Holds one report row: an int SNo and nine String fields covering user, team and several PV
 * figures, each with a plain getter and setter.
 */
package com.norbelor.arl.model;

public class CommLinkRptData {

	/**
	 * Unset, it reads 0; the String fields read null.
	 */
	private int SNo;
	private String UserId;
	private String Name;
	private String Team;
	private String BFPV;
	private String CurrWeekPV;
	/**
	 * TotPV, MatchingPV and CFPV are stored as given; the class does not compute any of them from
	 * BFPV or CurrWeekPV.
	 */
	private String TotPV;
	private String MatchingPV;
	private String CFPV;
	private String Points;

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

	public String getTeam() {
		return Team;
	}

	public void setTeam(String team) {
		Team = team;
	}

	public String getBFPV() {
		return BFPV;
	}

	public void setBFPV(String bFPV) {
		BFPV = bFPV;
	}

	public String getCurrWeekPV() {
		return CurrWeekPV;
	}

	public void setCurrWeekPV(String currWeekPV) {
		CurrWeekPV = currWeekPV;
	}

	public String getTotPV() {
		return TotPV;
	}

	public void setTotPV(String totPV) {
		TotPV = totPV;
	}

	public String getMatchingPV() {
		return MatchingPV;
	}

	public void setMatchingPV(String matchingPV) {
		MatchingPV = matchingPV;
	}

	public String getPoints() {
		return Points;
	}

	public void setPoints(String points) {
		Points = points;
	}

	/**
	 * The CFPV accessors sit after Points though the field is declared before it; the order has no
	 * effect.
	 */
	public String getCFPV() {
		return CFPV;
	}

	public void setCFPV(String cFPV) {
		CFPV = cFPV;
	}

}
