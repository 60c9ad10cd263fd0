/*
 * Keeps received notifications in a local SQLite table and reads them back as NotificationsRptData
 * objects. The helper opens the database lazily: the first getWritableDatabase call runs onCreate,
 * which builds the table. Rows get increasing SNO keys, so count, delete-oldest and delete-all let
 * callers cap or clear the store, and getData maps every row back by column position.
 */
package com.norbelor.arl.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norbelor.arl.model.NotificationsRptData;

import java.util.ArrayList;

public class NotificationStoresinSqlite extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "NotificationStores";
    public static final int DATABASE_VERSION = 1;
    private static final String TABLE_NOTIFICATIONSTORES = "notifidata";
    private static final String KEY_SNO = "SNO";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_SUBJECT = "sub";
    private static final String KEY_URL = "url";
    private static final String KEY_IMAGE = "image";

    public NotificationStoresinSqlite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order here (SNO, message, sub, url, image) is the order getData reads by index;
        // reordering columns breaks that mapping. AUTOINCREMENT keeps SNO values from being
        // reused, so the lowest SNO is always the oldest row.
        String CREATE_NOTIFICATIONSTABLE = "CREATE TABLE " + TABLE_NOTIFICATIONSTORES + "("
                + KEY_SNO + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_MESSAGE + " TEXT,"
                + KEY_SUBJECT + " TEXT,"+KEY_URL+" TEXT,"+KEY_IMAGE+" TEXT)";


        db.execSQL(CREATE_NOTIFICATIONSTABLE);
    }

    /**
     * Does nothing, so raising DATABASE_VERSION leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws; routing to onUpgrade keeps a downgrade
        // from failing.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Returns the new row's SNO, or -1 if the insert fails.
     */
    public long insertNotificationData(String message, String sub, String url, String image){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(KEY_MESSAGE, message);
        cv.put(KEY_SUBJECT, sub);
        cv.put(KEY_URL, url);
        cv.put(KEY_IMAGE,image);
        return sqLiteDatabase.insert(TABLE_NOTIFICATIONSTORES, null, cv);
    }

    public int getMessagesCount() {
        // count(*) always yields one row, so moveToFirst succeeds and an empty table returns 0.
        String countQuery = "SELECT  count(*) FROM "+TABLE_NOTIFICATIONSTORES;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }


    // Removes the oldest stored notification (lowest SNO)
    public void deleteOldestMessage() {
        SQLiteDatabase db = this.getWritableDatabase();
        // min() also returns a single row, so moveToFirst succeeds here too.
        String[] columns={"min("+KEY_SNO+")"};
        Cursor c=db.query(TABLE_NOTIFICATIONSTORES, columns, null, null, null, null, null);
        c.moveToFirst();
        int s=c.getInt(0);
        c.close();
        // The quoted value still matches, because the INTEGER column's affinity turns text such as
        // '5' into 5 before comparing.
        db.execSQL("delete from "+TABLE_NOTIFICATIONSTORES+" where SNO='"+s+"'");
    }

    public void deleteMessageData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes all rows but keeps the AUTOINCREMENT counter, so new SNO values continue above
        // the highest ever used.
        db.execSQL("delete from "+TABLE_NOTIFICATIONSTORES);
    }

    public ArrayList<NotificationsRptData> getData() {
        NotificationsRptData data;
        ArrayList<NotificationsRptData> dataRecords = new ArrayList<NotificationsRptData>();
        SQLiteDatabase db = this.getWritableDatabase();
        // select * returns columns in table order, which the indexes 0 to 4 below depend on.
        Cursor cur=db.rawQuery("select * from "+TABLE_NOTIFICATIONSTORES,null);
        if(cur.moveToFirst()){
            do{
                data = new NotificationsRptData();
                // getString on an INTEGER column returns its decimal text, which parseInt turns
                // back into the number.
                data.setSNO(Integer.parseInt(cur.getString(0)));
                data.setMessage(cur.getString(1));
                data.setSubject(cur.getString(2));
                data.setUrl(cur.getString(3));
                data.setImage(cur.getString(4));
                dataRecords.add(data);
            }while(cur.moveToNext());
        }
        cur.close();
        return dataRecords;
    }

}
