/*
 * Holds one row as five String fields and an int SNO, each with a getter and setter that store the
 * value unchanged.
 */
package com.norbelor.arl.model;

public class BusinessWalletData {

	private String DATED;
	private String ADDEDAMOUNT;
	private String DEDUCTEDAMOUNT;
	/**
	 * BALANCE is stored as given and is not derived from ADDEDAMOUNT or DEDUCTEDAMOUNT here.
	 */
	private String BALANCE;
	private String DESCRIPTION;
	/**
	 * Declared last but primitive, so it reads 0 until setSNO is called.
	 */
	private int SNO;

	public String getDATED() {
		return DATED;
	}

	public void setDATED(String dATED) {
		DATED = dATED;
	}

	public String getADDEDAMOUNT() {
		return ADDEDAMOUNT;
	}

	public void setADDEDAMOUNT(String aDDEDAMOUNT) {
		ADDEDAMOUNT = aDDEDAMOUNT;
	}

	public String getDEDUCTEDAMOUNT() {
		return DEDUCTEDAMOUNT;
	}

	public void setDEDUCTEDAMOUNT(String dEDUCTEDAMOUNT) {
		DEDUCTEDAMOUNT = dEDUCTEDAMOUNT;
	}

	public String getBALANCE() {
		return BALANCE;
	}

	public void setBALANCE(String bALANCE) {
		BALANCE = bALANCE;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}

	public int getSNO() {
		return SNO;
	}

	public void setSNO(int sNO) {
		SNO = sNO;
	}

}
