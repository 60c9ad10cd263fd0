/*
 * Mutable holder of eleven values, an int SNO and ten Strings, each with a plain getter and setter
 * and no validation. The four colour counts share names with MatchingTreeViewData's but belong to
 * this separate type. All counts are text, so ranking or comparing needs the caller to parse them;
 * as strings, "9" sorts after "10".
 */
package com.norbelor.arl.model;

public class Top10_50_100_Data {
    /**
     * SNO reads 0 until setSNO is called, unlike the String fields, which start as null.
     */
    private int SNO;
    private String UserID;
    private String Name;
    private String City;
    /**
     * Totalcommision, OrbitNo and StepNo are stored exactly as given, with no enforced format and
     * nothing tying them to each other.
     */
    private String Totalcommision;
    private String OrbitNo;
    private String StepNo;
    private String LeftGreenCount;
    private String RightGreenCount;
    private String LeftOrangeCount;
    private String RightOrangeCount;

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int value) {
        SNO = value;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String value) {
        UserID = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        Name = value;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String value) {
        City = value;
    }

    public String getTotalcommision() {
        return Totalcommision;
    }

    public void setTotalcommision(String value) {
        Totalcommision = value;
    }

    public String getOrbitNo() {
        return OrbitNo;
    }

    public void setOrbitNo(String value) {
        OrbitNo = value;
    }

    public String getStepNo() {
        return StepNo;
    }

    public void setStepNo(String value) {
        StepNo = value;
    }

    public String getLeftGreenCount() {
        return LeftGreenCount;
    }

    public void setLeftGreenCount(String value) {
        LeftGreenCount = value;
    }

    public String getRightGreenCount() {
        return RightGreenCount;
    }

    public void setRightGreenCount(String value) {
        RightGreenCount = value;
    }

    public String getLeftOrangeCount() {
        return LeftOrangeCount;
    }

    public void setLeftOrangeCount(String value) {
        LeftOrangeCount = value;
    }

    public String getRightOrangeCount() {
        return RightOrangeCount;
    }

    public void setRightOrangeCount(String value) {
        RightOrangeCount = value;
    }
}
