/*
 * Mutable holder of seven values, an int Sno and six Strings, each reached by a plain getter and
 * setter with no validation. Its fields match TeamBData one for one, but the two share no
 * supertype, so values must be copied field by field.
 */
package com.norbelor.arl.model;

public class TeamAData {
    private int Sno;
    private String Userid;
    /**
     * The setters for name, joindate, downto and status assign through this because each parameter
     * shadows its field.
     */
    private String name;
    private String joindate;
    private String downto;
    private String status;
    private String BV;

    public int getSno() {
        return Sno;
    }

    public void setSno(int value) {
        Sno = value;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String value) {
        Userid = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJoindate() {
        return joindate;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public String getDownto() {
        return downto;
    }

    public void setDownto(String downto) {
        this.downto = downto;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBV() {
        return BV;
    }

    public void setBV(String value) {
        BV = value;
    }

}
