/*
 * Mutable holder of the same four values as ToolsDownloadData, with plain getters and setters and
 * no checks. The two classes are unrelated types, so values move between them only by copying each
 * field.
 */
package com.norbelor.arl.model;

public class Top10LevelwiseData {
    private String DATE;
    private String PDFPATH;
    private int SNo;
    private String SUBJECT;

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

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String value) {
        DATE = value;
    }
}
