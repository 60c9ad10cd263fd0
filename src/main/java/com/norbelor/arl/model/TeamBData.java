/*
 * Mutable holder of seven values, an int Sno and six Strings, with plain getters and setters and
 * no checks. It mirrors TeamAData field for field yet is a separate type, so a change to one
 * class's fields is not reflected in the other.
 */
package com.norbelor.arl.model;

public class TeamBData {
    private int Sno;
    private String Userid;
    private String name;
    private String joindate;
    private String downto;
    private String status;
    /**
     * BV is a String, so callers must parse it before any sum, and it reads null until set.
     */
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
