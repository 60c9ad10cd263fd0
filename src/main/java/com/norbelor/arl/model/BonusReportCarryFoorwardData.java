/*
 * Holds one report row as an int Sno plus five String fields, each with a plain getter and setter
 * that store and return the value unchanged.
 */
package com.norbelor.arl.model;

public class BonusReportCarryFoorwardData {

    /**
     * Defaults to 0 until setSno is called; the String fields start as null.
     */
    private int Sno;
    private String ClosingNo;
    private String ClosingDates;
    /**
     * Kept as text, so any arithmetic on CfAmount needs parsing by the caller.
     */
    private String CfAmount;
    private String BonusType;
    private String Remarks;

    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        Sno = sno;
    }

    public String getClosingNo() {
        return ClosingNo;
    }

    public void setClosingNo(String closingNo) {
        ClosingNo = closingNo;
    }

    public String getClosingDates() {
        return ClosingDates;
    }

    public void setClosingDates(String closingDates) {
        ClosingDates = closingDates;
    }

    public String getCfAmount() {
        return CfAmount;
    }

    public void setCfAmount(String cfAmount) {
        CfAmount = cfAmount;
    }

    public String getBonusType() {
        return BonusType;
    }

    public void setBonusType(String bonusType) {
        BonusType = bonusType;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

}
