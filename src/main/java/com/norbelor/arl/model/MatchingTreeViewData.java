/*
 * Mutable holder of fourteen values, thirteen Strings and one int, each read and written through
 * its own getter and setter with no validation, conversion or cross-field checks. Counts are kept
 * as text, so any arithmetic or comparison needs the caller to parse them. A count that was never
 * set reads back as null rather than "0". Setters overwrite independently, so fields may be filled
 * in any order.
 */
package com.norbelor.arl.model;

public class MatchingTreeViewData {
    /**
     * These four BV counts are separate from the four plain counts declared further down, and
     * setting one group leaves the other unchanged.
     */
    private String LeftBVGreenCount;
    private String LeftBVOrangeCount;
    private String RightBVGreenCount;
    private String RightBVOrangeCount;
    /**
     * As an int, SNo starts at 0 rather than null, so an unset value cannot be told apart from one
     * set to 0.
     */
    private int SNo;
    private String USERID;
    private String NAME;
    private String SPONSORID;
    private String DOJ;
    private String STATUS;
    
    /**
     * Being Strings, two counts such as "3" and "4" joined with + give "34", not 7, so parse them
     * before adding.
     */
    private String LeftGreenCount;
    private String LeftOrangeCount;
    private String RightGreenCount;
    private String RightOrangeCount;

    public String getLeftBVGreenCount() {
        return LeftBVGreenCount;
    }

    public void setLeftBVGreenCount(String value) {
        LeftBVGreenCount = value;
    }

    public String getLeftBVOrangeCount() {
        return LeftBVOrangeCount;
    }

    public void setLeftBVOrangeCount(String value) {
        LeftBVOrangeCount = value;
    }

    public String getRightBVGreenCount() {
        return RightBVGreenCount;
    }

    public void setRightBVGreenCount(String value) {
        RightBVGreenCount = value;
    }

    public String getRightBVOrangeCount() {
        return RightBVOrangeCount;
    }

    public void setRightBVOrangeCount(String value) {
        RightBVOrangeCount = value;
    }

    public int getSNo() {
        return SNo;
    }

    public void setSNo(int value) {
        SNo = value;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String value) {
        USERID = value;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String value) {
        NAME = value;
    }

    public String getSPONSORID() {
        return SPONSORID;
    }

    public void setSPONSORID(String value) {
        SPONSORID = value;
    }

    public String getDOJ() {
        return DOJ;
    }

    public void setDOJ(String value) {
        DOJ = value;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String value) {
        STATUS = value;
    }

    public String getLeftGreenCount() {
        return LeftGreenCount;
    }

    public void setLeftGreenCount(String value) {
        LeftGreenCount = value;
    }

    public String getLeftOrangeCount() {
        return LeftOrangeCount;
    }

    public void setLeftOrangeCount(String value) {
        LeftOrangeCount = value;
    }

    public String getRightGreenCount() {
        return RightGreenCount;
    }

    public void setRightGreenCount(String value) {
        RightGreenCount = value;
    }

    public String getRightOrangeCount() {
        return RightOrangeCount;
    }

    public void setRightOrangeCount(String value) {
        RightOrangeCount = value;
    }
}
