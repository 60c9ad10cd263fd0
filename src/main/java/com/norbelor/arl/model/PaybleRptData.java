/*
 * Mutable holder of eleven values, an int Sno and ten Strings, reached only through getter and
 * setter pairs that pass references in and out unchanged. Amounts such as GrossAmt, TDS and NetAmt
 * sit side by side as text. Nothing here computes NetAmt from the others or checks that they
 * agree, so callers must set each one.
 */
package com.norbelor.arl.model;

public class PaybleRptData {
    private int Sno;
    private String Payno;
    /**
     * ClosingDates is a single String with no splitting or date parsing, so its format is whatever
     * the caller supplies.
     */
    private String ClosingDates;
    private String RetBonus;
    private String TeamBonus;
    private String LShipBonus;
    private String DiamondBonus;
    private String BFAmt;
    /**
     * Setting GrossAmt to "100", for example, leaves NetAmt null until setNetAmt is called
     * separately.
     */
    private String GrossAmt;
    private String TDS;
    private String NetAmt;

    public int getSno() {
        return Sno;
    }

    public void setSno(int value) {
        Sno = value;
    }

    public String getPayno() {
        return Payno;
    }

    public void setPayno(String value) {
        Payno = value;
    }

    public String getClosingDates() {
        return ClosingDates;
    }

    public void setClosingDates(String value) {
        ClosingDates = value;
    }

    public String getRetBonus() {
        return RetBonus;
    }

    public void setRetBonus(String value) {
        RetBonus = value;
    }

    public String getTeamBonus() {
        return TeamBonus;
    }

    public void setTeamBonus(String value) {
        TeamBonus = value;
    }

    public String getLShipBonus() {
        return LShipBonus;
    }

    public void setLShipBonus(String value) {
        LShipBonus = value;
    }

    public String getDiamondBonus() {
        return DiamondBonus;
    }

    public void setDiamondBonus(String value) {
        DiamondBonus = value;
    }

    public String getBFAmt() {
        return BFAmt;
    }

    public void setBFAmt(String value) {
        BFAmt = value;
    }

    public String getGrossAmt() {
        return GrossAmt;
    }

    public void setGrossAmt(String value) {
        GrossAmt = value;
    }

    public String getTDS() {
        return TDS;
    }

    public void setTDS(String value) {
        TDS = value;
    }

    public String getNetAmt() {
        return NetAmt;
    }

    public void setNetAmt(String value) {
        NetAmt = value;
    }
}
