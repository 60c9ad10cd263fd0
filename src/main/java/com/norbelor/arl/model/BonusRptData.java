/*
 * Holds one report row as an int SNO and four String fields with plain getters and setters.
 */
package com.norbelor.arl.model;

public class BonusRptData {

	/**
	 * An int, so an unset SNO is 0; the String fields default to null.
	 */
	private int SNO;
	private String DataRange;
	private String OrbitNo;
	private String Stepno;
	private String TotalEarned;

	public int getSNO() {
		return SNO;
	}

	public void setSNO(int sNO) {
		SNO = sNO;
	}

	public String getDataRange() {
		return DataRange;
	}

	public void setDataRange(String dataRange) {
		DataRange = dataRange;
	}

	public String getOrbitNo() {
		return OrbitNo;
	}

	public void setOrbitNo(String orbitNo) {
		OrbitNo = orbitNo;
	}

	public String getStepno() {
		return Stepno;
	}

	public void setStepno(String stepno) {
		Stepno = stepno;
	}

	public String getTotalEarned() {
		return TotalEarned;
	}

	public void setTotalEarned(String totalEarned) {
		TotalEarned = totalEarned;
	}

}
