package com.norbelor.arl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This is the SessionManager class which acts a database for users
 * Using Shared Preferences
 */
public class SessionManager {
    Context context; // Application Context
    SharedPreferences loginPrefs; // Shared Preferences
    SharedPreferences.Editor loginEditor;  // Editor for Shared preferences

    // Constructor
    public SessionManager( Context context ) {
        this.context          =    context;
        loginPrefs            =    context.getSharedPreferences( "loginPrefs", Context.MODE_PRIVATE );
        loginEditor           =    loginPrefs.edit();
        loginEditor.commit();
    }

    /**
     * Create Login session
     */
    public void storeLoginData( String loginId, String pwd, boolean isRegistered, String name, String city, String status,String img ){

        loginEditor.putString( "IDNO", loginId );
        loginEditor.putString( "pwd", pwd );
        loginEditor.putBoolean( "isUserReg", isRegistered );
        loginEditor.putString( "NAME",name );
        loginEditor.putString( "CITY", city );
        loginEditor.putString("STATUS",status);
        loginEditor.putString("IMGPATH",img);
        // commit changes
        loginEditor.commit();
    }  // storing Login Data into SessionPreferences....

    /**
     * Clear stored login data
     */
    public void removeStoredData() {
        loginEditor.remove( "IDNO" );
        loginEditor.remove( "pwd" );
        loginEditor.remove( "isUserReg" );
        loginEditor.remove( "GROUPTYPE" );
        loginEditor.remove( "NAME" );
        loginEditor.remove( "CITY" );
        loginEditor.remove( "STATUS" );
        loginEditor.remove("IMGPATH");
        loginEditor.commit();
    } // Clearing login data.

    /**
     * Get IDNO
     */
    public String getIDNO() {
        return loginPrefs.getString( "IDNO", "" );
    }  // Getter for IDNO

    /**
     * Get NAME
     */
    public String getNAME() {
        return loginPrefs.getString( "NAME", null );
    }  // Getter for NAME

    /**
     * Get CITY
     */
    public String getCITY() {
        return loginPrefs.getString( "CITY", null );
    }  // Getter for CITY

    /**
     * Get STATUS
     */
    public String getSTATUS() {
        return loginPrefs.getString( "STATUS", null );
    }  // Getter for STATUS

    /**
     * Get Password
     */
    public String getPassword() {
        return loginPrefs.getString( "pwd", null );
    }  // Getter for Password

    /**
     * Get Image Path
     */
    public String getImagePath() {
        return loginPrefs.getString( "IMGPATH", null );
    }  // Getter for IMGPATH

    /**
     * Get isRegistered
     */
    public boolean isUserReg() {
        return loginPrefs.getBoolean( "isUserReg", false );
    } // Getter for isUserReg

    public String getFranchName() {
        return loginPrefs.getString( "fName", null );
    }  // Getter for FRANCHISE NAME

    public void setUserImage( String userImage ) {
        loginEditor.putString( "ssuserImage", userImage );
        loginEditor.commit();
    } // Setter for userImage

    public String getUserImage() {
        return loginPrefs.getString( "ssuserImage", null );
    } // Getter for userImage

    public void storeSelfID( String selfIdNo ) {
        loginEditor.putString( "IDNOOFREPORT", selfIdNo );
        loginEditor.commit();
    } // Setter for selfId

    public String getSelfID() {
        return loginPrefs.getString( "IDNOOFREPORT", null );
    } // Getter for selfId

    public void setGROUPTYPE( String groupType ) {
        loginEditor.putString( "GROUPTYPE", groupType );
        loginEditor.commit();
    } // Setter for group type

    public String getGROUPTYPE() {
        return loginPrefs.getString( "GROUPTYPE", null );
    } // Getter for group type

    public void setEMAILID( String email ) {
        loginEditor.putString( "EMAIL", email );
        loginEditor.commit();
    } // Setter for email

    public String getEMAIL() {
        return loginPrefs.getString( "EMAIL", null );
    } // Getter for email

}
