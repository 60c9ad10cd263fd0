/*
 * Holds one row of a direct sales report as a mutable bean: an int serial number plus user ID,
 * name, city, status and activation value as Strings, with only plain getters and setters.
 */
package com.norbelor.arl.model;

public class DirectSalesRptData {
    private int SNO;
    /**
     * All five text columns share one declaration and stay null until their setter is called,
     * while SNO starts at 0.
     */
    private String UserID,Name,City,Status,ActivatedData;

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

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getActivatedData() {
        return ActivatedData;
    }

    public void setActivatedData(String activatedData) {
        ActivatedData = activatedData;
    }
}
