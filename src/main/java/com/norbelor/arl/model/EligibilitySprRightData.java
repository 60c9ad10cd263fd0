/*
 * Holds one row with an int serial number and String name, payment and payment date, the same four
 * columns as EligibilitySprLeftData.
 */
package com.norbelor.arl.model;

public class EligibilitySprRightData {
    private int SNo;
    /**
     * Payment and payment date are kept as text exactly as set, and stay null until then.
     */
    private String NAME, PAYMENT, PAYMENTDATE;

    public int getSNo() {
        return SNo;
    }

    public void setSNo(int SNo) {
        this.SNo = SNo;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPAYMENT() {
        return PAYMENT;
    }

    public void setPAYMENT(String PAYMENT) {
        this.PAYMENT = PAYMENT;
    }

    public String getPAYMENTDATE() {
        return PAYMENTDATE;
    }

    public void setPAYMENTDATE(String PAYMENTDATE) {
        this.PAYMENTDATE = PAYMENTDATE;
    }
}
