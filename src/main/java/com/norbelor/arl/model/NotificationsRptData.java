package com.norbelor.arl.model;

/**
 * One saved notification: a serial number and the texts of one CompanyNotifyRpt row or one
 * stored push message.
 */
public class NotificationsRptData {
    private int SNO;
    private String Message;
    private String Subject;
    /**
     * Only the push messages stored by NotificationStoresinSqlite carry a url.
     */
    private String Url;
    /**
     * An image file name under Constants.NOTIF_IMGPATH, "" for none.
     */
    private String Image;
    private String Date;

    public int getSNO() {
        return SNO;
    }

    public void setSNO(int SNO) {
        this.SNO = SNO;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
