package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.DirectSalesReportAdapter;
import com.norbelor.arl.model.DirectSalesRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the direct sales rows passed in under the RESULT extra as a JSON array.
 */
public class DirectSales extends ARLActivity {

    ListView directsalesListview;
    String Result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directsalesrpt);

        // Must run before setAdapter below, which needs the list view looked up here.
        init();

        Result=getIntent().getStringExtra("RESULT");

        ArrayList<DirectSalesRptData> commissionList=new ArrayList<>();

        try {
            JSONArray jsonArray=new JSONArray(Result);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject object=jsonArray.getJSONObject(i);
                DirectSalesRptData dswitchesRptData=new DirectSalesRptData();
                // Serial numbers start at 1 and follow the order of the reply.
                dswitchesRptData.setSNO(i+1);
                dswitchesRptData.setCity(object.getString("CITY"));
                dswitchesRptData.setActivatedData(object.getString("DATED"));
                dswitchesRptData.setUserID(object.getString("IDNO"));
                dswitchesRptData.setName(object.getString("NAME"));
                dswitchesRptData.setStatus(object.getString("STATUS"));
                commissionList.add(dswitchesRptData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DirectSalesReportAdapter directSalesReportAdapter=new DirectSalesReportAdapter(DirectSales.this,commissionList);
        directsalesListview.setAdapter(directSalesReportAdapter);
    }

    private void init() {
        directsalesListview =  findViewById(R.id.direcrsalesrpt_repotrlist);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(myReceiver,new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }
}
