/*
 * Holds one news message as a single String, null until set.
 */
package com.norbelor.arl.model;

public class LastestNewsData {
    private String NEWSMSG;

    public String getNEWSMSG() {
        return NEWSMSG;
    }

    public void setNEWSMSG(String NEWSMSG) {
        this.NEWSMSG = NEWSMSG;
    }
}
