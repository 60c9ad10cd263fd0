/*
 * Carries one row of figures: an int Sno and fifteen String fields, from PayNo through NetAmount.
 * Every field has a getter and setter that just store or return the value, so nothing here checks
 * or computes relations between the amounts, such as GrossAmount against NetAmount.
 */
package com.norbelor.arl.model;

public class BonusReportSelfData {

    /**
     * Primitive int, so an unset Sno reads as 0 while unset String fields read as null.
     */
    private int Sno;
    private String PayNo;
    private String ClosingDates;
    private String Performancebonus;
    private String managerBonus;
    private String travelBonus;
    private String LeadershipBonus;

    private String LoyalityBonus;
    private String CarBonus;
    private String HouseBonus;
    private String BFAmount;
    /**
     * Amounts are Strings stored as given; summing or comparing them needs parsing by the caller,
     * and a non-numeric value is not rejected here.
     */
    private String GrossAmount;
    private String TDS;
    private String TravelFund;
    private String CarFund;
    private String NetAmount;

    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        Sno = sno;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String payNo) {
        PayNo = payNo;
    }

    public String getClosingDates() {
        return ClosingDates;
    }

    public void setClosingDates(String closingDates) {
        ClosingDates = closingDates;
    }

    /**
     * The accessor is getPerformancebonus, matching the field's casing, so callers must use that
     * exact name.
     */
    public String getPerformancebonus() {
        return Performancebonus;
    }

    public void setPerformancebonus(String performancebonus) {
        Performancebonus = performancebonus;
    }

    public String getManagerBonus() {
        return managerBonus;
    }

    public void setManagerBonus(String managerBonus) {
        // The parameter has the field's name, so this. is required; a bare assignment would set
        // the parameter to itself and leave the field null.
        this.managerBonus = managerBonus;
    }

    public String getTravelBonus() {
        return travelBonus;
    }

    public void setTravelBonus(String travelBonus) {
        this.travelBonus = travelBonus;
    }

    public String getLeadershipBonus() {
        return LeadershipBonus;
    }

    public void setLeadershipBonus(String leadershipBonus) {
        LeadershipBonus = leadershipBonus;
    }

    public String getLoyalityBonus() {
        return LoyalityBonus;
    }

    public void setLoyalityBonus(String loyalityBonus) {
        LoyalityBonus = loyalityBonus;
    }

    public String getCarBonus() {
        return CarBonus;
    }

    public void setCarBonus(String carBonus) {
        CarBonus = carBonus;
    }

    public String getHouseBonus() {
        return HouseBonus;
    }

    public void setHouseBonus(String houseBonus) {
        HouseBonus = houseBonus;
    }

    public String getBFAmount() {
        return BFAmount;
    }

    public void setBFAmount(String BFAmount) {
        // Same shadowing as setManagerBonus: without this. the field would never change.
        this.BFAmount = BFAmount;
    }

    public String getGrossAmount() {
        return GrossAmount;
    }

    public void setGrossAmount(String grossAmount) {
        GrossAmount = grossAmount;
    }

    public String getTDS() {
        return TDS;
    }

    public void setTDS(String TDS) {
        this.TDS = TDS;
    }

    public String getTravelFund() {
        return TravelFund;
    }

    public void setTravelFund(String travelFund) {
        TravelFund = travelFund;
    }

    public String getCarFund() {
        return CarFund;
    }

    public void setCarFund(String carFund) {
        CarFund = carFund;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

}
