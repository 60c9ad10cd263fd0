/*
 * Holds one row of a last-month network listing: an int serial number and ten String columns
 * covering identity, level, status and several PV-named figures, each exposed by a getter and
 * setter with no logic.
 */
package com.norbelor.arl.model;

public class LastMonthNetWorkData {
    private int SNO;
    /**
     * Each figure is stored on its own as text; nothing here derives TotalPV or TotalCommPv from
     * the other PV fields, so they stay as the setter left them.
     */
    private String UserID,Name,Level,CurrentStatus,prevCommPV,SelfPV,GroupPV,
            TotalPV,TotalCommPv,PGPV;

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int SNO) {
        this.SNO = SNO;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }


    public String getCurrentStatus() {
        return CurrentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        CurrentStatus = currentStatus;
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

    public void setSelfPV(String selfPV) {
        SelfPV = selfPV;
    }

    public String getGroupPV() {
        return GroupPV;
    }

    public void setGroupPV(String groupPV) {
        GroupPV = groupPV;
    }

    public String getTotalPV() {
        return TotalPV;
    }

    public void setTotalPV(String totalPV) {
        TotalPV = totalPV;
    }

    /**
     * Accessor names follow the field spelling TotalCommPv, with a lowercase v unlike TotalPV and
     * PGPV.
     */
    public String getTotalCommPv() {
        return TotalCommPv;
    }

    public void setTotalCommPv(String totalCommPv) {
        TotalCommPv = totalCommPv;
    }

    public String getPGPV() {
        return PGPV;
    }

    public void setPGPV(String PGPV) {
        this.PGPV = PGPV;
    }
}
