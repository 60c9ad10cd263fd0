/*
 * Mutable holder of seven values, an int Sno and six Strings, each with a plain getter and setter
 * and no checks or conversions. TotPV is stored independently of BFPV and CurrWeekPV, and the
 * class never adds them. With BFPV "5" and CurrWeekPV "3", TotPV stays null until setTotPV is
 * called.
 */
package com.norbelor.arl.model;

public class RetBonusData {
    private int Sno;
    private String IDNO;
    private String Name;
    private String Type;
    private String BFPV;
    private String CurrWeekPV;
    private String TotPV;

    public int getSno() {
        return Sno;
    }

    public void setSno(int value) {
        Sno = value;
    }

    public String getIDNO() {
        return IDNO;
    }

    public void setIDNO(String value) {
        IDNO = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        Type = value;
    }

    public String getBFPV() {
        return BFPV;
    }

    public void setBFPV(String value) {
        BFPV = value;
    }

    public String getCurrWeekPV() {
        return CurrWeekPV;
    }

    public void setCurrWeekPV(String value) {
        CurrWeekPV = value;
    }

    public String getTotPV() {
        return TotPV;
    }

    public void setTotPV(String value) {
        TotPV = value;
    }
}
