/*
 * Holds one row of a genealogy report as a mutable bean: an int serial number plus seven String
 * columns, user ID, name, city, sponsor, DOJ, PV and LEVEL, each with a getter and setter.
 */
package com.norbelor.arl.model;

public class GenealogyReportData {
    private int Sno;
    /**
     * All seven columns are Strings, so values such as PV and LEVEL are kept as text and any
     * ordering on them compares characters, not numbers; each is null until set.
     */
    private String Userid,name,City,Sponsor,DOJ,PV,LEVEL;

    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        Sno = sno;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getSponsor() {
        return Sponsor;
    }

    public void setSponsor(String sponsor) {
        Sponsor = sponsor;
    }

    public String getDOJ() {
        return DOJ;
    }

    public void setDOJ(String DOJ) {
        this.DOJ = DOJ;
    }

    public String getPV() {
        return PV;
    }

    public void setPV(String PV) {
        this.PV = PV;
    }

    public String getLEVEL() {
        return LEVEL;
    }

    public void setLEVEL(String LEVEL) {
        this.LEVEL = LEVEL;
    }
}
