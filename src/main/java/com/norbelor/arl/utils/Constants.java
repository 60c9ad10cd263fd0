/*
 * Holds app-wide values in static fields: activity request codes, storage paths, server and FTP
 * settings, user messages, status strings, process-wide flags and the names of server methods and
 * reports. Fields marked final are fixed; the others are public and mutable, so any code may
 * change them at runtime, and every reader in the process sees the change. Static initializers run
 * in source order, so LOCAL_PROFILE_PICS_PATH is built from LOCAL_FILE_STORAGE_PATH as it stands
 * when the class loads.
 */
package com.norbelor.arl.utils;

import android.os.Environment;

public class Constants {

    /**
     * The two request codes differ (3 and 1), so a result callback can tell a camera capture from
     * a photo choice.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 3;
    public static final int REQUEST_CHOOSE_PHOTO = 1;

    /**
     * Computed once, when the class loads; reassigning this later does not change
     * LOCAL_PROFILE_PICS_PATH, which already copied it.
     */
    public static String LOCAL_FILE_STORAGE_PATH = Environment.getExternalStorageDirectory()+"/ARL";
    /**
     * If passed to AESEncrypt's string methods, only its first 16 UTF-8 bytes count toward the
     * key.
     */
    public static String ENCRIPTION_KEY = "YOUR_ENCRYPTION_KEY";
   /**
    * Ends with "/", so a method name such as SIGNUP can be appended with no extra separator.
    */
   public static String SERVER_ADDRESS = "https://services.company.example/MobileServices/MobileService.svc/";
    public static String FTP_HOST = "203.0.113.10";
    /**
     * 21 is the standard FTP control port.
     */
    public static int FTP_PORT = 21;

    /**
     * User-facing messages; NO_INTERNET and TIME_OUT can be reassigned, SERVER_NOT_CONNECT cannot.
     */
    public static  String NO_INTERNET = "Please connect to working Internet connection";
    public static final String SERVER_NOT_CONNECT = "Server not connected. Please connect to a network and try again.";
    public static String TIME_OUT = "No reply from server due to Internet Connection Problem";
    /**
     * Mutable flags shared by the whole process; each starts false and returns to false only by
     * assignment or a process restart.
     */
    public static boolean DEVICELOCK = false;
    public static boolean STOCKPRODUCTPREVIEWSUCCESS = false;
    public static boolean NEWSIGNUPSUCCESS= false;
    public static final String MEMIMAGE_PATH = "https://www.company.example/Members_Photos/";
    public static final String EXIT = "Exit";
    /**
     * Transfer status values are compared as text, so a check must use these exact lowercase
     * strings.
     */
    public static String FILE_TRANS_COMPLETE = "completed";
    public static String FILE_TRANS_STARTED = "started";
    public static String FILE_TRANS_FAILED = "failed";
    public static String PHOTO_UPLOAD_FAILED = "Photo upload failed";
    public static String ACTION_HOME = "action_home";
    public static  final String DIRECT_SALES = "Sales";
    public static String NOTIF_IMGPATH = "https://www.company.example/mobileslides/";
    /**
     * Report identifiers; the value sometimes differs from the constant name (SM_RETAIL_BONUS
     * holds "SmRetailRpt"), so go by the value.
     */
    public static final String SM_LINK_BONUS_RPT = "SmLinkBonusRpt";
    public static final String SM_RETAIL_BONUS = "SmRetailRpt";
    public static final String SM_COMM_RPT = "SmCommissionRpt";
    public static final String SM_DSC_COMMRPT = "SmDSCCommissionRpt";
    public static final String SM_CARRYFORWARD_RPT = "SmCarryFwdRpt";
    public static final String SM_LVL_PROMO_RPT = "SmLvlPromotionRpt";
    public static final String SMART_BUSINESS_REPORT = "SmBusinessRpt";
    public static final String SMART_INVOICE_RPT = "SmInvoiceRpt";
    public static final String SM_PAYABLE_RPT = "SmPayableRpt";
    public static String NOTIF_IMGPATHNOTIFY = "https://www.company.example/";
    public static String CMNG_SOON_HELPDESK = "Coming Soon...";

