/*
 * Mutable holder of four values, an int SNo and three Strings, with plain getters and setters.
 * PDFPATH is only stored; nothing here opens, checks or normalises it. DATE is kept as text, not
 * parsed.
 */
package com.norbelor.arl.model;

public class ToolsDownloadData {
    private String DATE;
    private int SNo;
    private String PDFPATH;
    private String SUBJECT;

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String value) {
        DATE = value;
    }

    public int getSNo() {
        return SNo;
    }

    public void setSNo(int value) {
        SNo = value;
    }

    public String getPDFPATH() {
        return PDFPATH;
    }

    public void setPDFPATH(String value) {
        PDFPATH = value;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String value) {
        SUBJECT = value;
    }
}
