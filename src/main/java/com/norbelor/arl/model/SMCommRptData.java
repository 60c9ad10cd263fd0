/*
 * Mutable holder of eight String values with getter and setter pairs and no other logic. It has no
 * int field, so every field, including RegId, starts as null. TotBonus is not derived from the
 * four bonus fields; the class stores whatever string the caller supplies. No numeric format is
 * enforced on any field.
 */
package com.norbelor.arl.model;

public class SMCommRptData {
    /**
     * Payno is text, so "07" and "7" are distinct values here.
     */
    private String Payno;
    private String ClosingDates;
    private String RetailBonus;
    private String TeamBonus;
    private String LeadershipBonus;
    private String DiamondBonus;
    private String TotBonus;
    private String RegId;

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

    public String getRetailBonus() {
        return RetailBonus;
    }

    public void setRetailBonus(String value) {
        RetailBonus = value;
    }

    public String getTeamBonus() {
        return TeamBonus;
    }

    public void setTeamBonus(String value) {
        TeamBonus = value;
    }

    public String getLeadershipBonus() {
        return LeadershipBonus;
    }

    public void setLeadershipBonus(String value) {
        LeadershipBonus = value;
    }

    public String getDiamondBonus() {
        return DiamondBonus;
    }

    public void setDiamondBonus(String value) {
        DiamondBonus = value;
    }

    public String getTotBonus() {
        return TotBonus;
    }

    public void setTotBonus(String value) {
        TotBonus = value;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String value) {
        RegId = value;
    }
}