    /* Post method names*/
    public static String ACCEPT = "Accept";
    /**
     * Header name and value for JSON bodies; HTTP header names are case-insensitive, so
     * "Content-type" matches "Content-Type".
     */
    public static String CONTENT_TYPE = "Content-type";
    public static String CONTENT = "application/json";
    /**
     * Server method names are sent as their values, which in places differ from the constant
     * names, as in SPONSORID_SIGNUP holding "SponserId" and CREDITREQUEST_CHK holding
     * "CreditReqestChk"; changing a value changes the name sent.
     */
    public static final String SIGNUP = "NewSignup";
    public static final String SPONSORID_SIGNUP = "SponserId";
    public static final String FORGOT_PASSWORD = "ForgetPassword";
    public static final String GENEALOGY_REPORT = "Genealogy";
    public static final String ELIGIBLETY = "Eligibility";
    public static final String ELIGIBLETY_LEFTRIGHT = "EligibilityLR";
    public static final String MYNETWORK = "MyNetwork";
    public static final String MYPROFILE = "MyProfile";
    public static final String CHANGEPWD_POSTMTD = "ChangeLogPassword";
    public static final String TREEVIEW_TOOLTIP = "TreeviewToolTip";
    public static final String MATCHING_TREEVIEW = "MatchingTree";
    public static final String MATCHING_PRINT = "MatchingPrint";
    public static final String ALLMY_INVOICES = "InvoiceRpt";
    public static final String DASHBOARD_POSTMTD = "Dashboard";
    public static final String LASTESTHAPPENINGS_POSTMTD = "News";
    public static final String TOP10_LEVELWISE = "Top10Lvl";
    public static final String TOP10_50_100 = "Top10";
    public static final String BONUS_REPORT = "BonusRpt";
    public static final String CREDITREQUEST_REPORT = "CreditReqRpt";
    public static final String BONUS = "Bonus";
    public static final String EWALLET_SUMMARY = "CWalletSummary";
    public static final String PHOTO_CHK = "UploadPhotoChk";
    public static final String PHOTOUPLOAD_SUBMIT = "UploadPhoto";
    public static final String LASTMONTH_GETPAYNO = "GetPayNo";
    public static final String LASTMONTH_NETWORKSELF = "LstMnthNetworkSelf";
    public static final String EDITPROFILE = "EditProfileChk";
    public static final String EDITPROFILE_POSTMTD = "EditProfile";
 public static final String CREDITREQUEST_CHK = "CreditReqestChk";
    public static final String CREDITREQUEST_SUBMIT = "CreditRequestSubmit";
    public static final String CHANGEEMAIL_POSTMTD = "ChangeEmail";
    public static final String CHANGEMOBILE_POSTMTD = "ChangeMobile";
    public static final String LOGINSTATUS_POSTMTD = "LoginStatus";
    public static final String CHANGE_TRANSACTIONPWD_POSTMTD = "ChangeTranPassword";
    public static final String CLEARDEVICE_LOCK = "ClearSettings";
    public static final String BONUSNEW_ELIGIBLERPT = "EligibleRpt";
    public static final String BONUSNEW_CARRYFORWARDRPT = "CFRpt";
    public static final String LIVEPAY_STATISTICS = "LivePayStats";
    public static final String GETNOTIFICATION_SETTINGS = "GetNotification";
    public static final String SETNOTIFICATION_SETTINGS = "SetNotification";
    public static final String GET_SAVEDENOTIFICATIONS = "CompanyNotifyRpt";
    public static String PROFILE_PICTURE_CHANGED = "Profile picture changed";
    /**
     * SUCCESS and PENDING are uppercase; String.equals is case-sensitive, so "Success" would not
     * match.
     */
    public static final String LOGIN_SUCCESS = "Login successfully";
    public static final String USER_CREATE_SUCCESS = "Account created successfully";
    public static final String USER_CREATE_FAIL = "Account creation Fail";
    public static final String SUCCESS = "SUCCESS";
    public static final String RECORDS_NOT_FOUND = "No Records Found";
    public static final String PENDING = "PENDING";
    public static String FILE_TRANS_FAILED_MSG = "File Transfer failed due to Internet Connection Problem";
    /**
     * With a storage root of "/storage/emulated/0" this yields "/storage/emulated/0/ARL/Profile
     * Pictures", which contains a space.
     */
    public static String LOCAL_PROFILE_PICS_PATH = LOCAL_FILE_STORAGE_PATH+"/Profile Pictures";

    /* Tools methodnames */
    public static final String TOOLS_FORM16 = "Form16";
    public static final String TOOLS_DOWNLOAD = "Download";
    /**
     * Ends with "/", so a file name can be appended directly.
     */
    public static final String TOOLS_DOWNLOADPDF = "https://www.company.example/downloads/";
    /**
     * "%20" is an already-encoded space; encoding this string again would turn it into "%2520".
     */
    public static final String TOOLS_BUSINESSMANUAL = "https://www.company.example/Downloads/BUSINESS%20MANUAL.pdf";
    public static final String TOOLS_ISOCERTIFICATE = "https://www.company.example/Certificates/ISO-Mobile.jpg";
    public static final String TOOLS_FDSACERTIFICATE = "https://www.company.example/Certificates/FDSA.jpg";
    public static final String FORM16_ADDREESS = "https://www.company.example/members";

    /**
     * Same value as NOTIF_IMGPATH, but final, whereas NOTIF_IMGPATH can be reassigned.
     */
    public static  final String SLIDEIMAGES_PATH = "https://www.company.example/mobileslides/";


}
