/*
 * Shows the direct-sales report passed in the RESULT extra as a list. The JSON array string is
 * parsed into DirectSalesRptData rows, and those rows are handed to DirectSalesReportAdapter for
 * the ListView.
 */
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

public class DirectSales extends ARLActivity {

    ListView directsalesListview;
    String Result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directsalesrpt);

        // init assigns the ListView used by setAdapter below, so it must run first.
        init();

        Result=getIntent().getStringExtra("RESULT");

        ArrayList<DirectSalesRptData> directSalesList=new ArrayList<>();

        try {
            JSONArray jsonArray=new JSONArray(Result);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject object=jsonArray.getJSONObject(i);
                DirectSalesRptData directSalesRptData=new DirectSalesRptData();
                // SNO is the 1-based row position, so the object at index 2 is numbered 3.
                directSalesRptData.setSNO(i+1);
                directSalesRptData.setCity(object.getString("CITY"));
                directSalesRptData.setActivatedData(object.getString("DATED"));
                directSalesRptData.setUserID(object.getString("IDNO"));
                directSalesRptData.setName(object.getString("NAME"));
                directSalesRptData.setStatus(object.getString("STATUS"));
                directSalesList.add(directSalesRptData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DirectSalesReportAdapter directSalesReportAdapter=new DirectSalesReportAdapter(DirectSales.this,directSalesList);
        // An empty list still gets an adapter, leaving the ListView blank.
        directsalesListview.setAdapter(directSalesReportAdapter);
    }

    private void init() {
        directsalesListview =  findViewById(R.id.direcrsalesrpt_repotrlist);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // myReceiver from ARLActivity is registered for Constants.ACTION_HOME on each resume and
        // unregistered in onDestroy.
        registerReceiver(myReceiver,new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }
}
