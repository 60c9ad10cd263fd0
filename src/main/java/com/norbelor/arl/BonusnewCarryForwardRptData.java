/*
 * Plain holder for one carry-forward row: a serial number set by the report screen and four
 * strings copied from the reply. Setters store values as given, with no checks, and
 * BonusNewCarryForwarAdapter reads them through the getters.
 */
package com.norbelor.arl;

public class BonusnewCarryForwardRptData {
	private int SNO;
	private String CLOSINGNO;
	private String CLOSINGDATES;
	private String CFAMT;
	private String REMARKS;
	public int getSNO() {
		return SNO;
	}
	public void setSNO(int sNO) {
		SNO = sNO;
	}
	public String getCLOSINGNO() {
		return CLOSINGNO;
	}
	public void setCLOSINGNO(String cLOSINGNO) {
		CLOSINGNO = cLOSINGNO;
	}
	public String getCLOSINGDATES() {
		return CLOSINGDATES;
	}
	public void setCLOSINGDATES(String cLOSINGDATES) {
		CLOSINGDATES = cLOSINGDATES;
	}
	public String getCFAMT() {
		return CFAMT;
	}
	public void setCFAMT(String cFAMT) {
		CFAMT = cFAMT;
	}
	public String getREMARKS() {
		return REMARKS;
	}
	public void setREMARKS(String rEMARKS) {
		REMARKS = rEMARKS;
	}
	
	
	}
