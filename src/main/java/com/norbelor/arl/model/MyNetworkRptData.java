/*
 * Mutable holder of ten values, an int SNO plus nine Strings, each with its own getter and setter
 * and no validation or derivation. TotalPV is stored, not computed from SelfPV and GroupPV, so the
 * class does nothing to keep them consistent. A caller that changes one of them must set the
 * others itself.
 */
package com.norbelor.arl.model;

public class MyNetworkRptData {
    private int SNO;
    private String UserID;
    private String Name;
    private String Level;
    private String CurrentStatus;
    /**
     * prevCommPV is the only field named in lower camel case, with accessors getPrevCommPV and
     * setPrevCommPV. Its setter assigns through this because the parameter has the same name as
     * the field.
     */
    private String prevCommPV;
    private String SelfPV;
    private String GroupPV;
    private String TotalPV;
    private String TotalCommPv;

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

    public String getLevel() {
        return Level;
    }

    public void setLevel(String value) {
        Level = value;
    }

    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String value) {
        CurrentStatus = value;
    }

    public String getPrevCommPV() {
        return prevCommPV;
    }

    public void setPrevCommPV(String prevCommPV) {
        this.prevCommPV = prevCommPV;
    }

    public String getSelfPV() {
        return SelfPV;
    }

    public void setSelfPV(String value) {
        SelfPV = value;
    }

    public String getGroupPV() {
        return GroupPV;
    }

    public void setGroupPV(String value) {
        GroupPV = value;
    }

    public String getTotalPV() {
        return TotalPV;
    }

    public void setTotalPV(String value) {
        TotalPV = value;
    }

    public String getTotalCommPv() {
        return TotalCommPv;
    }

    public void setTotalCommPv(String value) {
        TotalCommPv = value;
    }
}
