/*
 * Holds one row with an int serial number and three Strings, a path, a file name and a folder
 * name, read and written only through getters and setters.
 */
package com.norbelor.arl.model;

public class Form16Data {
        /**
         * The Strings stay null until set, and nothing here joins path, folder and file name into
         * one location.
         */
        private String FORM16PATH,FileName,Foldername;
        private int Sno;

    public String getFORM16PATH() {
        return FORM16PATH;
    }

    public void setFORM16PATH(String FORM16PATH) {
        this.FORM16PATH = FORM16PATH;
    }

    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        Sno = sno;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFoldername() {
        return Foldername;
    }

    public void setFoldername(String foldername) {
        Foldername = foldername;
    }
}
