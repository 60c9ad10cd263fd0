/*
 * Holds one row with an int serial number and two String columns, BonusType and EffPayno, exposed
 * only through getters and setters.
 */
package com.norbelor.arl.model;

public class LevelPromoRptData{
    private int Sno;
    /**
     * Both Strings stay null until set, and EffPayno is kept as text, not parsed.
     */
    private String BonusType,EffPayno;

    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        Sno = sno;
    }

    public String getBonusType() {
        return BonusType;
    }

    public void setBonusType(String bonusType) {
        BonusType = bonusType;
    }

    public String getEffPayno() {
        return EffPayno;
    }

    public void setEffPayno(String effPayno) {
        EffPayno = effPayno;
    }
}
