/*
 * Holds one report row: an int Sno and nine String amount and text fields, each with a getter and
 * setter and no calculation between them.
 */
package com.norbelor.arl.model;

public class DSCCommRptData {

    /**
     * Primitive int defaulting to 0; the Strings default to null.
     */
    private int Sno;
    private String Payno;
    private String ClosingDates;
    private String DSCComm;
    private String BFAmt;
    private String CFAmt;
    /**
     * GrossAmt, TDS and NetPaid are independent Strings; nothing here checks that they agree.
     */
    private String GrossAmt;
    private String TDS;
    private String NetPaid;
    /**
     * Named Reamrks as written; code that reaches it by accessor must call getReamrks and
     * setReamrks with that spelling.
     */
    private String Reamrks;

    public String getCFAmt() {
        return CFAmt;
    }

    /**
     * The parameter shares the field's name, so this. is needed; the same holds for setDSCComm,
     * setBFAmt and setTDS.
     */
    public void setCFAmt(String CFAmt) {
        this.CFAmt = CFAmt;
    }

    public String getReamrks() {
        return Reamrks;
    }

    public void setReamrks(String reamrks) {
        Reamrks = reamrks;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        Sno = sno;
    }

    public String getPayno() {
        return Payno;
    }

    public void setPayno(String payno) {
        Payno = payno;
    }

    public String getClosingDates() {
        return ClosingDates;
    }

    public void setClosingDates(String closingDates) {
        ClosingDates = closingDates;
    }

    public String getDSCComm() {
        return DSCComm;
    }

    public void setDSCComm(String DSCComm) {
        this.DSCComm = DSCComm;
    }

    public String getBFAmt() {
        return BFAmt;
    }

    public void setBFAmt(String BFAmt) {
        this.BFAmt = BFAmt;
    }

    public String getGrossAmt() {
        return GrossAmt;
    }

    public void setGrossAmt(String grossAmt) {
        GrossAmt = grossAmt;
    }

    public String getTDS() {
        return TDS;
    }

    public void setTDS(String TDS) {
        this.TDS = TDS;
    }

    public String getNetPaid() {
        return NetPaid;
    }

    public void setNetPaid(String netPaid) {
        NetPaid = netPaid;
    }

}
