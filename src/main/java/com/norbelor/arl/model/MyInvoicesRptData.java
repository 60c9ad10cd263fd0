/*
 * Mutable holder of seven values, six Strings and an int, each exposed by a plain getter and
 * setter with no checks. NetAmount and PV stay text, so callers must parse them before summing.
 * Unset Strings read back as null.
 */
package com.norbelor.arl.model;

public class MyInvoicesRptData {
    private String FranchiseCode;
    private String NetAmount;
    private String PV;
    private String BillNo;
    private String BillDate;
    /**
     * SNO is the only primitive field and reads 0 until setSNO is called.
     */
    private int SNO;
    private String BillType;

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int value) {
        SNO = value;
    }
    
    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String value) {
        BillNo = value;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String value) {
        BillDate = value;
    }

    public String getFranchiseCode() {
        return FranchiseCode;
    }

    public void setFranchiseCode(String value) {
        FranchiseCode = value;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String value) {
        NetAmount = value;
    }

    public String getPV() {
        return PV;
    }

    public void setPV(String value) {
        PV = value;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String value) {
        BillType = value;
    }
}
