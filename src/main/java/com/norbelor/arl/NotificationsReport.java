/*
 * Lists notifications parsed from a JSON array in the "RESULT" extra. Each entry becomes a
 * NotificationsRptData row numbered from 1, holding its message, subject, image and date. The
 * adapter is attached after the parse whether or not it succeeded.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.NotificationReportadapter;
import com.norbelor.arl.model.NotificationsRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsReport extends ARLActivity{
String result;
    ListView notificationsListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificationsreport);
        // init reads the "RESULT" extra into result, so it must run before the array is parsed.
        init();
        ArrayList<NotificationsRptData> rptDatas = new ArrayList<>();
        try{
            JSONArray arrayObj =new JSONArray(result);
            int sno=0;

            for (int i = 0; i < arrayObj.length(); i++) {

                JSONObject obj = arrayObj.getJSONObject(i);
                NotificationsRptData data = new NotificationsRptData();

                data.setSNO(++sno);
                data.setMessage(obj.getString("MESSAGE"));
                data.setSubject(obj.getString("SUBJECT"));
                data.setImage(obj.getString("IMAGE"));
                data.setDate(obj.getString("DATED"));

                rptDatas.add(data);


            }
        }catch (JSONException e){
            // A missing key stops the loop but keeps the rows added so far; if the third entry
            // lacks "DATED", the list shows rows 1 and 2.
            e.printStackTrace();

        }
        // Runs even after a parse failure, so a partial or empty list is displayed rather than
        // leaving the ListView without an adapter.
        NotificationReportadapter reportadapter = new NotificationReportadapter(NotificationsReport.this, rptDatas);
        notificationsListview.setAdapter(reportadapter);

    }

    private void init() {

        result = getIntent().getStringExtra("RESULT");
        notificationsListview=(ListView)findViewById(R.id.notificationreport_repotrlist);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(myReceiver);
    }
}
