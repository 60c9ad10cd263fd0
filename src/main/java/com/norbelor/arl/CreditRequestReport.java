/*
 * Turns the "RESULT" extra, a JSON array of credit requests, into CrediRequestData rows and shows
 * them in a ListView through CreditRequestReportAdapter. Each row gets a serial number from its
 * position plus string fields copied from its array element. The ACTION_HOME receiver inherited
 * from ARLActivity is registered in onResume and removed in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.CreditRequestReportAdapter;
import com.norbelor.arl.model.CrediRequestData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditRequestReport extends ARLActivity
{
    ListView creditrequestListview;
    String Result;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditrequestreport);
        init();
         Result = getIntent().getStringExtra("RESULT");
        ArrayList<CrediRequestData> listData=new ArrayList<>();
        try {
            // Parsing stops at the first malformed element or missing key, but rows built before
            // that point are kept. For example, a failure in the third element still shows rows 1
            // and 2.
            JSONArray jsonArray=new JSONArray(Result);
            for (int i=0;i<jsonArray.length();i++)
            {
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                CrediRequestData data=new CrediRequestData();
                // Serial numbers start at one, so element 0 is shown as 1.
                data.setSNO(i+1);
                data.setReqcode(jsonObject.getString("REQCODE"));
                data.setReqDate(jsonObject.getString("REQDATE"));
                data.setMOP(jsonObject.getString("MOP"));
                data.setBank(jsonObject.getString("BANK"));
                data.setBranch(jsonObject.getString("BRANCH"));
                data.setCity(jsonObject.getString("CITY"));
                data.setDepositedDate(jsonObject.getString("DEPDATE"));
                data.setReqAmount(jsonObject.getString("REQAMT"));
                data.setStatus(jsonObject.getString("STATUS"));
                data.setRemarks(jsonObject.getString("REMARKS"));
                listData.add(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is set even when parsing failed, which leaves an empty or partial list.
        CreditRequestReportAdapter creditRequestReportAdapter=new CreditRequestReportAdapter(this,listData);
        creditrequestListview.setAdapter(creditRequestReportAdapter);
    }

    private void init() {
        creditrequestListview=(ListView)findViewById(R.id.creditrequest_repotrlist);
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
